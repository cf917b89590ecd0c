/*
 * Implements TestI by forwarding to a MyTest by default. startTest calls that delegate and logs
 * MyBean's delegated properties.
 */
package com.syvedex.shop.z_test

import com.syvedex.base.util.sys.L

class MyMain (private val myTest: TestI = MyTest()) : TestI by myTest{

    fun startTest(){
        myTest.addData("abc")  /*by 代理后直接字定类中的方法 指向委托类的方法*/
        var myBaen = MyBean()
        myBaen.name = "Bob"
        myBaen.age = 10
        L.i(myBaen.name)
        L.i(myBaen.age)
        L.i(myBaen.count)
    }
}
