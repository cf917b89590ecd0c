/*
 * Holds the server roots and endpoint paths that the shop app's HTTP calls use. Three roots
 * (ROOT_URL, ROOT_URL2, ROOT_URL3) each pick a test or production address through testOrOfficial,
 * once, when the object is first initialized. Almost every other constant is a relative path built
 * from INFIX or ACCOUNT_INFIX, so it only forms a full address when joined to a root. A few
 * constants are complete absolute addresses instead, and they stay the same whichever mode
 * testOrOfficial selects.
 */
package com.syvedex.shop.http

import com.syvedex.base.extend.testOrOfficial

/**
 * As a Kotlin object, URL is initialized once on first access, and its plain vals are evaluated
 * top to bottom at that moment.
 */
object URL {
    /**
     * The test server's address comes from the system property shop.test.url (defaulting to the
     * team's test machine), so runs can point the app at another server. The test addresses are
     * plain vals now, so they are declared before the roots that read them.
     */
    val TEST_URL: String = System.getProperty("shop.test.url") ?: "http://192.168.166.97:7004/"
    /**
     * The "app/" suffix is appended directly, so a shop.test.url value needs a trailing slash; for
     * example "host/" gives "host/app/".
     */
    private val TEST_URL2 = TEST_URL + "app/"
    /**
     * This is the same string as TEST_URL, so in test mode ROOT_URL and ROOT_URL3 resolve to one
     * address.
     */
    private val TEST_URL3 = TEST_URL
    /**
     * This production root is const because it is a literal; the test roots cannot be, since they
     * are read from a system property at runtime.
     */
    private const val REAL_URL = "https://www.mall-shop.example/"
    /**
     * The condition is read only once, during object initialization; if testOrOfficial changes
     * afterwards, ROOT_URL keeps the first choice.
     */
    val ROOT_URL = if (testOrOfficial) TEST_URL else REAL_URL
    /**
     * This prefix starts the company/ paths: cart, freight, orders, invoices, payment, coupons,
     * goods packages, messages, purchase and exchange.
     */
    private const val INFIX = "company/"
    /**
     * This prefix starts the account/ paths; several of them then add another "account/" segment,
     * giving account/account/...
     */
    private const val ACCOUNT_INFIX = "account/"
    /**
     * This is an absolute address, so it bypasses the test/production switch.
     */
    const val FILE_URL: String = "https://cdn.mall-shop.example/"




    /**
     * This is the production counterpart of TEST_URL2.
     */
    private const val REAL_URL2 = "https://app.mall-shop.example/"
    /**
     * In test mode this root is TEST_URL plus "app/"; in production it is a separate host.
     */
    val ROOT_URL2 = if (testOrOfficial) TEST_URL2 else REAL_URL2
    /**
     * This is the production counterpart of TEST_URL3.
     */
    private const val REAL_URL3 = "https://m.mall-shop.example/"
    /**
     * Only this root uses TEST_URL3.
     */
    val ROOT_URL3 = if (testOrOfficial) TEST_URL3 else REAL_URL3



    /**
     * Joining two const strings keeps the result a compile-time constant, which Kotlin allows in
     * annotation arguments.
     */
    const val UPLOAD_FILE = ACCOUNT_INFIX + "kindeditor/upload_json_qiniu"

    //短信
    const val CODE = ACCOUNT_INFIX + "account/sendsmsAPP"
    //忘记密码发送短信
    const val FORGET_CODE = "${ACCOUNT_INFIX}restsms"
    //注册
    const val REGISTER = "${ACCOUNT_INFIX}account/register"
    //找回密码
    const val FIND_PWD = "${ACCOUNT_INFIX}reset"
    //登录
    const val LOGIN = "${ACCOUNT_INFIX}account/login"
    //其他方式登录
    const val LOGIN_OTHER = "${ACCOUNT_INFIX}account/uniteLogin"
    //绑定手机号
    const val LOGIN_BIND_PHONE = "${ACCOUNT_INFIX}account/unitePhone"
    //注销
    const val LOGOFF = "${ACCOUNT_INFIX}account/logoff"
    //是否存在
    const val IS_EXIST = "${ACCOUNT_INFIX}isExist"
    //旧手机号码
    const val CHANGE_PHONE1 = "${ACCOUNT_INFIX}account/oldPhone"
    //更换手机号码
    const val CHANGE_PHONE2 = "${ACCOUNT_INFIX}account/changePhone"
    //修改密码
    const val UPDATE_PWD = "${ACCOUNT_INFIX}password/change"
    //退出登录
    const val LOGIN_OUT = "${ACCOUNT_INFIX}account/logout"


