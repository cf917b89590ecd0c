/*
 * Shows one purchase's details and, unless the page was opened as history, the action buttons that
 * fit the purchase's status. The flow is: info() starts the activity, initView reads the id and
 * asks the view model to load it, infoSuccess feeds setData, and setData fills every view and then
 * calls setBtnState. The buttons open confirmation dialogs whose callbacks call view-model
 * actions. changeSuccess then either closes the page or posts a PurchaseChangeEB, and onChange
 * reacts to that event by closing the page or reloading the data.
 */
package com.syvedex.shop.view.home.purchase

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick2
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.util.DateUtil
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddPurchaseBean
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.PurchaseChangeEB
import com.syvedex.shop.content.formatPicList
import com.syvedex.shop.databinding.ActivityPurchaseInfoBinding
import com.syvedex.shop.dialog.purchase.AdjustPurchaseDialog
import com.syvedex.shop.dialog.purchase.PurchaseConfirmDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.home.purchase.PurchaseInfoViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * desc:采购详情
 */
class PurchaseInfoActivity : ShopVBActivity<ActivityPurchaseInfoBinding, PurchaseInfoViewModel>() {

    /**
     * Starts as "" but initView overwrites it with the intent extra, which can be null; onChange
     * reloads with this same id.
     */
    private var purchaseId:String? =""
    /**
     * Stays null until initRV runs, so initView must call initRV before any data can arrive in
     * setData.
     */
    private var buyAdapter: QuickAdapter<AddPurchaseBean>? = null // 购买清单
    /**
     * When true, setData hides the bottom buttons, so setBtnState is never reached.
     */
    private var isHistory :Boolean = false //是否是历史采购
    companion object{
        /**
         * A null id is stored as "", so the extra is always present when the activity starts;
         * isHistory defaults to false.
         */
        fun info(context: Context, id:String?,isHistory:Boolean = false) {
            ArrayMap<String ,Any>().let {
                it["id"] = id?:""
                it["isHistory"]  = isHistory
                context.jumpActivity(PurchaseInfoActivity::class.java, it)
            }
        }
    }

    /**
     * initRV has to run before getPurchaseInfo, because setData calls buyAdapter with ?. and would
     * silently skip the list if the adapter were still null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("采购详情")

        initRV()

        purchaseId = intent.getStringExtra("id")
        isHistory = intent.getBooleanExtra("isHistory",false)

        vm?.getPurchaseInfo(purchaseId)
    }

    override fun bindObserver() {
        vm?.apply {
            infoSuccess .changeUI(this@PurchaseInfoActivity){
                setData(it)
            }

            changeSuccess.changeUI(this@PurchaseInfoActivity){
                // Codes 0 and 1 post a change event flagged true and close the page, 2 opens the
                // offer dialog, and any other code posts a default event, which onChange handles
                // by reloading.
                when(it){
                    0,1 -> {
                        EBUtil.postEvent(PurchaseChangeEB(true))
                        finish()
                      }

                    2 -> showOfferDialog()
                    else -> EBUtil.postEvent(PurchaseChangeEB())
                }
            }
        }
    }


    private fun setData(item:PurachaseItemBean?){
        vb.apply{
            piView.setInfoDataForInfoPage(item)
            piTitle2Txt.text =item?.title
            piAddress2Txt.text =String.format("%s %s %s",item?.province,item?.city,item?.area)
            piFpTxt.text =if (item?.invoice_requirement =="1")"专票" else "普票"
            piPriceTxt.text =String.format("%s元",ElseUtil.formatMoney(item?.total_amount))
            piSfDateTxt.text = DateUtil.formatDateStr(item?.excepted_receving_date)
            // This uses plain let, not ?.let, so it still runs when item is null; data is then
            // null and the empty placeholder is shown.
            item?.purchaseGoodsImgList.let {data->
                if (data.isNullOrEmpty()){
                    piPicEmptyTxt.show()
                    piPicListView.hidden()
                }else{
                    piPicEmptyTxt.hidden()
                    piPicListView.show()

                    piPicListView.setData(data.formatPicList(0).toMutableList())
                }
            }

            // Same pattern as the picture block: a null item or an empty goods list shows the
            // empty layout and hides the title and the list.
            item?.purchaseGoodsInfoList.let {data->
                if (data.isNullOrEmpty()){
                    piBuyListEmptyLayout.show()
                    piBuyListTxt.hidden()
                    piBuyListRv.hidden()
                }else{
                    piBuyListEmptyLayout.hidden()
                    piBuyListTxt.show()
                    piBuyListRv.show()
                    buyAdapter?.setNewInstance(data.toMutableList())
                }

            }

            piToGysTxt.text =getFormatEmptyData(item?.supplier_requirement)
            piToCpTxt.text =getFormatEmptyData(item?.goods_requirement)
            piToSmTxt.text =getFormatEmptyData(item?.added)

            piPeopleNameTxt.text =item?.contact_name
            piPeoplePhoneTxt.text =item?.contact_phone

            // History pages never show buttons. Otherwise the buttons are rebuilt on every load,
            // so a reload after onChange replaces the earlier click handlers.
            if (isHistory){
                plBottomLayout.hidden()
            }else {
                plBottomLayout.show()
                setBtnState(item)
            }
        }
    }

    private fun setBtnState(item:PurachaseItemBean?){
        // A null item or a null status falls to ?: and closes the page. A status outside "0" to
        // "5" also closes it, through the else branch.
        item?.status?.let {state->
            vb.apply{
                when(state){
                    "0" ->{
                        piBtn1.text ="取消采购 "
                        piBtn1 .click {
                            showDialogByType(PurchaseConfirmDialog.DIALOG_TYPE_CANCEL,item)
                        }
                        piBtn1.show()
                        piBtn2 .text ="催报价"
                        piBtn2.show()
                        piBtn2.click { //催报价
                            vm?.cbj(item?.id.orEmpty())
                        }
                    }

                    "1" ->{
                        piBtn1.text ="处理"
                        piBtn1.click {
                            finish()
                        }
                        piBtn1.show()
                        piBtn2.hidden()
                    }

                    "2" ->{
                        piBtn1.text ="取消"
                        piBtn1.click {
                            showCancelDialog(item)
                        }
                        piBtn1.show()
                        piBtn2.hidden()
                    }

                    "3","4" -> {
                        piBtn1.text = "删除"
                        piBtn1.click {
                            showDialogByType(PurchaseConfirmDialog.DIALOG_TYPE_DELETE,item)
                        }
                        piBtn1.show()

                        piBtn2.text = "再次采购"
                        piBtn2.show()
                        piBtn2.click {
                            AddPurchaseActivity.add(this@PurchaseInfoActivity, item?.id)
                        }
                    }

                    "5" ->{
                        piBtn1.text ="删除"
                        piBtn1.click {
                            showDialogByType(PurchaseConfirmDialog.DIALOG_TYPE_DELETE,item)
                        }
                        piBtn1.show()
                        piBtn2.hidden()
                    }
                    else -> finish()

                }

            }
        }?:finish()



    }

    private fun showDialogByType(dialogType: Int,item: PurachaseItemBean?){
        val dialog = PurchaseConfirmDialog.newInstance(dialogType)
        // The callback's second argument is cast to Int and compared with the dialog type
        // constants. Cancelling from here passes a null reason, while showCancelDialog passes the
        // text the user entered.
        dialog.setDialogChildClickListener { v, t ->
            when(t as Int){
                PurchaseConfirmDialog.DIALOG_TYPE_CANCEL -> { // 取消采购
                    vm?.cancelPurchase(item?.id.orEmpty(),null)
                }

                PurchaseConfirmDialog.DIALOG_TYPE_DELETE -> { // 删除采购
                    vm?.removePurchase(item?.id.orEmpty())
                }
            }
        }
        dialog.show(supportFragmentManager,"PurchaseConfirmDialog")
    }

    private fun showCancelDialog( item: PurachaseItemBean?){ // 取消该采购的弹框
        val dialog = AdjustPurchaseDialog.newInstance(AdjustPurchaseDialog.DIALOG_TYPE_CANCEL)
        // A non-String payload becomes a null reason because of as?.
        dialog.setDialogChildClickListener { view, data ->  vm?.cancelPurchase(item?.id.orEmpty(), data as? String)
        }
        dialog.show(supportFragmentManager,"AdjustPurchaseDialog")
    }

    private fun showOfferDialog(){
        PurchaseConfirmDialog.newInstance(PurchaseConfirmDialog.DIALOG_TYPE_OFFER).show(supportFragmentManager,"PurchaseConfirmDialog")
    }

    /**
     * Returns the fallback text when isNull() reports true for the value; otherwise it returns the
     * value itself, for example "abc" gives "abc". The !! relies on isNull covering the null case.
     */
    private fun getFormatEmptyData(value:String?,defaultEmptyValue:String ="暂无"):String{
        return if (value.isNull()){
            defaultEmptyValue
        }else{
            value!!
        }
    }

