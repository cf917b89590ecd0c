package com.syvedex.shop.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.syvedex.base.extend.isDebug
import com.syvedex.base.util.sys.L
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * 超级会员定时器
 */
class SVipTimer {
    /**
     * The single instance is created only when instance is first read.
     */
    private object Builder {
        val instance = SVipTimer()
    }

    companion object {
        val instance get() = Builder.instance
    }

    var isStart: Boolean = false
    private var timer: Timer? = null
    private var handler: TickHandler? = null

    var onTick: (() -> Unit)? = null

    fun start() {
        if (isDebug()) {
            L.d("debug模式，不启动")
            return
        }

        if (isStart) {
            L.e("sb 已启动，不会再启动了...")
            return
        }
        // clear cancels and drops the timer, so a later start needs a new Timer; a cancelled Timer
        // cannot be scheduled again.
        if (timer == null) {
            timer = Timer()
        }
        if (handler == null) {
            // The handler binds to the calling thread's Looper, so start must run on a thread that
            // has one (otherwise !! throws), and onTick then runs on that thread.
            handler = TickHandler(this)
        }
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler?.sendEmptyMessage(0)
            }
        }, 0, 2000)

        isStart = true

        L.i("sb start...")
    }

    private fun tick() {
        onTick?.invoke()
    }


    /**
     * 最后的清理
     */
    fun clear() {
        timer?.cancel()
        timer = null
        // With the reference cleared, any message still delivered finds no instance and does
        // nothing.
        handler?.clear()
        handler?.removeMessages(0)//清除队列消息
        handler?.removeCallbacksAndMessages(null)//清除所有消息
        handler = null
        isStart = false
        onTick = null
        L.i("SB clear...")
    }

    private class TickHandler(timer: SVipTimer) : Handler(Looper.myLooper()!!) {

        private val weakReferenceLazy = lazyOf(WeakReference(timer))
        private val weakReference get() = weakReferenceLazy.value

        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                weakReference.get()?.tick()
            }
        }

        fun clear() {
            weakReference.clear()
        }
    }

}
