package com.syvedex.base.http

import com.syvedex.base.R
import com.syvedex.base.extend.getTextValue

/**
 * 请求时的加载框配置
 * @param state             请求类型：1 首次加载，2 加载更多（决定错误回调）
 * @param showDialog        是否显示加载框
 * @param dialogTitle       加载框文字
 * @param cancelable        加载框能否取消
 * @param cancelOutside     加载框点击外部能否取消
 * @param showError         失败时是否提示错误
 * @param autoDismissDialog 结束时是否自动关闭加载框
 */
class HttpLoader(
    val state: Int = 1,
    val showDialog: Boolean = true,
    val dialogTitle: String? = getTextValue(R.string.loadding),
    cancelable: Boolean = true,
    val cancelOutside: Boolean = false,
    val showError: Boolean = true,
    val autoDismissDialog: Boolean = true
) {
    val dialogCancel: Boolean = cancelable
}
