/*
 * Implements TestI by logging each call's value and returning fixed results: true from addData,
 * and 0 from removeData and indexOf.
 */
package com.syvedex.shop.z_test

import com.syvedex.base.util.sys.L

class MyTest : TestI {
    override fun addData(value: String): Boolean {
        L.i("addData <===> value ---> $value")
        return true
    }

    override fun removeData(value: String): Int {
        L.i("removeData <===> value ---> $value")
        return 0
    }

    override fun indexOf(value: String): Int {
        L.i("indexOf <===> value ---> $value")
        return 0
    }

}
