/*
 * Collects top-level Android UI helpers: input checks that report failures by toast, load-more
 * wrappers for BaseQuickAdapter, visibility and enabled-state toggles, a per-view click debounce,
 * StateView empty and error states, clickable spans, and builders for dialogs and pickers. The
 * adapter helpers take nullable receivers and do nothing, or report empty, when given null. Click
 * debouncing keeps its state in view tags, so each view has its own last-click time and interval,
 * and `click` stores the interval before any tap is tested. Dialog helpers resolve a
 * FragmentManager or Context from the receiver and hand configuration to BuilderDialog or the
 * pickerview builders; some can return the built object unshown so callers can chain more settings
 * first.
 */
package com.syvedex.base.extend

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.ActionMode
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.interfaces.IPickerViewData
import com.coorchice.library.SuperTextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvedex.base.R
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.content.PickerViewResult
import com.syvedex.base.dialog.BaseDialog
import com.syvedex.base.dialog.BuilderDialog
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.Toaster
import com.syvedex.base.widget.basic.SubmitTextView
import com.syvedex.base.widget.other.StateView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

/*********************uiIo**********************/

fun showToast(any: Any?, isNullStr: String = "", duration: Int = Toast.LENGTH_SHORT) {
    Toaster.makeTextS(any, isNullStr, duration)
}

fun Any?.showToast() = showToast(this)

fun showToastDebug(any: Any?, debugBlock: (() -> Unit)? = null) {
    // Only when isDebug() returns true are the toast and debugBlock run; otherwise the call does
    // nothing at all.
    if (isDebug()) {
        Toaster.makeTextS(
            "debug 模式下，" + any + " release 不会有这条提醒！"
        )

        debugBlock?.invoke()
    }
}

/**
 *  公共判断方法
 */
fun TextView.check(tipStr: String, canInputOther: Boolean = false): Boolean {
    // The emptiness test runs first, so text rejected by isNull() gets the "cannot be empty" toast
    // and checkTxtTrue() only sees text that passed it.
    if (text.toString().isNull()) {
        showToast(tipStr + "不能为空")
        return false
    }

    // Passing canInputOther = true skips the content check. Each failure shows its own toast and
    // returns false, so callers can chain checks with && and stop at the first failing field.
    if (!canInputOther && !text.toString().checkTxtTrue()) {
        showToast(tipStr + getTextValue(R.string.msg_error))
        return false
    }
    return true
}

/**
 * 密码判断
 */
fun TextView.checkPwd(tipStr: String): Boolean {
    if (!check(tipStr)) {
        return false
    }
    // The common checks run first; length is tested only as a minimum, so 5 characters fail and 6
    // pass.
    if (text.length < 6) {
        showToast("请输入6-12位${tipStr}")
        return false
    }
    return true
}

/**
 * 手机号判断
 */
fun TextView.checkPhone(tipStr: String = "手机号"): Boolean {
    if (!check(tipStr)) {
        return false
    }
    // Format rules live in StringUtil.checkPhone and are only reached once check() has passed.
    if (!StringUtil.checkPhone(this.text.toString())) {
        showToast(tipStr + "输入不正确")
        return false
    }
    return true
}

/**
 * A null view yields an empty string rather than null, so callers can compare or trim without null
 * checks.
 */
fun TextView?.toStr(): String {
    return if (this == null) "" else this.text.toString()
}

/********************* uiIo **********************/

/*********************adapterIo**********************/

fun RecyclerView.bind(
    adapter: RecyclerView.Adapter<BaseViewHolder>?,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
) {
    // The default layout manager is a vertical LinearLayoutManager built from this view's context
    // when the caller passes none.
    this.layoutManager = layoutManager
    this.adapter = adapter
}

fun <T> BaseQuickAdapter<T, *>?.setOnLoadMoreListener(loadMoreBlock: BaseQuickAdapter<T, *>.() -> Unit) {
    // The block runs with the adapter as its receiver; if the adapter or its loadMoreModule is
    // null, no listener is attached and the call is silently ignored.
    this?.loadMoreModule?.setOnLoadMoreListener {
        this.loadMoreBlock()
    }
}

fun <T> BaseQuickAdapter<T, *>?.loadMoreEnable(isEnableLoadMore: Boolean) {
    this?.loadMoreModule?.isEnableLoadMore = isEnableLoadMore
}

