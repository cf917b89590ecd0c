/*
 * Shows a detail page for one of five paid-membership services, chosen by the integer pageType
 * that the companion jump passes in and initView reads. initView sets the bar title from pageType,
 * then initThis inflates the matching ViewStub. Pages 1, 3 and 4 also wire scroll-driven title
 * fading through AlphaChangeHelp, while pages 2 and 5 size their own status-bar view instead. The
 * submit button leads to submitClick, which picks the result screen, the call-booking screen or
 * one of two dialogs from the membership end time and state held in UserContent.
 */
package com.syvedex.shop.view.my.svip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.collection.ArrayMap

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.syvedex.shop.R
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.activity.BaseActivity
import com.syvedex.base.extend.click
import com.syvedex.base.extend.createViewModel
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.base.extend.statusBarHeight
import com.syvedex.base.extend.toolBarHeight
import com.syvedex.base.widget.basic.MyNestedScrollView
import com.syvedex.base.widget.basic.SubmitTextView
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.classify.ShopInfoActivity

/**
 * App的VIP服务详情界面
 */
class SVipS3InfoActivity : BaseActivity<SVipS3InfoActivity.SVipS3InfoViewModel>() {

    /**
     * Created only by initHeight, so it stays null on pages 2 and 5 and on unknown types; the safe
     * calls below rely on that.
     */
    private var alphaChangeHelp :AlphaChangeHelp? = null //根据滚动来改变这里标题状态信息
    /**
     * -1 is the fallback when the extra is absent; it gives the generic title and inflates no
     * stub.
     */
    private var pageType = -1 //界面类型:1-5对应不同的服务

    override fun getContentView(): Int = R.layout.activity_svip_s3_info

