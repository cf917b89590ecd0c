/*
 * Runs the app-wide setup at process start, in this order: page manager, cookie store and HTTP
 * client, crash screen, then third-party initialisation, which happens only once the privacy
 * policy has been accepted.
 */
package com.syvedex.shop

import android.app.Application
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.syvedex.base.common.AppManager
import com.syvedex.base.http.client.HttpClientFactory
import com.syvedex.base.http.client.HttpClientManager
import com.syvedex.base.http.converter.cfm
import com.syvedex.base.http.cookie.CookieManager
import com.syvedex.shop.http.ShopCookie
import com.syvedex.shop.privacy.PrivacyImpl

/**
 * 应用入口：在任何页面之前准备好网络、页面管理、崩溃处理和(已同意隐私政策时)三方库
 */
class ShopApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // 页面管理与全局 Context
        AppManager.getInstance().init(this)
        // 网络：保存登录 Cookie，默认的 Gson 解析
        CookieManager.instance.cookie = ShopCookie()
        // The shared client and its converter list are registered in one chained call on the same
        // manager instance.
        HttpClientManager.instance.setHttpClientImpl(HttpClientFactory.instance.getHttpClient())
            .setConverterFactorys(listOf(cfm.getDefaultConverterFactory()))
        // 崩溃处理：未捕获的异常打开崩溃页面(CrashActivity，由 CrashManager 的代理显示)，页面由 PrivacyImpl.init 配置
        CustomActivityOnCrash.install(this)
        // 未同意隐私政策前不初始化三方库
        if (PrivacyImpl.instance.agreePrivacy()) {
            PrivacyImpl.instance.init(this)
        }
    }
}
