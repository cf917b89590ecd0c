/*
 * Retrofit service interface for the shop's account, catalogue, purchase, order, payment, cart,
 * invoice, message, coupon and exchange endpoints. Every method except downloadFile returns a
 * Call, which sends nothing until the caller runs execute or enqueue; downloadFile is a suspend
 * function that returns the streamed body directly. Arguments reach the server in three ways.
 * @QueryMap maps become URL query parameters even on POST, @Body RequestBody objects are sent as
 * they are with their own content type, and @Path values are substituted into order-number or id
 * segments. Each payload is wrapped in CommonBean, sometimes around PageBean for paged lists; the
 * two raw ResponseBody downloads are the exception.
 */
package com.syvedex.shop.http

import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.PageBean
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.AlipayBean
import com.syvedex.shop.content.AppNewBean
import com.syvedex.shop.content.BannerNetBean
import com.syvedex.shop.content.BindOtherBean
import com.syvedex.shop.content.BuyItemBean
import com.syvedex.shop.content.CBBean
import com.syvedex.shop.content.CBrandClassifyTailsBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.content.CarNetBean
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.ENT_INFORMATION_BEAN
import com.syvedex.shop.content.EntInformationBean
import com.syvedex.shop.content.ExchangeHistoryItemBean
import com.syvedex.shop.content.ExchangeInfoBean
import com.syvedex.shop.content.ExchangeOIBean
import com.syvedex.shop.content.ExchangeOrderInfoBean
import com.syvedex.shop.content.FileRespBean
import com.syvedex.shop.content.InvoiceBean
import com.syvedex.shop.content.MessageInfoBean
import com.syvedex.shop.content.MessageItemBean
import com.syvedex.shop.content.OrderInfoBean
import com.syvedex.shop.content.OrderInvoiceBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.content.OrderNumNetBean
import com.syvedex.shop.content.ProMoneyBean
import com.syvedex.shop.content.ProSharePeopleBean
import com.syvedex.shop.content.PromotionalNetBean
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.PurchaseHistory
import com.syvedex.shop.content.SVipEBean
import com.syvedex.shop.content.ShopFeeBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopInfoServiceBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SpecialHomeBean
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.StationEmpBean
import com.syvedex.shop.content.StationNetBean
import com.syvedex.shop.content.TickerBean
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.content.WechatPayBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds a proxy for this interface. Paths without a leading slash resolve against the
 * path of the base URL, which must end in a slash.
 */
interface HttpApi {

