/*
 * Shows a list of station entries loaded through StationViewModel and opens StationListActivity
 * for the id of the tapped entry. initView sets the title, connects the scroll view to
 * AlphaChangeHelp, builds the recycler adapter and only then asks the view model for the list.
 * bindObserver and noAnyData share sAdapter: bindObserver replaces its rows when the list arrives,
 * and noAnyData empties it. onDestroy releases the helper created in initHeight.
 */
package com.syvedex.shop.view.micro

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick2
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.showToast
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.StationNetBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setPrice
import com.syvedex.shop.databinding.ActivityStationBinding
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.micro.StationViewModel

class StationActivity :
    ShopVBActivity<ActivityStationBinding, StationViewModel>() {

    /**
     * Created in initHeight and set back to null in onDestroy, so a scroll callback arriving after
     * destruction reaches nothing.
     */
    private var alphaChangeHelp: AlphaChangeHelp? = null
    /**
     * Stays null until initRV runs; both the observer and noAnyData go through this reference.
     */
    private var sAdapter: QuickAdapter<StationNetBean>? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.common_menu, menu)
        menu?.findItem(R.id.menu_common)?.apply {
            title = "活动规则"
            // The item is inflated but hidden, so the menu_common branch in onMenuItemClick only
            // runs if this flag is changed.
            isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_common -> {
                "活动规则".showToast()
            }
        }
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("建站解决方案")
        initHeight()
        initRV()
        // The list is requested after initRV, so sAdapter is already set when the result is
        // delivered.
        vm?.getStationList()
    }

    override fun bindObserver() {
        vm?.apply {
            // Each successful result replaces all rows with a mutable copy instead of appending to
            // them.
            stationListSuccess.changeUI(this@StationActivity) { data ->
                sAdapter?.setNewInstance(data.toMutableList())
            }
        }
    }

    override fun noAnyData() {
        super.noAnyData()
        // Passing null clears the adapter, so rows from an earlier load do not stay under the
        // empty state.
        sAdapter?.setNewInstance(null)
    }

    private fun initRV() {
        vb.stationRecyclerView.quick2<StationNetBean>(R.layout.item_station) {
            layoutManger {
                LinearLayoutManager(this@StationActivity)
            }
            bind {
                bindView { item, _, holder ->
                    holder.setText(R.id.item_station_titleTxt, item.name)
                        .setText(R.id.item_station_title2Txt, item.dname)
                        .setText(R.id.item_station_contentTxt, item.description)
                        .setPrice(R.id.item_station_priceTxt, item.discount._toDouble(), null)
                        .setGone(R.id.item_station_priceTxt2, item.type == "1")
                        .setImageData(R.id.item_station_pic, ElseUtil.formatPic(item.photo))
                }
                itemClick { item, _, _ ->
                    StationListActivity.info(this@StationActivity, item.id)
                }
            }
        }.apply {
            // Keeps the adapter that quick2 created, so later data updates reach this list.
            sAdapter = adapter
        }
    }

    private fun initHeight() {
        alphaChangeHelp = AlphaChangeHelp(barLayout, titleTxt)
        // The status bar height plus the toolbar height is the height handed to AlphaChangeHelp,
        // and every scroll offset from stationScrollView is passed on to changing.
        val barHeight = getStatusBarHeight() + getToolBarHeight()
        alphaChangeHelp?.initAndSetHeight(barHeight)
        vb.stationScrollView.setScrolling {
            alphaChangeHelp?.changing(it)
        }
    }

    override fun onDestroy() {
        alphaChangeHelp?.onDestroy()
        alphaChangeHelp = null
        super.onDestroy()
    }

}
