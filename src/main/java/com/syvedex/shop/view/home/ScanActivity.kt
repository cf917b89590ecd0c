/*
 * Scans QR codes with the camera and routes each result. A code whose host passes has() against
 * URL.ROOT_URL3 and whose text contains goodsdetail opens the product page. Any other code from
 * that host is read as an exchange code, and anything else shows an error toast. The camera is
 * created only after the camera permission is granted; if it is refused, back() is called. The
 * "type" extra sets the mode that both handlers read: in mode 1 an exchange code is returned to
 * the caller and product codes are refused, while mode 0 opens the target pages directly.
 */
package com.syvedex.shop.view.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.has
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.setAalpha
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.permissionsInfo
import com.syvedex.shop.databinding.ActivityScanBinding
import com.syvedex.shop.http.URL
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.home.exchange.ExchangeIndexActivity
import com.syvedex.shop.viewmodel.home.ScanViewModel

/**
 * 二维码扫描
 */
class ScanActivity : ShopVBActivity<ActivityScanBinding, ScanViewModel>() {

    /**
     * Stays null until the permission is granted, which is why every use goes through ?.
     */
    private var cameraScan: CameraScan? = null
    private var type = 0 // 如果从兑换页面跳转过来，该值为 1，类型为 兑换二维码扫描结果

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_scan, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The menu_scan item opens ScanHelpActivity; every item still goes on to the base handler.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_scan -> jumpActivity(ScanHelpActivity::class.java)
        }
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("")
        barLayout.setAalpha(0) // 隐藏 bar
        // A missing extra gives 0, the mode that opens pages directly.
        type = intent.getIntExtra("type", 0)
        permissionsInfo(
            arrayOf(
                Manifest.permission.CAMERA,
            ),
            getStringById(R.string.str_permission_camear),
        ) {
            if (it)
                initThis()
            else
                back()
        }
    }

    private fun initThis() {
        cameraScan = DefaultCameraScan(this, vb.scanPreviewView)
        // Each decoded result goes to onScanResult, and its return value is passed back to the
        // scanner library.
        cameraScan?.setOnScanResultCallback {
            onScanResult(it)
        }
        cameraScan?.setVibrate(true)
        cameraScan?.startCamera()
    }

    /**
     * If the permission was refused, cameraScan is still null and nothing is released.
     */
    override fun onDestroy() {
        cameraScan?.release()
        super.onDestroy()
    }

    override fun bindObserver() {
    }

    /**
     * Any exception while parsing or routing ends in the same generic error toast, and the stack
     * trace is printed only in debug builds.
     */
    private fun onScanResult(result: Result): Boolean {
        try {
            val uriStr = result.text
            val uri = Uri.parse(uriStr)
            L.i("二维码识别结果 --->>> $result")
            // URL有效性验证
            var isUrl = false
            if (has(URL.ROOT_URL3, uri?.host)) {
                isUrl = true
            }
            // 跳转类型
            if (isUrl) {
                // Example: with type 1, a goodsdetail code shows str_scan_error2 and the screen
                // stays open.
                if (has(
                        uriStr,
                        "goodsdetail"
                    )
                ) {
                    L.i("自动识别为 商品详情 二维码")
                    if (type == 0)
                        onScanResultForZX(uri)
                    else showToast(R.string.str_scan_error2)
                } else {
                    // Any other code of the host is taken as an exchange code (query "code").
                    onScanResultForExchange(uri)
                }
            } else {
                showToast(R.string.str_scan_error1)
            }
        } catch (e: Exception) {
            if (isDebug())
                e.printStackTrace()
            showToast(R.string.str_scan_error1)
        }

        return false
    }

    /**
     * Both goodsId and businessId must pass isNull before the product page opens and the scanner
     * closes; if either is missing, str_scan_error2 is shown.
     */
    private fun onScanResultForZX(uri: Uri?) {
        val goodsId = uri?.getQueryParameter("goodsId")
        val businessId = uri?.getQueryParameter("businessId")
        if (!isNull(
                goodsId
            ) && !isNull(businessId)
        ) {
            ShopInfoActivity.info(this, goodsId!!, businessId!!)
            finish()
        } else showToast(R.string.str_scan_error2)
    }

    /**
     * A missing code query value shows str_scan_error2 and keeps scanning. Otherwise, in mode 1
     * the code goes back to the starting activity as resultStr with result code 10002.
     */
    private fun onScanResultForExchange(uri: Uri?) {
        val resultStr = uri?.getQueryParameter("code")
        if (isNull(resultStr))
            showToast(R.string.str_scan_error2)
        else {
            if (type == 1) {
                val intent = Intent(this, ExchangeIndexActivity::class.java)
                intent.putExtra("resultStr", resultStr)
                setResult(10002, intent)
            } else {
                // In mode 0 the exchange screen is opened directly with the code.
                ExchangeIndexActivity.fromScanJump(this, resultStr)
            }
            finish()
        }
    }
}
