/*
 * Horizontal RecyclerView that can creep forward by itself. When autoRuningState is true, start
 * posts timerRunnable on autoHandler. Each run scrolls by scrollXY pixels and reposts itself after
 * delayMillis, and cancel removes it. isRuning ensures only one runnable is queued. Touch handling
 * pauses the loop while dragging and restarts it on release.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.util.sys.L

/**
 * @Description       自动滚动RecyclerView
 */
class AutoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * 是否是无限滚动状态
     */
    internal var autoRuningState = false
    /**
     * 是否正在自动滚动
     */
    private var isRuning = false
    /**
     * 暂时好像没用
     */
    private var scrollCount = 0
    /**
     * 延迟时间
     */
    internal var delayMillis: Long = 25
    /**
     * X与Y自动滚动坐标值
     */
    private var scrollXY = 1

    private var autoHandler: Handler? = null

    constructor(context: Context) : this(context,null)
    init {
        // The handler is bound to the constructing thread's looper. The !! throws if that thread
        // has no Looper.
        autoHandler = Handler(Looper.myLooper()!!)
    }

    /**
     * Reads autoRuningState when called, so set that flag before building the layout manager if
     * the looping LooperLayoutManager is wanted.
     */
    fun getLayoutManage():LinearLayoutManager{
        return if (autoRuningState){
            LooperLayoutManager(context).apply{
                orientation = HORIZONTAL
            }
        }else{
            LinearLayoutManager(context).apply {
                orientation = HORIZONTAL
            }
        }
    }

    /**
     * 无线轮播线程
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            // If autoRuningState turns false, the runnable does not repost itself, so the loop
            // ends after this tick.
            if(autoRuningState) {
                // 此处过一个delayMillis毫秒后就会执行run(),执行postDelayed(this,delayMillis)会形成循环,每过一个delayMillis毫秒执行一次run()
                doSth()
                autoHandler?.postDelayed(
                    this,
                    delayMillis
                )
            }
        }
    }

    /**
     * 开始播放
     */
    fun start(){
        if (autoRuningState) {
            // This guard stops a second runnable from being queued, which would double the scroll
            // speed.
            if (isRuning) {
                L.e("AutoScrollRecyclerView is Runing...")
                return
            }
            // 启动轮播线程
            autoHandler?.postDelayed(
                timerRunnable,
                delayMillis
            )
            isRuning = true
            L.i("AutoScrollRecyclerView Auto-Runing...")
        }
    }

    /**
     * 结束播放
     */
    fun cancel(){
        if (autoRuningState) {
            if (isRuning) {
                autoHandler?.removeCallbacks(timerRunnable)
                isRuning = false
                L.i("AutoScrollRecyclerView stop Auto-Runing...")
            } else {
                L.e("AutoScrollRecyclerView is Not Runing...")
            }
        }
    }

    /**
     * 滚动设定大小
     */
    internal fun doSth(){
        if (autoRuningState){
            scrollCount++
            scrollBy(scrollXY, scrollXY)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
        autoHandler?.removeCallbacksAndMessages(null)
        this.autoHandler = null
        L.i("AutoScrollRecyclerView clear ...")
    }

    /**
     * 可以实现手动滑动并继续自动滑动的功能
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> start()
            // Each move event calls cancel. After the first one, isRuning is false, so later calls
            // only log.
            MotionEvent.ACTION_MOVE -> cancel()
        }
        return super.onTouchEvent(event)
    }

}
