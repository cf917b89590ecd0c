/*
 * Stores whether the user has accepted the privacy policy and starts the third-party SDKs. The
 * flag lives in SPUtil: setPrivacy writes it and agreePrivacy reads it. Callers reach the single
 * shared instance through instance. init does not check the stored flag, so the caller must call
 * agreePrivacy first. init sets up Bugly crash reporting, then the custom crash screen, then Mob
 * SDK policy consent, then the Qiyu customer service SDK, in that order.
 */
package com.syvedex.shop.privacy

import android.content.Context
import android.os.Build
import android.util.Log
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.mob.MobSDK
import com.mob.OperationCallback
import com.tencent.bugly.crashreport.CrashReport
import com.syvedex.base.crash.CrashActivity
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.SPUtil
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.view.MainActivity

/**
 * 隐私管理类
 *
 */
class PrivacyImpl {
    /**
     * Kotlin creates this holder object on first access, so the single PrivacyImpl is built lazily
     * the first time instance is read.
     */
    private object Builder {
        val privacyImpl = PrivacyImpl()
    }

    companion object {
        private const val SP_KEY_PRIVACY = "ZXZX_SHOP_SPprivacy"

        val instance: PrivacyImpl
            get() = Builder.privacyImpl
    }

    //标记已经同意隐私条例
    fun setPrivacy() {
        SPUtil.put(SP_KEY_PRIVACY, true)
    }

    //是否同意隐私条例
    fun agreePrivacy(): Boolean {
        // The stored value comes back untyped and is cast to Boolean; if setPrivacy was never
        // called, the default false is returned.
        return SPUtil.get(SP_KEY_PRIVACY, false) as Boolean
    }

    //初始化第三方库
    fun init(context: Context) {
        L.i("初始化三方库 ...")
        // The device model is read once and passed to Bugly's strategy, so crash reports carry it.
        val phoneModel = Build.MODEL
        L.i("获取手机型号 --- $phoneModel")
        //腾讯 Bugly 崩溃上报
        val strategy = CrashReport.UserStrategy(context).apply {
            setDeviceModel(phoneModel)
        }
        // Bugly's debug flag follows isDebug(), so debug logging is on only in debug builds.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", isDebug(), strategy)
        //自定义Crash页面
        CaocConfig.Builder.create()
            //背景模式: 显示自定义错误页面
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
            //是否启动全局异常捕获
            .enabled(true)
            //是否跟踪Activity
            .trackActivities(true)
            //崩溃的间隔时间(毫秒)
            .minTimeBetweenCrashesMs(2000)
            //重新启动后的Activity
            .restartActivity(MainActivity::class.java)
            //发生错误后启动的Activity
            .errorActivity(CrashActivity::class.java)
            .apply()
        // 授权 Mob SDK 的隐私协议
        MobSDK.submitPolicyGrantResult(true, object:OperationCallback<Void>(){
            // The Void result is normally null, so the logged text carries no extra detail.
            override fun onComplete(aVoid: Void?) {
                Log.i("share","MobSDK 授权结果 onComplete ---> $aVoid")
                L.i("share","MobSDK 授权结果 onComplete ---> $aVoid")
            }
            // A failed grant is logged in every build, but the toast appears only in debug builds.
            override fun onFailure(throwable: Throwable?) {
                throwable?.printStackTrace()
                if (isDebug()) {
                    showToast("MobSDK 已授权失败！")
                    throwable?.printStackTrace()
                }
                L.e("share","MobSDK 授权结果 onFailure ---> $throwable")
            }
        }) // 若同意隐私协议，则参数为 true
        // 初始化七鱼客服
        QiyuHelp.init(context)
    }
}
