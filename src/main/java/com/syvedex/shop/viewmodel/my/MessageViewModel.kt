/*
 * Fetches one page of messages through MessageModel and sends the rows to a target chosen by
 * state: state 1 posts them to setMessageListSuccess, and state 2 posts them to
 * addMessageListSuccess. When the rows are null or empty, it calls noAnyData.clear() for state 1
 * and noLoadMoreData.clear() for state 2. The caller supplies pageNo, since the view model keeps
 * no page counter of its own.
 */
package com.syvedex.shop.viewmodel.my

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.MessageItemBean
import com.syvedex.shop.model.my.MessageModel

class MessageViewModel : BaseViewModel() {
    private val model by lazy { MessageModel() }
    val setMessageListSuccess by lazy { BaseLiveData<List<MessageItemBean>>() }
    val addMessageListSuccess by lazy { BaseLiveData<List<MessageItemBean>>() }

    /**
     * state 1设置数据，2添加数据
     */
    fun getMessageList(state: Int, pageNo: Int) {
        http<PageBean<List<MessageItemBean>>> {
            loading {
                getHttpLoader(state, false)
            }
            request {
                model.getMessageList(pageNo).waitShop()
            }
            success {
                // The page bean itself may be null, so rows becomes null and falls into the empty
                // branches below.
                val rows = it?.rows
                // Any state other than 1 or 2 matches no branch, so the page is fetched but
                // nothing is posted.
                when {
                    state == 1 -> {
                        if (rows.isNullOrEmpty()) {
                            noAnyData.clear()
                        } else {
                            setMessageListSuccess.postValue(rows)
                        }
                    }
                    state == 2 -> {
                        if (rows.isNullOrEmpty()) {
                            noLoadMoreData.clear()
                        } else {
                            addMessageListSuccess.postValue(rows)
                        }
                    }
                }
            }
        }
    }
}
