/*
 * Lets the user pick a purchase-order filter and hands it back to the calling screen: a quick time
 * range of one, three or six months, or a custom start and end date, plus one of five order
 * states. filterBean holds all of this state. Each click handler first changes filterBean and then
 * calls set136State or setBuyState, which redraw the selected flags from it. A quick range and a
 * custom date range cancel each other: choosing a range clears the custom dates, and picking a
 * date sets buyTimeState to -1. The reset and submit buttons both call toResultPage before back(),
 * which sets result code 100 or 101 depending on pageName.
 */
package com.syvedex.shop.view.home.purchase

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.click
import com.syvedex.base.extend.format
import com.syvedex.base.extend.showDateDialogForSystemUI
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.DateUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PurchaseFilterBean
import com.syvedex.shop.databinding.ActivityPurchaseFilterBinding
import java.util.Calendar
import java.util.Date

//采购单（筛选页面）
class PurchaseFilterActivity : ShopVBActivity<ActivityPurchaseFilterBinding,PurchaseFilterActivity.PurchaseFilterViewModel>(){

    /**
     * This is the only state that goes back to the caller; initView replaces it with the incoming
     * "startBean" or with a fresh default.
     */
    private var filterBean = PurchaseFilterBean()

    /**
     * Parsed forms of the custom dates, read only by checkStartDateAndEndDate; null means that
     * side has not been chosen.
     */
    private var startDate : Date?=null
    private var endDate : Date?=null
    /**
     * Tells the shared date-dialog callback which field it fills; the start or end text sets it
     * just before opening the dialog.
     */
    private var isStartTime = true
    /**
     * Chooses the result code and extra key in toResultPage; any value other than
     * "PurchaseListActivity" takes the 101 branch.
     */
    private var pageName = "PurchaseListActivity"


    override fun getBarState(): Boolean {
        return false
    }

    override fun bindObserver() {

    }


    override fun initView(savedInstanceState: Bundle?) {


        //接收传递的数据
        val parcelableExtra = intent.getParcelableExtra<PurchaseFilterBean>("startBean")
        filterBean = parcelableExtra ?: PurchaseFilterBean()
        pageName= intent.getStringExtra("pageName")?:"PurchaseListActivity"


        L.i("PurchaseFilterActivity ---> $filterBean")

        // Closing by this button or by the root layout never calls toResultPage, so these paths
        // set no result here.
        vb.pfClose.click {
            back()
        }

        vb.pfRootLayout.click {
            back()
        }

        // An empty handler still makes the inner panel consume taps, so taps inside the panel
        // don't reach the root layout's close handler.
        vb.pfFilterRootLayout.click {

        }

        // Tapping the active range again returns early, so the dates already computed stay as they
        // are. Otherwise the state is set first, then the old custom dates are cleared, and then
        // the new range is written.
        vb.pfTime1Txt.click {//近一个月

            if (filterBean.buyTimeState == 1){
                L.e("相同状态")
                return@click
            }

            filterBean.buyTimeState = 1

            set136State()

            resetStartAndEndTime()


            // The offset is negative months from today; -1 on 15 May gives a start of 15 April.
            setStartTimeAndEndTimeBy136(-1)
        }

        vb.pfTime3Txt.click {//近三个月
            if (filterBean.buyTimeState == 3){
                L.e("相同状态")
                return@click
            }

            filterBean.buyTimeState = 3

            set136State()

            resetStartAndEndTime()

            setStartTimeAndEndTimeBy136(-3)
        }

        vb.pfTime6Txt.click {
            if (filterBean.buyTimeState == 6){
                L.e("相同状态")
                return@click
            }
            filterBean.buyTimeState = 6

            set136State()

            //所有的时间状态，清空时间
            resetStartAndEndTime()

            setStartTimeAndEndTimeBy136(-6)
        }

        vb.pfStartTimeTxt.click {
            isStartTime = true
            showTimeDialog()

        }

        vb.pfEndTimeTxt.click {
            isStartTime = false
            showTimeDialog()

        }

        //采购单状态
        vb.plBuyState1.click {
            if (filterBean.buyState == "0"){
                L.e("相同状态")
                return@click
            }
            filterBean.buyState = "0"

            //处理采购单状态
            setBuyState()
        }

        vb.plBuyState2.click {
            if (filterBean.buyState == "1"){
                L.e("相同状态")
                return@click
            }
            filterBean.buyState = "1"

            //处理采购单状态
            setBuyState()
        }

        vb.plBuyState3.click {
            if (filterBean.buyState == "3"){
                L.e("相同状态")
                return@click
            }
            filterBean.buyState = "3"

            //处理采购单状态
            setBuyState()
        }

        vb.plBuyState4.click {
            if (filterBean.buyState == "4"){
                L.e("相同状态")
                return@click
            }
            filterBean.buyState = "4"

            //处理采购单状态
            setBuyState()
        }

        vb.plBuyState5.click {
            if (filterBean.buyState == "5"){
                L.e("相同状态")
                return@click
            }
            filterBean.buyState = "5"

            //处理采购单状态
            setBuyState()
        }

        // 重置按钮
        vb.pfResetBtn.click {
            // The values "-1" and -1 fall into the else branches of setBuyState and set136State,
            // which clear every selection.
            filterBean.buyState = "-1"
            filterBean.buyTimeState = -1
            filterBean.startTime = null
            filterBean.endTime = null

            setDataForFilterBean()

            //设置返回结果
            toResultPage()
            back()

        }

        //提交按钮
        vb.pfDownBtn.click {
            toResultPage()
            back()
        }

        setDataForFilterBean()
    }

