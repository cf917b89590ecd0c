/*
 * A status placeholder that shows a picture, a message and an optional refresh button, with
 * starting values read from StateView XML attributes. Each property setter stores its value and
 * updates its child view through a safe call. The child views are still null while init assigns
 * the attribute values, so at that point only the fields change, and initAll then copies them into
 * the views.
 */
package com.syvedex.base.widget.other

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.syvedex.base.R
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStringById

/**
 * 描述:统一状态view
 */

@SuppressLint("ResourceAsColor")
class StateView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var statePicRes: Int = 0
        set(value) {
            field = value
            statePic?.setImageResource(value)
        }
    var stateContent: String = ""
        set(value) {
            field = value
            stateContentTxt?.text = value
        }

    private var statePic: ImageView? = null
    private var stateContentTxt: TextView? = null
    var stateShowRefreshBtn: Boolean = false
        set(value) {
            field = value
            refreshBtn?.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var refreshBtn: SuperTextView? = null
    var refreshBtnClick: ((View) -> Unit)? = null

    init {
        // Because inflate needs a non-null Context, passing a null context throws here.
        inflate(context!!, R.layout.layout_state, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateView)
        // Without attributes, the view shows ic_network_error and netWorkError1 and hides the
        // refresh button. The TypedArray is recycled once all three values are read.
        statePicRes = typedArray.getResourceId(R.styleable.StateView_statePic, R.drawable.ic_network_error)
        stateContent = getStringById(typedArray.getResourceId(R.styleable.StateView_stateContent, R.string.netWorkError1))
        stateShowRefreshBtn = typedArray.getBoolean(R.styleable.StateView_showRefresh, false)
        typedArray.recycle()
        initAll()
    }

    private fun initAll() {
        statePic = findViewById(R.id.state_pic)
        stateContentTxt = findViewById(R.id.state_contentTxt)
        refreshBtn = findViewById(R.id.state_refreshBtn)
        refreshBtn?.click {
            // The whole view is hidden before refreshBtnClick runs, so the caller must make it
            // visible again to show a later state.
            this@StateView.visibility = View.GONE
            refreshBtnClick?.invoke(this)
        }
        statePic?.setImageResource(statePicRes)
        stateContentTxt?.text = stateContent
        refreshBtn?.visibility = if (stateShowRefreshBtn) View.VISIBLE else View.GONE
    }

}
