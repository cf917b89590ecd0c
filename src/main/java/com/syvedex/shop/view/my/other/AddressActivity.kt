/*
 * Address list screen that loads the user's addresses through AddressViewModel and shows them in a
 * pull-to-refresh list, with buttons to add, edit or delete an entry. The view model's getList is
 * called on each onResume and on pull-to-refresh. Its results reach the screen through the
 * addressListSuccess and deleteSuccess observers set up in bindObserver. The refresh spinner is
 * turned off when a list arrives, when the result is empty, or when the request fails.
 */
package com.syvedex.shop.view.my.other

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.anim
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.onLoadMore
import com.syvedex.base.dsl.onRefresh
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.databinding.ActivityAddressBinding
import com.syvedex.shop.viewmodel.my.other.AddressViewModel

/**
 * @description 地址管理页面
 *
 */
class AddressActivity : ShopVBActivity<ActivityAddressBinding, AddressViewModel>() {

    /**
     * Stays null until initRV runs from initView, which is why later uses go through safe calls.
     */
    private var addressAdapter: QuickAdapter<AddressBean>? = null
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("地址管理")
        vb.addressAddBtn.click {
            AddressEditActivity.start(this@AddressActivity, 2)
        }
        initRV()
        // The spinner is shown before any request; the first getList comes from onResume.
        vb.addressInclude.cRefreshLayout.setRefreshing(true)
    }

    override fun bindObserver() {
        vm?.let {
            it.addressListSuccess.changeUI(this) { list ->
                setAddressList(list?.toMutableList())
            }
            // The emitted value is the adapter position that showDeleteDialog passed to vm.delete,
            // so only that row is removed and the list is not reloaded.
            it.deleteSuccess.changeUI(this) { po ->
                addressAdapter?.removeAt(po!!)
            }
        }
    }

    private fun setAddressList(list: MutableList<AddressBean>?) {
        vb.addressInclude.cRefreshLayout.setRefreshing(false)
        // setNewInstance replaces the whole data set rather than appending to it.
        addressAdapter?.setNewInstance(list)
    }

    override fun noAnyData() {
        super.noAnyData()
        vb.addressInclude.cRefreshLayout.setRefreshing(false)
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb.addressInclude.cRefreshLayout.setRefreshing(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first display and again on every return, for example from
        // AddressEditActivity, so saved edits show up without a manual pull.
        vm?.getList()
    }

    /**
     * 弹出删除提示弹窗
     */
    fun showDeleteDialog(item: AddressBean, position: Int) {
        // Only the left callback sends the delete; the right one does nothing.
        SystemDialog(this).showDialog2(
            left = {
                vm?.delete(item, position)
            },
            right = {},
            content = "您确定要删除吗？",
            btnStr = "删除",
            btnStr2 = "取消",
        )
    }

    private fun initRV() {
        addressAdapter = vb.addressInclude.cRecyclerView.quick<AddressBean>(R.layout.item_address) {
            anim { true }
            layoutManger { LinearLayoutManager(this@AddressActivity) }
            // Load-more is ended at once because getList returns the whole list and there is no
            // next page to fetch.
            onLoadMore {
                addressAdapter?.loadMoreEnd()
            }
            onRefresh(vb.addressInclude.cRefreshLayout) {
                vm?.getList()
            }
            bind {
                // The address line joins province, city, area and street with no separator, and
                // the default tag shows only when is_default is exactly "1".
                bindView { item, po, holder ->
                    holder.setText(R.id.item_address_nameTxt, item.name)
                        .setText(R.id.item_address_phoneTxt, item.phone)
                        .setText(
                            R.id.item_address_addressTxt,
                            item.province + item.city + item.area + item.address
                        )
                        .setGone(R.id.item_address_defaultTxt,item.is_default != "1")
                }
                // Only the child views registered here deliver clicks to itemChildViewClick.
                addChildViewClick {
                    intArrayOf(
                        R.id.item_address_editLayout,
                        R.id.item_address_delLayout
                    )
                }
                itemChildViewClick { item, po, view ->
                    when (view.id) {
                        R.id.item_address_editLayout -> {
                            // Mode 1 passes the row to edit, while the add button opens the same
                            // screen in mode 2 with no item.
                            AddressEditActivity.start(this@AddressActivity, 1, item)
                        }

                        R.id.item_address_delLayout -> {
                            showDeleteDialog(item, po)
                        }
                    }
                }
            }
        }.adapter
    }
}