fun <T> BaseQuickAdapter<T, *>?.loadMoreComplete() {
    this?.loadMoreModule?.loadMoreComplete()
}

fun <T> BaseQuickAdapter<T, *>?.loadMoreEnd(gone: Boolean = false) {
    this?.loadMoreModule?.loadMoreEnd(gone)
}


fun <T> BaseQuickAdapter<T, *>?.loadMoreFail() {
    this?.loadMoreModule?.loadMoreFail()
}

fun <T> BaseQuickAdapter<T, *>?.loadMoreView(loadMoreView: BaseLoadMoreView) {
    this?.loadMoreModule?.loadMoreView = loadMoreView
}

fun <T> BaseQuickAdapter<T, *>?.isNull(): Boolean {
    // A null adapter counts as empty, the same as one holding zero items.
    return this?.data?.isEmpty() ?: true
}

fun <T> BaseQuickAdapter<T, *>?.headerIsNull(): Boolean {
    // A null adapter is treated as having zero headers, so this returns true.
    return (this?.headerLayoutCount ?: 0) <= 0
}

fun <T> BaseQuickAdapter<T, *>?.footerIsNull(): Boolean {
    return (this?.footerLayoutCount ?: 0) <= 0
}

/*********************adapterIo**********************/


/********************* ui属性io **********************/

fun SwipeRefreshLayout.property(
    i: Int = R.color.baseColor,
    scale: Boolean = false,
    height: Int = 0,
    block: SwipeRefreshLayout.() -> Unit
) {
    // The colour resource id is resolved to a colour value first, because setColorSchemeColors
    // takes colour ints, not ids.
    setColorSchemeColors(getColorById(i))
    if (scale)
        // The progress end target is changed only when scale is true, with height as the end
        // offset; otherwise the default position stays.
        setProgressViewEndTarget(scale, height)
    // The block runs with the layout as receiver on every pull-to-refresh.
    setOnRefreshListener {
        this.block()
    }
}

/** SwipeRefreshLayout 通用设置 */
fun SwipeRefreshLayout.dslPro(
    i: Int = R.color.baseColor,
    scale: Boolean = false,
    height: Int = 0
): SwipeRefreshLayout {
    // Same styling as property but without a refresh listener; returns the receiver so further
    // calls can be chained.
    setColorSchemeColors(getColorById(i))
    if (scale)
        setProgressViewEndTarget(scale, height)
    return this
}

/** 设置app皮肤颜色 */
fun TextView.skinTextColor(i: Int) {
    setTextColor(getColorById(i))
}


fun EditText.setEditorAction(
    notNull: Boolean = true, notEmoj: Boolean = true, actionId: Int = EditorInfo.IME_ACTION_SEARCH,
    tipStr: String = "搜索内容", autoCloseKeyboard: Boolean = true, block: (String) -> Unit
) {
    this.setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView?, actionId2: Int, event: KeyEvent?): Boolean {
            val input = (textView?.text)?.toString()
            var notBlock = true
            // Action id 0 (EditorInfo.IME_NULL) is accepted too, which covers an Enter key press
            // delivered with no IME action.
            if (actionId2 == actionId || actionId2 == 0) {
                // notBlock decides both whether block runs and the return value: true consumes the
                // action, while on success false is returned so default handling of the action
                // still proceeds.
                if (notNull && input.isNull()) {
                    showToast(tipStr + "不能为空")
                    notBlock = true
                } else {
                    notBlock = false
                }
                // This check runs even after the empty check passed or was skipped, and can set
                // notBlock back to true; with notNull = false and text failing checkTxtTrue(),
                // block is not called.
                if (notEmoj && input?.checkTxtTrue() == false) {
                    showToast(tipStr + getStringById(R.string.msg_error))
                    notBlock = true
                }
                if (!notBlock) {
                    block.invoke(input ?: "")
                    // The keyboard is closed only when the view's context is itself an Activity;
                    // any other context skips the close silently.
                    if (autoCloseKeyboard)
                        (context as? Activity)?.closeKeyboard()
                }
            }
            return notBlock
        }
    })
}

fun EditText.canInput(canInput: Boolean = true) {
    // Both focus flags are set together so touch focus and key focus follow the same setting.
    isFocusable = canInput
    isFocusableInTouchMode = canInput
}

/**
 * 禁止EditText弹出复制粘贴的懒人方案
 */
