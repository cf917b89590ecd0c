/*
 * Shows two tappable banner images, each sized from the screen width less two default paddings.
 * The first opens DirectBuyActivity and the second starts the add-purchase flow through
 * AddPurchaseActivity.add.
 */
package com.syvedex.shop.view.home.purchase

import android.os.Bundle
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityPurachaseCarryBinding

class PurachaseCarryActivity : ShopVBActivity<ActivityPurachaseCarryBinding,PurachaseCarryActivity.PCViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("集团集采")
        val screenW = getDdisplay(this)[0]
        // Both images get the same 690 by 369 pair and the same padding argument, so they come out
        // at matching sizes.
        vb.pcPic1.autoSetWidthAndHeight(690, 369, screenW.toFloat(), getDimenById(R.dimen.default_padding)*2)
        vb.pcPic1.setImageResource(R.drawable.ic_jtjc_bg3)
        vb.pcPic1.click {
            jumpActivity(DirectBuyActivity::class.java)
        }
        vb.pcPic2.autoSetWidthAndHeight(690, 369, screenW.toFloat(), getDimenById(R.dimen.default_padding)*2)
        vb.pcPic2.setImageResource(R.drawable.ic_jtjc_bg4)
        vb.pcPic2.click {
            // This one is launched through AddPurchaseActivity's own add helper, which takes this
            // activity, instead of through jumpActivity.
            AddPurchaseActivity.add(this@PurachaseCarryActivity)
        }
    }

    override fun bindObserver() {
    }


    class PCViewModel : BaseViewModel() {

    }

}
