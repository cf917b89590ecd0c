/*
 * Stores name and age through delegates from getSd and getId. count is a plain field.
 */
package com.syvedex.shop.z_test

class MyBean {
    var name:String by getSd()  /*委托给自定义代理类*/
    var age:Int by getId()
    var count:Int = 0
}