    private fun toResultPage() {
        if (pageName == "PurchaseListActivity") {// 去 PurchaseListActivity 的
            val intent = Intent(this, PurchaseListActivity::class.java)
            intent.putExtra("resultBean100",filterBean as Parcelable)
            setResult(100,intent)
        }else{
            val intent = Intent(this, PurchaseSearchActivity::class.java)
            intent.putExtra("resultBean101",filterBean as Parcelable)
            setResult(101,intent)

        }
    }

    /**
     * Redraws the screen from filterBean. The custom date texts are shown and parsed only when
     * buyTimeState is -1; with a quick range they are blanked, while startDate and endDate keep
     * their current values.
     */
    private fun setDataForFilterBean() {
        //开始和结束时间
        if (filterBean.buyTimeState == -1){
            vb.pfStartTimeTxt.text = filterBean.startTime
            vb.pfEndTimeTxt.text = filterBean.endTime

            startDate = DateUtil.timeForDate(filterBean.startTime)
            endDate = DateUtil.timeForDate(filterBean.endTime)
        }else{
            vb.pfStartTimeTxt.text = ""
            vb.pfEndTimeTxt.text = ""
        }

        //136状态
        set136State()


        //采购单状态
        setBuyState()
    }

    private fun showTimeDialog() {
        showTimeDialogForSys()
    }

    private fun showTimeDialogForSys() {

        showDateDialogForSystemUI {
            // A null date from the dialog changes nothing, not even the quick-range state.
            if (it == null) return@showDateDialogForSystemUI

            if (isStartTime){
                // The new date is stored for a trial run so the check can compare it. For example,
                // if the end is the 10th and the start picked is the 12th, the check fails,
                // startDate goes back to its old value and the text stays the same.
                val previousStart = startDate
                startDate = it
                if (checkStartDateAndEndDate()) {
                    val startDateStr = format(it, "yyyy-MM-dd")
                    // The start is padded to midnight and the end to 23:59:59, so the whole end
                    // day is included.
                    filterBean.startTime = "$startDateStr 00:00:00"
                    vb.pfStartTimeTxt.text = startDateStr
                }else{
                    startDate = previousStart
                    showToast("开始时间必须小于结束时间")
                }
            }else{
                val previousEnd = endDate
                endDate = it

                if (checkStartDateAndEndDate()) {
                    //设置日期
                    val endDateStr = format(it, "yyyy-MM-dd")
                    filterBean.endTime = "$endDateStr 23:59:59"
                    vb.pfEndTimeTxt.text = endDateStr
                }else{
                    endDate = previousEnd
                    showToast("结束时间必须大于开始时间")
                }
            }
            //清空136 状态
            filterBean.buyTimeState = -1
            set136State()
        }

    }

    /**
     *所有的时间状态，清空时间
     */
    private fun resetStartAndEndTime() {
        // Clearing both Date fields means the next custom pick is checked against only what is
        // chosen after it.
        vb.pfStartTimeTxt.text = null
        filterBean.startTime = ""

        vb.pfEndTimeTxt.text = null
        filterBean.endTime = null

        startDate = null
        endDate = null
    }

