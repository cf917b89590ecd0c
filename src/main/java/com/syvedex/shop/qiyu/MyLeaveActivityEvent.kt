/*
 * Shows a custom confirmation dialog when the user leaves the Qiyu chat screen. The layout is
 * dialog_qiyu_out, with a cancel button and a confirm button.
 */
package com.syvedex.shop.qiyu

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.shop.R
import com.syvedex.shop.content.findClick

/**
 * 退出客服界面事件(fragment 的集成方式不会回调该事件)
 * 自定义退出七鱼客服提示框
 *
 */
class MyLeaveActivityEvent:UnicornEventBase<String> {
    override fun onEvent(
        t: String?,
        context: Context?,
        callback: EventCallback<String>?
    ) {
        context?.let{
            // A context that is not a FragmentActivity gets no dialog, and the event then has no
            // effect.
            if (context is FragmentActivity){
                // cancelable = false means the user must pick one of the two buttons.
                context.showTipDialogByAny(R.layout.dialog_qiyu_out, cancelable = false){view,dialog->
                    view.findClick(R.id.dialog_qiyu_out_cancelBtn){
                        dialog?.dismiss()
                    }
                    view.findClick(R.id.dialog_qiyu_out_downBtn){
                        dialog?.dismiss()
                        // The chat activity is closed directly and the SDK callback is never
                        // invoked.
                        context.finish()
                    }
                }
            }
        }
    }
}