fun EditText.disableCopyAndPaste() {
    // Returning false from onCreateActionMode and onPrepareActionMode stops the selection toolbar
    // from being created, so no copy, cut or paste menu appears.
    val callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = true

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
    customSelectionActionModeCallback = callback
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // customInsertionActionModeCallback exists only from API 23; older versions fall back to
        // reflection on TextView internals.
        customInsertionActionModeCallback = callback
    } else {
        disableCopyAndPasteByReflect()
    }
}

private fun EditText.disableCopyAndPasteByReflect() {
    try {
        // Reads the private mEditor field of TextView and turns off the Editor's selection and
        // insertion controllers, which own the handles that open the menus. Any failure, such as a
        // missing field on a given platform build, is caught and printed, leaving the text's
        // behaviour unchanged.
        val mEditorField = TextView::class.java.getDeclaredField("mEditor")
        mEditorField.isAccessible = true
        val mEditor = mEditorField.get(this)
        val mEditorClass = Class.forName("android.widget.Editor")
        val mSelectionControllerEnabledField =
            mEditorClass.getDeclaredField("mSelectionControllerEnabled")
        mSelectionControllerEnabledField.isAccessible = true
        mSelectionControllerEnabledField.set(mEditor, false)

        val mInsertionControllerEnabledField =
            mEditorClass.getDeclaredField("mInsertionControllerEnabled")
        mInsertionControllerEnabledField.isAccessible = true
        mInsertionControllerEnabledField.set(mEditor, false)
    } catch (e: Exception) {
        e.print()
    }
}

/**
 * 置按钮透明
 */
fun View?.setAalpha(alpha: Int) {
    // mutate() gives this view's background its own drawable state, so the alpha change does not
    // spread to other views sharing the same drawable; alpha ranges from 0 to 255.
    this?.background?.mutate()?.alpha = alpha
}

/**
 * 控制是否能点击背景色
 */
fun View.canClick(
    canClick: Boolean = true, canClickColor: Int = getColorById(R.color.baseColor),
    canNotClickColor: Int = getColorById(R.color.fecdcd)
) {
    // The specific types are tested before the general TextView branch, so a subclass is styled by
    // its own branch.
    isEnabled = canClick
    if (this is SuperTextView) {
        // SuperTextView gets its solid fill changed, a plain TextView its text colour, and any
        // other view its background colour.
        setSolid((if (canClick) canClickColor else canNotClickColor))
    } else if (this is SubmitTextView) {
        //交由 SubmitTextView 自己处理
        L.i("交由 SubmitTextView 自己处理")
    } else if (this is TextView) {
        setTextColor((if (canClick) canClickColor else canNotClickColor))
    } else {
        setBackgroundColor((if (canClick) canClickColor else canNotClickColor))
    }
}

/**
 * 控制是否能点击背景资源
 */
fun View.canClick2(
    canClick: Boolean = true,
    @DrawableRes canClickDrawableRes: Int? = null,
    @DrawableRes canNotClickDrawableRes: Int? = null
) {
    // A null resource for the current state leaves the existing background untouched.
    isEnabled = canClick
    if (canClick) {
        canClickDrawableRes?.let { setBackgroundResource(it) }
    } else {
        canNotClickDrawableRes?.let { setBackgroundResource(it) }
    }
}

/**
 * 简单点击方法
 */
fun View.click(time: Long = 600, block: (View) -> Unit) {
    // The interval is stored on this view before the listener is set, so clickEnable reads this
    // view's own delay (600 ms by default).
    triggerDelay = time
    setOnClickListener {
        // With a 600 ms delay, taps at 0 ms and 400 ms run the block once; the second tap is
        // dropped and logged.
        if (clickEnable()) {
            block(it)
        } else {
            if (isDebug()) {
                showToast("多次点击间隔太短")
            }
            L.e("点击间隔少于${time}ms，本次点击不做任何处理")
        }
    }
}

// 最近一次点击的时间
private var View.triggerLastTime: Long
    get() {
        // Values are kept as view tags under fixed integer keys, so each view tracks its own time
        // without a field; the two keys must differ.
        val timeStamp = getTag(1123460103)
        // The fallback of -601 makes the first tap always pass: even at time 0, 0 - (-601) = 601,
        // which is at least 600.
        val time = timeStamp as? Long ?: -601L
        return time
    }
    set(value) = setTag(1123460103, value)

