/*
 * Shows a special-event page: it reads an id and a name from the launching intent, sets the title
 * from the name, asks the view model for data by that id, and fills a banner image and a grouped
 * two-column list with the result. A sticky scroll layout holds the banner and an inline filter
 * view, and a second top filter view sits above them. The scroll offset is compared with
 * bannerPicLayoutHeight to decide whether the filter is pinned. That pinned state decides which
 * filter row shows and whether a filter click scrolls back to the filter. initPicAndRV runs before
 * the filter setup and the request, so the adapter and bannerPicLayoutHeight are set by then.
 */
package com.syvedex.shop.view.home.special

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.print
import com.syvedex.base.extend.property
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.special.SpecialAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.SpecialHomeBean
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.needH5
import com.syvedex.shop.databinding.ActivitySpecial22Binding
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.home.SpecialViewModel

class Special22Activity : ShopVBActivity<ActivitySpecial22Binding, SpecialViewModel>() {

    companion object {
        /**
         * Puts the id and name into a map under the keys "id" and "name", which initView reads
         * back as intent extras.
         */
        fun start(context: Context, id: String, name: String) {
            val map = ArrayMap<String, Any>()
            map["id"] = id
            map["name"] = name
            context.jumpActivity(Special22Activity::class.java, map)
        }
    }

    /**
     * Null if the "id" extra is missing; it is sent as it is on every request, pull-to-refresh
     * included.
     */
    private var sId: String? = ""
    private var specialAdapter: SpecialAdapter? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_scan, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //右侧按钮点击  事件监听
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Only menu_scan is handled here, and every item still goes on to the superclass handler.
        when (item?.itemId) {
            R.id.menu_scan -> {
                jumpActivity(SpecialHelpActivity::class.java)
            }
        }
        return super.onMenuItemClick(item)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        sId = intent?.getStringExtra("id")
        var name: String? = null
        name = intent?.getStringExtra("name")
        // The default title stays when the name fails isNull. Otherwise at most 10 characters are
        // kept, so a 14-character name keeps only its first 10.
        var nNamw: String = "活动专场"
        try {
            if (!name.isNull()) {
                nNamw = if (name!!.length <= 10) name else name.substring(0, 10)
            }
        } catch (e: Exception) {
            print(e)
        }
        setBarTitle(nNamw)