    private fun initRV(){
        // Worked example: if getDdisplay()[0] is 1080, default_padding is 32 and dip2px turns 100
        // into 300, then size = 1080 - 64 - 300 = 716.
        val size = getDdisplay()[0]-getDimenById( R.dimen.default_padding)*2-100f.dip2px()

        vb.piPicListView.apply {
            setScrollingEnabled()
            setAdapterAndLayoutManager(GridLayoutManager(this@PurchaseInfoActivity, 3) , 0,size, 0 ,0f, false,  0 , false, 0, false, "https://cdn.shop.example/")
        }

        // quick2 returns a wrapper, and .adapter extracts the adapter that setData later fills
        // through setNewInstance. The delete icon is set to gone in each row, so the goods list
        // cannot be edited on this page.
        buyAdapter = vb.piBuyListRv.quick2<AddPurchaseBean>(R.layout.item_add_purchase) {
            layoutManger { LinearLayoutManager(this@PurchaseInfoActivity) }
            bind {
                bindView { item, pos, holder ->
                    holder.setText(R.id.item_ap_nameTxt, item.goods_name)
                        .setText(R.id.item_ap_countTxt, item.goods_number)
                        .setText(R.id.item_ap_dwTxt, item.goods_unit)
                        .setText(R.id.item_ap_priceTxt, ElseUtil.formatMoney(item.goods_amount._toDouble())+"元")
                        .setText(R.id.item_ap_infoTxt, item.goods_des)
                        .setGone(R.id.item_ap_delPic,true)
                }
            }
        }.adapter
    }


    /**
     * Non-sticky, so only events posted while this page is alive are delivered, including the ones
     * this activity posts itself from changeSuccess.
     */
    @Subscribe(sticky = false)
    fun onChange(eb : PurchaseChangeEB){
        // A true flag closes the page. Any other event reloads the same purchaseId with a second
        // argument of false.
        if (eb.isDeleteOrCancelState){ // 此时state变为了删除态   或取消态
            L.i("PurchaseInfoActivity ---> 采购已被删除，直接退出页面")
            finish()
        } else{
            vm?.getPurchaseInfo(purchaseId,false)
        }
    }

    /**
     * Returning true signals the base activity that this page needs EventBus; onChange relies on
     * it.
     */
    override fun isNeedEventBus(): Boolean =true

}
