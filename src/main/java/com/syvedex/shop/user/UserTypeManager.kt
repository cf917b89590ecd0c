/*
 * Holds the current IUserType and passes getIState and every jump call to it, so the same call
 * behaves according to whether the user is a tourist or logged in. The shared instance comes from
 * the nested Builder object, which is created on the first getInstance call. It starts as
 * TouristsUserType. After clearUserType, every delegating method throws NullPointerException until
 * setUserType is called again. userValue is a separate key-value map that setUserValue replaces as
 * a whole.
 */
package com.syvedex.shop.user

import android.content.Context

import androidx.collection.ArrayMap

/**
 * 各种状态下用户操作的管理类
 * */
class UserTypeManager {
    private var userType: IUserType? = TouristsUserType()
    private val userValue: ArrayMap<String, Any> by lazy { ArrayMap() }


    private object Builder {
        val manager: UserTypeManager = UserTypeManager()
    }

    companion object {
        fun getInstance(): UserTypeManager {
            return Builder.manager
        }
    }

    /**
     * A fresh instance starts as TouristsUserType, so a stored true flag alone returns false until
     * setUserType(LoggedUserType()) is called.
     */
    fun isLogin() = UserContent.loginState() && userType is LoggedUserType

    /**
     * 设置用户
     * */
    fun setUserType(userType: IUserType?): UserTypeManager {
        this.userType = userType
        return this
    }

    private fun getUserType(): IUserType {
        return userType ?: throw NullPointerException("You need call method \"setUserType(userType: IUserType?)\"")
    }

    /**
     * 设置用户使用跳转的值
     * @param userValue 键值对
     * */
    fun setUserValue(userValue: ArrayMap<String, Any>): UserTypeManager {
        // Clears first and then copies the entries, so keys that are absent from the new map do
        // not survive. Later edits to the caller's map are not seen here.
        clearUserValue()
        for ((key, value) in userValue) {
            this.userValue[key] = value
        }
        return this
    }

    /**
     * Returns the internal map itself, so changes made by callers change the stored values.
     */
    fun getUValue() = userValue

    fun clearUserType() {
        userType = null
    }

    fun clearUserValue() {
        userValue.clear()
    }

    fun getIState(): String = getUserType().getIState()

    fun jumpToStartPage(context: Context, map: ArrayMap<String, Any>? = null) {
        getUserType().jumpToStartPage(context, map)
    }

    @Throws(ClassNotFoundException::class)
    fun jumpToIntroductionPage(context: Context, map: ArrayMap<String, Any>? = null) {
        getUserType().jumpToIntroductionPage(context, map)
    }

    fun jumpToOneKeyLoginPage(context: Context, map: ArrayMap<String, Any>? = null) {
        getUserType().jumpToOneKeyLoginPage(context, map)
    }

    @Throws(ClassNotFoundException::class)
    fun jumpToLoginPage(context: Context, map: ArrayMap<String, Any>? = null) {
        getUserType().jumpToLoginPage(context, map)
    }

    @Throws(ClassNotFoundException::class)
    fun jumpToGuidePage(context: Context, map: ArrayMap<String, Any>? = null) {
        getUserType().jumpToGuidePage(context, map)
    }

    /**
     * 跳转主页
     */
    fun jumpToMainPage(context: Context, value: Int = -1) {
        getUserType().jumpToMainPage(context, value)
    }
}
