package com.syvedex.base.common

import androidx.lifecycle.MutableLiveData

/**
 * ViewModel 向页面发出的信号
 */
class BaseLiveData<T> : MutableLiveData<T>() {

    /**
     * 发出一次不带数据的信号
     */
    fun clear() {
        postValue(null)
    }
}
