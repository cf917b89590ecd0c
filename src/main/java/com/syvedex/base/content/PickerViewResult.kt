package com.syvedex.base.content

/**
 * 选择器的结果：位置和对应的数据
 */
data class PickerViewResult<T>(val position: Int, val item: T)
