/*
 * A share sheet for one item: newInstance packs the share data, the channel-visibility flags and a
 * small-app switch into arguments, and init reads them back. init closes the dialog with a toast
 * when no bean arrived or isNull rejects its title, then passes each row its flag and wires each
 * click to send the share or copy the link. Every channel reuses one ShareContent, with shareType
 * set just before sending. The ShareHelp is built on first use and cleared when the view is
 * destroyed.
 */
package com.syvedex.shop.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.click
import com.syvedex.base.extend.copyStr
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.ShareShowBean
import com.syvedex.shop.content.ShopShareBean
import com.syvedex.shop.databinding.DialogShareBinding
import com.syvedex.shop.util.ShareHelp

class ShareDialog : BaseVBDialog<DialogShareBinding>() {


    /**
     * Built lazily by getShare and released in onDestroyView.
     */
    private var shareHelp: ShareHelp? = null
    /**
     * init overwrites this from arguments, so a value assigned before the dialog starts does not
     * survive.
     */
    var wechatSmallApp = false

    override fun init(view: View, savedInstanceState: Bundle?) {
        val shareBean = arguments?.getParcelable<ShopShareBean>("bean")
        val showBean = arguments?.getParcelable<ShareShowBean>("showBean")
        // Missing arguments fall back to false, which means the plain share path.
        wechatSmallApp = arguments?.getBoolean("wechatSmallApp") ?: false
        if (shareBean == null || isNull(shareBean.title)) {
            showToast(R.string.netWorkError1)
            dismiss()
            return
        }

        vb?.apply {
            // With no showBean, every row receives false; the cancel row is not part of this set.
            dialogShareQqLayout.autoSet(showBean?.showQQ ?: false)
            dialogShareQqZoneLayout.autoSet(showBean?.showQZone ?: false)
            dialogShareWehcatLayout.autoSet(showBean?.showWechat ?: false)
            dialogShareWehcatFLayout.autoSet(showBean?.showWechatQuan ?: false)
            dialogShareCopyLayout.autoSet(showBean?.showCopyUrl ?: false)
            dialogSharePicLayout.autoSet(showBean?.showSharePic ?: false)
        }

        // One instance is shared by all click handlers, and each handler sets shareType before
        // sending, so the row tapped last decides the channel.
        val shareContent = ShareHelp.ShareContent(
            shareBean.title,
            shareBean.content,
            shareBean.url,
            shareBean.icon,
            shareId = shareBean.id,
            shareWxSmallAppUrl = shareBean.wxSmallAppUrl
        )
        L.i("shareBean ---> $shareBean")

        vb?.apply {
            dialogShareQqLayout.click {
                shareContent.shareType = QQ.NAME
                getShare().share(shareContent)
                dismiss()
            }
            dialogShareQqZoneLayout.click {
                shareContent.shareType = QZone.NAME
                getShare().share(shareContent)
                dismiss()
            }
            dialogShareWehcatLayout.click {
                shareContent.shareType = Wechat.NAME
                // Only the WeChat friends row checks wechatSmallApp; Moments, QQ and QZone always
                // use the plain share.
                if (wechatSmallApp) {
                    getShare().shareWechatSmallApp(shareContent)
                } else {
                    getShare().share(shareContent)
                }
                dismiss()
            }
            dialogShareWehcatFLayout.click {
                shareContent.shareType = WechatMoments.NAME
                getShare().share(shareContent)
                dismiss()
            }

            dialogShareCopyLayout.click {
                // Copying bypasses ShareHelp and uses the bean's url directly.
                requireContext().copyStr(shareBean.url)
                showToast("复制成功")
                dismiss()
            }
            dialogSharePicLayout.click {
                // The picture share goes back to the host with the tag "sharePic"; if no listener
                // is set, the tap only closes the dialog.
                dialogChildClickListener?.invoke(it, "sharePic")
                dismiss()
            }

            dialogShareCancelLayout.click {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val width = getWidthOrHeight(true)
        // The window exists by onStart, so its layout, bottom gravity and slide animation are
        // applied here rather than in init.
        dialog?.window?.also {
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.picker_view_slide_anim)
        }
    }

    fun getShare(): ShareHelp {
        if (shareHelp == null) {
            // requireContext throws IllegalStateException when the fragment is detached, so
            // getShare must be called while attached.
            shareHelp = ShareHelp(requireContext())
        }
        return shareHelp!!
    }

    override fun onDestroyView() {
        // The helper is cleared before super, and the field keeps its reference afterwards.
        shareHelp?.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(bean: ShopShareBean, showBean: ShareShowBean = ShareShowBean(), wechatSmallApp: Boolean = false): ShareDialog {
            val args = Bundle().apply {
                putParcelable("bean", bean)
                putParcelable("showBean", showBean)
                putBoolean("wechatSmallApp", wechatSmallApp)
            }
            val fragment = ShareDialog()
            fragment.arguments = args
            return fragment
        }
    }


}
