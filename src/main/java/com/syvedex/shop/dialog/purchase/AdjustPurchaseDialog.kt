/*
 * Shows a reason picker with four tags, where the fourth takes free text, and passes the chosen
 * reason to dialogChildClickListener before closing. newInstance stores the dialog type in the
 * arguments. init reads that type, relabels the title and the first three tags for the cancel
 * variant, and wires the click and keyboard handlers. Tag clicks write the shared tagType, and
 * setTagState redraws the tags from it. The confirm button and the keyboard action both go through
 * checkInputValue, which validates and resolves the text with getTagValueByState.
 */
package com.syvedex.shop.dialog.purchase

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.databinding.DialogAdjustPurchaseBinding

/**
 * 功能描述:调整原因对话框
 */
class AdjustPurchaseDialog : BaseVBDialog<DialogAdjustPurchaseBinding>() {
    /**
     * -1 means no reason is picked yet; 1 to 4 match dialogApTag1 to dialogApTag4, and 4 is the
     * free-text reason.
     */
    private var tagType = -1
    private var dialogType = DIALOG_TYPE_ORDER

    companion object {
        const val DIALOG_TYPE_ORDER = 0
        const val DIALOG_TYPE_CANCEL = 1
        fun newInstance(dialogType: Int = DIALOG_TYPE_ORDER): AdjustPurchaseDialog {
            val bundle = Bundle()
            bundle.putInt("dialogType", dialogType)
            val dialog = AdjustPurchaseDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt gives 0 for a missing key, which equals DIALOG_TYPE_ORDER, so a dialog
        // built without newInstance behaves as the order variant.
        dialogType = arguments?.getInt("dialogType") ?: DIALOG_TYPE_ORDER
        if (dialogType == DIALOG_TYPE_CANCEL) {
            vb?.dialogApTitleTxt?.setText(R.string.str_cg_cadjust_title_for_cancel)
            vb?.dialogApTag1?.setText(R.string.str_cg_cadjust_tag1_for_cancel)
            vb?.dialogApTag2?.setText(R.string.str_cg_cadjust_tag2_for_cancel)
            vb?.dialogApTag3?.setText(R.string.str_cg_cadjust_tag3_for_cancel)
        }

        vb?.apply {
            dialogApTag1.click {
                // Clicking the tag that is already selected only logs and skips the redraw.
                if (tagType == 1) {
                    L.e("相同状态")
                    return@click
                }
                tagType = 1
                setTagState()
            }
            dialogApTag2.click {
                if (tagType == 2) {
                    L.e("相同状态")
                    return@click
                }
                tagType = 2
                setTagState()
            }
            dialogApTag3.click {
                if (tagType == 3) {
                    L.e("相同状态")
                    return@click
                }
                tagType = 3
                setTagState()
            }
            dialogApTag4.click {
                if (tagType == 4) {
                    L.e("相同状态")
                    return@click
                }
                tagType = 4
                setTagState()
            }
            // Submits on the keyboard's "done" action after validating the text, then hides the keyboard
            dialogApInputEdit.setOnEditorActionListener { textView, actionId, _ ->
                val text = textView?.text?.toString()
                val tipStr = "原因"
                var consumed = true
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // The listener returns true whenever a toast was shown; it returns false only
                    // when the text is non-empty, passes checkTxtTrue and has been handed to
                    // checkInputValue.
                    consumed = if (isNull(text)) {
                        showToast(tipStr + "不能为空")
                        true
                    } else {
                        false
                    }
                    if (text != null && !checkTxtTrue(text)) {
                        showToast(tipStr + getStringById(com.syvedex.base.R.string.msg_error))
                        consumed = true
                    }
                    if (!consumed) {
                        // The typed text is used only when tag 4 is selected; with another tag,
                        // checkInputValue sends that tag's label instead, and with no tag it asks
                        // for a selection.
                        checkInputValue(text ?: "")
                        (dialogApInputEdit.context as? Activity)?.closeKeyboard()
                    }
                }
                consumed
            }
            dialogApCancelBtn.click {
                dismiss()
            }
            dialogApDownBtn.click {
                val inputValue = dialogApInputEdit.toStr()
                checkInputValue(inputValue)
            }
        }
    }

    fun checkInputValue(inputValue: String?) {
        // Each failed check returns early and leaves the dialog open; dismiss runs only after a
        // value is delivered.
        if (tagType == -1) {
            showToast("请选择原因")
            return
        }
        if (tagType == 4) {
            if (isNull(inputValue)) {
                showToast(R.string.str_cg_cadjust_input)
                return
            }
            // For example, with tag 4 selected, empty input shows str_cg_cadjust_input, and text
            // rejected by checkTxtTrue shows the error toast; only text that passes both checks is
            // sent.
            if (inputValue != null && !checkTxtTrue(inputValue)) {
                showToast("原因" + getStringById(R.string.msg_error))
                return
            }
            dialogChildClickListener?.invoke(null, inputValue)
        } else {
            dialogChildClickListener?.invoke(null, getTagValueByState())
        }
        dismiss()
    }

    private fun getTagValueByState(): String {
        // In cancel mode tag 2 yields str_cg_cadjust_tag2_for_cancel; tag 4 falls to the else
        // branch in both modes because init never relabels it.
        if (dialogType == DIALOG_TYPE_CANCEL) {
            return when (tagType) {
                1 -> getStringById(R.string.str_cg_cadjust_tag1_for_cancel)
                2 -> getStringById(R.string.str_cg_cadjust_tag2_for_cancel)
                3 -> getStringById(R.string.str_cg_cadjust_tag3_for_cancel)
                else -> getStringById(R.string.str_cg_cadjust_tag4)
            }
        }
        return when (tagType) {
            1 -> getStringById(R.string.str_cg_cadjust_tag1)
            2 -> getStringById(R.string.str_cg_cadjust_tag2)
            3 -> getStringById(R.string.str_cg_cadjust_tag3)
            else -> getStringById(R.string.str_cg_cadjust_tag4)
        }
    }

    private fun setTagState() {
        // autoSet gets true only when tag 4 is selected, so the input field follows the free-text
        // choice.
        vb?.dialogApInputEdit?.autoSet(tagType == 4)

        // Each tag is set from a fresh comparison, so exactly one tag is selected after any
        // change.
        vb?.dialogApTag1?.setSelected(tagType == 1)
        vb?.dialogApTag2?.setSelected(tagType == 2)
        vb?.dialogApTag3?.setSelected(tagType == 3)
        vb?.dialogApTag4?.setSelected(tagType == 4)
    }

}