// 两次点击的最小间隔
private var View.triggerDelay: Long
    get() {
        val timeStamp = getTag(1123461123)
        // Views never passed through click() fall back to a 600 ms interval.
        val time = timeStamp as? Long ?: 600L
        return time
    }
    set(value) = setTag(1123461123, value)

private fun View.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // The last time is updated on every call, including rejected ones; with 600 ms, taps at 0, 400
    // and 800 ms run only the first, since 800 - 400 = 400.
    val flag = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return flag
}

/**
 * BottomNavigationView 长按不弹出toast
 */
fun BottomNavigationView.clearLongClickToast() {
    // Each menu item's view is found by its item id and given a long-click listener that returns
    // true, consuming the long press so no label toast appears.
    val size = menu.size()
    for (i in 0 until size) {
        val item = menu.getItem(i)
        findViewById<View>(item.itemId).setOnLongClickListener {
            true
        }
    }
}

/********************* ui属性io **********************/

/********************* ui属性io **********************/

// 设置 stateView 空布局
fun StateView.empty(
    emptyRes: Int = R.drawable.ic_empty4,
    emptyStr: String = getStringById(R.string.noAnyData2)
) {
    // The empty state hides the refresh button, while the error states below show it.
    statePicRes = emptyRes
    stateContent = emptyStr
    stateShowRefreshBtn = false
    show()
}

// 设置 stateView 错误布局
fun StateView.error(
    errorRes: Int = R.drawable.ic_network_error,
    errorStr: String = getStringById(R.string.netWorkError1)
) {
    statePicRes = errorRes
    stateContent = errorStr
    stateShowRefreshBtn = true
    show()
}

fun StateView.errorAuto(
    isNull: Boolean?,
    errorRes: Int = R.drawable.ic_network_error,
    errorStr: String = getStringById(R.string.netWorkError1)
) {
    // Only an explicit false hides the view; both null and true show the error layout.
    if (isNull == false) {
        // 非空时隐藏
        hidden()
    } else {
        statePicRes = errorRes
        stateContent = errorStr
        stateShowRefreshBtn = true
        show()
    }
}

/********************* ui属性io **********************/


/********************* expendIo **********************/

/**
 * 拓展spannable功能
 *
 * @param bold           是否加粗
 * @param lineText       是否下划线
 * @param clickBlock     点击事件
 */
fun SpannableString.click(
    startIndex: Int,
    endIndex: Int,
    bold: Boolean = true,
    lineText: Boolean = true,
    @ColorRes txtColor: Int = R.color.black,
    txtSize: Float = 14f,
    clickBlock: (() -> Unit)? = null
) =
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickBlock?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link styling first, then ds.set(p) copies the whole
                // paint from p, so the bold, underline, size and colour set here replace it. The
                // span is exclusive at both ends, so text typed at either edge is not included.
                super.updateDrawState(ds)
                val p =
                    Paint(Paint.ANTI_ALIAS_FLAG)
                if (bold) {
                    p.typeface = Typeface.create(
                        Typeface.SANS_SERIF, Typeface.BOLD
                    )
                }
                p.isUnderlineText = lineText
                // txtSize is treated as dp and converted to pixels, so 14f becomes 14 times the
                // screen density.
                p.textSize = txtSize.dip2pxF()
                p.color = getColorById(txtColor)
                ds.set(p)
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

/**
 * needHidden2 picks INVISIBLE, which keeps the view's layout space, instead of GONE, which removes
 * it.
 */
