/*
 * Start screen that asks for privacy consent when it is still missing, then counts down four
 * seconds before opening the main page. initView either starts the timer at once or shows the
 * consent dialog, whose agree button starts the same timer, so the countdown and the login sync
 * only begin once consent is recorded. Tapping the countdown text skips straight to the main page.
 */
package com.syvedex.shop.view.start

import android.os.Bundle
import android.os.CountDownTimer
import com.syvedex.base.extend.click
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivityStartBinding
import com.syvedex.shop.dialog.PrivacyDialog
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.user.LoggedUserType
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.viewmodel.start.StartViewModel

class StartActivity : ShopVBActivity<ActivityStartBinding, StartViewModel>() {

    /**
     * Kept so the tick callback and onDestroy can cancel it; it stays null until initTimer runs.
     */
    private var timer: CountDownTimer? = null

    override fun getBarState() = false

    override fun initView(savedInstanceState: Bundle?) {
        if (PrivacyImpl.instance.agreePrivacy()) {
            initTimer()
        } else {
            showPrivacyDialog()
        }
        vb.startCountTxt.click {
            utm.jumpToMainPage(this@StartActivity)
            back()
        }
    }

    /**
     * 显示隐私政策弹框
     */
    private fun showPrivacyDialog() {
        PrivacyDialog().apply {
            setDialogChildClickListener { v, _ ->
                when (v?.id) {
                    R.id.dialog_privacy_downTxt ->
                    {
                        // Application context is passed so the privacy component does not hold on
                        // to this short-lived activity.
                        PrivacyImpl.instance.init(applicationContext)
                        PrivacyImpl.instance.setPrivacy()
                        initTimer()
                    }
                    else -> finish()
                }
            }
        }.show(supportFragmentManager, "PrivacyDialog")
    }

    private fun initTimer() {
        timer = object : CountDownTimer(4 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 3999 ms left shows as 3.
                val second = millisUntilFinished / 1000
                if (second <= 0) {
                    // Calls onFinish by hand and then cancels, which stops the timer's own
                    // scheduled onFinish from running a second time.
                    timer?.onFinish()
                    timer?.cancel()
                } else {
                    vb.startCountTxt.text = String.format("跳过%dS", second.toInt())
                }
            }

            override fun onFinish() {
                vb.startCountTxt.text = "跳过"
                utm.jumpToMainPage(this@StartActivity)
                back()
            }
        }
        timer?.start()
        // Only reached after consent, so the account sync never runs while the consent dialog is
        // still open.
        if (UserContent.loginState()) {
            //账户信息同步
            utm.setUserType(LoggedUserType())
        }
    }

    override fun bindObserver() {
    }

    override fun onDestroy() {
        // Stops a pending tick or finish from navigating after the screen is gone.
        timer?.cancel()
        super.onDestroy()
    }

}
