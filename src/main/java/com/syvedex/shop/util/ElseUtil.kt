/*
 * Provides stateless helpers for shop screens: it converts fen amounts into yuan text, takes the
 * first picture from a joined list, formats purchase-item text, builds fixed option lists for
 * pickers and filter pop-ups, builds a permission list checked against the activity's current
 * grants, and does day arithmetic on "yyyy-MM-dd HH:mm:ss" strings. Every method builds its result
 * only from its arguments, resources and the clock. The object keeps no state, so the methods can
 * be called in any order. The date helpers use the current time in place of any parse that yields
 * null.
 */
package com.syvedex.shop.util

import android.app.Activity
import android.os.Build
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.PermissionUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.ClassifyBean
import com.syvedex.shop.content.PermissionBean
import com.syvedex.shop.content.PickerBean
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.ShopSelectPopBean
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil

object ElseUtil {

    /**
     * 金钱格式换算 （后台传的单位都为分）
     *
     * @param money     金额，为空时返回默认文本
     * @param priceFH   金钱符号 空：返回数字   有值：返回￥+数字
     */
    fun formatMoney(money: Double?, priceFH: String? = "￥", pattern: String = "0.00"): String {
        // A null amount returns the string resource text, not a formatted number.
        money ?: return R.string.str_car_0.getStringById()

        // Converts fen to yuan, so 12345.0 becomes 123.45 before formatting.
        val temp = money / 100
        // When priceFH has a value, the prefix is always "￥" and the single-argument doubleFro2 is
        // used, so pattern only affects the plain-number branch.
        return if (priceFH.isNull()) {
            StringUtil.doubleFro2(temp, pattern)
        } else {
            "￥" + StringUtil.doubleFro2(temp)
        }
    }

    /**
     * 金钱格式换算 （后台传的单位都为分）
     *
     * @param money     金额，为空时返回 100.00
     * @param priceFH   金钱符号 空：返回数字   有值：返回￥+数字
     */
    fun formatMoney(money: String?, priceFH: String? = "￥", pattern: String = "0.00"): String {
        // A missing amount returns the fixed text "100.00" with no symbol, whatever priceFH is.
        if (money.isNull()) {
            return "100.00"
        }

        // The string must hold a whole number of fen, so "12345" gives 123.45.
        val temp = money!!.toLong() / 100.0
        return if (priceFH.isNull()) {
            StringUtil.doubleFro2(temp, pattern)
        } else {
            "￥" + StringUtil.doubleFro2(temp)
        }
    }

    /**
     * 转换金钱显示方式，超过一百万显示为xx万
     */
    fun formatMoney2(price: Double): String {
        // The raw price is compared directly. At or above 1000000 it is divided by 1000000 and
        // suffixed 万, so 2500000 formats 2.5 with "0.00". Below that it goes to the Double
        // overload, which divides by 100 and adds "￥".
        return if (price >= 1000000) {
            "￥" + StringUtil.doubleFro2(price / 1000000, "0.00") + "万"
        } else {
            formatMoney(price)
        }
    }

    /**
     * 商品资料中 显示图片时 取第一张点的图片展示 （默认列表中所有 商品资料 的图片后台都按 , 分割）
     * @param picStr    商品资料图片
     * @param flag      默认 ,
     */
    fun formatPic(picStr: String?, flag: String = ","): String {

        if (picStr.isNull()) {
            return ""
        }

        // Splitting only when the separator is present returns the first segment, so "a.jpg,b.jpg"
        // gives "a.jpg". A string that starts with the separator gives an empty result.
        return if (picStr!!.indexOf(flag) == -1) {
            picStr
        } else {
            picStr.split(flag)[0]
        }
    }

    fun getFormatAddressStrForPurchase(itemBean: PurachaseItemBean?): String {
        // Kotlin string templates render a null item or null field as the text "null" inside the
        // result.
        return "${itemBean?.province} ${itemBean?.city} ${itemBean?.area}"
    }

    fun getBuyCountForPurchase(item: PurachaseItemBean?): String {
        // Shows "--" when the count is missing or exactly "0", otherwise the count followed by 项.
        return if (item?.tails?.number.isNull() || item?.tails?.number == "0") {
            "--"
        } else {
            "${item?.tails?.number}项"
        }
    }