fun View.autoSet(isShow: Boolean, needHidden2:Boolean=false) {
    if (isShow) {
        show()
    } else {
        if (needHidden2) {
            hidden2()
        } else {
            hidden()
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hidden() {
    visibility = View.GONE
}

fun View.hidden2() {
    visibility = View.INVISIBLE
}

/**
 * 根据颜色id获取TextView文本颜色
 */
fun TextView.txtColor(i: Int) {
    setTextColor(getColorById(i))
}

/**
 * 根据 PicInfoBean 获取图片
 */
fun ImageView.setImageData(bean: PicInfoBean?): Boolean {
    // picType 0 loads a path, 1 a resource, 2 a file and 3 a Uri. A null bean or any other type
    // returns false without loading; the !! cannot throw, because a non-null picType means bean is
    // non-null.
    when (bean?.picType) {
        0 -> {
            ImageLoad.loadImage(this, bean!!.picPath)
        }
        2 -> {
            ImageLoad.loadImage(this, bean!!.picFile)
        }
        3 -> {
            ImageLoad.loadImage(this, bean!!.picUri)
        }
        1 -> {
            ImageLoad.loadImage(this, bean!!.picRes)
        }
        else -> {
            return false
        }
    }
    return true
}

/**
 * 显示提示框通用方法和属性
 */
fun Any.showTipDialogByAny(
    @LayoutRes layoutRes: Int,
    @StyleRes style: Int = BaseDialog.COMMON_DIALOG,
    gravity: Int = Gravity.CENTER,
    @StyleRes anim: Int = 0,
    width: Int = 0,
    height: Int = 0,
    show: Boolean = true,
    cancelable: Boolean? = null,
    logic: ((View, Dialog?) -> Unit)? = null
): BuilderDialog {
    // An activity uses its support manager and a fragment its child manager; a view uses its
    // context's manager when that context is a FragmentActivity. Other receiver types throw
    // IllegalArgumentException, and a view with a different context yields null, which the next
    // line turns into a NullPointerException.
    val manager: FragmentManager? = when (this) {
        is FragmentActivity -> {
            supportFragmentManager
        }
        is Fragment -> {
            this.childFragmentManager
        }
        is View -> {
            (this.context as? FragmentActivity)?.supportFragmentManager
        }
        else -> {
            throw IllegalArgumentException("Find FragmentManager failed!")
        }
    }
    Objects.requireNonNull(manager, "FragmentManager is Null!")
    val builder = BuilderDialog.create()
        .setContentView(layoutRes)
        .setDialogFM(manager)
        .setDialogWH(width, height)
        .setDialogStyle(style)
        .setDialogAnim(anim)
        .setDialogGravity(gravity)
        .setInitLogic { view, dialog ->
            logic?.invoke(view, dialog)
        }

    // A null cancelable leaves BuilderDialog's defaults; a value sets both outside-touch dismissal
    // and general cancelling.
    if (cancelable != null) {
        builder.setDialogCancelable(cancelable) // 是否点击外部关闭
        builder.isCancelable = cancelable // 是否可以 关闭弹框
    }


    // With show = false the builder is returned unshown so the caller can change more settings, as
    // showSelectPhotoDialog does.
    if (show) {
        builder.show()
    }
    return builder
}

/**
 * 选照片的弹框
 */
fun Context.showSelectPhotoDialog(
    toCamera: () -> Unit,
    toPhoto: () -> Unit,
    toCarmeraStr: String = getStringById(R.string.to_carmera),
    toPhotoStr: String = getStringById(R.string.to_photo)
) {
    // Built with show = false so the slide animation and the -1, -2 size (the LayoutParams values
    // for MATCH_PARENT and WRAP_CONTENT) apply before the dialog is shown.
    this.showTipDialogByAny(
        R.layout.dialog_select_photo,
        gravity = Gravity.BOTTOM,
        show = false
    ) { view, dialog ->
        view.findViewById<TextView>(R.id.dialog_sp_cameraTxt).let {
            it.text = toCarmeraStr
            // Each action runs its callback, then dismisses; click() debouncing also guards
            // against double taps here.
            it.click {
                toCamera()
                dialog?.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.dialog_sp_photoTxt).let {
            it.text = toPhotoStr
            it.click {
                toPhoto()
                dialog?.dismiss()
            }
        }
        view.findViewById<View>(R.id.dialog_sp_cancelTxt).click {
            dialog?.dismiss()
        }
    }.setDialogAnim(R.style.picker_view_slide_anim)
        .setDialogWH(-1, -2)
        .show()
}

// 起始日期 2000-01-01
private val startData
    get() = Calendar.getInstance().also {
        // Calendar months are 0-based, so 0 is January; only the date is set, and the time of day
        // stays at the current time.
        it.set(2000, 0, 1)
    }

//获取一年后
private val endData
    get() = Calendar.getInstance().also {
        // A getter rather than a stored value, so each access computes one year from the current
        // moment.
        it.set(Calendar.YEAR, it.get(Calendar.YEAR) + 1)
    }

/**
 * 显示日期选择框
 * @param typeArray 年月日时分秒
 */
fun Context.showDateDialog(
    typeArray: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
    nowData: Calendar = Calendar.getInstance(),
    startDate: Calendar = startData,
    endData: Calendar = com.syvedex.base.extend.endData,
    itemVisibleCount: Int = 5,
    selectResult: (Date) -> Unit
): TimePickerView {
    // pvTime is declared before building so the button lambdas can refer to it; they run only
    // after the assignment. returnData() delivers the selection to selectResult before dismiss.
    // The picker is returned unshown, so the caller must call show().
    var pvTime: TimePickerView? = null
    pvTime =
        TimePickerBuilder(this) { date, _ ->
            selectResult(date)
        }.setRangDate(startDate, endData)// 年份范围
            .setDate(nowData)
            .setLayoutRes(R.layout.layout_date_select) {
                it.findViewById<View>(R.id.date_cancelTxt).run {
                    click {
                        pvTime?.dismiss()
                    }
                }
                it.findViewById<View>(R.id.date_downTxt).run {
                    click {
                        pvTime?.returnData()
                        pvTime?.dismiss()
                    }
                }
            }
            .setItemVisibleCount(itemVisibleCount)
            .setType(typeArray)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setDividerColor(Color.TRANSPARENT)
            .build()
    return pvTime
}

/**
 * 显示系统日期框
 */
fun Context.showDateDialogForSystemUI(
    year: Int = -1,
    month: Int = -1,
    day: Int = -1,
    selectResult: (Date) -> Unit
) {
    val calendar = Calendar.getInstance()
    // When year is -1, today's year, month and day are used, and the month and day arguments are
    // ignored.
    val mYear_ = if (year == -1) calendar.get(Calendar.YEAR) else year
    val mMonth_ = if (year == -1) calendar.get(Calendar.MONTH) else month
    val mDay_ = if (year == -1) calendar.get(Calendar.DATE) else day
    DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, selectYear, selectMonth, dayOfMonth ->
        val sDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // DatePicker months are 0-based, so 1 is added; selectMonth 0 and day 5 give "…-1-5",
        // which the numeric yyyy-MM-dd pattern still parses.
        val time = "$selectYear-${selectMonth + 1}-$dayOfMonth"//拼接时间
        val date: Date = sDateFormat.parse(time)
        selectResult(date)
    }, mYear_, mMonth_, mDay_).run {
        show()
    }
}

/**
 * 封装自定义选择器
 * @param result 选择结果回调
 */
fun <T : IPickerViewData> Context.showPickerDialog(
    title: String = "",
    @ColorRes cancelColor: Int = R.color.bebebe,
    @ColorRes submitColor: Int = R.color.baseColor,
    show: Boolean = true,
    list: List<T>,
    result: (PickerViewResult<T>) -> Unit
): OptionsPickerView<T> {
    // Only the first column index is used, and it picks the matching item from list.
    val pvTime = OptionsPickerBuilder(
        this,
        OnOptionsSelectListener { options1, _, _, _ ->
            result(PickerViewResult(options1, list[options1]))
        }
    ).setTitleText(title) // 标题
        .setCancelColor(getColorById(cancelColor)) // 取消按钮颜色
        .setSubmitColor(getColorById(submitColor))
        .setDividerColor(Color.TRANSPARENT) // 分割线颜色
        .setTextColorCenter(getColorById(R.color.black)) // 选中时文字颜色
        .setTextColorOut(Color.parseColor("#c2c2c2"))
        .setContentTextSize(18) // 文字大小
        .setLineSpacingMultiplier(2f) // 条目行间距
        .build<T>()

    // The same list given to the result lambda is set as the picker data, so the reported index
    // always matches an element of it.
    pvTime.setPicker(list)
    if (show) {
        pvTime.show()
    }
    return pvTime
}

/********************* 封装io **********************/
fun <T> BaseQuickAdapter<T, *>?.anim() {
}

@JvmName("animOf")
fun <T> anim(adapter: BaseQuickAdapter<T, *>?) = adapter.anim()

/********************* 封装io **********************/

/********************* 以参数形式调用的写法 **********************/
@JvmName("showOf")
fun show(v: View) = v.show()
@JvmName("hiddenOf")
fun hidden(v: View) = v.hidden()
@JvmName("hidden2Of")
fun hidden2(v: View) = v.hidden2()
@JvmName("toStrOf")
fun toStr(tv: TextView?) = tv.toStr()