    /**
     * The map is sent as URL query parameters, with each key and value URL-encoded. A null value
     * for any key makes Retrofit throw IllegalArgumentException when it builds the request, so
     * leave absent fields out of the map instead of putting null.
     */
    @POST("account/isExist")
    fun isExist(
        @QueryMap requestBody: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //获取短信验证码
    @POST("account/account/sendsmsAPP")
    fun sendSms(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //登入
    @POST("account/account/login")
    fun login(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //第三方授权登入
    @POST("account/account/uniteLogin")
    fun loginForOther(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //第三方绑定手机号
    @POST("account/account/unitePhone")
    fun loginBindPhone(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    /**
     * Takes no arguments, so the request URL is exactly the annotated path. The response carries a
     * List of BindOtherBean inside CommonBean.
     */
    @GET("account/account/bindInfo")
    fun getBindOtherInfo(
    ): Call<CommonBean<List<BindOtherBean>>>

    /**
     * Same shape as bindData below: an empty-bodied POST whose parameters all travel in the query
     * string, returning a CommonBean of String.
     */
    @POST("account/account/unbind")
    fun unBindData(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    /**
     * Counterpart of unBindData; the two differ only in path. Parameter names for both come from
     * the caller's map, not from this declaration.
     */
    @POST("account/account/bind")
    fun bindData(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //注册
    @POST("account/account/register")
    fun register(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>

    //找回密码发送验证码
    @POST("account/restsms")
    fun forgetCode(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //找回密码
    @POST("account/reset")
    fun findPwd(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>


    //注销账号
    @POST("account/account/logoff")
    fun logOff(): Call<CommonBean<String>>


    //修改密码
    @POST("account/password/change")
    fun updatePwd(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //更换手机号 - 校验原手机号
    @POST("account/account/oldPhone")
    fun changePhone1(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //更换手机号 - 绑定新手机号
    @POST("account/account/changePhone")
    fun changePhone2(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    /**
     * Logout is a GET returning NullBean. Like every Call here it can be executed only once, so a
     * retry needs clone() or a fresh call from this interface.
     */
    @GET("account/account/logout")
    fun loginOut(): Call<CommonBean<NullBean>>

    //获取首页轮播
    @GET("account/adb/getList")
    fun getBanner(@QueryMap body: MutableMap<String, Any>): Call<CommonBean<MutableList<BannerNetBean>>>

    //获取首页车品牌推荐列表
    @GET("account/goodsBrand/recommendList")
    fun getTopCBList(): Call<CommonBean<List<CBrandItemBean>>>


    //获取首页车品牌推荐详情标签
    @GET("account/goodsBrand/brandCategory")
    fun getCBCPList(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<List<CBrandClassifyTailsBean>>>

    //获取首页全部车品牌推荐详情标签
    @GET("account/goodsBrand/list")
    fun getCBList(): Call<CommonBean<CBBean>>

    //获取商城产品分类
    @GET("account/mallCategory/threeLevelList")
    fun getCpClassifyData(): Call<CommonBean<List<CPItemBean>>>

    //获取一键登入
    @POST("account/account/oneKeyLoginBody")
    fun oneKeyLogin(@Body body: RequestBody): Call<CommonBean<String>>

    //获取验证码登入
    @POST("account/account/codeLoginBody")
    fun loginForCode(@Body body: RequestBody): Call<CommonBean<String>>

    //获取用户基本信息
    @GET("company/ent/json")
    fun getUserInfo(): Call<CommonBean<UserInfoBean>>

    //获取app官网最新版本信息
    @GET("account/account/getStoreVersion")
    fun getAppVersion(): Call<CommonBean<AppNewBean>>


    //商城影响首页
    @GET("account/goods/goodsList")
    fun getShopList(
        @QueryMap body: MutableMap<String, Any>
    ):
            Call<CommonBean<PageBean<MutableList<ShopItemBean>>>>

    //获取求购列表
    @GET("account/wantBuy/wantBuyList2")
    fun getBuyList(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<PageBean<List<BuyItemBean>>>>


    //商城详情接口
    @GET("account/goods/goodsDetail")
    fun getShopInfo(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<ShopInfoEmpBean>>


    //店铺详情接口
    @GET("account/supplier/detail")
    fun getShopInfoService(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<ShopInfoServiceBean>>


    //详情页去询价接口
    @POST("account/goodsEnquiry/newEnquiry")
    fun telForAddToCar(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>


    //求购列表接口
    @GET("company/purchase/list")
    fun purchaseList(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<List<PurachaseItemBean>>>

    //二手车置日站接口
    @GET("account/goodsSpecial/getSpecialList")
    fun getSpecialList():
            Call<CommonBean<MutableList<SpecialHomeBean>>>

    //二手车之日化站类型接口
    @GET("account/goodsSpecial/getSpecialTypeById")
    fun getSpecialIds(
        @QueryMap body: MutableMap<String, Any>
    ):
            Call<CommonBean<MutableList<SpecialIdBean>>>

    //二手车之日化站详情接口
    @GET("account/goodsSpecial/getSpecialById")
    fun getSpecialInfo(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<SpecialHomeBean>>

    //求购详情接口
    @GET("company/purchase/getDetail")
    fun purchaseInfo(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<PurachaseItemBean>>

    //求购历史报价
    @GET("company/purchase/getHistoryOfferList")
    fun purchaseHistory(@QueryMap body: MutableMap<String, Any>): Call<CommonBean<List<PurchaseHistory>>>


    //求购我要报价
    @POST("company/purchase/save")
    fun addPurchase(
        @Body body: RequestBody
    ): Call<CommonBean<NullBean>>

    /**
     * Same RequestBody shape as addPurchase above, but posted to update. The body's own content
     * type is sent, so the caller chooses the encoding when building the body.
     */
    @POST("company/purchase/update")
    fun updatePurchase(
        @Body body: RequestBody
    ): Call<CommonBean<NullBean>>

    //求购我要成交
    @POST("company/purchase/cbj")
    fun purchaseCbj(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>


    //求购我要更改
    @POST("company/purchase/refuseOffer")
    fun purchaseChange(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>

    //求购我要撤单
    @POST("company/purchase/cancel")
    fun purchaseCancel(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>

    //求购删除
    @POST("company/purchase/remove")
    fun purchaseRemove(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>


    //站点列表接口
    @GET("account/site/list")
    fun getAddressList(
    ): Call<CommonBean<List<AddressBean>>>

    /**
     * Saves a site with its fields passed as query parameters and returns a CommonBean of String.
     * getAddressList, updateAddress and deleteAddress share the same account/site prefix.
     */
    @POST("account/site/save")
    fun saveAddress(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<String>>

    /**
     * Same map-as-query POST as saveAddress, sent to the update path. This interface fixes only
     * the path and the return type, never the parameter names.
     */
    @POST("account/site/update")
    fun updateAddress(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<String>>

    /**
     * Deletes through the same query-map POST pattern. An empty map adds no query parameters, so
     * the request then goes out with no query string at all.
     */
    @POST("account/site/delete")
    fun deleteAddress(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<String>>

    //订单列表接口
    @GET("company/zxOrder/myMallOrderList")
    fun orderList(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<PageBean<List<OrderItemNetBean>>>>

    //订单列表中的各类订单数量接口
    @GET("company/zxOrder/myMallOrderTotal")
    fun getOrderCount(
    ): Call<CommonBean<List<OrderNumNetBean>>>

    //订单详情接口
    @GET("company/zxOrder/mallOrderDetail")
    fun getOrderInfo(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<OrderInfoBean>>

    //V系统下单详细接口
    @POST("account/zxOrder/vipOrder")
    fun getSVipPay(

    ): Call<CommonBean<OrderItemNetBean>>


    //提交订单
    @POST("company/zxOrder/newMallOrder")
    fun submitOrder(
        @Body body: RequestBody

    ): Call<CommonBean<OrderItemNetBean>>

    //支付宝预下单接口
    @POST("company/newPay/alipay/{orderNo}")
    fun payForAlipay(
        @Path("orderNo") orderNo: String
    ): Call<CommonBean<AlipayBean>>

    //微信预下单接口
    @POST("company/newPay/wx/{orderNo}")
    fun payForWechat(
        @Path("orderNo") orderNo: String
    ): Call<CommonBean<WechatPayBean>>

    //下单后查询支付是否成功接口
    @POST("company/pay/status/{orderNo}")
    fun checkOrderState(
        @Path("orderNo") orderNo: String
    ): Call<CommonBean<OrderItemNetBean>>

    //提交银行汇款
    @POST("company/zxOrder/update/{orderNo}")
    fun bankPay(
        @Path("orderNo") orderNo: String, @Query("remittanceId") remittanceId: String
    ): Call<CommonBean<String>>


    /*********************************其他接口*****************************************/

    //文件下载
    @Streaming
    @GET
    suspend fun downloadFile(@Url dowloadUrl: String): ResponseBody

    //图片上传
    @Multipart
    @POST("account/kindeditor/upload_json_qiniu")
    fun uploadFile(
        @Part file: MultipartBody.Part
    ): Call<CommonBean<FileRespBean>>

    //图片上传 - 多文件 ,目前服务不支持多文件上传
    @Deprecated(message = "目前服务不支持多文件上传")
    @Multipart
    @POST("account/kindeditor/upload_json_qiniu")
    fun uploadFiles(
        @Part files: MutableList<MultipartBody.Part>
    ): Call<CommonBean<FileRespBean>>


    //详情页获取运费
    @POST("company/freightTemplate/getFreight")
    fun getFee(
        @Body body: RequestBody
    ): Call<CommonBean<ShopFeeBean>>


    //获取购物车列表
    @GET("company/shoppingCart/list")
    fun carList(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<PageBean<MutableList<CarNetBean>>>>


    //获取购物车的数量
    @GET("company/shoppingCart/listTotal")
    fun getCarCount(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //更新购物车内容
    @POST("company/shoppingCart/update")
    fun carUpdate(
        @Body body: RequestBody
    ): Call<CommonBean<String>>

    //加入购物车数量
    @POST("company/shoppingCart/add")
    fun addShopToCar(
        @Body body: RequestBody
    ): Call<CommonBean<MutableList<NullBean>>>

    //删除购物车内容
    @POST("company/shoppingCart/remove")
    fun carDelete(
        @Body body: RequestBody
    ): Call<CommonBean<String>>

    //从购物车下单
    @POST("company/zxOrder/settlementData")
    fun shopToOrder(
        @Body requestBody: RequestBody
    ): Call<CommonBean<List<ConfirmOrderNetBean>>>


    //保存订单发票信息
    @POST("company/invoice/save")
    fun orderInvoice(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>

    /**
     * Read side of orderInvoice above: a GET in the same map-as-query style, returning
     * OrderInvoiceBean rather than NullBean.
     */
    @GET("company/invoice/detail")
    fun orderInvoiceInfo(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<OrderInvoiceBean>>


    //未读消息数目
    @GET("company/message/count")
    fun getMessageCount(
    ): Call<CommonBean<String>>

    //消息列表
    @POST("company/message/view")
    fun getMessageList(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<PageBean<List<MessageItemBean>>>>

    //消息详情
    @GET("company/message/getinfo/{id}")
    fun getMessageInfo(
        @Path("id") id: String
    ): Call<CommonBean<MessageInfoBean>>

    //发票查询
    @GET("company/invoice/getInfo")
    fun getInvoiceInfo(
    ): Call<CommonBean<InvoiceBean>>

    //新增发票信息
    @POST("company/invoice/addInfo")
    fun addInvoice(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>

    //修改发票信息
    @POST("company/invoice/editInfo")
    fun editInvoice(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<NullBean>>


    /**
     * Order action posted with query parameters. remindDelivery, confirmReceipt and orderDel below
     * share this shape, and all three return a CommonBean of String.
     */
    @POST("company/zxOrder/remindDelivery")
    fun remindDelivery(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<String>>

    @POST("company/zxOrder/confirmReceipt")
    fun confirmReceipt(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<String>>

    /**
     * Deletes an order with the same query-map POST. A String is the only payload, so the caller
     * gets no updated order back.
     */
    @POST("company/zxOrder/deleteOrder")
    fun orderDel(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<String>>

    @GET("company/zxOrder/downSalesContract")
    @Streaming
    fun dowloadContract(@QueryMap body: MutableMap<String, Any>):
            Call<ResponseBody>


    /**
     * Posts a caller-built RequestBody to the exclusiveService save path. The NullBean result
     * carries no data back.
     */
    @POST("company/exclusiveService/save")
    fun submitSVip3Data(
        @Body body: RequestBody
    ):
            Call<CommonBean<NullBean>>


    /**
     * Parameterless GET returning EntInformationBean; supplierApplySave below posts to the same
     * supplierApply prefix.
     */
    @GET("company/supplierApply/getDetail")
    fun supplierApplyInfo():
            Call<CommonBean<EntInformationBean>>

    /**
     * Saves the supplier application from a RequestBody and returns an SVipEBean, not the
     * EntInformationBean that supplierApplyInfo reads.
     */
    @POST("company/supplierApply/save")
    fun supplierApplySave(@Body body: RequestBody):
            Call<CommonBean<SVipEBean>>

    /**
     * Changes an order's address from a RequestBody; changeZTAddress below does the same on the
     * changeCustomStore path.
     */
    @POST("company/zxOrder/changeAddress")
    fun changeAddress(@Body body: RequestBody):
            Call<CommonBean<String>>

    /**
     * Body-based twin of changeAddress for the custom-store path; both return a CommonBean of
     * String.
     */
    @POST("company/zxOrder/changeCustomStore")
    fun changeZTAddress(@Body body: RequestBody):
            Call<CommonBean<String>>


    /**
     * Reuses AddressBean but wraps the list in PageBean, unlike the plain List that getAddressList
     * returns for account sites.
     */
    @GET("company/customStore/findByParam")
    fun getZTAddressList(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<PageBean<List<AddressBean>>>>



    //代金券
    //领取代金卷
    @POST("company/coupon/takeCoupon")
    fun takeCoupon(@Body body: RequestBody):
            Call<CommonBean<String>>

    //代金券列表接口
    @GET("company/coupon/getCouponList")
    fun getCouponList(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<List<PromotionalNetBean>>>

    /**
     * Returns the user's own coupons as TickerBean, next to getCouponList above, which returns
     * PromotionalNetBean from the same coupon prefix.
     */
    @GET("company/coupon/getMyCouponList")
    fun getTickerList(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<List<TickerBean>>>


    /**
     * Parameterless GET returning ProMoneyBean, the same type that couponNumber below returns from
     * a different path.
     */
    @GET("company/coupon/countCoupon")
    fun countCoupon(
    ): Call<CommonBean<ProMoneyBean>>

    /**
     * Second parameterless coupon GET returning ProMoneyBean; it differs from countCoupon only in
     * path.
     */
    @GET("company/coupon/couponNumber")
    fun couponNumber(
    ): Call<CommonBean<ProMoneyBean>>

    /**
     * Parameterless GET on actUserRelation returning a list of ProSharePeopleBean.
     */
    @GET("company/actUserRelation/getMyDataList")
    fun getMyDataList(
    ): Call<CommonBean<List<ProSharePeopleBean>>>


    //兑换流程接口
    //验证兑换码是否有效&&获取兑换码信息
    @GET("company/zxOrder/isValidCode")
    fun checkTiker(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<String>>

    //代金券兑换
    @POST("company/excActivity/receive")
    fun exchangeCall(@Body body: RequestBody):
            Call<CommonBean<NullBean>>

    //代金券历史记录-获取我的所有兑换码
    @GET("company/excRedeemCode/myRedeemCode")
    fun getExchangeHistory(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<PageBean<List<ExchangeHistoryItemBean>>>>

    /**
     * GET that reads ExchangeInfoBean using query parameters; getExchangeByCode below returns the
     * same type from a POST.
     */
    @GET("company/excActivity/giftDetail")
    fun getExchangeInfo(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<ExchangeInfoBean>>

    /**
     * POST that shares ExchangeInfoBean with getExchangeInfo. Its parameters still travel in the
     * URL query, not in a body.
     */
    @POST("company/excActivity/exchange")
    fun getExchangeByCode(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<ExchangeInfoBean>>

    /**
     * Paged exchange orders as a PageBean of ExchangeOIBean; getExchangeOrderInfo below fetches
     * details by id through a path segment.
     */
    @GET("company/excOrder/myOrder")
    fun getExchangeOrder(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<PageBean<List<ExchangeOIBean>>>>

    /**
     * The id fills the path segment and is URL-encoded, so a '/' inside it is escaped instead of
     * adding another segment.
     */
    @GET("company/excOrder/info/{id}")
    fun getExchangeOrderInfo(
        @Path("id") id: String
    ): Call<CommonBean<ExchangeOrderInfoBean>>

    /**
     * Confirms an exchange order through a query-map POST, with only a NullBean result.
     */
    @POST("company/excOrder/confirmOrder")
    fun exchangeOrderConfirm(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<NullBean>>

    /**
     * Body-based change to an exchange order on the modifyOrder path; exchangeUpdateAddress2 below
     * differs only by posting to modifySelfPick.
     */
    @POST("company/excOrder/modifyOrder")
    fun exchangeUpdateAddress(@Body body: RequestBody):
            Call<CommonBean<NullBean>>

    /**
     * Same RequestBody signature as exchangeUpdateAddress, posted to the self-pick path.
     */
    @POST("company/excOrder/modifySelfPick")
    fun exchangeUpdateAddress2(@Body body: RequestBody):
            Call<CommonBean<NullBean>>


    //企业认证
    @GET("company/supplierApply/getEntInformation")
    fun getEntInformation(
        @QueryMap body: MutableMap<String, Any>
    ): Call<CommonBean<ENT_INFORMATION_BEAN>>


    //微站
    //获取微站列表
    @GET("company/goodsPackage/findall")
    fun getMicroList():
            Call<CommonBean<List<StationNetBean>>>

    /**
     * Unlike getMicroList, this is a POST with the lookup passed as query parameters, and it
     * returns a single StationEmpBean instead of a list.
     */
    @POST("company/goodsPackage/findbyid")
    fun getMicroInfo(@QueryMap body: MutableMap<String, Any>):
            Call<CommonBean<StationEmpBean>>
}
