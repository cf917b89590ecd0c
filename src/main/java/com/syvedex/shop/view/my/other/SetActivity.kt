/*
 * Drives the settings screen: it wires each row to navigation, dialogs or view-model calls, and
 * renders the results the view model publishes back through observed data. The observers cache QQ
 * and WeChat binding state in two fields, and the bind buttons read those fields, so a button does
 * nothing until its data has arrived. An unbound account starts a third-party authorization
 * through ShareHelp, whose platform data is forwarded to the view model to bind. A bound account
 * opens BindActivity instead. Logout and account deletion go through confirmation dialogs, then
 * clear the local user state and return to the main page once the view model reports success.
 */
package com.syvedex.shop.view.my.other

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import cn.sharesdk.framework.Platform
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isAppInstalled
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.openPushSettingPage
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.BindOtherBean
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivitySetBinding
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.ShareHelp
import com.syvedex.shop.view.my.login.UpdatePhoneActivity
import com.syvedex.shop.view.my.login.UpdatePwdActivity
import com.syvedex.shop.view.web.WebActivity
import com.syvedex.shop.viewmodel.my.other.SetViewModel

import java.util.Random

/**
 * 设置
 */
class SetActivity : ShopVBActivity<ActivitySetBinding, SetViewModel>() {

    /**
     * Created on first use from the current thread's looper, which is the main thread when reached
     * from the switch listener; the !! throws if that thread has no looper.
     */
    private val handler by lazy { Handler(Looper.myLooper()!!) }
    private val random by lazy { Random() }
    private var shareHelp: ShareHelp? = null

