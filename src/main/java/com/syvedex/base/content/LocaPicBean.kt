/*
 * Extends the picture description with an optional payload of any type.
 */
package com.syvedex.base.content

import java.io.Serializable

open class LocaPicBean<T>(
        var picData:T?=null
):PicInfoBean(),Serializable
