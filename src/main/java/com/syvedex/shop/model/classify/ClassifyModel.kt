/*
 * Serves as the data layer for the category screen. It builds the two classify pages, returns
 * unsent Retrofit calls for product categories, brand lists and a brand's products, and reshapes
 * the responses for display. The request methods only build a Call from getHttpClient(), and the
 * caller executes it. The caller then passes the response data into formatCPClassifyListData or
 * formatCBData. Both formatters return a new list and return an empty list when given null, so a
 * missing payload can be passed straight in.
 */
package com.syvedex.shop.model.classify

import androidx.fragment.app.Fragment
import com.syvedex.base.http.CommonBean
import com.syvedex.base.util.sys.L
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.CBBean
import com.syvedex.shop.content.CBrandClassifyTailsBean
import com.syvedex.shop.content.CBrandHeaderBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.view.classify.CBrandFragment
import com.syvedex.shop.view.classify.CProductFragment
import retrofit2.Call

/**
 * Every request method here relies on getHttpClient() and, where it takes parameters, getMap(),
 * both inherited from ShopModel.
 */
class ClassifyModel: ShopModel(){
    /**
     * Creates new fragment instances on each call in a fixed order: index 0 is the
     * product-category page and index 1 the brand page, so pager positions and tab titles must
     * follow this order.
     */
    fun getCVData():List<Fragment>{
        val arr= ArrayList<Fragment>()
        arr.add(CProductFragment())
        arr.add(CBrandFragment())
        return arr
    }
    /**
     * 获取商品分类
     * */
    fun getCPClassifyList():Call<CommonBean<List<CPItemBean>>>{
        // Nothing is sent here, and the returned Call must be executed or enqueued by the caller;
        // a Retrofit Call can be run only once.
        return getHttpClient().getCpClassifyData()
    }
    /**
     * 过滤 子类为空的分类
     * */
    fun formatCPClassifyListData(data:List<CPItemBean>?):List<CPItemBean>{
        // Keeps the input order and drops each category whose sonList is null or empty, logging
        // its id and name instead. For example, [A(sonList=[x]), B(sonList=null), C(sonList=[])]
        // yields [A] and writes two log lines.
        val arr=ArrayList<CPItemBean>()
        data?.let {d ->
            val size=d.size
            for(i in 0 until size){
                val item=d[i]
                item.sonList.let {
                    if (!it.isNullOrEmpty()){
                        arr.add(item)
                    }else{
                        L.e("分类id："+item.id+" 分类名称："+item.category_name+" sonList isNull，已过滤！")
                    }
                }
            }
        }
        return arr
    }
    /**
     * 获取品牌
     * */
    fun getCBList():Call<CommonBean<CBBean>>{
        // The CBBean payload of this call is the input type that formatCBData expects.
        return getHttpClient().getCBList()
    }

    /**
     * Takes no query parameters, and its list payload is not passed through any formatter in this
     * class.
     */
    fun getTopCBList():Call<CommonBean<List<CBrandItemBean>>>{
        return getHttpClient().getTopCBList()
    }
    /**
     * 获取品牌下的商品
     * */
    fun getCPListByCBID(brandId:String):Call<CommonBean<List<CBrandClassifyTailsBean>>>{
        val api=getHttpClient()
        val qm=getMap()
        // The brand id is the only entry this method adds to the map returned by getMap().
        qm["brandId"]=brandId
        return api.getCBCPList(qm)
    }
    /**
     * 格式化 品牌数据
     * */
    fun formatCBData(cbBean:CBBean?):List<Any>{
        // Flattens the lettered groups into one list for a sectioned display. For each group in
        // order A to Z and then other, a non-empty group adds a CBrandHeaderBean with that letter,
        // or "#" for other, followed by all of its entries. Null or empty groups add no header.
        // For example, a=[b1,b2], b=[], c=null and other=[b3] give [header A, b1, b2, header #,
        // b3]. The result mixes header and entry objects, so the reader must check each element's
        // type.
        val arr=ArrayList<Any>()
        cbBean?.let {bean->
            bean.a?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "A"))
                    arr.addAll(it)
                }
            }
            bean.b?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "B"))
                    arr.addAll(it)
                }
            }
            bean.c?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "C"))
                    arr.addAll(it)
                }
            }
            bean.d?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "D"))
                    arr.addAll(it)
                }
            }
            bean.e?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "E"))
                    arr.addAll(it)
                }
            }
            bean.f?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "F"))
                    arr.addAll(it)
                }
            }
            bean.g?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "G"))
                    arr.addAll(it)
                }
            }
            bean.h?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "H"))
                    arr.addAll(it)
                }
            }
            bean.i?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "I"))
                    arr.addAll(it)
                }
            }
            bean.j?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "J"))
                    arr.addAll(it)
                }
            }
            bean.k?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "K"))
                    arr.addAll(it)
                }
            }
            bean.l?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "L"))
                    arr.addAll(it)
                }
            }
            bean.m?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "M"))
                    arr.addAll(it)
                }
            }
            bean.n?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "N"))
                    arr.addAll(it)
                }
            }
            bean.o?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "O"))
                    arr.addAll(it)
                }
            }
            bean.p?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "P"))
                    arr.addAll(it)
                }
            }
            bean.q?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "Q"))
                    arr.addAll(it)
                }
            }
            bean.r?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "R"))
                    arr.addAll(it)
                }
            }
            bean.s?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "S"))
                    arr.addAll(it)
                }
            }
            bean.t?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "T"))
                    arr.addAll(it)
                }
            }
            bean.u?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "U"))
                    arr.addAll(it)
                }
            }
            bean.v?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "V"))
                    arr.addAll(it)
                }
            }
            bean.w?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "W"))
                    arr.addAll(it)
                }
            }
            bean.x?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "X"))
                    arr.addAll(it)
                }
            }
            bean.y?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "Y"))
                    arr.addAll(it)
                }
            }
            bean.z?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "Z"))
                    arr.addAll(it)
                }
            }
            // The other group is placed last, after Z, under the "#" header.
            bean.other?.let {
                if (it.isNotEmpty()){
                    arr.add(CBrandHeaderBean(a_z = "#"))
                    arr.addAll(it)
                }
            }
        }
        // A null cbBean reaches this point with arr still empty.
        return arr
    }
}
