/*
 * Lists the app's permissions in a RecyclerView, each row showing a title, an HTML-formatted
 * explanation and an on/off state. Rows come from ElseUtil.getPData and are loaded again in
 * onResume, so states are re-read each time the screen comes back, for example after a visit to
 * system settings. Tapping a row's title flips that bean's isShow flag and redraws only that row.
 * Tapping the row's settings button goes through toSettingPage, which picks between an
 * action-specific settings screen and the app's own settings page by the bean's code.
 */
package com.syvedex.shop.view.my.other

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.toAppSettingPage
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PermissionBean
import com.syvedex.shop.databinding.ActivityPermissionBinding
import com.syvedex.shop.util.ElseUtil

/**
 * 权限管理：App 用到的权限及其开启状态，点标题展开/收起说明，"去设置"打开对应的系统设置页
 */
class PermissionActivity : ShopVBActivity<ActivityPermissionBinding, BaseViewModel>() {

    /**
     * Kept as a field so onResume can replace the rows; it stays null until initView has built the
     * list, which is why onResume uses a safe call.
     */
    private var pAdapter: QuickAdapter<PermissionBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("权限管理")
        pAdapter = vb.permissionRV.quick<PermissionBean>(R.layout.item_permission) {
            layoutManger { LinearLayoutManager(this@PermissionActivity) }
            bind {
                bindView { item, _, holder ->
                    holder.setText(R.id.item_permission_titleTxt, item.title)
                        .setText(R.id.item_permission_contentTxt, Html.fromHtml(item.content))
                        .setText(R.id.item_permission_stateTxt, if (item.isRequest) "已开启" else "未开启")
                        .setGone(R.id.item_permission_contentTxt, !item.isShow)
                        .setGone(R.id.item_permission_getTxt, !item.isShow)
                    // The arrow follows the same isShow flag as the hidden text and button: 90
                    // degrees when expanded, 0 when collapsed.
                    holder.getView<View>(R.id.item_permission_jtPic).rotation = if (item.isShow) 90f else 0f
                }
                // Only these two child views report clicks; any other tap on the row does nothing
                // here.
                addChildViewClick { intArrayOf(R.id.item_permission_titleLayout, R.id.item_permission_getTxt) }
                itemChildViewClick { item, position, view ->
                    if (view.id == R.id.item_permission_titleLayout) {
                        // The flag is stored on the bean, so rebinding this row reads the new
                        // value, and notifyItemChanged redraws just this position instead of the
                        // whole list.
                        item.isShow = !item.isShow
                        notifyItemChanged(position)
                    } else toSettingPage(item)
                }
            }
        }.adapter
    }

    /**
     * code 为 -100 时 permission 是设置页的 action（安装未知应用），其余去 App 设置页
     */
    private fun toSettingPage(item: PermissionBean) {
        if (item.code == -100) {
            // For this case the bean's permission string is used as the Intent action, and the
            // package: URI points that screen at this app.
            startActivity(Intent(item.permission, Uri.parse("package:$packageName")))
        } else toAppSettingPage()
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面重新读取权限状态
        pAdapter?.setNewInstance(ElseUtil.getPData(this).toMutableList())
    }

    override fun bindObserver() {

    }
}