        initPicAndRV()
        initFilterView()
        initTopFilterView()
        reqData()
    }

    private fun reqData() {
        vm?.getSpecialDatas(sId)
    }

    override fun bindObserver() {
        vm?.apply {
            // idsSuccess is cast to a MutableLiveData of SpecialIdBean lists for changeUI, and
            // each list fills the first row of the inline filter.
            changeUI(idsSuccess as MutableLiveData<MutableList<SpecialIdBean>>, this@Special22Activity, { list ->
                vb.special22FilterView.setList1Data(list)
            })
            changeUI(specialDataSuccess, this@Special22Activity) { bean ->

                //view ,res ,placeholder , error
                ImageLoad.loadImage(
                    vb.special22BannerPic,
                    res = ElseUtil.formatPic(bean?.banner),
                    placeholder = R.drawable.image_error_shape,
                    error = R.drawable.image_error_shape
                )

                val list = bean?.goodsSpecialTypeList
                if (list.isNullOrEmpty()) {
                    noAnyData()
                } else {
                    // toMutableList gives allList and list separate copies, so filter calls that
                    // change one leave the other as it was.
                    specialAdapter?.allList = list.toMutableList()
                    specialAdapter?.list = list.toMutableList()
                }
                // Stops the refresh spinner whether or not groups came back; reqFailed does the
                // same on error.
                vb.special22RefreshLayout.isRefreshing = false
            }
        }
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb.special22RefreshLayout.isRefreshing = false
    }

    /**
     * position1 is the last clicked first-row index, position2 is the chosen second-row index or
     * -1 for none, and offsetY is the latest vertical scroll offset.
     */
    private var position1 = 0
    private var position2 = -1
    private var offsetY = 0
    private fun initPicAndRV() {
        vb.special22ScrollLayout.setOnVerticalScrollChangeListener { scrollView, t, oldT, state ->
            offsetY = t
            // A state of 1 collapses the inline filter's second row and hides the top filter.
            if (state == 1) {
                vb.special22FilterView.hidden2()
                vb.special22TopFilterView.hidden()
            }
        }

        vb.special22ScrollLayout.setOnStickyChangeListener { containerView, topView ->
            vb.special22FilterView.isSticky = topView == vb.special22FilterView
        }

        // The banner width is the screen width minus padding on both sides, and its height keeps a
        // 690:300 ratio, so a width of 690 px gives 300 px. One padding plus 14dp is then added to
        // get the offset at which the filter counts as pinned.
        val totalWidth = getDdisplay()[0] - getDimenById(R.dimen.default_padding) * 2
        val picHeight = (300 * totalWidth / 690).toInt()
        bannerPicLayoutHeight =
            getDimenById(R.dimen.default_padding).toInt() + picHeight + dip2px(14f)

        vb.special22BannerPic.layoutParams = FrameLayout.LayoutParams(totalWidth.toInt(), picHeight)

        vb.special22RefreshLayout.property {
            reqData()
        }

        specialAdapter = SpecialAdapter(this)
        specialAdapter?.run {
            // A child with no id only shows a toast. Otherwise needH5 chooses between the web page
            // and the native info screen, each given the item's id and supplier_id.
            setOnChildClickListener { _, holder, groupPosition, childPosition ->
                val item = getChildItem(groupPosition, childPosition)
                if (item?.id.isNull()) {
                    L.e("item.id is null")
                    showToast(R.string.str_hdzwks)
                } else {
                    if (needH5) {
                        ShopWebActivity.jump(
                            this@Special22Activity,
                            WebURL.getShopInfoUrl(item!!.id, item.supplier_id)
                        )
                    } else
                        ShopInfoActivity.info(this@Special22Activity, item!!.id, item.supplier_id)
                }
            }
        }
        vb.special22RecyclerView.apply {
            // Two columns; the grouped manager also takes the adapter so it can lay out group
            // rows.
            layoutManager = GroupedGridLayoutManager(this@Special22Activity, 2, specialAdapter)
            adapter = specialAdapter
        }

        vb.special22SericePic.click {
            loginClick {
                QiyuHelp.openPage(this@Special22Activity, "Special22Activity", "自营专场")
            }
        }
    }

    /**
     * Stays 0 until initPicAndRV runs, and until then any offset counts as pinned.
     */
    private var bannerPicLayoutHeight = 0

    private fun initFilterView() {
        vb.special22FilterView.hidden2()
        vb.special22FilterView.apply {
            item1Click = { item, position ->
                val isAll = item.id == "-1"
                if (isAll) {
                    specialAdapter?.reset()
                    position2 = -1
                    autoCorrectScroll()
                } else {
                    if (item.goodsSpecialTypeList.isNullOrEmpty()) {
                        specialAdapter?.setNewListByClick1AndNoChild(item)
                        position2 = -1
                        autoCorrectScroll()
                    } else {
                        specialAdapter?.setNewListByClick1(item)
                        autoCorrectScroll()
                    }
                }
                val childList2 = vb.special22FilterView.getChildList2()
                if (childList2.isNullOrEmpty()) {
                    vb.special22TopFilterView.setList2Data(null, -1)
                    vb.special22TopFilterView.hidden()
                } else {
                    if (position == position1) {
                        vb.special22TopFilterView.setList2Data(childList2, position2)
                    } else
                        vb.special22TopFilterView.setList2Data(childList2, -1)

                    // When pinned, clicking the same first-row item toggles the top filter and a
                    // different item shows it; when not pinned, the top filter stays hidden.
                    if (offsetY >= bannerPicLayoutHeight) {//已置顶
                        if (position == position1)
                            if (vb.special22TopFilterView.visibility == View.VISIBLE)
                                vb.special22TopFilterView.hidden()
                            else vb.special22TopFilterView.show()
                        else vb.special22TopFilterView.show()
                    } else {//未置顶
                        vb.special22TopFilterView.hidden()
                    }
                }
                position1 = position
            }

            // A second-row click records its position, filters the adapter, marks the same
            // position in the top filter and collapses the inline row.
            item2Click = { data, position ->
                position2 = position
                specialAdapter?.setNewListByClick2(data)
                vb.special22TopFilterView.changeData2(position)
                vb.special22FilterView.hidden2()
                autoCorrectScroll()
            }
        }
    }

    private fun initTopFilterView() {
        // The same steps as the inline second-row click, with the choice copied back to the inline
        // filter.
        vb.special22TopFilterView.childItemClick = { data, position ->
            position2 = position
            specialAdapter?.setNewListByClick2(data)
            vb.special22FilterView.changeData2(position)
            vb.special22TopFilterView.hidden()
            autoCorrectScroll()
        }
    }

    private fun autoCorrectScroll() {
        // Scrolls only when already pinned, so the filter stays at the top after the list content
        // changes.
        if (offsetY >= bannerPicLayoutHeight) {
            // 已置顶状态
            L.i("已置顶状态，自动修正滚动位置")
            vb.special22ScrollLayout.scrollToChild(vb.special22FilterView)
        }
    }

    override fun onDestroy() {
        // The adapter is cleared before the superclass finishes destroying the activity.
        specialAdapter?.clear()
        super.onDestroy()
    }
}