    //手机号登录
    const val LOGIN_CODE = "${ACCOUNT_INFIX}account/codeLoginBody"
    //一键登录
    const val ONE_KEY_LOGIN = "${ACCOUNT_INFIX}account/oneKeyLoginBody"
    //绑定信息
    const val BIND_DATA = "${ACCOUNT_INFIX}account/bind"
    //解绑
    const val UNBIND_DATA = "${ACCOUNT_INFIX}account/unbind"
    //分类
    const val CP_CLASSIFY_LIST = "${ACCOUNT_INFIX}mallCategory/threeLevelList"
    //获取企业信息
    const val GET_ENT_INFORMATION = INFIX + "supplierApply/getEntInformation"
    //品牌
    const val CB_LIST = "${ACCOUNT_INFIX}goodsBrand/list"
    //热门品牌
    const val TOP_CB = "${ACCOUNT_INFIX}goodsBrand/recommendList"
    //品牌分类
    const val CB_CP_LIST = "${ACCOUNT_INFIX}goodsBrand/brandCategory"
    //商品
    const val SHOP_LIST = "${ACCOUNT_INFIX}goods/goodsList"
    //商品详情
    const val SHOP_INFO = "${ACCOUNT_INFIX}goods/goodsDetail"
    //商品服务项
    const val SHOP_SERVICE = "${ACCOUNT_INFIX}supplier/detail"
    //添加购物车信息
    const val CAR_ADD = INFIX + "shoppingCart/add"
    //购物车列表
    const val CAR_LIST = INFIX + "shoppingCart/list"


    /**
     * This is the cart total endpoint, grouped with the other shoppingCart paths.
     */
    const val CAR_COUNT = INFIX + "shoppingCart/listTotal"
    //删除购物车
    const val CAR_DELTE = INFIX + "shoppingCart/remove"
    //修改购物车
    const val CAR_UPDATE = INFIX + "shoppingCart/update"
    //获取地址集合
    const val ADDRESS_LIST = ACCOUNT_INFIX + "site/list"
    //保存地址
    const val ADDRESS_SAVE = ACCOUNT_INFIX + "site/save"
    //修改地址
    const val ADDRESS_UPDATE = ACCOUNT_INFIX + "site/update"
    //删除地址
    const val ADDRESS_DELETE = ACCOUNT_INFIX + "site/delete"


    //获取运费
    const val GET_FEE = INFIX + "freightTemplate/getFreight"

    //结算数据
    const val SHOP_TO_ORDER = INFIX + "zxOrder/settlementData"
    //创建订单
    const val SUBMIT_ORDER = INFIX + "zxOrder/newMallOrder"
    //发票详情
    const val ORDER_INVOICE_INFO = INFIX + "invoice/detail"

    //修改发票信息
    const val ORDER_INVOICE = INFIX + "invoice/save"


    //订单数量
    const val ORDER_COUNT = INFIX + "zxOrder/myMallOrderTotal"
    //订单列表
    const val ORDER_LIST = INFIX + "zxOrder/myMallOrderList"
    //订单详情
    const val ORDER_INFO = INFIX + "zxOrder/mallOrderDetail"
    //合同下载
    const val DOWLOAD_CONTRACT = INFIX + "zxOrder/downSalesContract"

    //支付
    const val PAY = INFIX + "newPay"
    //银行卡支付
    const val BANK_PAY = INFIX + "zxOrder/update"

    //检查订单状态
    const val CHECK_PAY_STATE = INFIX + "pay/status"

    //订单票务信息
    const val INVOICE_INFO = INFIX + "invoice/getInfo"
    //订单修改地址
    const val CHANGE_ADDRESS = INFIX + "zxOrder/changeAddress"

    /**
     * This path switches an existing order to a pick-up store; the stores come from
     * ZT_ADDRESS_LIST below.
     */
    const val CHANGE_ZT_ADDRESS = INFIX + "zxOrder/changeCustomStore"

    //自提门店集合
    const val ZT_ADDRESS_LIST = INFIX + "customStore/findByParam"

    //发票信息接口
    const val INVOICE_ADD = INFIX + "invoice/addInfo"
    //发票信息接口
    const val INVOICE_EDIT = INFIX + "invoice/editInfo"
    //提醒发货
    const val REMIND_DELIVERY = INFIX + "zxOrder/remindDelivery"
    //删除订单
    const val ORDER_DEL = INFIX + "zxOrder/deleteOrder"
    //确认收货
    const val CONFIRM_RECEIPT = INFIX + "zxOrder/confirmReceipt"
    //充值Svip3
    const val PAY_SVIP = ACCOUNT_INFIX + "zxOrder/vipOrder"
    //专属服务保存
    const val SVIP3_SUBMIT = INFIX + "exclusiveService/save"


    //判断优惠码是否可用
    const val CHECK_TICKER = INFIX + "zxOrder/isValidCode"

    //优惠券数量
    const val COUPON_NUMBER = INFIX + "coupon/couponNumber"
    //优惠券领取
    const val TAKE_COUPON = INFIX + "coupon/takeCoupon"
    //优惠券列表
    const val COUPON_LIST = INFIX + "coupon/getCouponList"
    //我的优惠券列表
    const val TICKER_LIST = INFIX + "coupon/getMyCouponList"

    //微火站集合
    const val MICRO_LIST = INFIX + "goodsPackage/findall"
    //微火站详情
    const val MICRO_INFO = INFIX + "goodsPackage/findbyid"
    //微火站入驻接口
    const val SUPPLIER_APPLY_SAVE = INFIX + "supplierApply/save"
    //微火站入驻详情
    const val SUPPLIER_APPLY_INFO = INFIX + "supplierApply/getDetail"


