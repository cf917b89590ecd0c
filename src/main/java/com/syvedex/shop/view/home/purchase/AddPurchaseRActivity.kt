/*
 * Shows the screen that follows a successful purchase-list submission. The companion's result
 * launches it with the list id in an extra, and initView reads that id back. Each of the two
 * action buttons posts a PurchaseChangeEB, opens the main page with its own page code and closes
 * this screen. The toolbar item opens a customer-service page through QiyuHelp.
 */
package com.syvedex.shop.view.home.purchase

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.collection.ArrayMap
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.click
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.util.EBUtil
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PurchaseChangeEB
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivityAddPurchaseRactivityBinding
import com.syvedex.shop.qiyu.QiyuHelp

/**
 * 采购清单提交成功-页面
 */
class AddPurchaseRActivity : ShopVBActivity<ActivityAddPurchaseRactivityBinding, AddPurchaseRActivity.APRViewModel>() {

    /**
     * Filled from the launch intent in initView. It is an empty string when no id was passed.
     */
    private var purchaseId_r = ""

    companion object {
        /**
         * @param context 跳转界面时的上下文
         * @param purchaseId 采购清单的id
         */
        fun result(context: Context, purchaseId: String? = null) {
            ArrayMap<String, Any>().let {
                // The key must match the one read in initView. A null id is stored as "" so the
                // extra is always a String.
                it["purchaseId_r"] = purchaseId ?: ""
                context.jumpActivity(AddPurchaseRActivity::class.java, it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.common_menu, menu)
        // Reuses the shared common_menu and only swaps the icon of its menu_common item. The safe
        // calls skip this when the menu is null.
        menu?.findItem(R.id.menu_common)?.setIcon(R.drawable.svg_cgyx_service)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The item is not checked, so any menu item click opens the service page.
        QiyuHelp.openPage(this, "AddPurchaseRActivity", "示例商城提交成功")
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("提交成功")

        // Falls back to "" when the extra is missing, matching the default used in result.
        purchaseId_r = intent.getStringExtra("purchaseId_r") ?: ""

        // Posting the event before leaving lets subscribers refresh purchase state. The two
        // buttons differ only in the page code, 11 here and 12 below. finish() stops back
        // navigation from returning to this screen.
        vb.aprBuyBtn.click {
            //通知采购状态变化
            EBUtil.postEvent(PurchaseChangeEB())

            //跳转到主页对应页面
            utm.jumpToMainPage(this@AddPurchaseRActivity, 11)
            finish()
        }

        vb.aprLookBtn.click {
            //通知采购状态变化
            EBUtil.postEvent(PurchaseChangeEB())

            //跳转到主页对应页面
            utm.jumpToMainPage(this@AddPurchaseRActivity, 12)
            finish()
        }

        vb.aprTelTxt.click {
            this@AddPurchaseRActivity.callPhone("4000000000")
        }
    }

    override fun bindObserver() {
    }

    class APRViewModel : BaseViewModel()
}
