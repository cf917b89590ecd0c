/*
 * Opens ShareDialog with a ShopShareBean for sharing the membership page, using fixed logo URLs
 * and mini-program page paths. Both functions show the dialog on the given FragmentManager with
 * the tag "ShareDialog".
 */
package com.syvedex.shop.util

import androidx.fragment.app.FragmentManager
import com.syvedex.shop.content.ShareShowBean
import com.syvedex.shop.content.ShopShareBean
import com.syvedex.shop.dialog.ShareDialog

object ShareDialogHelp {
    private const val SVIP_LOGO:String = "https://cdn.mall.example/mall-applet/myview/svip/vip-share.png"
    private const val SVIP_E_LOGO:String = "https://cdn.mall.example/mall-applet/myview/svip/svip-share.png"

    /**
     * These relative page paths are passed as wxSmallAppUrl; the SVIP_E values are used only by
     * the deprecated showSvipEDialog.
     */
    private const val SVIP_SHARE_URL = "pages/myViewPages/zx-ssvip/zx-vip-all-intro?type=share&from=app"
    private const val SVIP_E_SHARE_URL = "pages/myViewPages/zx-svip/zx-svip-intro?type=share&from=app"

    /**
     * The title, text and link are the same as in showSvipEDialog; only the logo and wxSmallAppUrl
     * differ.
     */
    fun showSvipDialog(fm: FragmentManager) {
        val bean = ShopShareBean(
            "示例通会员",
            "开通示例通会员",
            "https://m.mall.example/member?isApp=1",
            SVIP_LOGO,
            wxSmallAppUrl = SVIP_SHARE_URL
        )
        // Each call shows a new dialog instance under the same tag used by showSvipEDialog.
        ShareDialog.newInstance(bean, ShareShowBean(false, false, false, false, false, false), true).show(fm, "ShareDialog")
    }

    /**
     * Still callable; it builds the same bean as showSvipDialog apart from the E logo and E page
     * path.
     */
    @Deprecated("不再使用")
    fun showSvipEDialog(fm: FragmentManager) {
        val bean = ShopShareBean(
            "示例通会员",
            "开通示例通会员",
            "https://m.mall.example/member?isApp=1",
            SVIP_E_LOGO,
            wxSmallAppUrl = SVIP_E_SHARE_URL
        )
        ShareDialog.newInstance(bean, ShareShowBean(false, false, false, false, false, false), true).show(fm, "ShareDialog")
    }
}
