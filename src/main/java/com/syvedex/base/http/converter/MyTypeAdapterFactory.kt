/*
 * Gson factory that wraps the usual adapter for one class so subclasses can inspect or change the
 * JSON tree on the way in and out. create answers only for the given raw type and builds a wrapper
 * around Gson's next adapter. Reading and writing pass through a JsonElement, so onRead and
 * onWrite see the whole tree before conversion finishes.
 */
package com.syvedex.base.http.converter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.syvedex.base.extend.isDebug

open class MyTypeAdapterFactory<C>(private val clazz: Class<C>) : TypeAdapterFactory {

    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        return try {
            var adapter: TypeAdapter<T>? = null
            // The check is exact equality, so subclasses and other types get null and Gson moves
            // on to its remaining factories.
            if (type?.rawType == clazz) {
                val createAdapter = createAdapter(gson, type as TypeToken<C>?)
                @Suppress("UNCHECKED_CAST")
                if (createAdapter is TypeAdapter<*>) {
                    adapter = createAdapter as TypeAdapter<T>
                }
            }
            adapter
        } catch (e: Exception) {
            if (isDebug())
            e.printStackTrace()
            null
        }catch (e: Throwable){
            null
        }
    }

    /**
     * getDelegateAdapter skips this factory, so the delegate is the adapter Gson would have used
     * without it, and the wrapper never calls itself.
     */
    private fun createAdapter(gson: Gson?, type: TypeToken<C>?): TypeAdapter<C> {
        @Suppress("UNCHECKED_CAST")
        val delegate = gson?.getDelegateAdapter<C>(this, type)
        return object : TypeAdapter<C>() {
            override fun write(out: JsonWriter, obj: C?) {
                val jsonObject = delegate?.toJsonTree(obj)
                // onWrite runs after the tree is built and before it is streamed, so any change it
                // makes to the tree is what gets written.
                onWrite(obj, jsonObject)
                Streams.write(jsonObject, out)
            }

            override fun read(`in`: JsonReader): C? {
                val jsonObject = Streams.parse(`in`)
                onRead(jsonObject)
                return delegate?.fromJsonTree(jsonObject)
            }

        }
    }


    /**
     * 返回的json字符串，进入时
     */
    open fun onRead(tree: JsonElement) {
    }


    /**
     * 实体类序列化为json时
     */
    open fun onWrite(obj: C?,tree: JsonElement?) {
    }



}
