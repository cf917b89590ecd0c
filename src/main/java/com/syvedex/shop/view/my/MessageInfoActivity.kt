/*
 * Shows one message's detail screen. The launcher passes a message id as an extra, and the
 * activity hands it to its nested view model. The view model fetches the detail through
 * MessageModel and posts it to a live data. The activity observes that live data to fill the
 * title, body and time views. initView starts the load and bindObserver subscribes to the result,
 * so both are needed for the text to appear.
 */
package com.syvedex.shop.view.my

import android.content.Context
import android.os.Bundle

import androidx.collection.ArrayMap

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.MessageInfoBean
import com.syvedex.shop.databinding.ActivityMessageInfoBinding
import com.syvedex.shop.model.my.MessageModel

/**
 * 消息详情
 */
class MessageInfoActivity : ShopVBActivity<ActivityMessageInfoBinding, MessageInfoActivity.MessageInfoViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("消息详情")

        // The key "id" must match the one put by info() below; a missing extra gives null, which
        // getInfo turns away.
        val id = intent.getStringExtra("id")

        vm?.getInfo(id)
    }

    override fun bindObserver() {
        vm?.apply {
            infoSuccess?.changeUI(this@MessageInfoActivity) {
                setData(it)
            }
        }
    }

    /**
     * Each field is read null-safely, so a null bean or missing tails leaves the views empty
     * instead of throwing.
     */
    private fun setData(bean: MessageInfoBean?) {
        vb.messageInfoTitleTxt.text = bean?.tails?.msg_title

        vb.messageInfoContentTxt.text = bean?.tails?.msg_text

        vb.messageInfoTimeTxt.text = bean?.create_time
    }

    class MessageInfoViewModel : BaseViewModel() {

        internal val model: MessageModel by lazy {
            MessageModel()
        }

        val infoSuccess: BaseLiveData<MessageInfoBean>? by lazy {
            BaseLiveData<MessageInfoBean>()
        }

        fun getInfo(id: String?) {
            // Returning here before the request is what lets the id!! below assume a value.
            if (id.isNull()) {
                showToast(R.string.netWorkError1)
                return
            }

            http {
                request { model.getMessageInfo(id!!).waitShop() }

                success { infoSuccess?.postValue(it) }
            }
        }
    }

    companion object {
        fun info(context: Context, id: String) {
            jumpActivity(context, MessageInfoActivity::class.java, ArrayMap<String, Any>().apply {
                put("id", id)
            })
        }
    }
}
