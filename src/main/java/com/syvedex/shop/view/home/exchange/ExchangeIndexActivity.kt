/*
 * Lets the user redeem a gift code that is typed in, returned by the scan screen, or passed in
 * when this screen is opened from a scan. Every route ends in the view model's getExchangeByCode.
 * Its two LiveData-style outputs are watched in bindObserver. codeSuccess opens
 * ExchangeInfoActivity with the card code, and codeError shows ExchangeIndexDialog. fromScanJump
 * is the entry point for the scan case and puts the code into the intent extras read in initView.
 */
package com.syvedex.shop.view.home.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.setAalpha
import com.syvedex.base.extend.setStatusBarColor
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.ok
import com.syvedex.shop.databinding.ActivityExchangeIndexBinding
import com.syvedex.shop.dialog.ExchangeIndexDialog
import com.syvedex.shop.view.home.ScanActivity
import com.syvedex.shop.viewmodel.home.exchange.ExchangeIndexViewModel

/**
 * 名称：兑换
 */
class ExchangeIndexActivity :
    ShopVBActivity<ActivityExchangeIndexBinding, ExchangeIndexViewModel>() {

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 10002 is handled; a cancel or any other result is silently ignored.
        if (it.resultCode == 10002) {
            // Plain let rather than ?.let, so the block also runs when the returned intent is
            // null; resultStr is then null and the toast path is taken.
            it.data?.getStringExtra("resultStr").let { resultStr ->
                if (isNull(resultStr))
                    showToast("请输入正确的兑换码！")
                else {
                    vb.eiEdit.setText(resultStr)
                    // Puts the cursor at the end of the inserted code.
                    vb.eiEdit.setSelection(vb.eiEdit.toStr().length)
                    vm?.getExchangeByCode(resultStr!!)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(true)

        /** 标题 */
        setBarTitle("礼品兑换")
        setBarTitleColor(R.color.black)
        barLayout.setAalpha(0)
        setNavigationIcon(R.drawable.svg_back_black)

        /** 输入框 */
        vb.eiEdit.watcher {
            // The redeem button is clickable only while the field holds at least one character.
            textChanged { s, _, _, _ ->
                vb.eiBtn.canClick(!(s.isNullOrEmpty()))
            }
        }

        /** 扫码 */
        vb.eiScanPic.click {
            activityResultLauncher.launch(Intent(it.context, ScanActivity::class.java).apply {
                // The scan screen is told type 1 so it returns its result here instead of
                // navigating on its own.
                putExtra("type", 1)
            })
        }

        /** 历史记录 */
        vb.eiHistoryLayout.click {
            jumpActivity(ExchangeHistoryActivity::class.java)
        }

        /** 兑换按钮 */
        vb.eiBtn.click {
            vm?.getExchangeByCode(vb.eiEdit.toStr())
        }

        /** 扫码跳转过来 */
        intent.getStringExtra("fromScan_resultCode").let {
            if (!isNull(it)) {
                vb.eiEdit.setText(it)
                vb.eiEdit.setSelection(vb.eiEdit.toStr().length)
                vm?.getExchangeByCode(it!!)
                vb.eiBtn.ok<View> { canClick(true) }
            }
        }
    }

    override fun bindObserver() {
        vm?.apply {
            codeSuccess.changeUI(this@ExchangeIndexActivity) {
                // A null result opens the info screen with an empty card code.
                ExchangeInfoActivity.info(this@ExchangeIndexActivity, it?.cardCode ?: "")
            }
            codeError.changeUI(this@ExchangeIndexActivity) {
                // When the error payload is null, "1" is passed to the dialog instead.
                ExchangeIndexDialog.newInstance(it ?: "1").show(supportFragmentManager, "ExchangeIndexDialog")
            }
        }
    }

    companion object {

        /**
         * 扫码成功跳转
         */
        fun fromScanJump(context: Context, resultCode: String?) {
            // The check compares only the simple class name, so any class named ScanActivity
            // passes and every other caller throws.
            if (context.javaClass.simpleName != "ScanActivity")
                throw IllegalArgumentException("【ExchangeIndexActivity.fromScanJump】 context must be 【ScanActivity】")
            val map = ArrayMap<String, Any>()
            // A null code is stored as an empty string.
            map["fromScan_resultCode"] = resultCode ?: ""
            context.jumpActivity(ExchangeIndexActivity::class.java, map)
        }

    }

}
