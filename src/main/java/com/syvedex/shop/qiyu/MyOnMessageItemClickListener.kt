/*
 * Handles links tapped in Qiyu chat messages. A link whose host passes the has check against
 * URL.ROOT_URL3 and carries goodsId and businessId opens the product page inside the app. Every
 * other link goes to the external browser.
 */
package com.syvedex.shop.qiyu

import android.content.Context
import android.net.Uri
import com.qiyukf.unicorn.api.OnMessageItemClickListener
import com.syvedex.base.extend.has
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.openBrowser
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.needH5
import com.syvedex.shop.http.URL
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL

/**
 * 七鱼消息 URL 链接点击事件
 *
 */
class MyOnMessageItemClickListener:OnMessageItemClickListener {

    override fun onURLClicked(context: Context, url: String) {
        try {
            val uri = Uri.parse(url)
            L.i("七鱼 URL链接点击响应 ---> $url")
            if (URL.ROOT_URL3.has(uri.host)){
                val goodsId = uri.getQueryParameter("goodsId")
                val businessId = uri.getQueryParameter("businessId")
                // Both IDs are required. For example, ?goodsId=10762 with no businessId falls back
                // to the browser.
                if (goodsId.isNull() || businessId.isNull()){
                    openBrowser(context,url)
                    return
                }
                // needH5 picks between the web product page and the native ShopInfoActivity. The
                // !! casts are safe here because of the null check above.
                if (needH5){
                    ShopWebActivity.jump(context,WebURL.getShopInfoUrl(goodsId!!,businessId!!))
                }else{
                    ShopInfoActivity.info(context,goodsId!!,businessId!!)
                }
                return
            }
            openBrowser(context,url)
        }catch (e:Exception){
            if (isDebug()) { e.printStackTrace() }
            showToast("链接已失效！")
        }
    }
}