    /**
     * The entries are fixed and appear in display order. The first entry uses "svip" for all three
     * ids and the last uses "-1" for all three.
     */
    fun getHomeClassifyData(): List<ClassifyBean> {
        val data = ArrayList<ClassifyBean>()

        data.add(ClassifyBean("svip", "svip", "svip", "厂家入驻", R.drawable.ic_home_svip))

        data.add(ClassifyBean("71", "77", "-1", "灭火设备", R.drawable.ic_c_mhsb))    //灭火设备
        data.add(ClassifyBean("136", "138", "-1", "消防装备", R.drawable.ic_c_dfzb))    //消防装备
        data.add(ClassifyBean("311", "321", "-1", "应急装备", R.drawable.ic_c_yjzb))    //应急装备

        data.add(ClassifyBean("1", "2", "-1", "火灾报警", R.drawable.ic_c_bjq))  //火灾报警器
        data.add(ClassifyBean("385", "393", "-1", "安盾专享", R.drawable.ic_c_zxzx))
        data.add(ClassifyBean("183", "184", "-1", "智慧消防", R.drawable.ic_c_zhxf))    //智慧消防
        data.add(ClassifyBean("386", "387", "-1", "新能源", R.drawable.ic_c_xny))        //新能源设备
        data.add(ClassifyBean("401", "402", "-1", "船舶消防", R.drawable.ic_c_cb))     //船舶消防
        data.add(ClassifyBean("-1", "-1", "-1", "查看更多", R.drawable.ic_c_ckgd))   //查看更多

        return data
    }

    /**
     * The second field of each entry is the code that goes with the choice. The third label is
     * read from a string resource each time.
     */
    fun getPricePopData(): List<ShopSelectPopBean> {
        val data = ArrayList<ShopSelectPopBean>()
        data.add(ShopSelectPopBean("从低到高", "4"))
        data.add(ShopSelectPopBean("从高到低", "5"))
        data.add(ShopSelectPopBean(R.string.str_dy.getStringById(), "6"))
        return data
    }

    /**
     * Holds 34 province-level entries in a fixed order, each paired with a six-digit code ending
     * in 0000.
     */
    fun getPriceAreaData(): List<ShopSelectPopBean> {
        val data = ArrayList<ShopSelectPopBean>()
        data.add(ShopSelectPopBean("北京市", "110000"))
        data.add(ShopSelectPopBean("天津市", "120000"))
        data.add(ShopSelectPopBean("河北省", "130000"))
        data.add(ShopSelectPopBean("山西省", "140000"))
        data.add(ShopSelectPopBean("内蒙古自治区", "150000"))
        data.add(ShopSelectPopBean("辽宁省", "210000"))
        data.add(ShopSelectPopBean("吉林省", "220000"))
        data.add(ShopSelectPopBean("黑龙江省", "230000"))
        data.add(ShopSelectPopBean("上海市", "310000"))
        data.add(ShopSelectPopBean("江苏省", "320000"))
        data.add(ShopSelectPopBean("浙江省", "330000"))
        data.add(ShopSelectPopBean("安徽省", "340000"))
        data.add(ShopSelectPopBean("福建省", "350000"))
        data.add(ShopSelectPopBean("江西省", "360000"))
        data.add(ShopSelectPopBean("山东省", "370000"))
        data.add(ShopSelectPopBean("河南省", "410000"))
        data.add(ShopSelectPopBean("湖北省", "420000"))
        data.add(ShopSelectPopBean("湖南省", "430000"))
        data.add(ShopSelectPopBean("广东省", "440000"))
        data.add(ShopSelectPopBean("广西壮族自治区", "450000"))
        data.add(ShopSelectPopBean("海南省", "460000"))
        data.add(ShopSelectPopBean("重庆市", "500000"))
        data.add(ShopSelectPopBean("四川省", "510000"))
        data.add(ShopSelectPopBean("贵州省", "520000"))
        data.add(ShopSelectPopBean("云南省", "530000"))
        data.add(ShopSelectPopBean("西藏自治区", "540000"))
        data.add(ShopSelectPopBean("陕西省", "610000"))
        data.add(ShopSelectPopBean("甘肃省", "620000"))
        data.add(ShopSelectPopBean("青海省", "630000"))
        data.add(ShopSelectPopBean("宁夏回族自治区", "640000"))
        data.add(ShopSelectPopBean("新疆维吾尔自治区", "650000"))
        data.add(ShopSelectPopBean("台湾省", "710000"))
        data.add(ShopSelectPopBean("香港特别行政区", "810000"))
        data.add(ShopSelectPopBean("澳门特别行政区", "820000"))
        return data
    }

    /**
     * Shares the codes "1" to "4" with getEndTimeData; only the labels differ, looking back
     * instead of ahead.
     */
    fun getStartTimeData(): List<ShopSelectPopBean> {
        val data = ArrayList<ShopSelectPopBean>()
        data.add(ShopSelectPopBean("不限", "1"))
        data.add(ShopSelectPopBean("近一周", "2"))
        data.add(ShopSelectPopBean("近一个月", "3"))
        data.add(ShopSelectPopBean("近三个月", "4"))
        return data
    }

