/*
 * Shows a special section: a banner image above a two-column grouped grid of goods, loaded for the
 * section id passed in the launch intent. initView reads the id and title, sizes the banner, sets
 * up the refresh handler and the adapter, then requests data. The observer fills the banner and
 * the list, and both the success and failure paths stop the refresh spinner. Tapping an item opens
 * its detail either as a web page or as a native screen.
 */
package com.syvedex.shop.view.home.special

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.print
import com.syvedex.base.extend.property
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.special.SpecialAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.needH5
import com.syvedex.shop.databinding.ActivitySpecialBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.home.SpecialViewModel

class SpecialActivity : ShopVBActivity<ActivitySpecialBinding, SpecialViewModel>() {

    companion object {
        /**
         * Packs the id and name under the keys that initView later reads back with getStringExtra,
         * so the two sets of keys must stay in step.
         */
        fun start(context: Context, id: String, name: String) {
            val m = ArrayMap<String, Any>()
            m["id"] = id
            m["name"] = name
            jumpActivity(context, SpecialActivity::class.java, m)
        }
    }

    /**
     * Section id from the intent, which may be null; every pull-to-refresh request reuses it.
     */
    private var sId: String? = ""
    private var specialAdapter: SpecialAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        var barTitle = "活动专场"
        sId = intent?.getStringExtra("id")
        val barTitleOld = intent?.getStringExtra("name")
        try {
            // A title longer than ten characters is cut, so a 12-character name shows its first
            // 10; a name that isNull rejects keeps the default title.
            if (!barTitleOld.isNull()) {
                barTitle =
                    if (barTitleOld!!.length > 10) barTitleOld.substring(0, 10) else barTitleOld
            }
        } catch (e: Exception) {
            e.print()
        }
        setBarTitle(barTitle)

        // The adapter must exist before the request below, so the observer's list has a target.
        initPicAndRV()

        vm?.getSpecialInfoData(sId)
    }

    override fun bindObserver() {
        vm?.specialDataSuccess?.changeUI(this){
            ImageLoad.loadImage(vb.specialBannerPic, ElseUtil.formatPic(it?.banner),
                placeholder = R.drawable.image_error_shape, error = R.drawable.image_error_shape)

            val list = it?.goodsSpecialTypeList
            // A null response or an empty type list shows the no-data state without touching the
            // adapter's list.
            if (list.isNullOrEmpty()) {
                noAnyData()
            } else {
                specialAdapter?.list = list.toMutableList()
            }
            // This runs for both outcomes, so the spinner stops whether or not the list was empty.
            vb.specialRefreshLayout.isRefreshing = false
        }
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        // The failure path must also stop the spinner, or a failed refresh leaves it spinning.
        vb.specialRefreshLayout.isRefreshing = false
    }

    private fun initPicAndRV(){

        val ctx = this
        //图片
        val picWidth = ctx.getDdisplay()[0] - getDimenById(R.dimen.default_padding).times(2)
        val params = FrameLayout.LayoutParams(
            picWidth.toInt(),
            (300 * picWidth / 690).toInt()
        )
        vb.specialBannerPic.layoutParams = params

        //下拉刷新
        vb.specialRefreshLayout.property {
            // Pull-to-refresh repeats the same request; the observer and reqFailed clear the
            // spinner.
            vm?.getSpecialInfoData(sId)
        }

        //内容
        val adapter = SpecialAdapter(ctx)
        adapter.setOnChildClickListener { _, _, groupPosition, childPosition ->
            val item = specialAdapter?.getChildItem(groupPosition, childPosition)
            // A null id cannot open a detail page, so the tap only logs and shows a toast.
            if (item?.id.isNull()) {
                L.e("item.id is null")
                showToast(R.string.str_hdzwks)
                return@setOnChildClickListener
            }
            // needH5 picks between the web detail page and the native detail screen; both receive
            // the item id and the supplier id.
            if (needH5) {
                ShopWebActivity.jump(this, WebURL.getShopInfoUrl(item!!.id, item.supplier_id))
            } else {
                ShopInfoActivity.info(this, item!!.id, item.supplier_id)
            }
        }
        specialAdapter = adapter
        vb.specialRecyclerView.let {
            // Two columns per row; the same adapter instance goes to both the layout manager and
            // the view.
            it.layoutManager = GroupedGridLayoutManager(ctx, 2, adapter)
            it.adapter = adapter
        }
    }
}
