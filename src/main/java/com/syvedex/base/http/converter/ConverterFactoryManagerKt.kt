/*
 * Top-level shortcut to the shared ConverterFactoryManager instance.
 */
@file:JvmName("ConverterFactoryManagerKt")

package com.syvedex.base.http.converter

val cfm:ConverterFactoryManager get() = ConverterFactoryManager.instance
