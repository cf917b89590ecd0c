/*
 * Popup for choosing between two options. The type argument preselects one of them: 0 selects the
 * shop entry, 1 the buy entry, and any other value selects neither and logs an error. Tapping an
 * entry posts an SChangePopEB event through EBUtil and dismisses the popup. The caller gets the
 * choice from that event, not from a return value.
 */
package com.syvedex.shop.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.syvedex.base.extend.click
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.SChangePopEB

class SChangePop(context: Context,private val type: Int = 0) : PositionPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_s_change

    override fun onCreate() {
        val shopTxt = findViewById<TextView>(R.id.pop_s_change_shopTxt)
        val buyTxt = findViewById<TextView>(R.id.pop_s_change_buyTxt)
        when(type){
            0 -> {
                shopTxt.isSelected = true
                buyTxt.isSelected = false
            }
            1 -> {
                shopTxt.isSelected = false
                buyTxt.isSelected = true
            }
            else -> {
                shopTxt.isSelected = false
                buyTxt.isSelected = false
                L.e("SChangePop --->>> type error ")
            }
        }
        // The posted value uses the same 0/1 numbering as type, so passing it back as type
        // highlights the same entry on the next open.
        shopTxt.click {
            EBUtil.postEvent(SChangePopEB(0))
            dismiss()
        }
        buyTxt.click {
            EBUtil.postEvent(SChangePopEB(1))
            dismiss()
        }
    }

}
