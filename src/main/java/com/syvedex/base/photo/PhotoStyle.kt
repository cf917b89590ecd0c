package com.syvedex.base.photo

import android.content.Context
import androidx.core.content.ContextCompat
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.syvedex.base.R

/**
 * 相册的界面样式
 */
object PhotoStyle {

    /** 默认样式 */
    fun getDefaultUIOption(): PictureSelectorStyle = PictureSelectorStyle()

    /** 默认的进出动画 */
    fun getDefaultWindwoAnim(): PictureWindowAnimationStyle = PictureWindowAnimationStyle()

    /** 微信样式：深色标题栏 */
    fun getWechatTitleBarStyle(context: Context): TitleBarStyle = TitleBarStyle().apply {
        titleBackgroundColor = ContextCompat.getColor(context, R.color.black)
    }

    /** 微信样式：深色底栏 */
    fun getWechatBottomNavBarStyle(context: Context): BottomNavBarStyle = BottomNavBarStyle().apply {
        bottomNarBarBackgroundColor = ContextCompat.getColor(context, R.color.black)
    }

    /** 微信样式：主题色的选中状态 */
    fun getWechatSelectMainStyle(context: Context): SelectMainStyle = SelectMainStyle().apply {
        mainListBackgroundColor = ContextCompat.getColor(context, R.color.black)
        selectNormalTextColor = ContextCompat.getColor(context, R.color.white)
    }
}
