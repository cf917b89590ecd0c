package com.syvedex.shop.content

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager 页面切换监听，只需覆写用到的回调（如 onPageSelected）
 */
open class VPChangeListener : ViewPager.SimpleOnPageChangeListener()
