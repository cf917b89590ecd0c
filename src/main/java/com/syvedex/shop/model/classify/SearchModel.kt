/*
 * Builds the search screen's pages and the paged request for buy listings. getVPData passes the
 * same search string to both result fragments. getBuyList assembles a query map from the page
 * number, sort order and optional filters, and returns a Retrofit call the caller must execute.
 */
package com.syvedex.shop.model.classify

import androidx.fragment.app.Fragment
import com.syvedex.base.extend.isNull
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.PageBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.BuyItemBean
import com.syvedex.shop.view.classify.CBrandFragment
import com.syvedex.shop.view.classify.CProductFragment
import com.syvedex.shop.view.classify.SearchBuyFragment
import com.syvedex.shop.view.classify.SearchShopFragment
import retrofit2.Call

class SearchModel: ShopModel() {
    fun getVPData(searchStr:String):List<Fragment>{
        val arr= ArrayList<Fragment>()
        arr.add(SearchShopFragment.newInstance(searchStr))
        arr.add(SearchBuyFragment.newInstance(searchStr))
        return arr
    }
    fun getVPDataForDB():List<Fragment>{
        val arr=ArrayList<Fragment>()
        arr.add(CProductFragment())
        arr.add(CBrandFragment())
        return arr
    }
    /**
     * Page size is fixed at 10 rows. Each optional filter is added only when isNull() returns
     * false for it, and the !! that follows relies on that check, so a filter that fails the check
     * is left out of the query rather than sent.
     */
    fun getBuyList(pageNo:Int,orderType:String,timeParam1:String?,timeParam2:String?,area:String?,searchStr:String?):Call<CommonBean<PageBean<List<BuyItemBean>>>>{
        val api=getHttpClient()
        val qm=getMap()
        qm["page"]=pageNo
        qm["rows"]=10
        qm["orderType"]=orderType
        if (!timeParam1.isNull()) qm["timeParam1"]=timeParam1!!
        if (!timeParam2.isNull()) qm["timeParam2"]=timeParam2!!
        if (!area.isNull()) qm["area"]=area!!
        if (!searchStr.isNull()) qm["searchStr"]=searchStr!!
        return api.getBuyList(qm)
    }
}
