/*
 * Backs a product detail screen: it loads product info, reads the cart count, adds to cart, starts
 * a purchase, submits a phone request and downloads pictures. Each action wraps a ShopInfoModel
 * call in waitShop inside the http DSL, and results go to the lazily created BaseLiveData fields
 * that the UI observes. getInfo chains into getCarCount from its finally_ block, so the cart badge
 * is refreshed after every product load. dowloadPic works apart from the DSL: it runs on an IO
 * coroutine and drives the shared showDialog and dismissDialog itself.
 */
package com.syvedex.shop.viewmodel.classify

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.content.DialogRespBean
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopInfoServiceBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.content.fileApi
import com.syvedex.shop.content.utm
import com.syvedex.shop.model.classify.ShopInfoModel
import java.io.File

class ShopInfoViewModel : BaseViewModel(){

    val shopInfoSuccess by lazy { BaseLiveData<ShopInfoEmpBean>() }


    val shopInfoServiceSuccess by lazy { BaseLiveData<ShopInfoServiceBean>() }

    val carCountSuccess by lazy { BaseLiveData<Int>() }

    val addToCarSuccess by lazy { BaseLiveData<Void>() }

    val buyNowSuccess by lazy { BaseLiveData<List<ConfirmOrderNetBean>>() }

    /**
     * Pairs the saved local file path with the caller's type value, so one observer can tell which
     * download finished.
     */
    val picDowloadSuccess by lazy { BaseLiveData<Pair<String,Int>>() }


    private val model by lazy { ShopInfoModel() }

    fun getInfo(id: String?){
        // A null id shows a toast and sends no request, so shopInfoSuccess gets no value.
        if (id.isNull()){
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request { waitShop(model.getShopInfo(id!!)) }
            success {
                shopInfoSuccess.postValue(it)
            }
            finally_ {
                getCarCount()
            }
        }
    }

    fun getCarCount(){
        // Guests get no request, and carCountSuccess keeps its last value.
        if (!utm.isLogin()){
            return
        }
        http<String> {
            loading { noDialogHttpLoader() }
            request { waitShop(model.getCarCount()) }
            success {
                // A null body or "0" both map to 0, and any other text is parsed, so "12" posts
                // 12.
                val num = if (it.isNull() || it == "0") 0 else it!!.toInt()
                carCountSuccess.postValue(num)
            }
        }
    }

    fun addToCar(resultBean: SkuSelectResultBean,item: ShopInfoEmpBean?){
        http {
            request { waitShop(model.addShopToCarNew(resultBean,item)) }
            success {
                addToCarSuccess.clear()
            }
        }
    }

    fun buyNow(resultBean: SkuSelectResultBean,item: ShopInfoEmpBean?){
        http {
            request { waitShop(model.buyNow(resultBean,item)) }
            success {
                buyNowSuccess.postValue(it)
            }
        }
    }

    fun telForAddToCar(telBean: TelBean){
        http {
            request { waitShop(model.telForAddToCar(telBean)) }
            success {
                showToast(R.string.str_submit_no_price)
            }
        }
    }

    /**
     * 下载图片
     */
    fun dowloadPic(picPath: String?, type: Int){
        if (picPath.isNull()){
            showToast(R.string.netWorkError1)
            return
        }
        // The dialog cannot be cancelled, so each branch of the callback below decides when it
        // closes.
        showDialog.postValue(DialogRespBean(isCancelable = false))
        lunchByIO {
            val localPath = MyFileUtil.getPathForPath("/photo/")
            val name = MyFileUtil.getFileName(".png")
            val body = fileApi.downloadFile(picPath!!)
            // itType 0 means finished, 1 means progress, and any other value is handled as
            // failure.
            dowloadFile(body,localPath,name) { itType, progress, total ->
                when(itType){
                    0 -> {
                        // A finished transfer still counts as failed unless the file is really on
                        // disk at localPath + name.
                        val path  = File(localPath + name)
                        if (path.exists()) {
                            // Only type 0 closes the dialog here; for other types the dialog stays
                            // open after picDowloadSuccess is posted.
                            if (type == 0)
                                dismissDialog.clear()
                            picDowloadSuccess.postValue(Pair(localPath + name, type))
                        } else {
                            L.e("图片下载完毕，但是本地未保存成功。。。")
                            showToast("保存失败，请稍后再试")
                            dismissDialog.clear()
                        }
                    }
                    1 -> {
                        // For example, total = 2,097,152 bytes and progress = 1,048,576 give
                        // "1MB/2MB" in the form doubleFro2 prints, and (1,048,576 / 2,097,152) *
                        // 100 gives "50%".
                        val total_ = StringUtil.doubleFro2(total / 1024.0 / 1024.0)
                        val tv = StringUtil.doubleFro2(progress / 1024.0 / 1024.0) + "MB/" + total_ + "MB"
                        val baifen = ( (progress.toFloat() / total) * 100.0).toInt().toString() + "%"
                        L.i("图片下载中 $tv === $baifen")
                    }
                    else -> {
                        L.e("图片下载失败")
                        dismissDialog.clear()
                        showToast("保存失败，请稍后再试")
                    }
                }
            }
        }
    }

    fun getShopService(id: String?) {}
}
