/*
 * Declares the three string operations that MyTest implements and MyMain forwards.
 */
package com.syvedex.shop.z_test

interface TestI {
    fun addData(value:String):Boolean
    fun removeData(value:String):Int
    fun indexOf(value:String):Int
}
