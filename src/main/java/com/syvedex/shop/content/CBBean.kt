package com.syvedex.shop.content

import java.io.Serializable

/**
 * 品牌列表，按拼音首字母分组，other 为其余品牌
 */
data class CBBean(
    var a: MutableList<CBrandItemBean>? = null,
    var b: MutableList<CBrandItemBean>? = null,
    var c: MutableList<CBrandItemBean>? = null,
    var d: MutableList<CBrandItemBean>? = null,
    var e: MutableList<CBrandItemBean>? = null,
    var f: MutableList<CBrandItemBean>? = null,
    var g: MutableList<CBrandItemBean>? = null,
    var h: MutableList<CBrandItemBean>? = null,
    var i: MutableList<CBrandItemBean>? = null,
    var j: MutableList<CBrandItemBean>? = null,
    var k: MutableList<CBrandItemBean>? = null,
    var l: MutableList<CBrandItemBean>? = null,
    var m: MutableList<CBrandItemBean>? = null,
    var n: MutableList<CBrandItemBean>? = null,
    var o: MutableList<CBrandItemBean>? = null,
    var p: MutableList<CBrandItemBean>? = null,
    var q: MutableList<CBrandItemBean>? = null,
    var r: MutableList<CBrandItemBean>? = null,
    var s: MutableList<CBrandItemBean>? = null,
    var t: MutableList<CBrandItemBean>? = null,
    var u: MutableList<CBrandItemBean>? = null,
    var v: MutableList<CBrandItemBean>? = null,
    var w: MutableList<CBrandItemBean>? = null,
    var x: MutableList<CBrandItemBean>? = null,
    var y: MutableList<CBrandItemBean>? = null,
    var z: MutableList<CBrandItemBean>? = null,
    var other: MutableList<CBrandItemBean>? = null
) : Serializable
