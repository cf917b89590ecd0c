/*
 * Top-level extension helpers for Android screens: starting activities with extras, reading
 * screen, bar and version sizes, changing window and status bar flags, hiding the keyboard,
 * checking installed apps and the network, opening outside screens, asking for permissions and
 * finding fragments. Every activity launch takes the same path: a nullable ArrayMap of extras goes
 * through formatToBundle before startActivity or startActivityForResult. isFullScreen reads its
 * sizes from getDdisplay, and the two bar heights come from getSystemHeight. The functions hold no
 * state of their own. The block at the end exposes several of them again as plain functions whose
 * Java names end in Of.
 */
package com.syvedex.base.extend

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.permissionx.guolindev.PermissionX
import com.syvedex.base.R
import com.syvedex.base.common.activity.BaseActivity
import com.syvedex.base.common.appManager
import com.syvedex.base.util.sys.L
import java.io.Serializable

/**
 * description：Context扩展
 */

fun Context.jumpActivity(clazz: Class<*>, map: ArrayMap<String, Any>? = null) {
    val intent = Intent(this,clazz)
    // A null or empty map adds no extras, so the target sees an Intent with no Bundle at all.
    map?.let { if(it.isNotEmpty()) intent.putExtras(it.formatToBundle()) }
    startActivity(intent)
}

/**
 * Does nothing while the fragment is detached, because activity is then null and the safe call
 * skips the launch.
 */
fun Fragment.jumpActivity(clazz: Class<*>, map: ArrayMap<String, Any>? = null) {
    this.activity?.jumpActivity(clazz, map)
}

fun Activity.jumpActivity(requestCode:Int,clazz: Class<*>, map: ArrayMap<String, Any>? = null) {
    val intent = Intent(this,clazz)
    map?.let { if(it.isNotEmpty()) intent.putExtras(it.formatToBundle()) }
    // The result comes back to this activity's onActivityResult with the same requestCode.
    startActivityForResult(intent,requestCode)
}

/**
 * 将ArrayMap转化成Bundle
 */
fun ArrayMap<String, Any>.formatToBundle():Bundle{
    val bundle = Bundle()
    // The order of the when branches matters. String and ArrayList are also Serializable, so they
    // must match their own branches before the Serializable branch does. A value that fits no
    // branch is logged and dropped, and the loop goes on.
    for ((key, value) in this) {
        when(value){
            is Int      -> bundle.putInt(key, value)
            is Double   -> bundle.putDouble(key, value)
            is Float    -> bundle.putFloat(key, value)
            is Long     -> bundle.putLong(key, value)
            is Boolean  -> bundle.putBoolean(key, value)
            is Char     -> bundle.putChar(key, value)
            is String   -> bundle.putString(key, value)
            is Bundle   -> bundle.putAll(value)
            is MutableList<*>  -> bundle.putParcelableArrayList(key, value as? ArrayList<Parcelable>)
            is Parcelable  -> bundle.putParcelable(key, value)
            is Serializable  -> bundle.putSerializable(key, value)
            else -> L.e("Unsupported format")
        }
    }
    return bundle
}

/**
 * 将Parcelable类型数据加入Bundle
 */
fun <T: Parcelable> T.putInBundle(key:String):Bundle{
    val bundle = Bundle()
    bundle.putParcelable(key,this)
    return bundle
}

/**
 * 获取全局ApplicationContext
 */
fun getAppContext(): Context = appManager.getApplicationContext()
/**
 * Gives Java callers the getter appContext() in place of getAppContext().
 */
@get:JvmName("appContext")
val appContext: Context
    get() = getAppContext()

/**
 * 获取ToolBar高度
 */
fun getToolBarHeight() : Int {
    // getDimension returns pixels as a Float, and toInt drops the fraction, so 56.7 becomes 56.
    return getAppContext().resources.getDimension(R.dimen.toolBarHeight).toInt()
}

/**
 * 判断当前屏幕是否为全屏
 */
fun Context.isFullScreen():Boolean{
    val displaySize = getDdisplay()
    // The ratio is height over width. A 1080 by 2340 screen gives 2340 / 1080 ≈ 2.17, which is
    // above 1.86, so the result is true. In landscape the ratio falls below 1, so the result is
    // false.
    val ratio = displaySize[1]/ displaySize[0].toFloat()//屏幕宽高比例计算
    L.i("屏幕比例为："+ratio)
    return ratio > 1.86
}

/**
 * 获取Toolbar中的MenuItem
 */
fun  AppCompatActivity.menuItem(menuId:Int):MenuItem?{
    // Returns null when the activity is not a BaseActivity or when its bar or menu is missing.
    // menuAutoSet relies on this to do nothing quietly.
    return (this as? BaseActivity<*>)?.getBar()?.menu?.findItem(menuId)
}

/**
 * 用于在MenuItem存在情况下，进行自动隐藏或者展示
 */
fun AppCompatActivity.menuAutoSet(menuId:Int,isVisible:Boolean){
    menuItem(menuId)?.isVisible = isVisible
}

/**
 * 设置全屏
 */
