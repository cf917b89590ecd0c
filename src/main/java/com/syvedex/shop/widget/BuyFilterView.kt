/*
 * A filter bar with four tabs: popularity, start time, end time and address. Tapping a tab first
 * closes any other open picker, stores its index in filterType and marks that tab selected. It
 * then reports the index through filterClick. The three list tabs also open a PriceAreaSelectPop
 * built from a lazily loaded list and the last chosen bean. A choice is kept, written into the tab
 * title and forwarded through the matching select callback. Dismissing a picker clears its
 * reference so the next tap builds a new one.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lxj.xpopup.XPopup
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStringById
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.PopCallback
import com.syvedex.shop.content.ShopSelectPopBean
import com.syvedex.shop.dialog.PriceAreaSelectPop
import com.syvedex.shop.util.ElseUtil

/**
 * 筛选控件
 */
class BuyFilterView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Assigned in initView after inflation; every later use goes through ?., so a missing view only
   * skips that step.
   */
  private var peopleView: ControlView? = null
  private var startTimeView: ControlView? = null
  private var endTimeView: ControlView? = null
  private var addressView: ControlView? = null
  //0 人气 1 开始时间 2 结束时间 3 地址
  private var filterType = -1
  /**
   * Receives 0–3, matching the companion constants; a repeat tap on the already selected
   * popularity tab sends nothing.
   */
  var filterClick: ((Int) -> Unit)? = null

  //选中的开始时间
  private var selectedStartTimeBean: ShopSelectPopBean? = null
  //选中的结束时间
  private var selectedEndTimeBean: ShopSelectPopBean? = null
  /**
   * Passed into each new area picker as the preselected entry; resetTime does not clear it.
   */
  private var selectedAreaBean: ShopSelectPopBean? = null

  /**
   * Each select callback gets (true, null) when the picker reports no choice, otherwise (false,
   * chosen bean).
   */
  var startTimeSelectClick: ((Boolean, ShopSelectPopBean?) -> Unit)? = null
  var endTimeSelectClick: ((Boolean, ShopSelectPopBean?) -> Unit)? = null
  var areaSelectClick: ((Boolean, ShopSelectPopBean?) -> Unit)? = null

  /**
   * Holds a picker from creation until its dismiss callback sets it back to null; the other tabs
   * check it to close an open picker before opening their own.
   */
  private var startTimePop: PriceAreaSelectPop? = null
  private var endTimePop: PriceAreaSelectPop? = null
  private var areaPop: PriceAreaSelectPop? = null

  /**
   * Each list is loaded on the first open of its picker and reused for every later popup.
   */
  private val startTimeList by lazy { ElseUtil.getStartTimeData() }
  private val endTimeList by lazy { ElseUtil.getEndTimeData() }
  private val areaList by lazy { ElseUtil.getPriceAreaData() }

  init {
    // Must run before initView, which looks the tabs up among the inflated children.
    View.inflate(context, R.layout.layout_buy_filter, this)
    initView()
  }

  //重置时间控件
  fun resetTime() {
    // Only the two time choices and titles are reset; the address choice, filterType and tab
    // selection stay as they are, and no callback fires.
    selectedStartTimeBean = null
    selectedEndTimeBean = null

    startTimeView?.setTitle(getStringById(R.string.str_start_time))
    endTimeView?.setTitle(getStringById(R.string.str_end_time))
  }

  //显示开始时间
  private fun showStartTimePop(v: View) {
    val pop = PriceAreaSelectPop(context, startTimeList, selectedStartTimeBean)
    // Anchored to v, which the click handlers pass as the whole bar rather than the tapped tab.
    // The cast relies on asCustom returning the pop passed in.
    startTimePop = XPopup.Builder(context).atView(v)
      .setPopupCallback(PopCallback(onDismiss = {
        startTimePop = null
        startTimeView?.startAnim()
      }))
      .asCustom(pop) as PriceAreaSelectPop

    // The listener is attached before show. When isNull is true, the stored bean is cleared and
    // the default title returns; otherwise the bean's title replaces it.
    startTimePop?.setPriceAreaClick { isNull, bean ->
      if (isNull) {
        selectedStartTimeBean = null
        startTimeView?.setTitle(getStringById(R.string.str_start_time))
        startTimeSelectClick?.invoke(true, null)
      } else {
        selectedStartTimeBean = bean
        startTimeView?.setTitle(bean?.title)
        startTimeSelectClick?.invoke(false, bean)
      }
    }
    startTimePop?.show()
  }

  //显示结束时间
  private fun showEndTimePop(v: View) {
    val pop = PriceAreaSelectPop(context, endTimeList, selectedEndTimeBean)
    endTimePop = XPopup.Builder(context).atView(v)
      .setPopupCallback(PopCallback(onDismiss = {
        endTimePop = null
        endTimeView?.startAnim()
      }))
      .asCustom(pop) as PriceAreaSelectPop

    // Same flow as the start-time picker, but it writes to the end-time bean, tab and callback.
    endTimePop?.setPriceAreaClick { isNull, bean ->
      if (isNull) {
        selectedEndTimeBean = null
        endTimeView?.setTitle(getStringById(R.string.str_end_time))
        endTimeSelectClick?.invoke(true, null)
      } else {
        selectedEndTimeBean = bean
        endTimeView?.setTitle(bean?.title)
        endTimeSelectClick?.invoke(false, bean)
      }
    }
    endTimePop?.show()
  }

  //显示gps地址列表
  private fun showAreaPop(v: View) {
    val pop = PriceAreaSelectPop(context, areaList, selectedAreaBean)
    areaPop = XPopup.Builder(context).atView(v)
      .setPopupCallback(PopCallback(onDismiss = {
        areaPop = null
        addressView?.startAnim()
      }))
      .asCustom(pop) as PriceAreaSelectPop

    // Same flow again, for the address tab; its default title is the GPS address string.
    areaPop?.setPriceAreaClick { isNull, areaBean ->
      if (isNull) {
        selectedAreaBean = null
        addressView?.setTitle(getStringById(R.string.str_address_gps))
        areaSelectClick?.invoke(true, null)
      } else {
        selectedAreaBean = areaBean
        addressView?.setTitle(areaBean?.title)
        areaSelectClick?.invoke(false, areaBean)
      }
    }
    areaPop?.show()
  }

  private fun initView() {
    peopleView = findViewById(R.id.buy_filter_peopleView)
    startTimeView = findViewById(R.id.buy_filter_startTimeView)
    endTimeView = findViewById(R.id.buy_filter_endTimeView)
    addressView = findViewById(R.id.buy_filter_addressView)

    // Popularity has no popup, so an early return on repeat taps is all that keeps filterClick
    // from firing twice for the same type.
    peopleView?.click {
      if (filterType == 0) {
        L.e("人气已选中，不做任何处理。。。")
        return@click
      }
      filterType = 0

      setState()

      filterClick?.invoke(filterType)
    }

    startTimeView?.click {
      // Closing the other pickers first keeps at most one popup on screen.
      endTimePop?.let { if (it.isShow) it.dismiss() }
      areaPop?.let { if (it.isShow) it.dismiss() }

      // Tapping this tab while its own picker is showing changes nothing and opens no second
      // popup.
      if (startTimePop?.isShow == true) {
        return@click
      }

      filterType = 1

      setState()

      filterClick?.invoke(filterType)
      //显示pop选择器
      showStartTimePop(this)
      // startAnim also runs in the dismiss callback, so every open is paired with a call on close.
      startTimeView?.startAnim()
    }

    endTimeView?.click {
      startTimePop?.let { if (it.isShow) it.dismiss() }
      areaPop?.let { if (it.isShow) it.dismiss() }

      if (endTimePop?.isShow == true) {
        return@click
      }

      filterType = 2

      setState()

      filterClick?.invoke(filterType)
      //显示pop选择器
      showEndTimePop(this)
      endTimeView?.startAnim()
    }

    addressView?.click {
      startTimePop?.let { if (it.isShow) it.dismiss() }
      endTimePop?.let { if (it.isShow) it.dismiss() }

      if (areaPop?.isShow == true) {
        return@click
      }

      filterType = 3

      setState()

      filterClick?.invoke(filterType)
      //显示pop选择器
      showAreaPop(this)
      addressView?.startAnim()
    }
  }

  //设置状态
  private fun setState() {
    // Values outside 0–3, such as the initial -1, match no branch and leave every tab's selection
    // unchanged.
    when (filterType) {
      0 -> {
        peopleView?.isSelected = true
        startTimeView?.isSelected = false
        endTimeView?.isSelected = false
        addressView?.isSelected = false
      }
      1 -> {
        peopleView?.isSelected = false
        startTimeView?.isSelected = true
        endTimeView?.isSelected = false
        addressView?.isSelected = false
      }
      2 -> {
        peopleView?.isSelected = false
        startTimeView?.isSelected = false
        endTimeView?.isSelected = true
        addressView?.isSelected = false
      }
      3 -> {
        peopleView?.isSelected = false
        startTimeView?.isSelected = false
        endTimeView?.isSelected = false
        addressView?.isSelected = true
      }
    }
  }

  companion object {
    /**
     * These mirror the numbers sent through filterClick, though setState compares plain literals.
     */
    const val FILTER_TYPE_PEOPEL = 0
    const val FILTER_TYPE_START_TIME = 1
    const val FILTER_TYPE_END_TIME = 2
    const val FILTER_TYPE_ADDRESS = 3
  }
}