    fun getEndTimeData(): List<ShopSelectPopBean> {
        val data = ArrayList<ShopSelectPopBean>()
        data.add(ShopSelectPopBean("不限", "1"))
        data.add(ShopSelectPopBean("往后一周内", "2"))
        data.add(ShopSelectPopBean("往后一个月", "3"))
        data.add(ShopSelectPopBean("往后三个月", "4"))
        return data
    }

    /**
     * Each entry records whether its permission is granted at the time of this call, so the list
     * has to be built again to show later changes. The fixed request numbers are passed along
     * unchanged.
     */
    fun getPData(activity: Activity): List<PermissionBean> {
        val appName = R.string.app_name.getStringById()
        val data = ArrayList<PermissionBean>()
        // b1 is reused for each entry in turn and is captured into each bean before it is
        // overwritten.
        var b1 = PermissionUtil.hasPermission(activity, "android.permission.CAMERA")
        data.add(PermissionBean("相机（摄像头）权限",
                "<font>当您需要扫描安盾商品二维码/条形码，或当您需要将拍摄的照片发给客服时，或当您需要修改您自己的用户头像时，这些操作需要访问您的相机（摄像头）。当权限获取后：<b>您就可以快速查找该商品！发图片给客服！修改您的用户头像！</b>如您拒绝，上述功能将无法正常使用，其他功能将不受影响！</font>",
                true, b1, 8193, "android.permission.CAMERA"))
        b1 = PermissionUtil.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
        data.add(PermissionBean("存储（相册）权限",
                "<font>当您需要将相册里的图片发给客服时，或当您需要修改您自己的用户头像时，或者当您需要下载合同和发票时，这些操作就需要访问您SD卡。当权限获取后：<b>您就可以发图片给客服！修改您的用户头像！下载合同、发票至您本地！</b>如您拒绝：上述功能将无法正常使用，其他功能将不受影响！</font>",
                true, b1, 4097, "android.permission.WRITE_EXTERNAL_STORAGE"))
        b1 = PermissionUtil.hasPermission(activity, "android.permission.RECORD_AUDIO")
        data.add(PermissionBean("录音（麦克风）权限",
                "<font>当您咨询客服时，选择语音输入，此时就需要录音权限。当权限获取后：<b>咨询客服时您就可以直接发送语音信息！</b>如您拒绝：上述功能将无法正常使用，其他功能将不受影响！</font>",
                true, b1, 20481, "android.permission.RECORD_AUDIO"))
        // canRequestPackageInstalls exists only from API 26, so older systems get three entries.
        // This entry carries a settings action string in place of a permission name.
        if (Build.VERSION.SDK_INT >= 26) {
            b1 = activity.packageManager.canRequestPackageInstalls()
            data.add(PermissionBean("安装其他应用权限",
                    "<font>当开发者已将最新版本${appName}App成功发布时，此时用户打开${appName}App将会收到检查更新的弹窗！<b>用户下载完最新版本${appName}App，系统会自动安装，该操作就需要用到【安装其他应用权限】！如您拒绝：无法将${appName}App更新至最新版本，App的其他功能也无法使用！</b></font>",
                    true, b1, -100, "android.settings.MANAGE_UNKNOWN_APP_SOURCES"))
        }
        return data
    }

    /**
     * 仅将 source 的时间 MM月dd日 显示
     */
    fun getZkRealTime(timeStr: String?, pattern: String = "MM月dd日"): String {
        // A missing input uses a fixed fallback timestamp, so the default pattern then yields
        // "01月01日".
        val time = if (timeStr.isNull()) "2023-01-01 00:00:00" else timeStr!!
        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val sdf2 = SimpleDateFormat(pattern, Locale.CHINA)
        // DateFormat.format accepts a Number, so a null parse result formats the current millis
        // instead.
        return sdf2.format(sdf1.parse(time) ?: System.currentTimeMillis())
    }

    /**
     * 加工sku时判断当前系统时间是否在 主营业务开始结束时间内
     */
    fun checkTimeBTimeForShopInfo(startTimeStr: String, endTimeStr: String, nowTimeStr: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val stime = sdf.parse(startTimeStr)?.time ?: System.currentTimeMillis()
        val mtime = sdf.parse(endTimeStr)?.time ?: System.currentTimeMillis()
        val nowTime = sdf.parse(nowTimeStr)?.time ?: System.currentTimeMillis()
        // Uses a half-open interval: a now equal to start counts as inside, and a now equal to end
        // counts as outside.
        return (stime <= nowTime) && (nowTime < mtime)
    }