    /**
     * Writes only the filterBean strings: the start is today shifted by month at 00:00:00, and the
     * end is today at 23:59:59. Calendar.add clamps the day, so -1 from 31 March gives the last
     * day of February. startDate, endDate and the date texts stay cleared.
     */
    private fun setStartTimeAndEndTimeBy136(month: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        calendar.add(Calendar.MONTH, month)
        val date = calendar.time
        var simpleDateFormat = format(date, "yyyy-MM-dd") +" 00:00:00"
        var startTime = simpleDateFormat
        var endTime = DateUtil.getDate("yyyy-MM-dd") +" 23:59:59"

        //设置到采购单过滤
        filterBean.startTime = startTime
        filterBean.endTime = endTime

        L.i("startTime："+ startTime +" === endTime："+endTime)
    }

    private fun set136State() {
        // Exactly one of the three range texts is selected for 1, 3 or 6; any other value, such as
        // -1, clears all three.
        when(filterBean.buyTimeState){
            1-> {
                vb.pfTime1Txt.isSelected = true
                vb.pfTime3Txt.isSelected = false
                vb.pfTime6Txt.isSelected = false
            }

            3 -> {
                vb.pfTime1Txt.isSelected = false
                vb.pfTime3Txt.isSelected = true
                vb.pfTime6Txt.isSelected = false
            }

            6 -> {
                vb.pfTime1Txt.isSelected = false
                vb.pfTime3Txt.isSelected = false
                vb.pfTime6Txt.isSelected = true
            }

            else -> {
                vb.pfTime1Txt.isSelected = false
                vb.pfTime3Txt.isSelected = false
                vb.pfTime6Txt.isSelected = false
            }
        }
    }


    /**
     * 设置采购单状态
     */
    private fun setBuyState() {
        // One state button is selected for each known code; "-1" or any other code clears all
        // five.
        when(filterBean.buyState){
            "0" -> {
                vb.plBuyState1.isSelected = true
                vb.plBuyState2.isSelected = false
                vb.plBuyState3.isSelected = false
                vb.plBuyState4.isSelected = false
                vb.plBuyState5.isSelected = false
            }

            "1" -> {
                vb.plBuyState1.isSelected = false
                vb.plBuyState2.isSelected = true
                vb.plBuyState3.isSelected = false
                vb.plBuyState4.isSelected = false
                vb.plBuyState5.isSelected = false
            }

            "3" -> {
                vb.plBuyState1.isSelected = false
                vb.plBuyState2.isSelected = false
                vb.plBuyState3.isSelected = true
                vb.plBuyState4.isSelected = false
                vb.plBuyState5.isSelected = false
            }

            "4" -> {
                vb.plBuyState1.isSelected = false
                vb.plBuyState2.isSelected = false
                vb.plBuyState3.isSelected = false
                vb.plBuyState4.isSelected = true
                vb.plBuyState5.isSelected = false
            }

            "5" -> {
                vb.plBuyState1.isSelected = false
                vb.plBuyState2.isSelected = false
                vb.plBuyState3.isSelected = false
                vb.plBuyState4.isSelected = false
                vb.plBuyState5.isSelected = true
            }

            else -> {
                vb.plBuyState1.isSelected = false
                vb.plBuyState2.isSelected = false
                vb.plBuyState3.isSelected = false
                vb.plBuyState4.isSelected = false
                vb.plBuyState5.isSelected = false
            }
        }
    }

    /**
     * A time of 0 stands for an unset side, so the check passes while either side is missing.
     * Equal days pass too, since start 10th <= end 10th.
     */
    private fun checkStartDateAndEndDate(): Boolean {
        val startDateTime = startDate?.time?: 0
        val endDateTime = endDate?.time?: 0

        return  startDateTime == 0L || endDateTime ==0L || (startDateTime <= endDateTime)
    }


    /**
     * An empty ViewModel that only fills the base activity's type parameter.
     */
    class PurchaseFilterViewModel : BaseViewModel() {

    }

    override fun finish() {
        super.finish()
        // Plays R.anim.out_activity as this screen leaves, with no enter animation for the screen
        // below.
        overridePendingTransition(0, R.anim.out_activity)
    }
}
