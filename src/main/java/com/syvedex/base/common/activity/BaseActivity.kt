/*
 * Base activity that connects a ViewModel's UI events to methods subclasses can override, and
 * manages an optional toolbar and a single loading dialog. onCreate runs a fixed sequence:
 * orientation, content view, registration with appManager, ViewModel creation, observer
 * registration, optional EventBus registration, toolbar setup, then the subclass's initView and
 * bindObserver. Each observed ViewModel event calls an open method such as showViewDialog, exit or
 * reqFailed, so subclasses change behaviour by overriding that method. The dialog field is shared
 * by the show and dismiss paths and is released in onDestroy, which also undoes the EventBus and
 * appManager registrations.
 */
package com.syvedex.base.common.activity

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import com.syvedex.base.R
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.appManager
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.createViewModel
import com.syvedex.base.extend.getBaseColor
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getTextValue
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.other.LoadDialog
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
/**
 * 基类
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity(), View.OnClickListener,
    Toolbar.OnMenuItemClickListener {
    /**
     * Assigned by createVM during onCreate and null before that; if it is still null,
     * registerDefault wires no observers at all.
     */
    var vm: VM? = null
        protected set
    /**
     * The same reference is handed to appManager in onCreate and in onDestroy, so the removal
     * matches the entry that was added.
     */
    private var weakRefActivity: WeakReference<Activity>? = null

    /**
     * These four views are assigned only by findBar, so when getBarState returns false any toolbar
     * getter or setter throws UninitializedPropertyAccessException.
     */
    private lateinit var tool_bar: Toolbar
    private lateinit var tool_bar_statusView: View
    private lateinit var tool_bar_title: TextView
    private lateinit var tool_app_barLayout: LinearLayout
    /**
     * True only between onResume and onPause.
     */
    protected var isActive = false

    /**
     * Holds at most one loading dialog: showViewDialog replaces it, and dissmissDialog or
     * onDestroy releases it.
     */
    private var dialog: Dialog? = null

    protected fun <V : View> F(id: Int): V {
        return findViewById(id)
    }

    protected fun getMap(): ArrayMap<String, Any> {
        return ArrayMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the orientation is requested before the window is created;
        // subclasses choose it by overriding getDisplayState.
        requestedOrientation = getDisplayState()
        super.onCreate(savedInstanceState)
        // The content view must exist before findBar and initView look up views by id.
        create()
        weakRefActivity = WeakReference(this)
        appManager.addActivity(weakRefActivity)
        createVM()
        // Runs after createVM because it observes fields of vm.
        registerDefault()
        if (isNeedEventBus()) {
            EBUtil.register(this)
        }
        // The toolbar is set up before initView, so subclasses can call setBarTitle and the other
        // bar setters from there.
        if (getBarState()) {
            findBar()
            initBar()
        }
        initView(savedInstanceState)
        bindObserver()
    }

    override fun onClick(v: View) {}

    abstract fun bindObserver()

    protected open fun getStatusBarLP(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight())
    }

    protected open fun getBarState(): Boolean {
        return true
    }

    protected open fun getDisplayState(): Int {
        return PORTRAIT
    }

    open fun dialogIsShow(): Boolean {
        // A null dialog yields null, which does not equal true, so the result is true only for an
        // existing dialog that is showing.
        return dialog?.run {
            if (isShowing) {
                true
            } else {
                false
            }
        } == true
    }

    /**
     * Dismisses any previous dialog first, so loading dialogs never stack; the new one can never
     * be cancelled by an outside touch.
     */
    open fun showViewDialog(title: String?, isCancelable: Boolean) {
        dialog?.apply {
            //清空旧的
            dismiss()
            dialog = null
        }
        //创建新的
        dialog = createDialog(title, isCancelable)
        dialog?.show()
    }

    open fun dissmissDialog() {
        dialog?.run {
            // The reference is cleared only when the dialog was showing; a hidden dialog keeps its
            // reference until the next showViewDialog or onDestroy.
            if (isShowing) {
                dismiss()
                dialog = null
            }
        }
    }

    private fun createDialog(title: String?, isCancelable: Boolean): LoadDialog {
        return LoadDialog(this, title).apply {
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(false)
        }
    }

    abstract fun getContentView(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    protected open fun create() {
        val contentView = getContentView()
        // Zero or negative layout ids are rejected before anything is inflated.
        if (contentView <= 0) {
            throw NullPointerException("activity contentView is not null ")
        } else {
            setLayoutId(contentView)
        }
    }

    /**
     * 创建VM
     */
    protected open fun createVM() {
        vm = createViewModel<VM>(1)
    }


    /**
     * 设置布局
     */
    protected open fun setLayoutId(layoutID: Int) {
        setContentView(layoutID)
    }

    private fun registerDefault() {
        vm?.apply {
            // Null events are ignored; otherwise the title and cancelable flag go straight to
            // showViewDialog.
            showDialog.changeUI(this@BaseActivity) {
                if (it == null) {
                    return@changeUI
                }
                showViewDialog(it.title, it.isCancelable)
            }
            dismissDialog.changeUI(this@BaseActivity) {
                dissmissDialog()
            }
            viewState.changeUI(this@BaseActivity) {
                // Only an explicit true enables clicks; false and null both disable them.
                if (it == true) {
                    viewCanClickState()
                } else {
                    viewCanNotClickState()
                }
            }
            exit.changeUI(this@BaseActivity) {
                exit()
            }
            noAnyData.changeUI(this@BaseActivity) {
                noAnyData()
            }
            noLoadMoreData.changeUI(this@BaseActivity) {
                noLoadMoreData()
            }
            loginOut.changeUI(this@BaseActivity) {
                loginOut(it)
            }
            tokenError.changeUI(this@BaseActivity) {
                tokenError(it)
            }
            stopAll.changeUI(this@BaseActivity) {
                stopAll()

            }
            networkError.changeUI(this@BaseActivity) {
                if (it == null) {
                    return@changeUI
                }
                // State 1 reports a first-load failure and state 2 a load-more failure; any other
                // state is only logged.
                when (it.state) {
                    1 ->
                        reqFailed(it.message)
                    2 ->
                        reqLoadMoreFailed(it.message)
                    else ->
                        L.e("http", "networkError ...")
                }
            }
        }
    }

    open fun stopAll() {}

    /**
     * view状态是可以点击
     */
    open fun viewCanClickState() {

    }

    /**
     * view状态不能让点击
     */
    open fun viewCanNotClickState() {

    }

    /**
     * 退出
     */
    open fun exit() {
        finish()
    }

    /**
     * 没有数据
     */
    open fun noAnyData() {
        showToast(R.string.noAnyData)
    }

    /**
     * 没有加载更多
     */
    open fun noLoadMoreData() {
        showToast(R.string.noMore)
    }

    /**
     * 加载失败
     */
    open fun reqFailed(msg: String? = getTextValue(R.string.netWorkError1)) {
        // The networkError observer always passes a message, so a null message reaches showToast
        // instead of the default text.
        showToast(msg)
    }

    /**
     * 加载更多失败
     */
    open fun reqLoadMoreFailed(msg: String? = getTextValue(R.string.netWorkError1)) {
        showToast(msg)
    }

    /**
     * 退出登录
     */
    open fun loginOut(msg: String? = getString(R.string.loginOut)) {
        L.i(msg)
    }

    /**
     * token失效
     */
    open fun tokenError(msg: String? = getString(R.string.loginTimeOut)) {
        L.i(msg)
    }

    /**
     * 返回
     */
    open fun back() {
        onBackPressed()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return true
    }


    protected open fun <V : View> f_c_u_k(id: Int): V {
        return findViewById<View>(id) as V
    }

    protected open fun isNeedEventBus(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onDestroy() {
        // Unregisters under the same condition used in onCreate, so isNeedEventBus must return the
        // same value both times for the pair to match.
        if (isNeedEventBus()) {
            EBUtil.unregister(this)
        }
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        appManager.removeActivity(weakRefActivity)
    }

    companion object {
        protected const val LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE//横屏
        protected const val PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖屏
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        // A default Configuration is applied on every call, so system settings such as font scale
        // (reset to 1) do not affect the returned resources.
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    private fun findBar() {
        tool_bar = findViewById(R.id.tool_bar)
        tool_bar_statusView = findViewById(R.id.tool_bar_statusView)
        tool_bar_title = findViewById(R.id.tool_bar_title)
        tool_app_barLayout = findViewById(R.id.tool_app_barLayout)
    }

    private fun initBar() {
        val alpha = 1f
        // With alpha 1f this gives 255, a fully opaque bar background.
        val byteAlpha = (255 * alpha).toInt()
//设置透明度
        tool_app_barLayout.background.alpha = byteAlpha
        setSupportActionBar(tool_bar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tool_bar.setNavigationOnClickListener {
            back()
        }
        tool_bar.setOnMenuItemClickListener(this)
        // Sizes the status-bar spacer view; by default it is full width and getStatusBarHeight
        // tall.
        tool_bar_statusView.layoutParams = getStatusBarLP()
    }

    /**
     * 设置返回icon
     */
    protected fun setNavigationIcon(icon: Int) {
        // Turns off the default up arrow so the custom icon shows, then reattaches the back and
        // menu listeners.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        tool_bar.setNavigationIcon(icon)
        tool_bar.setNavigationOnClickListener {
            back()
        }
        tool_bar.setOnMenuItemClickListener(this)
    }

    /**
     * 设置标题
     */
    protected fun setBarTitle(title: Any) {
        // Blanks the built-in action bar title so only the custom TextView shows text.
        supportActionBar?.title = ""
        tool_bar_title.text = getTextValue(title)
    }

    /**
     * 设置标题颜色
     */
    protected fun setBarTitleColor(color: Int) {
        tool_bar_title.setTextColor(getColorById(color))
    }

    /**
     * 获取Bar
     */
    fun getBar(): Toolbar {
        return tool_bar
    }

    /**
     * 获取 bar Layout
     */
    fun getBarLayout(): View {
        return tool_app_barLayout
    }

    /**
     * 获取bar标题TextView
     */
    fun getTitleTxt(): TextView {
        return tool_bar_title
    }

    /** 属性写法的 getBarLayout() / getTitleTxt() */
    val barLayout: View @JvmName("barLayoutOf") get() = tool_app_barLayout
    val titleTxt: TextView @JvmName("titleTxtOf") get() = tool_bar_title

    /**
     * 设置bar颜色
     */
    protected fun setBarColor(color: Any) {
        // Strings go through Color.parseColor (e.g. "#3F51B5") and Ints through getColorById; an
        // unparseable string throws, and the catch falls back to getBaseColor.
        try {
            val colorInt: Int =
                when (color) {
                    is String -> {
                        Color.parseColor(color)
                    }
                    is Int -> {
                        getColorById(color)
                    }
                    else -> {
                        L.e("color 错了，已自动设为主题色")
                        getBaseColor()
                    }
                }
            tool_app_barLayout.setBackgroundColor(colorInt)
        } catch (e: Exception) {
            if (isDebug()) {
                e.printStackTrace()
            }
            L.e("color 错了，已自动设为主题色")
            tool_app_barLayout.setBackgroundColor(getBaseColor())
        }
    }
}
