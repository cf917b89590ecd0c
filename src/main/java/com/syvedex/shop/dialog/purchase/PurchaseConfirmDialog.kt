/*
 * A confirmation dialog whose title and buttons depend on a type that newInstance stores in its
 * arguments. init reads that type, falling back to cancel when it is missing, and picks the title.
 * The offer type shows only the single acknowledge button, while cancel, delete and replace show
 * the button row. Confirm hands the clicked view and the type to dialogChildClickListener, so one
 * listener can tell the cases apart.
 */
package com.syvedex.shop.dialog.purchase

import android.os.Bundle
import android.view.View
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.show
import com.syvedex.shop.R
import com.syvedex.shop.databinding.DialogPurachaseConfrimBinding

class PurchaseConfirmDialog : BaseVBDialog<DialogPurachaseConfrimBinding>() {
    private var dialogType = 0
    override fun init(view: View, savedInstanceState: Bundle?) {
        // Read from arguments rather than a constructor parameter, so the bundle set in
        // newInstance supplies the type.
        dialogType = arguments?.getInt("dialogType", DIALOG_TYPE_CANCEL) ?: DIALOG_TYPE_CANCEL
        // A type outside the four constants matches no branch, which leaves the title and button
        // visibility as the layout defines them.
        when (dialogType) {
            DIALOG_TYPE_CANCEL -> {
                vb?.dialogPcTitleTxt?.setText(R.string.str_cg_cancel_title)
                vb?.dialogPcBtnLayout?.show()
                vb?.dialogPcIKonwBtn?.hidden()
            }

            DIALOG_TYPE_OFFER -> {
                vb?.dialogPcTitleTxt?.setText(R.string.str_cg_offer_title)
                vb?.dialogPcBtnLayout?.hidden()
                vb?.dialogPcIKonwBtn?.show()
            }

            DIALOG_TYPE_DELETE -> {
                vb?.dialogPcTitleTxt?.setText(R.string.str_cg_delete_title)
                vb?.dialogPcBtnLayout?.show()
                vb?.dialogPcIKonwBtn?.hidden()
            }

            DIALOG_TYPE_REPLACE -> {
                vb?.dialogPcTitleTxt?.setText(R.string.str_cg_replace_title)
                vb?.dialogPcBtnLayout?.show()
                vb?.dialogPcIKonwBtn?.hidden()
            }
        }
        vb?.dialogPcIKonwBtn?.click {
            dismiss()
        }
        vb?.dialogPcCancelBtn?.click {
            dismiss()
        }
        vb?.dialogPcDownBtn?.click {
            // The listener runs before dismiss. When no listener is set, the safe call skips it
            // and the dialog only closes.
            dialogChildClickListener?.invoke(it, dialogType)
            dismiss()
        }
    }

    companion object {
        /*取消采购*/
        const val DIALOG_TYPE_CANCEL = 0

        /*我要报价*/
        const val DIALOG_TYPE_OFFER = 1

        /*删除采购*/
        const val DIALOG_TYPE_DELETE = 2

        /*替换*/
        const val DIALOG_TYPE_REPLACE = 3

        /**
         * Use this instead of the constructor. It puts the type under the "dialogType" key, which
         * is the key init reads.
         */
        fun newInstance(dialogType: Int = DIALOG_TYPE_CANCEL): PurchaseConfirmDialog {
            return PurchaseConfirmDialog().apply {
                arguments = Bundle().also { it.putInt("dialogType", dialogType) }
            }
        }
    }
}
