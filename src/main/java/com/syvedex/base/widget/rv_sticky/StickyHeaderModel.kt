package com.syvedex.base.widget.rv_sticky

/**
 * 吸顶标题的数据标记
 */
interface StickyHeaderModel
