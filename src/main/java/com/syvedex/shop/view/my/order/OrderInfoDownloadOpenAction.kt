/*
 * Callback that opens the stored PDF path through FileOpenUtil, using the given activity.
 */
package com.syvedex.shop.view.my.order

import com.syvedex.base.util.sys.FileOpenUtil

internal class OrderInfoDownloadOpenAction(private val path: String, private val activity: OrderInfoActivity) : () -> Unit {

    override fun invoke() {
        FileOpenUtil.openPDF(path, activity)
    }
}
