/*
 * Runs a form screen that creates a purchase intent or, when opened with a purchase id, loads and
 * edits an existing one. initView builds the views and listeners through initAll, initRV and
 * initEvent, then reads the id and asks the view model for the stored record, which bindObserver
 * routes into setInfoData. Every field edit, picture change, date pick or item change funnels into
 * checkData, which hands the current form state to the view model; the submit button's enabled
 * state is set through viewCanClickState and viewCanNotClickState. Submitting calls submitData for
 * a new record or updateData for an existing one, and changeSuccess opens AddPurchaseRActivity and
 * finishes this screen.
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
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.checkFragmentByTag
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.format
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showDateDialogForSystemUI
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.util.DateUtil
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddPurchaseBean
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.formatPicList
import com.syvedex.shop.databinding.ActivityAddPurchaseBinding
import com.syvedex.shop.dialog.AreaDialog
import com.syvedex.shop.dialog.purchase.AddPurchaseDialog
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.home.purchase.AddPurchaseViewModel
import java.util.Date

class AddPurchaseActivity : ShopVBActivity<ActivityAddPurchaseBinding,AddPurchaseViewModel>(){

    /**
     * Filled from the "purchaseId" extra in initView; its isNull() check decides between loading
     * and updating an existing record and creating a new one.
     */
    private var purchaseId : String = ""

    companion object {
        /**
         * A null id is stored as "", so the extra is always a String and getStringExtra in
         * initView can read it back.
         */
        fun add(context: Context, id: String?="") {
            context.jumpActivity(AddPurchaseActivity::class.java, ArrayMap<String, Any>().apply {
                this["purchaseId"] = id ?: ""
            })
        }
    }

    private var areaDialog: AreaDialog? = null
    internal var buyAdapter: QuickAdapter<AddPurchaseBean>? = null
    /**
     * Only showTimeDialog assigns this, and only with a date after today; setInfoData does not
     * restore it from a loaded record.
     */
    private var time: Date? = null
    private var province: String = ""
    private var city: String = ""
    private var area: String = ""
    /**
     * Holds the selected radio button id as is, starting on the first invoice option, and is sent
     * to the view model in that form.
     */
    private var checkedId = R.id.ap_fpRadio1

    override fun viewCanClickState() {
         vb.apSubmitBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.apSubmitBtn.canClick(false)
    }


    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("采购意向")
        // initAll must run before the record is requested, so that buyAdapter and the picture list
        // exist when setInfoData fills them.
        initAll()
        //需要只修改用
        purchaseId = intent.getStringExtra("purchaseId") ?: ""
        if(!purchaseId.isNull()){
            vm?.getInfo(purchaseId)
        }
    }

    override fun bindObserver() {
        vm?.apply {
            // infoSuccess delivers the loaded record; changeSuccess fires after a submit or an
            // update, and both act only on this activity's lifecycle via changeUI.
            infoSuccess.changeUI(this@AddPurchaseActivity){
               setInfoData(it)
            }
            changeSuccess.changeUI(this@AddPurchaseActivity){
               // purchaseId is passed as is, so it is "" after creating a new record.
               AddPurchaseRActivity.result(this@AddPurchaseActivity,purchaseId)
                finish()
            }
        }
    }

    private fun setInfoData(it: PurachaseItemBean?) {
        // A null record shows a network error toast and leaves every field untouched.
        if(it==null){
            R.string.netWorkError1.showToast()
            return
        }
        vb.apTitleEdit.setText(it.title)
        province = it.province
        city = it.city
        area = it.area
        vb.apAddressTxt.setText(String.format("%s%s%s", province, city, area))
        // "1" selects the first invoice option and any other value selects the second; checking a
        // button in the RadioGroup fires apGroup's listener, which updates checkedId and reruns
        // checkData.
        if(it.invoice_requirement=="1"){
            vb.apFpRadio1.isChecked=true
        }else{
            vb.apFpRadio2.isChecked=true
        }
        // Uses integer division by 100 on a Long, so a total_amount of 12345 is shown as 123 and
        // the remainder is dropped.
        vb.apYsPriceEdit.setText((it.total_amount.toLong()/100).toString())
        //采购物品图片
        val urlLists = it.purchaseGoodsImgList
        // Pictures and goods items are replaced only when the loaded list is non-empty, so an
        // empty list leaves the current contents.
        if (!urlLists.isNullOrEmpty()) {
            vb.apPicListView.setData(urlLists.formatPicList(0).toMutableList())
        }
        val infoLists = it.purchaseGoodsInfoList
        if(!infoLists.isNullOrEmpty()){
            buyAdapter?.setNewInstance(infoLists.toMutableList())
        }
        vb.apToGysEdit.setText(it.supplier_requirement)
        vb.apTocpEdit.setText(it.goods_requirement)
        vb.apTosmEdit.setText(it.added)
        vb.apPeopleNameEdit.setText(it.contact_name)
        vb.apPeoplePhoneEdit.setText(it.contact_phone)
    }

    private  fun initAll() {
        //初始化  联系人电话
        vb.apPeoplePhoneEdit.setText(UserContent.getUserPhone(false))

        //初始化 选择省市区  dialog
        areaDialog = AreaDialog(this)
        // The fourth callback value is ignored; only the three region names are kept and shown
        // joined without separators.
        areaDialog?.selectedListener = { province, city, area, _ ->
            this.province = province
            this.city = city
            this.area = area
            vb.apAddressTxt.setText(String.format("%s%s%s", province, city, area))
            checkData()
        }

        //初始化采购方RV
        initRV()

        //初始化图片
        vb.apPicListView.apply {
            // Adding or deleting a picture reruns validation, since the picture list is one of the
            // checked inputs.
            result = {
                checkData()
            }
            delete = {
                checkData()
            }
            setScrollingEnabled()
            // Pictures are laid out three per row; start() is called only after the callbacks and
            // adapter are configured.
            setAdapterAndLayoutManager(
                GridLayoutManager(this@AddPurchaseActivity, 3),
                picRootUrl = "https://cdn.example/"
            )
            start()
        }

        //初始化事件
        initEvent()
    }

    private fun initEvent() {
        vb.apTitleEdit.watcher {
            // The changed text is passed explicitly, while checkData's other parameters read the
            // remaining fields from the views.
            textChanged { charSequence, i, i1, i2 ->
                checkData(title=charSequence.toString())
            }
        }


        vb.apAddressLayout.click {
            this@AddPurchaseActivity.closeKeyboard()
            areaDialog?.showAreaDialog()
        }

        vb.apGroup.setOnCheckedChangeListener { _, checkedId1 ->
            checkedId=checkedId1
            checkData()
        }

        vb.apYsPriceEdit.watcher {
            textChanged { charSequence, i, i1, i2 ->
                checkData(ysPrice = charSequence.toString())
            }
        }


        vb.apTimeLayout.click {
            this@AddPurchaseActivity.closeKeyboard()
            showTimeDialog()
        }


        vb.apAddCgPic.click {
            // Called with the same tag that show uses below, before a new dialog is created.
            this@AddPurchaseActivity.checkFragmentByTag("AddPurchaseDialog")
            val purchaseDialog=AddPurchaseDialog()
            purchaseDialog.apply {
                // The clicked view is ignored and the returned data is cast to AddPurchaseBean
                // before being appended to the goods list.
                setDialogChildClickListener { v, data->
                    buyAdapter?.addData(data as AddPurchaseBean)
                    checkData()
                }
            }
            purchaseDialog.show(supportFragmentManager,"AddPurchaseDialog")
        }

        vb.apPeopleNameEdit.watcher {
            textChanged { charSequence, i, i1, i2 ->
                checkData(peopleName = charSequence.toString())
            }
        }

        vb.apPeoplePhoneEdit.watcher {
            textChanged { charSequence, i, i1, i2 ->
                checkData(peoplePhone = charSequence.toString())
            }
        }

        //提交按钮
        vb.apSubmitBtn.click{
            // With no id the full picture selection goes to submitData; for an existing record
            // updateData gets the pictures split into local and network lists.
            val isEmpty=purchaseId.isNull()
            if(isEmpty){
                vm?.submitData(vb.apTitleEdit.toStr(), province, city, area, checkedId,
                    vb.apYsPriceEdit.toStr(), time!!,
                    vb.apPicListView.getSelectedRealData()?.toMutableList(), buyAdapter?.data,
                    vb.apToGysEdit.toStr(),
                    vb.apTocpEdit.toStr(),
                    vb.apTosmEdit.toStr(),
                    vb.apPeopleNameEdit.toStr(),
                    vb.apPeoplePhoneEdit.toStr()
                )
            }else{
                vm?.updateData(purchaseId,vb.apTitleEdit.toStr(), province, city, area, checkedId,
                    vb.apYsPriceEdit.toStr(), time!!,
                    vb.apPicListView.getSelectedRealLocalData()?.toMutableList(),vb.apPicListView.getSelectedRealNetData()?.toMutableList(), 
                    buyAdapter?.data,
                    vb.apToGysEdit.toStr(),
                    vb.apTocpEdit.toStr(),
                    vb.apTosmEdit.toStr(),
                    vb.apPeopleNameEdit.toStr(),
                    vb.apPeoplePhoneEdit.toStr()
                )
            }
        }


    }

    /**
     * Each parameter defaults to the field's current text, so a caller overrides only the value
     * that just changed; the province, checkedId, time, pictures and goods list are always read
     * from state.
     */
    private fun checkData(
        title:String=vb.apTitleEdit.toStr(),
        ysPrice:String=vb.apYsPriceEdit.toStr(),
        peopleName:String=vb.apPeopleNameEdit.toStr(),
        peoplePhone:String=vb.apPeoplePhoneEdit.toStr()
    ){
     vm?.checkData(title, province,checkedId, ysPrice, time,
            vb.apPicListView.getSelectedRealData()?.toMutableList(), buyAdapter?.data,peopleName,peoplePhone)
    }

    private fun showTimeDialog() {
        // A null date returns without changing anything.
        showDateDialogForSystemUI { d ->
            if(d==null) return@showDateDialogForSystemUI
            val nowDate =  DateUtil.date2TimeStamp(DateUtil.getDate("yyyy-MM-dd"),"yyyy-MM-dd" ).toLong()
            // date2TimeStamp yields seconds, so it is scaled by 1000 to compare with Date.time in
            // milliseconds. The bound is today at 00:00, so only a later day passes the check.
            if(d.time > nowDate*1000L){
                vb.apTimeTxt.text = d.format()
                time = d
                checkData()
            }else{
                "期望收货时间必须大于今天".showToast()
            }
        }
    }


    private fun initRV() {
        // quick2 builds the list on apBuyRv and only its adapter is kept, which later code fills,
        // appends to and trims.
        buyAdapter = vb.apBuyRv.quick2<AddPurchaseBean>(R.layout.item_add_purchase) {
            layoutManger {
                LinearLayoutManager(this@AddPurchaseActivity)
            }
            bind {
                bindView { datas, positon, helper ->
                    helper.setText(R.id.item_ap_nameTxt, datas.goods_name)
                        .setText(R.id.item_ap_countTxt, datas.goods_number).setText(R.id.item_ap_dwTxt, datas.goods_unit)
                        .setText(R.id.item_ap_priceTxt, "${ElseUtil.formatMoney(datas.goods_amount)}元")
                        .setText(R.id.item_ap_infoTxt, datas.goods_des)
                }
                addChildViewClick {
                    return@addChildViewClick intArrayOf(R.id.item_ap_delPic)
                }
                // The item is removed by position and the whole list is redrawn, then validation
                // reruns because the list may now be empty.
                itemChildViewClick { _, position, _ ->
                    buyAdapter?.data?.removeAt(position)
                    buyAdapter?.notifyDataSetChanged()
                    checkData()
                }
            }
        }.adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // The area dialog is created in initAll and released here once the activity is gone.
        areaDialog?.clear()
    }
}
