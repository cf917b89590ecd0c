package com.syvedex.shop.content

//兑换界面可兑换的卡 变更
class ExchangeHistoryListChangeEB constructor(var isChange: Boolean = true){
}
