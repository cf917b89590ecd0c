/*
 * Maps short alias names onto bean, adapter and login types, whose targets are empty classes
 * declared below.
 */
@file:JvmName("MyTypealiasKt")

package com.syvedex.base.content

import com.luck.picture.lib.entity.LocalMedia

// 类型别名
typealias CarInfoBean = MyCarInfoBean
typealias LoginResultBean = LoginRespBean
typealias ADatas = BasicAdapterDatas<PicInfoBean>
typealias ApPicBean = BasicAdapterDatas<String>
/**
 * A picture item carrying a LocalMedia entity as its payload.
 */
typealias LocalMediaBean = LocaPicBean<LocalMedia>
typealias MyRespBean<T> = BaseRespBean<T>
typealias MyLogin = LoginXUtils

/** 以上别名所指的类型 */
class MyCarInfoBean
class LoginRespBean
class BasicAdapterDatas<T>
class BaseRespBean<T>
class LoginXUtils