    /**
     * Last binding data received from the view model. It stays null until that data arrives, and
     * the bind buttons ignore clicks while it is null. An id of "-1" marks the account as not
     * bound.
     */
    private var bindQQData: BindOtherBean? = null
    private var bindWechatData: BindOtherBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("设置")
        initAll()
        //显示dialog
        showViewDialog(null, true)
        // The listener is attached before the stored preference is applied below, so assigning
        // isChecked runs openOrCloseSwitch whenever the stored value differs from the switch's
        // initial state.
        vb.setSwitch.setOnCheckedChangeListener { _, z ->
            openOrCloseSwitch(z)
        }
        //查询缓存
        vm?.getCacheSize()
        //个性化隐私权限
        vb.setSwitch.isChecked = UserContent.privatePermission

    }

    override fun bindObserver() {
        vm?.let {
            //缓存成功
            it.cacheSizeSuccess.changeUI(this) { size ->
                vb.setCacheTxt.text = size
            }
            //退出登录成功
            it.loginOutSuccess.changeUI(this) {
                // The local session is cleared first, then the main page is opened with argument
                // 4.
                UserContent.loginOut(this)
                utm.jumpToMainPage(this, 4)
            }
            // Deletion success goes through showLogOffDialog, which clears the session itself.
            it.logoffOutSuccess.changeUI(this) {
                showLogOffDialog()
            }
            it.qqBindDataSuccess.changeUI(this) { qqbean ->
                setBindQQData(qqbean)
            }
            it.wechatBindDataSuccess.changeUI(this) { wxbean ->
                setBindWechatData(wxbean)
            }

        }
    }

    /**
     * Any id other than "-1", including a null bean, shows the account as bound with its nickname.
     * The button's selected state mirrors the bound state.
     */
    private fun setBindWechatData(bean: BindOtherBean?) {
        bindWechatData = bean
        if (bean?.id == "-1") {
            vb.setBindWechatTxt.text = getString(R.string.str_set_noband)
            vb.setBindWechatBtn.text = getString(R.string.str_set_band)
            vb.setBindWechatBtn.isSelected = false
        } else {
            vb.setBindWechatTxt.text = bean?.nickname
            vb.setBindWechatBtn.text = getString(R.string.str_set_banded)
            vb.setBindWechatBtn.isSelected = true
        }
    }

    /**
     * Same rule as setBindWechatData: only id "-1" renders as unbound, and a null bean falls into
     * the bound branch.
     */
    private fun setBindQQData(bean: BindOtherBean?) {
        bindQQData = bean
        if (bean?.id == "-1") {
            vb.setBindQQTxt.text = getString(R.string.str_set_noband)
            vb.setBindQQBtn.text = getString(R.string.str_set_band)
            vb.setBindQQBtn.isSelected = false
        } else {
            vb.setBindQQTxt.text = bean?.nickname
            vb.setBindQQBtn.text = getString(R.string.str_set_banded)
            vb.setBindQQBtn.isSelected = true
        }
    }


    /**
     * Shows a loading dialog, creates ShareHelp once and starts login for the given platform name.
     * Of the three callbacks, the first receives the authorized platform and its result map, and
     * the other two only dismiss the dialog.
     */
    private fun startShare(type: String) {
        showViewDialog(null, true)
        if (shareHelp == null) shareHelp = ShareHelp(this)
        shareHelp?.login(type, { platform: Platform, map: HashMap<String, Any?> ->
            L.i("【$type】授权登录 ---> ${platform.db.exportData()}")
            L.i("【$type】授权登录 map ---> $map")
            if (type == Wechat.NAME) {
                L.i("【Wechat】授权登录 ---> unionid：${map.get("unionid")}")
            }
            // When userId.isNull() holds, the flow ends with a toast. Otherwise the platform
            // database goes to vm.bindData and the dialog is left open for the view model's
            // response.
            if (platform.db.userId.isNull()) {
                showToast("授权失败，请稍后再试！")
                dissmissDialog()
            } else vm?.bindData(type, platform.db)
        }, {
            dissmissDialog()
        }, {
            dissmissDialog()
        })
    }

    /**
     * Saves the switch value only after a random wait of 0 to 1499 ms, since nextInt's bound is
     * exclusive, and keeps the dialog shown meanwhile; for example, a draw of 800 saves and
     * dismisses 0.8 s later.
     */
    private fun openOrCloseSwitch(isChecked: Boolean) {
        showViewDialog(null, false)
        //随机生成0-1500之间的数字
        val nextInt = random.nextInt(1500)
        handler.postDelayed({
            UserContent.privatePermission = isChecked
            dissmissDialog()
        }, nextInt.toLong())
    }

    /**
     * Runs on every return to this screen, so the phone number and bindings reload after
     * UpdatePhoneActivity or BindActivity closes; for logged-out users neither is loaded.
     */
    override fun onResume() {
        super.onResume()
        if (utm.isLogin()) {
            vb.setPhoneTxt.text = UserContent.getUserPhone(true)
            vm?.getBindData(false)
        }
    }

    /**
     * Releases ShareHelp and drops the cached binding data before the base class tears down.
     */
    override fun onDestroy() {
        shareHelp?.clear()
        bindQQData = null
        bindWechatData = null
        super.onDestroy()
    }

    private fun initAll() {
        vb.setChangePwdLayout.click { jumpActivity(UpdatePwdActivity::class.java) }//修改密码
        vb.setChangePhoneLayout.click { jumpActivity(UpdatePhoneActivity::class.java) }//修改手机号
        vb.setChangeMsgLayout.click { openPushSettingPage() }//消息通知
        vb.setZcLayout.click {
            WebActivity.jump(
                this@SetActivity,
                "隐私政策",
                "https://cdn.shop.example/shop_service.html"
            )
        }//隐私政策
        vb.setXyLayout.click {
            WebActivity.jump(
                this@SetActivity,
                "用户协议",
                "https://app.shop.example/recruit/#/service"
            )
        }//用户协议
        vb.setPtgzLayout.click {
            WebActivity.jump(
                this@SetActivity,
                "示例商城平台规则",
                "https://cdn.shop.example/mallRuler/mallRule.html"
            )
        }//平台规则
        vb.setChangeCacheLayout.click { clearDialog() }//清除缓存
        vb.setChangeAboutLayout.click { jumpActivity(AboutActivity::class.java) }//关于我们
        vb.setClearNoLayout.click { logoutDialog() }//注销账号

        vb.setBindQQBtn.click {
            // Clicks do nothing until binding data has loaded. An unbound account needs the QQ
            // package installed before authorization starts, and a bound one opens BindActivity
            // with type 1.
            val bean = bindQQData ?: return@click
            if (bean.id == "-1") {
                if (!isAppInstalled("com.tencent.mobileqq")) {
                    showToast("QQ未安装或QQ版本过低！请先下载最新版本QQ！")
                    return@click
                }
                startShare(QQ.NAME)
            } else BindActivity.start(this@SetActivity, 1, bean)
        }//绑定QQ
        vb.setBindWechatBtn.click {
            // Same flow as the QQ button, but it checks the WeChat package and passes type 2 to
            // BindActivity.
            val bean = bindWechatData ?: return@click
            if (bean.id == "-1") {
                if (!isAppInstalled("com.tencent.mm")) {
                    showToast("微信未安装或微信版本过低！请先下载最新版本微信！")
                    return@click
                }
                startShare(Wechat.NAME)
            } else BindActivity.start(this@SetActivity, 2, bean)
        }//绑定微信
        vb.setExitTxt.click { exitDailog() }//退出登录
    }

    /**
     * The cache is cleared only on confirm; the cancel action is empty.
     */
    private fun clearDialog() {
        SystemDialog(this).showDialog2({
            vm?.clearCache()
        }, {}, "清除缓存后，部分图片、界面可能需要重新加载，是否继续？", "继续", "取消")
    }

    private fun exitDailog() {
        SystemDialog(this).showDialog2({
            vm?.loginOut()
        }, {}, "您确定要退出吗？", "退出", "取消")
    }

    /**
     * Deletion needs two confirmations. This dialog only opens the second one, and vm.logoff runs
     * from that second dialog alone.
     */
    private fun logoutDialog() {
        SystemDialog(this).showDialog2({
            logoutDialog2()
        }, {}, "您的账号注销后，将失去示例商城平台的所有权益，与之对应的账号也将无法正常使用！确定要继续吗？", "继续", "取消")
    }

    private fun logoutDialog2() {
        // Built with an extra false argument, unlike the first confirmation dialog.
        SystemDialog(this, false).showDialog2({
            vm?.logoff()
        }, {}, "再次提醒", "请您务必审慎操作！当一个账号注销后，平台将立刻清除该账户下的所有信息，并且无法找回！由此对您造成的任何损失平台将概不负责！您确定要注销账号吗？", "注销账号", "取消")
    }

    /**
     * Clears the local session before showing the farewell dialog, so the user is already logged
     * out while it is shown. Its only button opens the main page with argument 5.
     */
    private fun showLogOffDialog() {
        UserContent.loginOut(this)
        SystemDialog(this, false, false).showDialog1({
            //点击再见回到首页
            utm.jumpToMainPage(this, 5)
        }, "您好，再见", "每次离别都是为了以后更好的重逢！感谢您使用" + getString(R.string.app_name) + "，愿您以后事事顺利！", "再见")
    }
}
