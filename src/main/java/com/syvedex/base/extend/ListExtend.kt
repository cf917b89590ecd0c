/*
 * Index-based loops over List, SparseArray and SparseBooleanArray that read by position instead of
 * creating an Iterator, plus a membership check and an ArrayMap key lookup.
 */
package com.syvedex.base.extend

import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.collection.ArrayMap

/**
 * Returns whether value is present, not its position; it compares with == and scans the whole list
 * without stopping early.
 */
fun <E> List<E>.indexOf(value: E): Boolean {
    var b = false
    forEachNoIterable {
        if (it == value) b = true
    }
    return b
}



/**
 * The block receives only the position, so callers read values via valueAt or keyAt.
 */
inline fun SparseBooleanArray.forEach(block: (index: Int) -> Unit) {
    for (index in 0 until size()) block(index)
}

/**
 * 遍历SparseArray
 * 返回 E
 */
inline fun <E> SparseArray<E>.forEach(block: (value: E) -> Unit) {
    for (index in indices) block(this.valueAt(index))
}

/**
 * 遍历SparseArray
 * 返回 E, index
 */
inline fun <E> SparseArray<E>.forEachIndices(block: (value: E, index: Int) -> Unit) {
    for (index in indices) block(this.valueAt(index), index)
}

/**
 * 获取SparseArray的 IntRange
 */
inline val SparseArray<*>.indices: IntRange
    get() = 0 until size()

/**
 * Gives the first key for which the infix has check against key passes, or null when the map is
 * null, empty or nothing matches.
 */
inline fun <V> ArrayMap<String, V>?.hasKey(key: String): String? =
    this?.takeIf { it.isNotEmpty() }?.keys?.firstOrNull {
        it has key
    }

inline fun <E> List<E>.forEachNoIterable(block: (value: E) -> Unit) {
    for (index in 0 until size) block(this[index])
}

inline fun <E> List<E>.forEachNoIterable2(block: (value: E, index: Int) -> Unit) {
    for (index in 0 until size) block(this[index], index)
}
