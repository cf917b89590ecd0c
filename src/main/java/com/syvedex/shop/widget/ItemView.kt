/*
 * Shows an icon, a title and a count badge. Each property setter writes its value straight into
 * the matching child view, and the badge is hidden when the count is zero or below. The
 * constructor binds the views first and then assigns all three properties from XML attributes, so
 * the setters find their lateinit views ready.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.show
import com.syvedex.shop.R

class ItemView : FrameLayout {
    /**
     * Each setter touches a lateinit view, so assigning before the constructor's findViewById
     * calls would throw UninitializedPropertyAccessException. The default initializers do not run
     * the setters.
     */
    @DrawableRes
    var icon: Int = 0
        set(value) {
            field = value
            setIcon()
        }
    var title: String = ""
        set(value) {
            field = value
            setTitleTxt()
        }
    var count: Int = 0
        set(value) {
            field = value
            setCountTxt()
        }

    private lateinit var iconPic: ImageView
    private lateinit var valueTxt: TextView
    private lateinit var countTxt: TextView

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        inflate(context, R.layout.layout_item_view, this)
        iconPic = findViewById(R.id.liv_pic)
        valueTxt = findViewById(R.id.liv_nameTxt)
        countTxt = findViewById(R.id.liv_countTxt)
        // Styleable indexes: 0 is count (default 0), 1 is icon (default ic_launcher_round) and 2
        // is the title string resource (default app_name). With no count attribute, the badge
        // starts hidden.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        try {
            icon = typedArray.getResourceId(
                1,
                R.mipmap.ic_launcher_round
            )
            title = getStringById(
                typedArray.getResourceId(
                    2,
                    R.string.app_name
                )
            )
            count = typedArray.getInteger(
                0,
                0
            )
        } catch (e: Exception) {
            if (isDebug()) e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }


    private fun setIcon() {
        iconPic.setImageResource(icon)
    }

    private fun setTitleTxt() {
        valueTxt.text = title
    }

    private fun setCountTxt() {
        countTxt.text = count.toString()
        // The text is set even when hidden: count 0 hides the badge, while count 3 shows "3".
        if (count <= 0) {
            countTxt.hidden()
        } else {
            countTxt.show()
        }
    }
}
