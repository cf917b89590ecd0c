/*
 * Sends a tapped brand row to the classify page of the activity that hosts the fragment.
 */
package com.syvedex.shop.view.home

import android.view.View
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.view.MainActivity

class BrandItemClick(private val fragment: NewHomeFragment) : (CBrandItemBean, Int, View) -> Unit {
    override fun invoke(item: CBrandItemBean, position: Int, view: View) {
        fragment.fragmentActivity.let {
            // Outside MainActivity the tap does nothing, and the item is stored before the page is
            // opened.
            if (it is MainActivity) {
                it.setClassifyItemClickBeanForCB(item)
                it.toClassifyPageByItemClick(1)
            }
        }
    }
}
