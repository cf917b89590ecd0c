package com.syvedex.shop

import com.syvedex.shop.view.start.SplashActivity
import com.syvedex.shop.view.start.StartActivity
import org.junit.Test

class StartTest : ShopTest() {

    @Test
    fun firstLaunchShowsPrivacyDialog() {
        launch(SplashActivity::class.java)
        val start = follow(StartActivity::class.java)
        settle()
        println(texts(start.get().window.decorView))
    }
}
