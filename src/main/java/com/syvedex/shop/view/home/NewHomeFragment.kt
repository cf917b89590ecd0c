/*
 * Home tab. initAll wires the header, the classify and brand lists, the entries, the filter bar
 * and the product grid, then requestAll loads the banner, special area, brands and page 1 of
 * products. View-model results arrive through bindObserver. Base-class callbacks (noAnyData,
 * reqFailed, reqLoadMoreFailed) reset the refresh and load-more states. state, pageNo, orderType
 * and area are shared by refresh, load more and the filters. Every refresh and filter change
 * resets them to state 1 and page 1.
 */
package com.syvedex.shop.view.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.data
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.anim
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.show
import com.syvedex.base.extend.toNumber
import com.syvedex.shop.R
import com.syvedex.shop.adapter.BannerAdapter
import com.syvedex.shop.adapter.ShopAdapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.BannerNetBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.ClassifyBean
import com.syvedex.shop.content.PopCallback
import com.syvedex.shop.content.SChangePopEB
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.FragmentNewHomeBinding
import com.syvedex.shop.dialog.SChangePop
import com.syvedex.shop.dialog.SkuDialog
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.SearchActivity
import com.syvedex.shop.view.home.banner.HCCarActivity
import com.syvedex.shop.view.home.banner.MHQActivity
import com.syvedex.shop.view.home.banner.SafetyMActivity
import com.syvedex.shop.view.home.banner.XFZCActivity
import com.syvedex.shop.view.home.banner.XXXFYActivity
import com.syvedex.shop.view.home.banner.YJBActivity
import com.syvedex.shop.view.home.special.Special22Activity
import com.syvedex.shop.viewmodel.home.HomeViewModel
import com.syvedex.shop.widget.ShopStateView
import org.greenrobot.eventbus.Subscribe

/**
 * 首页（主页第 0 页）：轮播、专区、分类、推荐品牌、消息数量、商品列表（下拉刷新、加载更多）
 */
class NewHomeFragment : ShopVBFragment<FragmentNewHomeBinding, HomeViewModel>() {

    /**
     * 搜索类型，[SearchActivity.SEARCH_TYPE_SHOP] 产品 / [SearchActivity.SEARCH_TYPE_BUY] 采购，
     * 两个搜索框都按它进入搜索页
     */
    var searchType = SearchActivity.SEARCH_TYPE_SHOP
        /**
         * Only onChange writes this, from the SChangePopEB event.
         */
        private set

    private var brandAdapter: QuickAdapter<CBrandItemBean>? = null
    private var shopAdapter: ShopAdapter? = null
    private var stateView: ShopStateView? = null
    private var changePop: SChangePop? = null

    private var state = 1//请求状态 1 刷新 2 加载更多
    /**
     * The load-more listener increments this before each request, and reqLoadMoreFailed rolls it
     * back, so a retry asks for the same page.
     */
    private var pageNo = 1
    /**
     * The order is a string code. "1" serves both as the default and as the value when the price
     * filter is cleared.
     */
    private var orderType = "1"//默认排序
    private var area = ""//默认无区域

    override fun isLazy() = false

    override fun isNeedEventBus() = true

    override fun initAll() {
        // All view setup needs the binding. If vb is null the views are skipped, but requestAll
        // still runs.
        vb?.let {
            initHeader(it)
            initClassifyAndBrand(it)
            initEntry(it)
            initFilter(it)
            initShopRV(it)
        }
        requestAll()
    }

    override fun onResume() {
        super.onResume()
        // 登录状态可能在别的页面改变，每次回到首页都重新判断
        setLoginState()
        // The message count is fetched again on every resume; setMsgCount then shows or hides the
        // badge.
        vm?.getMsgCount()
    }

    override fun bindObserver() {
        vm?.apply {
            bannerDataSuccess.changeUI(this@NewHomeFragment) { setBannerData(it) }
            specialDataSuccess.changeUI(this@NewHomeFragment) { setSpecialData(it) }
            msgCountSuccess.changeUI(this@NewHomeFragment) { setMsgCount(it) }
            topListSuccess.changeUI(this@NewHomeFragment) {
                // This replaces the brand list and then restarts auto-scroll over the new items.
                brandAdapter?.setNewInstance(it?.toMutableList())
                brandRvStart()
            }
            setListSuccess.changeUI(this@NewHomeFragment) { setShopListData(it) }
            addListSuccess.changeUI(this@NewHomeFragment) { addShopListData(it) }
            skuInfoSuccess.changeUI(this@NewHomeFragment) { showSkuDialog(it) }
            addToCarSuccess.changeUI(this@NewHomeFragment, CartAddedObserver)
        }
    }

