/*
 * Backs a settings screen: it reads and clears the cache on an IO coroutine through SetModel,
 * loads and creates third-party account bindings through BindModel, and signs out or closes the
 * account. Results go to lazily created live data fields that the screen observes. A successful
 * bind reloads the binding data without a dialog, so both bind fields refresh.
 */
package com.syvedex.shop.viewmodel.my.other

import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.wechat.friends.Wechat
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.BindOtherBean
import com.syvedex.shop.model.my.other.BindModel
import com.syvedex.shop.model.my.other.SetModel
import com.syvedex.shop.qiyu.QiyuHelp

@Suppress("UNCHECKED_CAST")
class SetViewModel : BaseViewModel() {
    private val model by lazy { SetModel() }
    private val bindModel by lazy { BindModel() }

    val cacheSizeSuccess by lazy { BaseLiveData<String>() }
    fun getCacheSize() {
        lunchByIO {
            val size = model.getCacheSize()
            UI {
                // The size is formatted by StringUtil.doubleFro2 with "M" appended, and posted
                // from the UI block.
                cacheSizeSuccess.postValue(StringUtil.doubleFro2(size) + "M")
            }
        }
    }

    val loginOutSuccess by lazy { BaseLiveData<Void>() }
    val logoffOutSuccess by lazy { BaseLiveData<Void>() }
    val qqBindDataSuccess by lazy { BaseLiveData<BindOtherBean>() }
    val wechatBindDataSuccess by lazy { BaseLiveData<BindOtherBean>() }

    fun getBindData(showDialog: Boolean = true) {
        http<List<BindOtherBean>> {
            loading { HttpLoader(showDialog = showDialog) }

            request { bindModel.getBindData().waitShop() }
            success {
                // Only entries of type "1" or "2" are kept, and a null response becomes an empty
                // list.
                val list = it?.filter { it.type == "1" || it.type == "2" } ?: ArrayList()
                // With no bindings, both fields get a BindOtherBean("-1"), which marks them as
                // unbound.
                if (list.isEmpty()) {
                    qqBindDataSuccess.postValue(BindOtherBean("-1"))
                    wechatBindDataSuccess.postValue(BindOtherBean("-1"))
                } else if (list.size == 1) {
                    val bean = list[0]
                    if (bean.type == "1") {
                        qqBindDataSuccess.postValue(bean)
                        wechatBindDataSuccess.postValue(BindOtherBean("-1"))
                    } else {
                        wechatBindDataSuccess.postValue(bean)
                        qqBindDataSuccess.postValue(BindOtherBean("-1"))
                    }
                } else if (list.size == 2) {
                    list.get(0).let {
                        if (it.type == "1") {
                            qqBindDataSuccess.postValue(it)
                        } else {
                            wechatBindDataSuccess.postValue(it)
                        }
                    }
                    list.get(1).let {
                        if (it.type == "1") {
                            qqBindDataSuccess.postValue(it)
                        } else {
                            wechatBindDataSuccess.postValue(it)
                        }
                    }
                }
            }
            finally_ {
                // Only quiet reloads (showDialog false, as after bindData) clear dismissDialog
                // when the request finishes.
                if (!showDialog) dismissDialog.clear()
            }
        }
    }

    fun bindData(type: String, db: PlatformDb) {
        // For WeChat the id is read from the db's "unionid" key, and for other platforms from
        // userId.
        val uId = if (type == Wechat.NAME) db.get("unionid") else db.userId
        val userIcon = db.userIcon
        val userName = db.userName
        // A userGender of "2" maps to 女 (female), and any other value, including null, maps to 男
        // (male).
        val sex = if (db.userGender == "2") "女" else "男"
        L.i("=================================")
        L.i(uId)
        L.i(userIcon)
        L.i(userName)
        L.i(sex)
        L.i("=================================")
        http {
            request { bindModel.bindData(type, uId, userName, userIcon).waitShop() }
            success {
                showToast("绑定成功")
                // Reloads with showDialog false, so no loading dialog is shown and the finally_
                // block clears dismissDialog.
                getBindData(false)
            }
        }
    }

    fun clearCache() {
        lunchByIO {
            model.deleteCache()
            QiyuHelp.clearCache()
            UI {
                // Posts a fixed "0.00M" instead of measuring the cache again after deletion.
                cacheSizeSuccess.postValue("0.00M")
                showToast("清除成功！")
            }
        }
    }

    fun loginOut() {
        http {
            request { model.loginOut().waitShop() }
            // The signal fires on both success and failure, so the screen moves on whatever the
            // server returns.
            success { loginOutSuccess.clear() }
            failed { loginOutSuccess.clear() }
        }
    }

    fun logoff() {
        http {
            request { model.logOff().waitShop() }
            // Unlike loginOut, this signals only on success.
            success { logoffOutSuccess.clear() }
        }
    }

}
