/*
 * Infix extensions that wrap an EditText, Animator or RecyclerView in the matching DSL object, run
 * the caller's block on it, and return the original receiver so calls can be chained.
 */
package com.syvedex.base.extend

import android.animation.Animator
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.dsl.DSLRVAttachChange
import com.syvedex.base.dsl.DslAnimator
import com.syvedex.base.dsl.DslTextWatcher

/**
 * 以Dsl的格式监听 [EditText] 的文本变化
 */
infix fun EditText.watcher(textWatcher: DslTextWatcher.() -> Unit): EditText {
    DslTextWatcher(this).apply(textWatcher)
    return this
}

/**
 * As with watcher, the Animator itself is returned, not the DslAnimator built here.
 */
infix fun Animator.change(anim: DslAnimator.() -> Unit): Animator {
    DslAnimator(this).apply {
        anim()
    }
    return this
}

/**
 * 以Dsl的格式监听 [RecyclerView] 子View的attach变化
 */
infix fun RecyclerView.onAttachChange(block: DSLRVAttachChange.() -> Unit): RecyclerView {
    DSLRVAttachChange(this).apply(block)
    return this
}
