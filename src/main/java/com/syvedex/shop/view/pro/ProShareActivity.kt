/*
 * Shows a share page with a QR code for a share link. From this page the user can save the page as
 * a PNG to the photo album after a storage permission check, or open a share dialog with a fixed
 * title and text. The companion launcher slides the activity in from the bottom, and finish slides
 * it back out. The QR bitmap is built on a background thread and then posted to both image views.
 * Saving renders the container view's drawing cache to a file, copies that file to the album and
 * keeps a progress dialog up until the save callback finishes.
 */
package com.syvedex.shop.view.pro

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import com.king.zxing.util.CodeUtils
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.click
import com.syvedex.base.extend.pemissions
import com.syvedex.base.extend.setStatusBarTransparent
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.pic.BitmapUtil
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.ShareShowBean
import com.syvedex.shop.content.ShopShareBean
import com.syvedex.shop.content.copyToAlbum
import com.syvedex.shop.databinding.ActivityProShareBinding
import com.syvedex.shop.dialog.ShareDialog
import com.syvedex.shop.view.web.WebURL
import java.io.File
import kotlin.concurrent.thread

class ProShareActivity : ShopVBActivity<ActivityProShareBinding, ProShareActivity.ProShareViewModel>() {

    companion object {
        /**
         * Launch through this method so that the slide-in matches the slide-out set in finish.
         */
        fun toShare(activity: Activity) {
            jumpActivity(activity, ProShareActivity::class.java)
            activity.overridePendingTransition(R.anim.pickerview_slide_in_bottom, 0)
        }
    }

    class ProShareViewModel : BaseViewModel() {

    }

    override fun getBarState(): Boolean {
        return false
    }

    /**
     * Set in initView before the QR thread starts, so the code and the share dialog use the same
     * link.
     */
    private var shareUrl = ""
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        shareUrl = WebURL.getShareJiuUrl()

        // Build the QR code off the main thread, then show it in both image views
        thread {
            // The 130 dp size is converted to pixels, so the bitmap scales with screen density.
            val logo = CodeUtils.createQRCode(shareUrl, dip2px(130f))
            runOnUiThread {
                vb.proShareCodePic.setImageBitmap(logo)
                vb.proShareCodePic2.setImageBitmap(logo)
            }
        }


        vb.proShareSaveBtn.click {
            pemissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                // When the callback reports false, nothing is saved and a toast shows the storage
                // permission error.
                if (it) {
                    savePic()
                } else {
                    showToast("SD卡${getStringById(R.string.msg_permission_error)}")
                }
            }
        }

        vb.proShareWechatPic.click {
            ShareDialog.newInstance(ShopShareBean(
                "【星河优品】飞天茅台最低1499元",
                "星河优品双旦•年货节，有最低1499元飞天茅台，赶快喊你的朋友来看看！",
                shareUrl
            ), ShareShowBean(false, false, false, false)).show(
                supportFragmentManager,
                "ShareDialog"
            )
        }

        vb.proShareClosePic.click {
            back()
        }

    }

    override fun bindObserver() {

    }

    /**
     * The exit animation is set here, so every path that calls finish slides the page out
     * downward.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.pickerview_slide_out_bottom)
    }

    fun savePic() {
        showViewDialog(null, false)
        val rootPath = MyFileUtil.getPathForPath("/photo/")
        // Captures the container as it is currently drawn, including any QR code already set.
        vb.proShareSdRoot.buildDrawingCache()
        val bitmap = vb.proShareSdRoot.drawingCache
        // Both branches post to the UI thread before dismissing the dialog and showing a toast, so
        // the callback itself does not need to run on the main thread.
        BitmapUtil.saveBitmap(
            bitmap, rootPath, MyFileUtil.getFileName(".png"), Bitmap.CompressFormat.PNG, 100
        ) { path, b ->
            if (b && !path.isNull()) {
                val file = File(path!!)
                // A second generated name is used for the album copy, separate from the saved
                // file's name.
                file.copyToAlbum(this@ProShareActivity, MyFileUtil.getFileName(".png"), null)
                runOnUiThread {
                    dissmissDialog()
                    showToast("保存成功")
                }
            } else {
                runOnUiThread {
                    dissmissDialog()
                    showToast("保存失败")
                }
            }
        }

    }

}
