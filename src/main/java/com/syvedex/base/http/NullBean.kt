/*
 * Wraps one optional value of any type, marked @RawValue so @Parcelize accepts the Any? property.
 */
package com.syvedex.base.http

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class NullBean(var nullAny: @RawValue Any? = null) : Serializable, Parcelable
