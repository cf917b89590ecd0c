/*
 * Confirms unbinding of the current user's phone with a verification code and reports each action
 * to the host through dialogChildClickListener. A click on the code view sends "-1", while the
 * submit button sends the typed code, so the host tells the two apart by value.
 */
package com.syvedex.shop.dialog

import android.os.Bundle
import android.view.View
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.click
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.shop.databinding.DialogUnBindBinding
import com.syvedex.shop.user.UserContent

class UnBindDialog : BaseVBDialog<DialogUnBindBinding>() {

    override fun init(view: View, savedInstanceState: Bundle?) {
        vb?.dialogUnBindPhoneTxt?.text = UserContent.getUserPhone(true)

        vb?.dialogUnBindCodeView?.click {
            dialogChildClickListener?.invoke(it, "-1")
        }


        // Submit turns on only while the code field holds at least one character. The call at the
        // end of init sets its starting disabled state.
        vb?.dialogUnBindCodeEdit?.watcher {
            textChanged { text, _, _, _ ->
                vb?.dialogUnbindBtn?.canClick(!text.isNullOrEmpty())
            }
        }

        vb?.dialogUnbindBtn?.click {
            dialogChildClickListener?.invoke(it, vb?.dialogUnBindCodeEdit.toStr())
        }

        vb?.dialogUnBindClosePic?.click {
            dismiss()
        }
        vb?.dialogUnbindBtn?.canClick(false)
    }


    fun startAnim(){
        vb?.dialogUnBindCodeView?.startAnim()
    }



    override fun onStart() {
        // This is set before super.onStart, so a tap outside the dialog does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }



}
