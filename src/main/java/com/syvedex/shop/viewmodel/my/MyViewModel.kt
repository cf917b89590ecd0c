/*
 * Loads the signed-in user's profile, unread message count and order counts through MyModel, and
 * posts each result on its own BaseLiveData. getUserInfo prefers the server profile and saves it
 * through UserContent. It falls back to the cached JSON when the reply has no first userinfo entry
 * with an id, or when the request fails. Its finally_ block calls getOrderCount, so order counts
 * are requested after each profile request. Once server data has been posted, setUserData stops
 * the local cache from replacing it.
 */
package com.syvedex.shop.viewmodel.my

import com.google.gson.reflect.TypeToken
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.getDefaultGson
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.OrderNumBean
import com.syvedex.shop.content.OrderNumNetBean
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.content.UserTailsInfoBean
import com.syvedex.shop.content.formatOrderNumBean
import com.syvedex.shop.content.utm
import com.syvedex.shop.model.my.MyModel
import com.syvedex.shop.user.UserContent

class MyViewModel : BaseViewModel() {

    /*用户信息发射器*/
    val userInfoSuccess: BaseLiveData<UserInfoBean> by lazy { BaseLiveData<UserInfoBean>() }

    /*消息条数发射器*/
    val msgCountSuccess: BaseLiveData<Int> by lazy { BaseLiveData<Int>() }

    /*我的订单数量*/
    val orderCountSuccess: BaseLiveData<OrderNumBean> by lazy { BaseLiveData<OrderNumBean>() }

    /*映入的model*/
    private val model: MyModel by lazy { MyModel() }

    /*获取用户信息*/
    fun getUserInfo() {
        // When utm reports no login, nothing runs: no request, no local fallback and no order
        // count.
        if (!utm.isLogin()) return

        http<UserInfoBean> {
            loading { noDialogHttpLoader() }

            request {
                waitShop(model.getUserInfo())
            }

            finally_ {
                //获取完用户信息之后获取订单数
                getOrderCount()
                dismissDialog.clear()
            }

            success { userInfo ->
                val data: UserTailsInfoBean? = if (userInfo?.tails?.userinfo == null) null else userInfo.tails?.userinfo?.firstOrNull()
                // A null reply, null tails, an empty userinfo list or an id that isNull all count
                // as missing data. In each case the cached profile is tried instead of saving the
                // reply.
                if (userInfo == null || userInfo.tails == null || data == null || isNull(data.id)) {
                    getLocalUserData()
                } else {
                    //服务器有数据时，优先使用该数据
                    UserContent.saveUserData(userInfo)
                    userInfoSuccess.postValue(userInfo)
                    setUserData = true
                }
            }

            failed {
                getLocalUserData()
            }
        }
    }


    /**
     * Set only after a valid server profile is posted and never reset here, so later failures keep
     * showing that profile.
     */
    internal var setUserData = false

    private fun getLocalUserData() {
        //用户信息获取失败或页面已经赋值，不作任何处理
        if (setUserData) {
            L.e("用户信息获取失败或页面已经赋值，不作任何处理！")
            return
        }
        //服务器取不到用户信息时，则使用本地用户数据
        val userInfoCache = UserContent.userDataJSON
        // The cached JSON is parsed into a UserInfoBean, and the same first-entry and id check as
        // the server path decides whether it is posted.
        val localUserInfo = getDefaultGson.fromJson<UserInfoBean>(userInfoCache, object : TypeToken<UserInfoBean?>() {}.type)
        val data: UserTailsInfoBean? = if (localUserInfo?.tails?.userinfo == null) null else localUserInfo.tails?.userinfo?.firstOrNull()
        if (data != null && !isNull(data.id)) {
            userInfoSuccess.postValue(localUserInfo)
            L.i("使用本地数据代替！")
        } else {
            L.e("本地用户信息数据为空或 id isNull！")
        }
    }

    /*获取消息条数*/
    fun getMsgCount() {
        http<String> {
            loading { noDialogHttpLoader() }

            request {
                waitShop(model.getMsgCount())
            }

            // A null count string is posted as 0.
            success { msgCount ->
                msgCountSuccess.postValue(msgCount?.toInt() ?: 0)
            }
        }
    }

    /*获取订单数*/
    fun getOrderCount() {
        http<List<OrderNumNetBean>> {
            loading { noDialogHttpLoader() }

            request {
                waitShop(model.getOrderCount())
            }

            // The raw list is converted by formatOrderNumBean before posting, so observers receive
            // a single OrderNumBean.
            success { result ->
                orderCountSuccess.postValue(result.formatOrderNumBean())
            }
        }
    }
}
