/*
 * Shows a two-column grid of fixed product entries grouped under section titles, with a title bar
 * that changes as the page scrolls. initView builds the adapter and the grid, fills the grid from
 * getDatas, and passes the scroll position of the scroll layout to help. onDestroy releases help.
 * Header entries (viewType 0) fill a whole row and product entries (viewType 1) take one column
 * each. Load-more ends as soon as it fires, so the list never holds more than getDatas returns,
 * and the empty view model and observer hook mean no remote data is read.
 */
package com.syvedex.shop.view.home.banner

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.shop.adapter.XXXFYAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.XXXFYItemBean
import com.syvedex.shop.databinding.ActivityXxxfyBinding
import com.syvedex.shop.util.AlphaChangeHelp

//小小消防员
class XXXFYActivity : ShopVBActivity<ActivityXxxfyBinding, XXXFYActivity.XXXFYViewModel>() {

    /**
     * Set in initView before the grid is built. The span lookup reads this field on every call, so
     * while it is null every cell gets one column.
     */
    private var xAdapter: XXXFYAdapter? = null
    /**
     * Created in initView, then released and cleared in onDestroy. After that, a late scroll
     * callback through help?. does nothing.
     */
    private var help: AlphaChangeHelp? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("小小消防员公益活动")

        xAdapter = XXXFYAdapter()
        vb.xxxfyRv.apply{
            layoutManager = GridLayoutManager(this@XXXFYActivity, 2).apply {
                spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                    // Header entries span both columns and all others span one. With getDatas,
                    // position 0 is the first header (span 2), and positions 1 to 4 are its four
                    // products, laid out as two rows of two.
                    override fun getSpanSize(position: Int): Int =
                        if(xAdapter?.getItem(position)?.viewType == 0) 2 else 1
                }
            }
            adapter = xAdapter
        }
        // The data is set only here, and nothing else adds entries to the adapter.
        xAdapter?.setNewInstance(getDatas())
        // The listener only ends loading, so reaching the bottom shows the end state instead of
        // fetching another page.
        xAdapter?.setOnLoadMoreListener { xAdapter.loadMoreEnd() }

        help = AlphaChangeHelp(barLayout,titleTxt, true)
        // The height handed to help is the toolbar height plus the status bar height.
        val height = getToolBarHeight() + getStatusBarHeight(this@XXXFYActivity)
        help?.initAndSetHeight(height)
        // Every vertical scroll change passes the current Y offset to help.changing.
        vb.xxxfyScrollLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            help?.changing(scrollY)
        }
    }

    //获取模拟数据
    private fun getDatas():MutableList<XXXFYItemBean>{
        // Builds five sections, each a header entry with only viewType and headerTitle set. They
        // hold 4, 5, 4, 7 and 5 products, so there are 30 entries in all, and the order here is
        // the display order.
        val list = mutableListOf<XXXFYItemBean>()
        //车载安全
        list.add(XXXFYItemBean(viewType = 0, headerTitle = "车用"))
        // A positional argument after named ones compiles only while picUrl, originalPrice and
        // price sit at their declared positions. Moving them breaks every call. Here the unnamed
        // argument (jianPrice) equals originalPrice minus price: 36 − 31 = 5.
        list.add(XXXFYItemBean("13384", "火焰战士 简易式水基灭火器MSWJ600 8B基础型", 0,
            picUrl = "1745686018801008640", originalPrice = "36", price = "31", "5", viewType = 1))
        // The price-difference rule in the comment above holds for every product in this list. For
        // example, the last entry gives 1565 − 1330 = 235. These are hand-typed strings that
        // nothing here recomputes or checks.
        list.add(XXXFYItemBean("13223", "火焰战士 多功能停车牌安全锤 CS-B08", 0,
            picUrl = "1727245605580832768", originalPrice = "49", price = "39", "10", viewType = 1))
        list.add(XXXFYItemBean("13351", "及安盾车用灭火贴 气溶胶灭火设备", 0,
            picUrl = "1737033838497890304", originalPrice = "143", price = "122", "21", viewType = 1))
        list.add(XXXFYItemBean("13221", "火焰战士 简易式水基灭火器 MSWJ550 全向喷射360°", 0,
            picUrl = "1727227253575647232", originalPrice = "69", price = "59", "10", viewType = 1))

        //客厅
        list.add(XXXFYItemBean(viewType = 0, headerTitle = "客厅"))
        list.add(XXXFYItemBean("13224", "火焰战士 硅胶灭火毯1*1m 、1.5*1.5m", 0,
            picUrl = "1727258600318959616", originalPrice = "68", price = "58", "10", viewType = 1))
        list.add(XXXFYItemBean("13227", "火焰战士 防火斗篷防高温浸泡型 成人款&儿童", 0,
            picUrl = "1727501301656322048", originalPrice = "158", price = "135", "23", viewType = 1))
        list.add(XXXFYItemBean("13222", "火焰战士 灭火逃生花瓶FF-SKJ650", 0,
            picUrl = "1727238594986246144", originalPrice = "98", price = "88", "10", viewType = 1))
        list.add(XXXFYItemBean("13352", "火焰战士 水科技防火逃生液 MFJ-SKJ", 0,
            picUrl = "1737037631755124736", originalPrice = "59", price = "50", "9", viewType = 1))
        list.add(XXXFYItemBean("13225", "火焰战士 过滤式自救呼吸器 TZL30 硅胶3款", 0,
            picUrl = "1727491825423351808", originalPrice = "58", price = "49", "9", viewType = 1))

        //卧室/厨房
        list.add(XXXFYItemBean(viewType = 0, headerTitle = "卧室/厨房"))
        list.add(XXXFYItemBean("13353", "大华独立式光电感烟火灾探测报警器DH-HY-SA30A-A", 0,
            picUrl = "1737371427952132096", originalPrice = "48", price = "41", "7", viewType = 1))
        list.add(XXXFYItemBean("13354", "大华WiFi烟雾探测报警器DH-HY-SA4FA", 0,
            picUrl = "1737644119389372416", originalPrice = "138", price = "117", "21", viewType = 1))
        list.add(XXXFYItemBean("13355", "大华家用纯独立式丙烷燃气探测报警器JY-DH-HY-GB40A", 0,
            picUrl = "1737705208953176064", originalPrice = "88", price = "75", "13", viewType = 1))
        list.add(XXXFYItemBean("13356", "火焰战士耐高温厚防烫手套FF-LLH001", 0,
            picUrl = "1737712655952510976", originalPrice = "52", price = "44", "8", viewType = 1))

        //家庭应急套装
        list.add(XXXFYItemBean(viewType = 0, headerTitle = "家庭应急套装"))
        list.add(XXXFYItemBean("13357", "家用应急安全套装九件套（烟感*2+逃生液+999ml不锈钢水基+斗篷+面具*2+儿童面具*1+安全锤）HY-9",
            0, picUrl = "1737720358326239232", originalPrice = "588", price = "500", "88", viewType = 1))
        list.add(XXXFYItemBean("13358", "家用应急安全套装六件套（面具+防火斗篷+逃生液烟雾报警器x2+灭火毯）HFM-6", 0,
            picUrl = "1737737838499201024", originalPrice = "363", price = "313", "50", viewType = 1))
        list.add(XXXFYItemBean("13359", "家用应急安全套装三件套（逃生面具+防火斗篷+逃生液）HFT-3",  0,
            picUrl = "1737747924772716544", originalPrice = "268", price = "228", "40", viewType = 1))
        list.add(XXXFYItemBean("13231", "科洛（CROR）家庭应急包JS-N-002A", 0,
            picUrl = "1727524926228791296", originalPrice = "878", price = "749", "129", viewType = 1))
        list.add(XXXFYItemBean("13360", "爱备护综合急救包ABH-S006A", 0,
            picUrl = "1737753738124197888", originalPrice = "480", price = "408", "72", viewType = 1))
        list.add(XXXFYItemBean("13361", "爱备护防暑降温包ABH-L009B", 0,
            picUrl = "1737755359377883136", originalPrice = "180", price = "153", "27", viewType = 1))
        list.add(XXXFYItemBean("13362", "爱备护家庭防暑药箱ABH-J001B", 0,
            picUrl = "1737760868839456768", originalPrice = "140", price = "119", "21", viewType = 1))

        //户外
        list.add(XXXFYItemBean(viewType = 0, headerTitle = "户外"))
        list.add(XXXFYItemBean("13228", "多功能安全锤手电 JSC-01/ JSC-02", 0,
            picUrl = "1727506481927946240", originalPrice = "79", price = "69", "10", viewType = 1))
        list.add(XXXFYItemBean("13230", "科洛（CROR）应急腰包YE-N-003A", 0,
            picUrl = "1727518552686067712", originalPrice = "112", price = "98", "14", viewType = 1))
        list.add(XXXFYItemBean("13229", "科洛（CROR）缤纷随身包P005H", 0,
            picUrl = "1727516760682266624", originalPrice = "45", price = "38", "7", viewType = 1))
        list.add(XXXFYItemBean("13363", "爱备护户外应急包ABH-F001A", 0,
            picUrl = "1737764878115930112", originalPrice = "128", price = "109", "19", viewType = 1))
        list.add(XXXFYItemBean("13232", "科洛（CROR）户外背囊YS-N-010A", 0,
            picUrl = "1727528729762070528", originalPrice = "1565", price = "1330", "235", viewType = 1))
        // A new list is built on each call.
        return list
    }

    /**
     * help is released before super.onDestroy and then nulled, so the scroll listener's
     * help?.changing becomes a no-op if it still fires.
     */
    override fun onDestroy() {
        help?.onDestroy()
        help = null
        super.onDestroy()
    }

    /**
     * Empty, because the page uses only the local list from getDatas.
     */
    override fun bindObserver() {
    }

    /**
     * Has no members; it only fills the view model type parameter of ShopVBActivity.
     */
    class XXXFYViewModel : ShopViewModel() {

    }
}
