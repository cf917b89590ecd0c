/*
 * Coroutine dispatcher shortcuts and lifecycle helpers for ViewModel and LiveData. createViewModel
 * reads the ViewModel class from the caller's generic superclass and obtains it from a
 * ViewModelProvider scoped to that Activity or Fragment, so repeated calls return the same
 * instance. IO and UI switch the dispatcher around a suspending block.
 */
package com.syvedex.base.extend

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

fun getIO(): CoroutineContext = Dispatchers.IO
fun getMain(): CoroutineContext = Dispatchers.Main

/**
 * 按泛型参数位置创建ViewModel
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> ComponentActivity.createViewModel(position: Int): VM {
    // This cast throws ClassCastException unless the direct superclass is parameterized. Only type
    // arguments that are plain Class objects are counted, so position indexes that filtered list
    // rather than the declared parameter order.
    val type = javaClass.genericSuperclass as ParameterizedType
    val typeObj = type.actualTypeArguments
    val clazz = typeObj.filterIsInstance<Class<*>>()[position] as Class<VM>
    return ViewModelProvider(this).get(clazz)
}

/**
 * 按泛型参数位置创建ViewModel
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> Fragment.createViewModel(position: Int): VM {
    val type = javaClass.genericSuperclass as ParameterizedType
    val typeObj = type.actualTypeArguments
    val clazz = typeObj.filterIsInstance<Class<*>>()[position] as Class<VM>
    return ViewModelProvider(this).get(clazz)
}

inline fun <T> MutableLiveData<T>.changeUI(owner: LifecycleOwner, crossinline block: (T) -> Unit) {
    // The block runs on each LiveData update delivered while owner is active, and the observer is
    // removed when owner is destroyed.
    observe(owner) { block.invoke(it) }
}

/**
 * Suspends until block finishes on the IO dispatcher, then resumes in the caller's original
 * context.
 */
suspend fun IO(block: suspend CoroutineScope.() -> Unit) = withContext(getIO()) { block.invoke(this) }
suspend fun UI(block: suspend CoroutineScope.() -> Unit) = withContext(getMain()) { block.invoke(this) }

@JvmName("changeUIOf")
inline fun <T> changeUI(liveData: MutableLiveData<T>, owner: LifecycleOwner, crossinline block: (T) -> Unit) =
    liveData.changeUI(owner, block)
