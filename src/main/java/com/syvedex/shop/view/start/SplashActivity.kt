/*
 * Forwards straight to the start page with no transition animation and finishes itself, so back
 * navigation never returns to this screen.
 */
package com.syvedex.shop.view.start

import android.app.Activity
import android.os.Bundle
import com.syvedex.shop.content.utm

class SplashActivity:Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jump()
    }

    //跳转页面
    private fun jump(){
        utm.jumpToStartPage(this, null)
        overridePendingTransition(0,0)
        finish()
    }

}
