/*
 * Permission rationale dialog for PermissionX: it shows the reason text and the confirm and cancel
 * labels passed to its constructor. It hands PermissionX the two buttons and the permission list
 * through the overridden getters. onCreate inflates the binding, widens the window and fills in
 * the texts, and dismiss then drops the binding, so the button getters depend on being called
 * between those two points.
 */
package com.syvedex.shop.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.permissionx.guolindev.dialog.RationaleDialog
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.shop.R
import com.syvedex.shop.databinding.DialogPermissioinReasonBinding

/**
 * 权限申请弹窗
 * @param content 申请权限的因为通知内容
 * @param downBtnStr 确定按钮内容
 * @param cancelBtnStr 取消按钮内容
 */
class PermissionReasonDialog(
    context: Context,
    private val permissions: MutableList<String>,
    private val content: String,
    private val downBtnStr: String? = null,
    private val cancelBtnStr: String? = null
) :
    RationaleDialog(context, R.style.Fillet_Dialog) {

    private var vb: DialogPermissioinReasonBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = DialogPermissioinReasonBinding.inflate(LayoutInflater.from(context))
        setContentView(vb!!.root)
        //加入外围填充
        window?.let {
            val lp = it.attributes
            // The width is 80% of the first value from getDdisplay, and the height already in the
            // window attributes is kept.
            it.setLayout((context.getDdisplay()[0] * 0.8).toInt(), lp.height)
        }
        initAll()
    }

    /**
     * When isNull reports downBtnStr or cancelBtnStr as empty, the label falls back to
     * R.string.down or R.string.cancel.
     */
    private fun initAll() {

        //内容描述
        vb?.dialogPrContentTxt?.text = content
        //确定
        vb?.dialogPrDownTxt?.text = if (isNull(downBtnStr)) getStringById(R.string.down) else downBtnStr
        //取消
        vb?.dialogPrCancelTxt?.text = if (isNull(cancelBtnStr)) getStringById(R.string.cancel) else cancelBtnStr

    }

    /**
     * This getter uses !!, so calling it before onCreate or after dismiss throws. The negative
     * button uses ?. and returns null in that case instead.
     */
    override fun getPositiveButton(): View = vb!!.dialogPrDownTxt

    override fun getNegativeButton(): View? = vb?.dialogPrCancelTxt

    override fun getPermissionsToRequest() = permissions

    override fun dismiss() {
        super.dismiss()
        vb = null
    }
}