fun Activity.setFullScreen(enable:Boolean){
    // The changed attributes are assigned back to the window so that it applies the new flag.
    // Without the assignment the change to flags would not reach the window.
    window.attributes = window.attributes.apply {
        if(enable) flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        else       flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
    }
    // FLAG_LAYOUT_NO_LIMITS is cleared in both cases, whether full screen is turned on or off.
    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

/**
 * 设置状态栏透明
 */
fun Activity.setStatusBarTransparent(){
    // Below Lollipop the call does nothing.
    if(android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.LOLLIPOP){
        val decorView = window.decorView
        // These flags let the content draw behind the status bar, which then shows the content
        // through its transparent colour.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * 设置状态栏文字及图标颜色
 * @param isBlack:状态栏文字及图标是否为深色
 */
fun Activity.setStatusBarColor(isBlack:Boolean = false) {
    // true gives dark status bar text and icons, and the default false gives light ones. Nothing
    // happens if no insets controller is returned.
    ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = isBlack
}

/**
 * 获取状态栏高度
 */
fun Context.getStatusBarHeight():Int = getSystemHeight("status_bar_height")
@get:JvmName("statusBarHeight")
val Context.statusBarHeight: Int
    get() = getStatusBarHeight()
@get:JvmName("toolBarHeight")
val Context.toolBarHeight: Int
    get() = getToolBarHeight()


/**
 * 获取虚拟导航栏高度
 */
fun Context.getNBHeight():Int = getSystemHeight("navigation_bar_height")

private fun Context.getSystemHeight(name : String , defType:String = "dimen"):Int{
    // The name is looked up among the framework's own dimen resources in the "android" package,
    // not in this app's resources.
    return resources.getDimensionPixelSize(resources.getIdentifier(name, defType, "android"))
}

/**
 * 通过机型获取屏幕尺寸：int数组长度为2：[0]:屏幕宽，[1]:屏幕高
 */
@get:JvmName("ddisplay")
val Context.ddisplay: IntArray
    get() = getDdisplay()
fun Context.getDdisplay():IntArray{
    return IntArray(2).also {
        val metrics = resources.displayMetrics
        // Index 0 always holds the width and index 1 the height, both in pixels.
        it[0] = metrics.widthPixels
        it[1] = metrics.heightPixels
    }
}


/**
 * 获取APP版本号
 */
@get:JvmName("appVersionName")
val Context.appVersionName: String
    get() = getAppVersionName()
fun Context.getAppVersionName(): String {
    return packageManager.getPackageInfo(packageName, 0).versionName
}
fun Context.getAppCode(): Int {
    return packageManager.getPackageInfo(packageName, 0).versionCode
}

/**
 * 隐藏键盘（当实例化了EditText,就会清除其焦点）
 */
fun Activity.closeKeyboard(edit: EditText? = null){
    try {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // When no view has focus, currentFocus!! throws. The catch below then logs the message
            // and skips clearFocus on the EditText.
            if(isActive) hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        edit?.clearFocus()
    }catch (exception : Exception){
        L.e("键盘从未显示，不需要隐藏！")
    }
}

/**
 * 是否安装指定应用
 */
fun Context.isAppInstalled(packageName:String):Boolean = try {
    // A package that is not installed throws NameNotFoundException, and that is turned into false.
    packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES)!=null
}catch (e: PackageManager.NameNotFoundException){
    false
}

/**
 * 是否安装支付宝APP,用于支付宝支付判断
 */
fun Activity.checkAliPayInstalled(): Boolean {
    return try {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app handles this URI scheme, so null
        // means not installed.
        val resolveInfo = intent.resolveActivity(packageManager)
        resolveInfo != null
    } catch (e: Exception) {
        print(e)
        false
    }
}

/**
 * 复制数据到剪贴板
 */
fun Context.copyStr(content:String){
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
        // The first argument is the label of the clip, and content is the text that is copied.
        setPrimaryClip(ClipData.newPlainText(ClipDescription.MIMETYPE_TEXT_PLAIN,content))
        L.i("复制成功 ---> $content")
    }
}

/**
 * 跳转到其他应用
 */
fun Context.jumpToOtherApp(pkg: String, cls: String) {
    try {
        val intent = Intent().apply{
            component = ComponentName(pkg,cls)
            // FLAG_ACTIVITY_NEW_TASK lets this launch work from a Context that is not an Activity.
            // A missing package or class lands in the catch and shows a toast.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (e: Exception) {
        print(e)
        "打开失败：该应用未安装或该应用不是最新版本".showToast()
    }
}

/**
 * 跳转到外部浏览器
 */
fun Context.openBrowser(url: String) {
    Intent().apply{
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
        // The chooser makes the user pick a browser each time, even when a default is set.
        startActivity(Intent.createChooser(this,"请选择浏览器"))
    }
}

/**
 * 跳转到APP设置界面
 */
fun Context.toAppSettingPage() {
    Intent().run{
        // The new task flag lets the application context start this settings screen.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
        startActivity(this)
    }
}

fun Context.callPhone(phoneNum:String?) {
    if(phoneNum.isNull) "电话不能为空！".showToast()
    else{
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, so it needs no call permission.
            intent.data = Uri.parse("tel:$phoneNum")
            startActivity(intent)
        }catch (e:Exception){
            print(e)
            "该设备不支持拨打电话功能！".showToast()
        }
    }
}

/**
 * 跳转到APP接收通知设置界面
 */
fun Context.openPushSettingPage() {
    val pkg = packageName
    val uid = applicationInfo.uid
    try {
       Intent().run{
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            when {
                // Lollipop through N_MR1 read the package and uid from plain string extras. Later
                // versions read the Settings extras in the else branch.
                Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.N_MR1 -> {
                    putExtra("app_package", pkg)
                    putExtra("app_uid", uid)
                }
                else -> {
                    //8.0以后
                    putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
                    putExtra(Settings.EXTRA_CHANNEL_ID, uid)
                }
            }
            startActivity(this)
        }
    } catch (e: Exception) {
        L.e("打开推送设置界面失败")
        print(e)
        //直接跳转到对应的APP设置界面
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", pkg, null)
        startActivity(intent)
    }
}

/**
 * 权限相关：申请权限，block回调是否全部授予
 */
fun Any.pemissions(pemission: Array<String>, block: (granted: Boolean) -> Unit) =
    when(this){
        is FragmentActivity -> PermissionX.init(this).permissions(*pemission).request { allGranted, grantedList, deniedList ->
            block(allGranted)
        }
        is Fragment -> PermissionX.init(this).permissions(*pemission).request{
                // Only allGranted reaches block. The lists of granted and denied permissions are
                // ignored.
                allGranted, grantedList, deniedList ->
            block(allGranted)
        }
        is View -> (this.context as? FragmentActivity)?.let { PermissionX.init(it).permissions(*pemission).request{
                // The View's own context must be a FragmentActivity. A wrapping context fails the
                // as? cast, and the function throws IllegalArgumentException.
                allGranted, grantedList, deniedList ->
            block(allGranted)
        } } ?: throw IllegalArgumentException("\"pemissions\" View context only is FragmentActivity/Fragment")
        else -> throw IllegalArgumentException("\"pemissions\" only in FragmentActivity/Fragment/View")
    }


/**
 * 用于判断是否连接网络连接
 */
fun Context.isNetworkConnected(): Boolean {
    // No active network gives a null network info and therefore false.
    return (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable ?: false
}

/**
 * 移除指定 Tag 的 Fragment
 */
fun AppCompatActivity.checkFragmentByTag(fragmentTag:String){
    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
    // When no fragment has the tag, nothing happens. commit schedules the removal, so the fragment
    // can still be found until the transaction runs.
    fragment?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
}

/**
 * 移除指定 Tag 的子 Fragment
 */
fun Fragment.checkFragmentByTag(fragmentTag:String){
    val cFragment = childFragmentManager.findFragmentByTag(fragmentTag)
    // Works like the activity version, but searches only this fragment's child fragments.
    cFragment?.let { getChildFragmentManager().beginTransaction().remove(it).commit() }
}

/**
 * 获取 ViewPager 中指定位置的 Fragment
 */
fun <T: Fragment> AppCompatActivity.getVPFragment(vpAdapter : FragmentPagerAdapter? ,viewPager: ViewPager,currentItem:Int = viewPager.currentItem):T?{
    val itemID = vpAdapter?.getItemId(currentItem)
    // For example, pager id 7 and item id 2 give "android:switcher:7:2". A null adapter gives an
    // item id of null, so the tag ends in "null" and the result is null.
    val tag = "android:switcher:" + viewPager.id + ":" + itemID
    val itemFragment = supportFragmentManager.findFragmentByTag(tag)
    return itemFragment as? T
}

/********************* 以参数形式调用的写法 **********************/
@JvmName("jumpActivityOf")
fun jumpActivity(context: Context, clazz: Class<*>, map: ArrayMap<String, Any>? = null) = context.jumpActivity(clazz, map)
/**
 * Both overloads use the Java name jumpActivityOf. Their parameter lists differ, so their JVM
 * signatures do not clash.
 */
@JvmName("jumpActivityOf")
fun jumpActivity(activity: Activity, requestCode: Int, clazz: Class<*>, map: ArrayMap<String, Any>? = null) =
    activity.jumpActivity(requestCode, clazz, map)
@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(context: Context) = context.getStatusBarHeight()
@JvmName("getDdisplayOf")
fun getDdisplay(context: Context) = context.getDdisplay()
@JvmName("openBrowserOf")
fun openBrowser(context: Context, url: String) = context.openBrowser(url)
@JvmName("callPhoneOf")
fun callPhone(context: Context, phoneNum: String?) = context.callPhone(phoneNum)
@JvmName("closeKeyboardOf")
fun closeKeyboard(activity: Activity, edit: EditText? = null) = activity.closeKeyboard(edit)
@JvmName("isAppInstalledOf")
fun isAppInstalled(context: Context, packageName: String) = context.isAppInstalled(packageName)
@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, isBlack: Boolean = false) = activity.setStatusBarColor(isBlack)
