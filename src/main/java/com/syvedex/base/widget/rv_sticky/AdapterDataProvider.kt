package com.syvedex.base.widget.rv_sticky

/**
 * 提供列表数据，数据中实现 [StickyHeaderModel] 的项为吸顶标题
 */
interface AdapterDataProvider {
    fun getAdapterData(): List<*>
}
