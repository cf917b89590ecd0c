/*
 * Builds a RecyclerView backed by a QuickAdapter through a Kotlin DSL. quick creates the builder,
 * calls init to create the adapter and attach it, and then runs the caller's block, so every later
 * binder sees a non-null adapter. The top-level extensions either forward to builder methods or
 * act on adapter directly. Steps that touch adapter use safe calls and quietly skip their work
 * when it is null, as happens if a builder is constructed without init.
 */
package com.syvedex.base.dsl

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.syvedex.base.R
import com.syvedex.base.extend.anim
import com.syvedex.base.extend.dslPro
import com.syvedex.base.widget.other.StateView

/**
 * 以Dsl的格式构建 [RecyclerView] 的 [QuickAdapter]
 */
class DslQuickAdapter<T>(val rv: RecyclerView) {

    var adapter: QuickAdapter<T>? = null
        private set

    /**
     * Calling this again replaces the adapter on both the builder and the RecyclerView.
     */
    fun init(resId: Int) {
        adapter = QuickAdapter<T>(resId)
        rv.adapter = adapter
    }

    fun bindLayoutManager(block: DslQuickAdapter<T>.() -> RecyclerView.LayoutManager) {
        rv.layoutManager = block()
    }

    fun bindItemDecoration(block: DslQuickAdapter<T>.() -> List<RecyclerView.ItemDecoration>) {
        // Decorations are added, not replaced, so a second call stacks its list on top of the
        // first.
        block().forEach { rv.addItemDecoration(it) }
    }

    fun bindDataView(block: QuickAdapter<T>.() -> Unit) {
        adapter?.block()
    }

    fun bindScrollListener(block: (dx: Int) -> Unit) {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the horizontal delta is passed on; dy is dropped.
                block(dx)
            }
        })
    }

    fun loadMore(block: () -> Unit) {
        adapter?.loadMoreModule?.setOnLoadMoreListener { block() }
    }

    fun setLoadMoreView(block: () -> BaseLoadMoreView) {
        adapter?.loadMoreModule?.loadMoreView = block()
    }
}

fun <T> RecyclerView.quick(resId: Int, block: DslQuickAdapter<T>.() -> Unit) =
        DslQuickAdapter<T>(this).apply {
            init(resId)
            block()
        }


/**
 * recyclerView 套recyclerView嵌套使用
 */
fun <T> RecyclerView.quick2(resId: Int, block: DslQuickAdapter<T>.() -> Unit): DslQuickAdapter<T> {
    // Nested scrolling is switched off before the adapter is built, for a list placed inside
    // another scrolling list.
    isNestedScrollingEnabled = false
    return quick(resId, block)
}
fun <T> DslQuickAdapter<T>.layoutManger(block:DslQuickAdapter<T>.()->RecyclerView.LayoutManager){
    bindLayoutManager(block)
}
fun <T> DslQuickAdapter<T>.itemDecoration(block:DslQuickAdapter<T>.()->List<RecyclerView.ItemDecoration>){
    bindItemDecoration(block)
}

/**
 * 绑定数据,itemView
 */
inline fun <reified T> DslQuickAdapter<T>.bind(noinline block: QuickAdapter<T>.() -> Unit) {
    bindDataView(block)
}

fun <T> DslQuickAdapter<T>.data(block: (DslQuickAdapter<T>.() -> MutableList<T>)) {
    adapter?.run {
        // The block runs only when adapter is non-null, and the list it returns goes straight to
        // setNewInstance.
        setNewInstance(block())
    }
}

/**
 * 添加header
 */
fun <T> DslQuickAdapter<T>.addHeader(block: (DslQuickAdapter<T>.() -> List<View>)) {
    // The block runs even when adapter is null, and its views are then discarded; otherwise
    // headers are added in list order.
    block().forEach { view ->
        adapter?.run {
            addHeaderView(view)
        }
    }
}

/**
 * 添加footer
 */
fun <T> DslQuickAdapter<T>.addFooter(block: (DslQuickAdapter<T>.() -> List<View>)) {
    block().forEach { view ->
        adapter?.run {
            addFooterView(view)
        }
    }
}

/**
 * 滑动监听
 */
fun <T> DslQuickAdapter<T>.addScrollListener(block: (dx: Int) -> Unit) {
    bindScrollListener(block)
}

fun <T> DslQuickAdapter<T>.stateView(view: StateView?, block: () -> Unit) {
    // Only the refresh button click is wired; with a null view this does nothing and block is
    // never called.
    view?.refreshBtnClick = {
        block()
    }
}

fun <T> DslQuickAdapter<T>.onRefresh(
        swipeRefreshLayout: SwipeRefreshLayout?,
        i: Int = R.color.baseColor,
        scale: Boolean = false,
        height: Int = 0,
        block: (swipeRefreshLayout: SwipeRefreshLayout) -> Unit
) {
    swipeRefreshLayout?.run {
        // dslPro gets the color resource, scale flag and height before the refresh listener is
        // attached; the defaults give baseColor, no scaling and height 0.
        dslPro(i, scale, height)
        setOnRefreshListener {
            block(this)
        }
    }
}



/**
 * 加载更多
 */
inline fun <T> DslQuickAdapter<T>.onLoadMore(noinline block: () -> Unit) {
    loadMore(block)
}

fun <T> DslQuickAdapter<T>.loadMoreView(block: () -> BaseLoadMoreView) {
    setLoadMoreView(block)
}

inline fun <T> DslQuickAdapter<T>.anim(crossinline block: () -> Boolean) {
    // block always runs first; the imported anim helper, not this function, is applied to the
    // adapter only when block returns true and adapter is non-null.
    if (block()) adapter?.run {
        anim(this)
    }
}
