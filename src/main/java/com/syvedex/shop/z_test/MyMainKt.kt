/*
 * Each call returns a new delegate, so every MyBean gets its own StringDelegate and IntDelegate.
 */
package com.syvedex.shop.z_test

fun getSd(): StringDelegate = StringDelegate()

fun getId(): IntDelegate = IntDelegate()
