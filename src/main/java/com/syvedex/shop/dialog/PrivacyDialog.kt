/*
 * Shows a privacy consent dialog with two clickable phrases in its body text. Tapping a phrase
 * opens a web page through ServiceAgreementSpan or PrivacyPolicySpan. init builds the styled text
 * and wires both buttons. Each button passes the tapped view and null data to
 * dialogChildClickListener, then dismisses. onStart makes the dialog non-cancelable, sets its
 * width to 80% of the first value from getDdisplay, and applies the slide animation.
 */
package com.syvedex.shop.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getStringById
import com.syvedex.shop.R
import com.syvedex.shop.databinding.DialogPrivacyBinding

class PrivacyDialog : BaseVBDialog<DialogPrivacyBinding>() {

    override fun childUserFatherStart(): Boolean = false

    override fun init(view: View, savedInstanceState: Bundle?) {
        // 处理富文本内容
        val fwStr = getStringById(R.string.str_login2)
        val fxStr = getStringById(R.string.str_login4)
        val jbStr = getStringById(R.string.str_privacy_tt1)
        val content = getStringById(R.string.str_privacy_content)
        // Start offset of each phrase inside the content; each span ends at start plus phrase
        // length, so offset 10 with a 4-character phrase covers characters 10 to 13.
        val fwLen = content.indexOf(fwStr)
        val fxLen = content.indexOf(fxStr)
        val jbLen = content.indexOf(jbStr)
        // 拼接点击文字
        val spannableString = SpannableString(content)
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted right at its
        // edges.
        spannableString.setSpan(
            ServiceAgreementSpan(view),
            fwLen,
            fwLen + fwStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            PrivacyPolicySpan(view),
            fxLen,
            fxLen + fxStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the phrases
        // are drawn styled but ignore taps.
        vb?.dialogPrivacyContentTxt?.movementMethod = LinkMovementMethod.getInstance()
        vb?.dialogPrivacyContentTxt?.highlightColor = Color.parseColor("#B9B9B9")
        vb?.dialogPrivacyContentTxt?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        vb?.dialogPrivacyContentTxt?.text = spannableString

        // Both buttons send the same null payload, so the listener can only tell them apart by the
        // view passed in.
        vb?.dialogPrivacyCancelTxt?.click {
            dialogChildClickListener?.invoke(it, null)
            dismiss()
        }

        vb?.dialogPrivacyDownTxt?.click{
            dialogChildClickListener?.invoke(it, null)
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        // Blocks dismissal by back press or outside touch, so only the two buttons close the
        // dialog.
        dialog?.setCancelable(false)
        // A first value of 1080 gives 864; toInt drops any fraction.
        val w = (getDdisplay(requireContext())[0] * 0.8f).toInt()
        dialog?.window?.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setWindowAnimations(R.style.picker_view_slide_anim)
    }

}
