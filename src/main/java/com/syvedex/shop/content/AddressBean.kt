/*
 * Carries one address record as plain strings, even is_default and zip_code, without parsing or
 * checks.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * All properties default to empty, allowing a no-argument constructor.
 */
@Parcelize
data class AddressBean (
        var address:String="",
        var area:String="",
        var city:String="",
        var id:String="",
        var is_default:String="",
        var name:String="",
        var phone:String="",
        var province:String="",
        var user_id:String="",
        var zip_code:String="",
        var shop_hours:String=""):Serializable,Parcelable