    /**
     * This is a fixed absolute file address on the same host as FILE_URL, not built from it.
     */
    const val LOGO_URL = "https://cdn.mall-shop.example/1551752508827762688"


    //会员信息
    const val USER_INFO = INFIX + "ent/json"
    //我的求购单
    const val BUY_LIST = ACCOUNT_INFIX + "wantBuy/wantBuyList2"
    //添加询价
    const val CAR_ADD_TEL = ACCOUNT_INFIX + "goodsEnquiry/newEnquiry"
    /**
     * This PDF address repeats the FILE_URL host in full instead of concatenating FILE_URL.
     */
    const val SHOP_CON_URL = "https://cdn.mall-shop.example/cght.pdf"



    /**
     * This absolute page address passes isApp=2, while SVIP_URL passes isApp=1; both stay on the
     * production host in test mode.
     */
    const val M_STATION = "https://m.mall-shop.example/microFireHouse?isApp=2"
    /**
     * This is a fixed production page, unaffected by testOrOfficial.
     */
    const val SVIP_URL = "https://m.mall-shop.example/zx-tong?isApp=1"


    //获取APP最新版本
    const val GET_APP_NEW = ACCOUNT_INFIX + "account/getStoreVersion"
    //查询用户是否绑定或者解绑第三方账号
    const val GET_BIND_DATA = ACCOUNT_INFIX + "account/bindInfo"
    //消息
    const val MESSAGE_LIST = INFIX + "message/view"
    /**
     * This endpoint returns the message count and sits beside MESSAGE_LIST under message/.
     */
    const val MESSAGE_COUNT = INFIX + "message/count"
    /**
     * This endpoint returns the detail of a single message.
     */
    const val MESSAGE_INFO = INFIX + "message/getinfo"


    //专属报价集合
    const val PURCHASE_LIST = INFIX + "purchase/list"
    //专属报价保存
    const val PURCHASE_ADD = INFIX + "purchase/save"
    //专属报价修改
    const val PURCHASE_UPDATE = INFIX + "purchase/update"
    //专属报价删除
    const val PURCHASE_REMOVE = INFIX + "purchase/remove"
    //专属报价详情
    const val PURCHASE_INFO = INFIX + "purchase/getDetail"
    //专属历史成交单详情
    const val PURCHASE_HISTORY = INFIX + "purchase/getHistoryOfferList"
    //确认报价
    const val PURCHASE_CBJ = INFIX + "purchase/cbj"
    //修改报价
    const val PURCHASE_CHANGE = INFIX + "purchase/refuseOffer"
    //取消报价
    const val PURCHASE_CANCLE = INFIX + "purchase/cancel"

    //获取专区
    const val SPECIAL_INFO = ACCOUNT_INFIX + "goodsSpecial/getSpecialById";
    /**
     * The trailing semicolons here and below are legal Kotlin and have no effect.
     */
    const val SPECIAL_INFO_IDS = ACCOUNT_INFIX + "goodsSpecial/getSpecialTypeById";
    /**
     * This lists the goodsSpecial entries, while the two paths above fetch them by id.
     */
    const val SPECIAL_LIST = ACCOUNT_INFIX + "goodsSpecial/getSpecialList";
    //兑换
    const val EXCHANGE_BY_CODE = INFIX + "excActivity/exchange";
    /**
     * This one lacks the semicolon its neighbours carry, which changes nothing.
     */
    const val EXCHANGE_CALL = INFIX + "excActivity/receive"
    /**
     * The excOrder paths here and below cover orders of the exchange flow.
     */
    const val EXCHANGE_ORDER = INFIX + "excOrder/myOrder";
    /**
     * This returns the user's redeem codes.
     */
    const val EXCHANGE_HISTORY = INFIX + "excRedeemCode/myRedeemCode";
    /**
     * This returns the gift detail of an exchange activity.
     */
    const val EXCHANGE_INFO = INFIX + "excActivity/giftDetail";
    /**
     * This returns a single exchange order.
     */
    const val EXCHANGE_ORDER_INFO = INFIX + "excOrder/info";
    /**
     * This modifies an exchange order.
     */
    const val EXCHANGE_ORDER_UPDATE = INFIX + "excOrder/modifyOrder";
    /**
     * This is the self-pick variant of EXCHANGE_ORDER_UPDATE.
     */
    const val EXCHANGE_ORDER_UPDATE2 = INFIX + "excOrder/modifySelfPick";
    /**
     * This confirms an exchange order.
     */
    const val EXCHANGE_CONFIRM_STH = INFIX + "excOrder/confirmOrder";

    //轮播图
    const val BANNER = ACCOUNT_INFIX + "adb/getList";

    // 优惠券数量
    const val COUNT_COUPON = INFIX + "coupon/countCoupon";

    /**
     * This is the only path under actUserRelation.
     */
    const val GET_MY_DATA_LIST = INFIX + "actUserRelation/getMyDataList";
}