    /**
     * 加工sku时计算 start  end 相差几天
     */
    fun getDayTimeForShopInfo(startTimeStr: String, endTimeStr: String): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // Takes the absolute gap in whole days, rounded down, plus one, so both ends count. A
        // 48-hour span gives 2 + 1 = 3, and a 30-hour span gives 1 + 1 = 2. The argument order
        // does not change the result.
        return ((abs((sdf.parse(endTimeStr)?.time ?: System.currentTimeMillis()) - (sdf.parse(startTimeStr)?.time ?: System.currentTimeMillis())) / 86400000) + 1).toInt()
    }

    /**
     * 加工订单 从当前时间 nowTime 到结束时间 endTime 还有几天
     */
    fun getDayTimeForPurchase(startTimeStr: String, endTimeStr: String): Int {
        var appendEndTimeStr = endTimeStr
        val index = appendEndTimeStr.indexOf(" ")

        // Keeps only the date part before the first space and appends end of day, so the end time
        // always counts the whole final day.
        appendEndTimeStr = if (index == -1) {
            "$appendEndTimeStr 23:59:59"    // 避免 结束日期 内容不包含时 说明是当天 则改为当天时分秒获取
        } else {
            val substring = appendEndTimeStr.substring(0, index)
            "$substring 23:59:59"    // 避免 结束日期 内容不包含时 说明是当天 则改为当天时分秒获取
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        val end = sdf.parse(appendEndTimeStr)?.time ?: System.currentTimeMillis()

        val now = sdf.parse(startTimeStr)?.time ?: System.currentTimeMillis()

        val temp = abs(end - now)
        // The fractional days are rounded up below. Starting at noon the day before the end date
        // leaves just under 36 hours, about 1.5, which gives 2.
        val re = temp / (24.0 * 3600 * 1000)
        L.d("nowTime：$startTimeStr - endTime：$appendEndTimeStr <<<===>>> 剩余：${re}天")

        return ceil(re).toInt()

    }

    /**
     * 只看有几天
     */
    fun time2Time(endTimeStr: String): Int {
        // Rounds the absolute gap down to whole days, so 36 hours in the past or the future both
        // give 1.
        return (abs(time2TimeNoDetail(endTimeStr)) / 86400000).toInt()
    }


    fun time2TimeNoDetail(endTimeStr: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val endTime: Long = sdf.parse(endTimeStr)?.time ?: System.currentTimeMillis()
        // The result is negative once the end time has passed, and 0 when parsing yields null.
        return endTime - System.currentTimeMillis()
    }


    /**
     * 计算 time（秒）起 15 天内的剩余时间，格式为 x天x小时
     */
    fun orderTime2Time(time: Long): String {
        var h: Long = 0
        var d: Long = 0

        val today = System.currentTimeMillis()   //当前时间
        // time is in seconds and is scaled to millis. The result is 15 days minus the time
        // elapsed, and it goes negative once those 15 days have passed.
        val ta = 3600000L * 24 * 15 - (today - time * 1000)
        var day = ""
        var hour = ""
        try {
            val ms = 1000 * 60 * 60 * 24

            // Gives whole days, and then the total hours minus those days' hours leaves the
            // remainder. An elapsed time of 1 day 3 hours gives 13天21小时.
            d = (ta / ms)
            h = ta / 1000 / 60 / 60
            h -= d * 24

            when {
                // Any remainder under one full day, including a positive number of hours, shows as
                // 14天 followed by the computed hours.
                d > 0 -> {
                    day = "${d}天"
                }
                else -> {
                    L.e("计算剩余天数为 $d 天 --->>> 数据有误，自动设为14天")
                    day = "14天"
                }
            }

            when {
                // A negative remainder of hours only happens once the 15 days are exceeded, and
                // then the text is fixed at 23小时.
                h >= 0 -> {
                    hour = "${h}小时"
                }
                else -> {
                    L.e("计算剩余小时为 $h 小时 --->>> 数据有误，自动设为23小时")
                    hour = "23小时"
                }
            }
        } catch (err: Exception) {
            if (isDebug()) {
                err.printStackTrace()
            }
        }
        return day + hour

    }


    /**
     * 根据 type 返回SVIP的 筛选Data
     * case 2:
     * svip 消防安装及维保
     *
     * case 5:
     * svip 安消一体化微站
     */
    fun getPickerDataForSVip(type: Int): List<PickerBean> {
        // Any type other than 2 or 5 returns an empty list.
        val data = ArrayList<PickerBean>()

        when (type) {
            2 -> {
                data.add(PickerBean("消防设计", "1"))
                data.add(PickerBean("消防施工", "2"))
                data.add(PickerBean("消防报批报建", "3"))
                data.add(PickerBean("维保改造", "4"))
            }
            5 -> {
                data.add(PickerBean("一级微站", "1"))
                data.add(PickerBean("二级微站", "2"))
                data.add(PickerBean("三级微站", "3"))
            }
        }

        return data
    }

    fun getTestData(size: Int = 10): List<String> {
        val data = ArrayList<String>()

        // The labels run from "item 0" to "item size-1". A size of zero or less gives an empty
        // list.
        for (i in 0 until size) {
            data.add("item $i")
        }

        return data
    }
}
