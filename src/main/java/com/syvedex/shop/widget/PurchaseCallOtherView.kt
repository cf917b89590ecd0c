/*
 * Shows one purchase entry as a cover image and a title, remembers its list position, and asks the
 * user to confirm a replacement before reporting that position. setData fills the views and stores
 * the index. The cancel button then opens a confirmation dialog, and a child click in that dialog
 * invokes replaseClick with the stored index.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.syvedex.base.extend.click
import com.syvedex.shop.R
import com.syvedex.shop.content.PurachaseCallItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.dialog.purchase.PurchaseConfirmDialog
import com.syvedex.shop.util.ElseUtil

class PurchaseCallOtherView : LinearLayout {

    /**
     * The child views are bound right after inflating so setData can write to them; the cancel
     * button is wired once here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_puchase_call_other, this)

        this.picView = this.findViewById(R.id.pcoc_pic)
        this.titleTxt = this.findViewById(R.id.pcoc_titleTxt)

        this.findViewById<View>(R.id.cancelBtn).click {
            this.showReplaseDialog()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Stays -1 until setData runs, so a confirmation made before that reports position -1.
     */
    private var index = -1
    private lateinit var titleTxt: TextView
    private lateinit var picView: ImageView

    var replaseClick: ((position: Int) -> Unit)? = null
    /**
     * The JVM name keeps this function from clashing with the generated setter of replaseClick,
     * which has the same signature.
     */
    @JvmName("setReplaseClickFun")
    fun setReplaseClick(replaseClick: (position: Int) -> Unit) { this.replaseClick = replaseClick }

    /**
     * Does nothing when the context is not a FragmentActivity, because the dialog is shown through
     * its supportFragmentManager.
     */
    private fun showReplaseDialog() {
        (this.context as? FragmentActivity)?.also { context ->
            PurchaseConfirmDialog.newInstance(PurchaseConfirmDialog.DIALOG_TYPE_REPLACE).also {
                // Any child click in the dialog, whatever its arguments, reports this row's index.
                it.setDialogChildClickListener { _, _ ->
                    this.replaseClick?.invoke(this.index)
                }
                it.show(context.supportFragmentManager, "PurchaseConfirmDialog")
            }
        }
    }

    fun setData(data: PurachaseCallItemBean, index: Int) {
        this.index = index

        // A missing tails object passes null to both the image and the title.
        this.picView.setImageData(ElseUtil.formatPic(data.tails?.product_cover))
        this.titleTxt.text = data.tails?.product_name
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun getIndex(): Int {
        return index
    }
}
