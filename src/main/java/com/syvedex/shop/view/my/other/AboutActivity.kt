/*
 * Builds the About screen, where each row's tap handler opens system settings, copies text, dials
 * a number or opens a local or web page. A hidden egg ties a tap counter, the logo and a
 * ColorEggHelp helper together: from the fifth tap on the egg text, checkEgg runs, and a logo tap
 * calls start only while the counter stays at five or more. Sensor readings from the helper drive
 * the egg layout, and the helper's onResume, onPause and onDestroy follow the activity's own
 * lifecycle.
 */
package com.syvedex.shop.view.my.other

import android.os.Bundle
import com.syvedex.base.extend.appVersionName
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.copyStr
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.openBrowser
import com.syvedex.base.extend.toAppSettingPage
import com.syvedex.base.extend.click
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityAboutBinding
import com.syvedex.shop.util.ColorEggHelp
import com.syvedex.shop.view.web.WebActivity
import com.syvedex.shop.viewmodel.my.other.AboutViewModel
import java.util.Random

/**
 * 关于
 */
class AboutActivity : ShopVBActivity<ActivityAboutBinding, AboutViewModel>() {

    /**
     * Stays null until initView builds it, so the safe calls below skip the egg if it was never
     * created.
     */
    private var colorEggHelp: ColorEggHelp? = null

    /**
     * Counts taps on the egg text and is also read by the logo handler, so a failed check that
     * resets it to 0 locks the logo again.
     */
    private var index = 0

    override fun initView(savedInstanceState: Bundle?) {


        setBarTitle("关于")

        colorEggHelp = ColorEggHelp(this).also { it ->
            it.initEgg(vb.aboutEggLayout)
            // The x axis is negated before it reaches the egg layout, while y passes through
            // unchanged.
            it.onSensorChanged = { x, y ->
                vb.aboutEggLayout.getmMobike().onSensorChanged(-x, y)
            }
        }

        vb.run {

            aboutLogoPic.setOnClickListener {
                if (index >= 5) {
                    colorEggHelp?.start()
                }
            }

            // Puts a V before the version name, so 1.2.0 shows as V1.2.0.
            aboutVersionTxt.text = String.format("V%s", appVersionName)

            aboutViersionLayout.click {
                //打开App应用详情页
                toAppSettingPage()
            }

            aboutWechatLayout.click {
                // Copies the app_name string resource, then confirms with a toast.
                copyStr(R.string.app_name.getStringById())
                showToast("复制成功！")
            }

            aboutPhoneLayout.click {
                callPhone("4000000000")
            }

            aboutPermissionLayout.click {
                jumpActivity(PermissionActivity::class.java)
            }

            aboutXyLayout.click {
                WebActivity.jump(
                    this@AboutActivity,
                    "服务协议",
                    "https://app.shop.example/recruit/#/service"
                )
            }

            aboutZcLayout.click {
                WebActivity.jump(
                    this@AboutActivity,
                    "隐私政策",
                    "https://cdn.shop.example/shop_service.html"
                )
            }

            aboutEggTxt.setOnClickListener {
                index++
                if (index >= 5) {
                    // Runs on every tap from the fifth on. Success disables this text, so the
                    // count stops rising. Failure resets it to 0, so five more taps are needed.
                    if (colorEggHelp?.checkEgg() == true) {
                        L.i("1/1000的概率，被你触发了，赶紧去买彩票吧！触发彩蛋成功")
                        it.isEnabled = false //彩蛋只能中一次哟！
                        colorEggHelp?.can()
                    } else {
                        L.e("触发彩蛋失败，已重置...")
                        index = 0
                    }
                }
            }

            aboutBahTxt.click {
                // Copies a string resource before opening the filing site in the browser.
                copyStr(R.string.str_bqsy0.getStringById())
                openBrowser("https://beian.miit.gov.cn/")
            }
        }
    }

    /**
     * Counts draws of nextInt(20000) that land on 0 through 5, which is six values out of 20000,
     * over 10000 trials, so about 3 successes are expected.
     */
    private fun testCheck() {
        var index = 0
        val r = Random()
        for (i in 1 until 10001) {
            val num = r.nextInt(20000)
            if (num <= 5) {
                L.i("第${i}次尝试，成功 ---> $num")
                index++
            }
        }
        L.e(" =============================   10000次尝试，共成功 $index 次   ============================= ")
    }

    override fun bindObserver() {

    }

    override fun onResume() {
        super.onResume()
        colorEggHelp?.onResume()
    }

    override fun onPause() {
        super.onPause()
        colorEggHelp?.onPause()
    }

    override fun onDestroy() {
        // Releases the helper before the superclass tears down the activity.
        colorEggHelp?.onDestroy()
        super.onDestroy()
    }
}