    override fun createVM() {
        vm = createViewModel(0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        pageType = intent.getIntExtra("pageType", -1)
        setBarTitle(when (pageType) {
            1 -> "智慧消防物联网"
            2 -> "线下项目咨询服务"
            3 -> "消防培训演练服务"
            4 -> "消防技术服务"
            5 -> "中消救援服务"
            else -> "服务详情"
        })
        // Must run after pageType is read, since it switches on it.
        initThis()
        //提交申请
        F<View>(R.id.ss3i_submitBtn).click {
            loginClick() { submitClick() }
        }
        // Tapping the top picture scrolls the page back to its start.
        F<View>(R.id.ss3i_topPic).click {
            F<MyNestedScrollView>(R.id.ss3i_scrollView).scrollTo(0, 0)
        }
    }

    /**
     * The title fades over a height equal to status bar plus toolbar, and every scroll offset from
     * the scroll view is fed to changing.
     */
    private fun initHeight() {
        //初始化alphaChangeHelp
        alphaChangeHelp = AlphaChangeHelp(barLayout, titleTxt, false)
        //设置背景透明高度
        val height = statusBarHeight + toolBarHeight
        alphaChangeHelp?.initAndSetHeight(height)
        F<MyNestedScrollView>(R.id.ss3i_scrollView).scrolling = {
            alphaChangeHelp?.changing(it)
        }
    }

    /**
     * 界面初始化
     */
    private fun initThis() {
        when(pageType) {
            1 -> {
                initHeight()
                // Inflating a ViewStub a second time throws, so initThis is called only from
                // initView.
                F<ViewStub>(R.id.ss3i_stub1).inflate()
            }
            2 -> {
                F<ViewStub>(R.id.ss3i_stub2).inflate().run {
                    // Pages 2 and 5 have no fading bar, so the inflated layout's own status-bar
                    // spacer takes the layout params from getStatusBarLP.
                    findViewById<View>(R.id.ss32_statusBar).layoutParams = getStatusBarLP()
                }
            }
            3 -> {
                initHeight()
                F<ViewStub>(R.id.ss3i_stub3).inflate()
            }
            4 -> {
                initHeight()
                F<ViewStub>(R.id.ss3i_stub4).inflate()
            }
            5 -> {
                F<ViewStub>(R.id.ss3i_stub5).inflate().run {
                    findViewById<View>(R.id.ss35_statusBar).layoutParams = getStatusBarLP()
                    //跳转商品详情
                    findViewById<View>(R.id.ss35_btn).click {
                        // Opens the product detail page for a fixed product id.
                        ShopInfoActivity.info(this@SVipS3InfoActivity,"10829")
                    }
                    //视频播放
                    val player = findViewById<JzvdStd>(R.id.ss35_jzvd)
                    // setUp only prepares the player with a source and title; nothing here starts
                    // playback.
                    player.setUp("http://video.example/1471737577584197632", "微型消防站")
                    //设置预览图
                    player.posterImageView.setImageResource(R.drawable.ic_svip3_video_pic)
                }
            }
        }
    }

    /**
     * 提交申请
     */
    private fun submitClick() {
        //先看过期
        val endTime = UserContent.sVipEndTime
        // Example: with no end time, state "0" opens the result screen, while a state outside "0",
        // "1", "2" and "-1" does nothing.
        if (endTime.isNull()) {
            //没有到期时间,按申请状态处理
            when(UserContent.sVipState) {
                "0", "2" -> {
                    //开通中就去到提交结果界面
                    jumpActivity(SVipResultActivity::class.java)
                }
                "1" -> { showNoOpenVipDialog() }
                "-1" -> showNoApplyDialog()
            }
        } else {
            // With an end time, a positive value from time2TimeNoDetail opens call booking for
            // this pageType; zero or negative shows the not-opened dialog.
            if (ElseUtil.time2TimeNoDetail(endTime) > 0) {
                //去预约回电
                SVipS3CallActivity.jump(this, pageType)
            } else showNoOpenVipDialog()
        }
    }

    /**
     * 提示未申请的
     */
    private fun showNoApplyDialog() {
        // Both dialogs share this layout; this one keeps its default texts, and its button leads
        // to the application screen.
        showTipDialogByAny(R.layout.dialog_svip_apply) { v, dialog ->
            v.findViewById<View>(R.id.dialog_saToApplyBtn).apply {
                click {
                    this@SVipS3InfoActivity.jumpActivity(SVipApplyActivity::class.java)
                    dialog?.dismiss()
                }
            }
            v.findViewById<View>(R.id.dialog_saClosePic).apply {
                click {
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * 未开通VIP
     */
    private fun showNoOpenVipDialog() {
        // Same layout as the no-apply dialog, with the title and button text replaced so the
        // button leads to SVipS2Activity instead.
        showTipDialogByAny(R.layout.dialog_svip_apply) { v, dialog ->
            v.findViewById<TextView>(R.id.dialog_saTitleTxt).setText(R.string.str_svip_no_open)
            v.findViewById<View>(R.id.dialog_saToApplyBtn).apply {
                // The cast throws ClassCastException if the layout's button is not a
                // SubmitTextView.
                this as SubmitTextView
                setText(R.string.str_svip_to_open)
                click {
                    this@SVipS3InfoActivity.jumpActivity(SVipS2Activity::class.java)
                    dialog?.dismiss()
                }
            }
            v.findViewById<View>(R.id.dialog_saClosePic).apply {
                click {
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun bindObserver() { }

    /**
     * 视频暂停
     */
    override fun onPause() {
        super.onPause()
        // A static call that releases every player, so video stops whenever the page leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the helper the page is ending, then drops the reference.
        alphaChangeHelp?.onDestroy()
        alphaChangeHelp = null
    }

    /**
     * 返回键判断
     */
    override fun onBackPressed() {
        //视频播放器优先处理返回键
        if (Jzvd.backPress()) return
        // Reached only when the player did not consume the back press.
        super.onBackPressed()
    }

    companion object {
        /**
         * @param pageType : 1-智慧消防物联网,2-线下项目咨询服务,3-消防培训演练服务,4-消防技术服务,5-中消救援服务
         */
        fun jump(context: Context, pageType: Int) {
            // Stores pageType under the same "pageType" key that initView reads with a default of
            // -1.
            context.jumpActivity(SVipS3InfoActivity::class.java, ArrayMap<String, Any>().apply {
                put("pageType", pageType)
            })
        }
    }


    /**
     * Empty model, so bindObserver has nothing to observe.
     */
    class SVipS3InfoViewModel : BaseViewModel()
}
