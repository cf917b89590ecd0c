/*
 * Variant of PriceAreaSelectPop with its own layout: tapping the pop_shop_bg view dismisses it,
 * the pop_shop_space view gets pageState == 0 through autoSet, and the list height comes from
 * getRVHeight.
 */
package com.syvedex.shop.dialog

import android.content.Context
import android.view.View
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getDdisplay
import com.syvedex.shop.R
import com.syvedex.shop.content.ShopSelectPopBean

class ClassifyPriceAreaSelectPop(context: Context, list: List<ShopSelectPopBean>, selectedBean: ShopSelectPopBean? = null, pageState: Int = 0)
    : PriceAreaSelectPop(context, list, selectedBean, pageState) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_classify_selecte
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.pop_shop_bg).click {
            dismiss()
        }
        findViewById<View>(R.id.pop_shop_space).autoSet(pageState == 0)
    }

    override fun getRVHeight(): Int {
        // A third of the second value from getDdisplay, so 1920 gives 640.
        return getDdisplay(context)[1] / 3
    }
}