    /**
     * 推荐品牌自动滚动（MainActivity 切换到首页时调用）
     */
    fun brandRvStart() {
        vb?.homeHeaderRecBrandRV?.start()
    }

    /**
     * 推荐品牌停止滚动（MainActivity 离开首页时调用）
     */
    fun brandRvCancel() {
        vb?.homeHeaderRecBrandRV?.cancel()
    }

    //头部：状态栏、搜索、扫码、消息、登录提示、回到顶部
    private fun initHeader(binding: FragmentNewHomeBinding) {
        val statusBarHeight = requireContext().getStatusBarHeight()
        binding.homeStatusView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
        // The status bar height sizes the spacer view and pads the floating search bar, so both
        // sit below the status bar.
        binding.homeTopSearchRootLayout.setPadding(0, statusBarHeight, 0, 0)

        //轮播与专区随页面生命周期开始/停止轮播，数据到达后再设置适配器
        binding.homeHeaderBanner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(binding.homeHeaderBannerIndicator, false)
        binding.homeZcBanner.addBannerLifecycleObserver(viewLifecycleOwner)

        binding.homeHeaderSearchEdit.setOnEditorActionListener(
            SearchEditorAction(
                EditorInfo.IME_ACTION_SEARCH, true, "搜索内容", true, true,
                binding.homeHeaderSearchEdit, this, binding
            )
        )
        binding.homeHeaderSearchEdit2.setOnEditorActionListener(
            HomeSearchEditorActionListener(
                EditorInfo.IME_ACTION_SEARCH, true, "搜索内容", true, true,
                binding.homeHeaderSearchEdit2, this, binding
            )
        )
        // 搜索按钮与键盘搜索键走同一套校验
        binding.homeHeaderSearchBtn.click {
            binding.homeHeaderSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        binding.homeHeaderSearchBtn2.click {
            binding.homeHeaderSearchEdit2.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Both labels open the same type-switch pop-up; showChangePop ignores a tap while one is
        // already showing.
        binding.homeHeaderSearchTxt.click { showChangePop(it) }
        binding.homeHeaderSearchTxt2.click { showChangePop(it) }

        binding.homeHeaderScanLayout.click(block = ScanClickHandler)
        binding.homeHeaderMsgLayout.click { it.loginClick(MessageJump(this)) }
        binding.homeNoLoginBtn.click { utm.jumpToOneKeyLoginPage(it.context) }

        binding.homeToTopPic.click {
            binding.homeCSLayout.scrollTo(0, 0)
        }
        // 头部搜索栏滑出屏幕后显示顶部搜索栏，滑过一屏后显示回到顶部
        binding.homeCSLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            binding.homeTopSearchRootLayout.autoSet(scrollY >= binding.homeFirstView.height)
            // Each condition flips at a fixed offset. If homeFirstView is 600 px tall, the top bar
            // condition becomes true at scrollY 600. The back-to-top condition needs a scroll of
            // one full scroller height.
            binding.homeToTopPic.autoSet(scrollY >= binding.homeCSLayout.height)
        }
    }

    //分类栏与推荐品牌
    private fun initClassifyAndBrand(binding: FragmentNewHomeBinding) {
        binding.homeHeaderClassifyRv.quick<ClassifyBean>(R.layout.item_classify) {
            layoutManger(ClassifyLayoutManager(this@NewHomeFragment))
            bind(ClassifyAdapterConfig(this@NewHomeFragment))
            data(ClassifyDataProvider)
        }
        // 无限循环滚动，需在取 LayoutManager 之前设置
        binding.homeHeaderRecBrandRV.autoRuningState = true
        // brandAdapter is kept so topListSuccess can replace the brand data later.
        brandAdapter = binding.homeHeaderRecBrandRV
            .quick(R.layout.item_brand, QuickAdapterInit(binding, this)).adapter
        binding.homeMorePPLayout.click {
            (fragmentActivity as? MainActivity)?.toClassifyPageByItemClick(1)
        }
    }

    //各入口：微型消防站、随行包H5、优惠活动、集采（同底栏集采）
    private fun initEntry(binding: FragmentNewHomeBinding) {
        binding.homeHeaderPic1Txt1.click { MicroFireHouseJump(this).invoke() }
        binding.homeHeaderPic1Txt2.click { AccompanyBagWebJump(this).invoke() }
        binding.homeHeaderScheme1.click { MicroFireHouseWebJump(this).invoke() }
        binding.homeEmpe3Btn.click { PromotionalJump(this).invoke() }
        binding.homeJtjcBtn.click { it.loginClick(PurchaseCarryJump(this)) }
    }

    //综合/价格/地址筛选
    private fun initFilter(binding: FragmentNewHomeBinding) {
        binding.homeTopFilterView.apply {
            // 先把筛选栏滑到顶部，再弹出选项
            needDelayShowPop = true
            filterClick = {
                binding.homeCSLayout.scrollToChild(binding.homeTopFilterView)
                if (it == 0) {
                    orderType = "1"
                    refreshList()
                }
            }
            priceSelectClick = { isOff, selectPopBean ->
                orderType = if (isOff) "1" else (selectPopBean?.code ?: "1")
                refreshList()
            }
            areaSelectClick = { isOff, selectPopBean ->
                area = if (isOff) "" else (selectPopBean?.title ?: "")
                refreshList()
            }
        }
    }

    //商品列表
    private fun initShopRV(binding: FragmentNewHomeBinding) {
        stateView = ShopStateView(requireContext()).also {
            it.setEmptyState()
            // The empty/error view's retry reloads only page 1 of products, not the banner,
            // special area or brands.
            it.refreshClick = { refreshList() }
        }

        binding.cRefreshLayout.property {
            // Load more is disabled before the full reload so that a paging request cannot run
            // alongside page 1. setShopListData or reqFailed enables it again.
            shopAdapter.loadMoreEnable(false)
            requestAll()
        }

        shopAdapter = ShopAdapter().also {
            it.anim()
            it.addToCar = { item, _ -> vm?.getSkuData(item) }
            it.addToCar2 = { telBean -> vm?.telForAddToCar(telBean) }
            it.setOnLoadMoreListener {
                // state 2 marks this request as load more; its rows come back through
                // addListSuccess and are appended.
                pageNo += 1
                state = 2
                requestData()
            }
        }
        binding.cRecyclerView.apply {
            // 外层 ConsecutiveScrollerLayout 负责滑动
            isNestedScrollingEnabled = false
            // The product grid has two columns.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = shopAdapter
        }
    }

    //整页刷新：轮播、专区、推荐品牌、商品第一页（完成后刷新消息数量）
    private fun requestAll() {
        vm?.getBannerData()
        vm?.getSpecialData()
        vm?.getTopCBList()
        state = 1
        pageNo = 1
        // Only requestAll passes true for other; refreshList, the filters and paging all pass
        // false.
        requestData(true)
    }

    /**
     * Reloads page 1 of products with the current orderType and area and leaves the header data
     * alone.
     */
    private fun refreshList() {
        state = 1
        pageNo = 1
        requestData()
    }

    private fun requestData(other: Boolean = false) {
        // The fifth argument is always null from this fragment.
        vm?.getListData(state, pageNo, orderType, area, null, other)
    }

    private fun setLoginState() {
        vb?.homeNoLoginLayout?.autoSet(!utm.isLogin())
        // For tourists the message badge is hidden too; for logged-in users setMsgCount controls
        // it.
        if (!utm.isLogin()) vb?.homeHeaderMsgCountTxt?.hidden()
    }

    private fun setBannerData(list: List<BannerNetBean>?) {
        // Each result builds a new adapter instead of updating the previous one.
        val adapter = BannerAdapter(ImageView.ScaleType.CENTER_CROP)
        adapter.setNewBannerData(list)
        adapter.setOnBannerListener { data, _ -> bannerClick(data) }
        vb?.homeHeaderBanner?.setAdapter(adapter)
    }

    private fun setSpecialData(list: List<BannerNetBean>?) {
        // A null or empty list hides the special banner and keeps the old adapter.
        vb?.homeZcBanner?.autoSet(!list.isNullOrEmpty())
        if (list.isNullOrEmpty()) return
        val adapter = BannerAdapter(ImageView.ScaleType.CENTER_CROP, resources.getDimensionPixelSize(R.dimen.default_padding_10))
        adapter.setNewBannerData(list)
        // Items without a specialBean do nothing when clicked.
        adapter.setOnBannerListener { data, _ -> data?.specialBean?.let { Special22Activity.start(requireContext(), it.id, it.name) } }
        vb?.homeZcBanner?.setAdapter(adapter)
    }

    private fun setMsgCount(count: String?) {
        val num = count.toNumber(0)
        vb?.homeHeaderMsgCountTxt?.apply {
            if (num > 0) {
                // For example, 5 shows "5", 150 shows "99+", and 0 or a value that toNumber maps
                // to its fallback of 0 hides the badge.
                text = if (num > 99) "99+" else num.toString()
                show()
            } else hidden()
        }
    }

    //轮播点击，按 ad_code 进入同名页面（view/home/banner 下各页、酒类活动页、兑换页、H5）；其余 ad_code 仅展示图片
    private fun bannerClick(item: BannerNetBean?) {
        val ctx = context ?: return
        // A null item, or an ad_code not listed here, matches no branch, so the click does
        // nothing.
        when (item?.ad_code) {
            BannerNetBean.AD_CODE_JIU -> PromotionalJump(this).invoke()
            // H5 banners open only when isNull(ad_url) is false.
            BannerNetBean.AD_CODE_H5 -> if (!isNull(item.ad_url)) ShopWebActivity.jump(ctx, item.ad_url, item.ad_name)
            BannerNetBean.AD_CODE_HC_CAR -> jumpActivity(HCCarActivity::class.java)
            BannerNetBean.AD_CODE_SM, BannerNetBean.AD_CODE_1212 -> SafetyMActivity.jump(ctx, item.ad_code)
            BannerNetBean.AD_CODE_EXCHANGE -> loginClick(ExchangeIndexJump(this))
            BannerNetBean.AD_CODE_XXXFY -> jumpActivity(XXXFYActivity::class.java)
            BannerNetBean.AD_CODE_MHQ -> MHQActivity.info(ctx)
            BannerNetBean.AD_CODE_YJB -> jumpActivity(YJBActivity::class.java)
            BannerNetBean.AD_CODE_XFZC -> jumpActivity(XFZCActivity::class.java)
        }
    }

    private fun showChangePop(v: View) {
        // A tap while the pop-up shows is ignored. onDismiss clears changePop so the next tap
        // builds a new pop-up.
        if (changePop?.isShow() == true) return
        changePop = XPopup.Builder(v.context)
            .atView(v)
            .hasShadowBg(false)
            .setPopupCallback(PopCallback(onDismiss = { changePop = null }))
            .asCustom(SChangePop(v.context, searchType)) as SChangePop
        changePop?.show()
    }

    //搜索类型切换
    @Subscribe
    fun onChange(eb: SChangePopEB) {
        searchType = eb.type
        // Any type other than SEARCH_TYPE_SHOP shows the purchase text on both labels.
        val str = if (searchType == SearchActivity.SEARCH_TYPE_SHOP) R.string.str_search_cp else R.string.str_search_cg
        vb?.homeHeaderSearchTxt?.setText(str)
        vb?.homeHeaderSearchTxt2?.setText(str)
    }

    private fun setShopListData(list: List<ShopItemBean>?) {
        // A page-1 result resets the state view, replaces the rows, stops the spinner and enables
        // the load more that pull-to-refresh turned off.
        shopAdapter.resetState(stateView)
        shopAdapter?.setNewInstance(list?.toMutableList())
        vb?.cRefreshLayout?.isRefreshing = false
        shopAdapter.loadMoreEnable(true)
    }

    private fun addShopListData(list: List<ShopItemBean>?) {
        // A null page appends nothing but still completes the load-more cycle.
        shopAdapter?.addData(list ?: emptyList())
        shopAdapter.loadMoreComplete()
    }

    override fun noAnyData() {
        vb?.cRefreshLayout?.isRefreshing = false
        // An empty first page clears old rows before the empty state is shown.
        shopAdapter?.setNewInstance(null)
        shopAdapter.setNullState(stateView)
    }

    override fun noLoadMoreData() {
        shopAdapter.loadMoreEnd(false)
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb?.cRefreshLayout?.isRefreshing = false
        // Load more is enabled again because pull-to-refresh turned it off before the failed
        // request.
        shopAdapter.loadMoreEnable(true)
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // This undoes the listener's increment. For example, a failed page 3 leaves pageNo at 2,
        // so the retry asks for 3 again. Page 1 is never decremented.
        if (pageNo > 1) pageNo -= 1
        shopAdapter.loadMoreFail()
    }

    private fun showSkuDialog(item: ShopInfoEmpBean?) {
        val activity = fragmentActivity ?: return
        // The dialog's selection is sent to addToCar together with the item that opened the
        // dialog.
        SkuDialog.newInstance(item?.goods).also {
            it.setDialogChildClickListener { _, anyData ->
                vm?.addToCar(anyData as SkuSelectResultBean, item)
            }
        }.show(activity.supportFragmentManager, "SkuDialog")
    }

    //退出登录/重置主页时：回到顶部并重新加载
    override fun resetAll() {
        // Unlike exitOut, this also scrolls to the top and reloads every section from page 1.
        vb?.homeCSLayout?.scrollTo(0, 0)
        setLoginState()
        requestAll()
    }

    override fun exitOut() {
        // Only the login-dependent views change; no data is reloaded.
        setLoginState()
    }
}
