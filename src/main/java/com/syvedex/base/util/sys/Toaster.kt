package com.syvedex.base.util.sys

import android.view.LayoutInflater
import android.widget.Toast
import com.syvedex.base.databinding.LayoutToastBinding
import com.syvedex.base.extend.getAppContext
import com.syvedex.base.extend.getTextValue

/**
 * 自定义样式的 Toast
 */
object Toaster {

    private var toast: Toast? = null

    fun makeTextS(any: Any?, isNullStr: String = "", duration: Int = Toast.LENGTH_SHORT) {
        val text = if (any == null) isNullStr else any.getTextValue(isNullStr)
        if (text.isEmpty()) return
        val binding = LayoutToastBinding.inflate(LayoutInflater.from(getAppContext()))
        binding.toastMsg.text = text
        toast?.cancel()
        toast = Toast(getAppContext()).apply {
            this.duration = duration
            @Suppress("DEPRECATION")
            view = binding.root
            show()
        }
    }
}
