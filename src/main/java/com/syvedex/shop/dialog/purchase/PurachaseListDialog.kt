/*
 * A filter sheet anchored at the bottom of the screen. The user either picks one of three preset
 * period buttons or sets a start and an end date with a date picker. The period buttons share
 * timeState, which set136State turns into a single selected button. The two date labels share
 * isStartTime, which tells the single picker callback which label to fill.
 */
package com.syvedex.shop.dialog.purchase

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.format
import com.syvedex.base.extend.showDateDialog
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.databinding.DialogPurachaseListBinding

/*采购列表筛选*/
class PurachaseListDialog : BaseVBDialog<DialogPurachaseListBinding>() {
    /**
     * -1 means no period is chosen yet. No button starts selected, and the first tap on any period
     * button passes the same-state check.
     */
    private var timeState: Int = -1
    /**
     * Set just before each showTimeDialog call. For example, tapping the end label sets false, so
     * the picked date lands in dialogPlEndTimeTxt.
     */
    private var isStartTime = true
    override fun init(view: View, savedInstanceState: Bundle?) {
        vb?.dialogPlClose?.click {
            dismiss()
        }
        vb?.dialogPlTime1Txt?.click {
            // Tapping the period that is already selected only logs and returns, so the selection
            // and set136State are left alone.
            if (timeState == 1) {
                L.e("相同状态")
                return@click
            }
            timeState = 1
            set136State()
        }
        vb?.dialogPlTime3Txt?.click {
            if (timeState == 3) {
                L.e("相同状态")
                return@click
            }
            timeState = 3
            set136State()
        }
        vb?.dialogPlTime6Txt?.click {
            if (timeState == 6) {
                L.e("相同状态")
                return@click
            }
            timeState = 6
            set136State()
        }
        vb?.dialogPlStartTimeTxt?.click {
            isStartTime = true
            showTimeDialog()
        }
        vb?.dialogPlEndTimeTxt?.click {
            isStartTime = false
            showTimeDialog()
        }
        vb?.dialogPlResetBtn?.click {

        }
        vb?.dialogPlDownBtn?.click {

        }
    }

    private fun showTimeDialog() {
        // A new picker is built on every tap. The chosen date is passed through the format
        // extension and written as text.
        requireActivity().showDateDialog {
            if (isStartTime) {
                vb?.dialogPlStartTimeTxt?.text = it.format()
            } else {
                vb?.dialogPlEndTimeTxt?.text = it.format()
            }
        }.show()
    }

    /**
     * Selects only the button that matches timeState and clears the other two. Any value outside
     * 1, 3 and 6, including the initial -1, matches no branch and changes nothing.
     */
    private fun set136State() {
        when (timeState) {
            1 -> {
                vb?.dialogPlTime1Txt?.isSelected = true
                vb?.dialogPlTime3Txt?.isSelected = false
                vb?.dialogPlTime6Txt?.isSelected = false
            }

            3 -> {
                vb?.dialogPlTime1Txt?.isSelected = false
                vb?.dialogPlTime3Txt?.isSelected = true
                vb?.dialogPlTime6Txt?.isSelected = false
            }

            6 -> {
                vb?.dialogPlTime1Txt?.isSelected = false
                vb?.dialogPlTime3Txt?.isSelected = false
                vb?.dialogPlTime6Txt?.isSelected = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window takes its width from getWidthOrHeight(true), wraps its content in height, and
        // slides in at the bottom.
        val widthOrHeight = getWidthOrHeight(true)
        val windows = dialog?.window
        windows?.setLayout(widthOrHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
        windows?.setGravity(Gravity.BOTTOM)
        windows?.setWindowAnimations(R.style.picker_view_slide_anim)
    }
}
