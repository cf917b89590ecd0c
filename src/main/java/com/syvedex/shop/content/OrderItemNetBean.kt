/*
 * Carries one order record as thirty properties, mostly strings defaulting to empty, and passes it
 * between Android components through a Parcel. writeToParcel writes the 28 strings, then
 * is_package, then a presence flag and the nested tails bean. Creator.createFromParcel reads that
 * same sequence back by position, so the property list, the writes and the reads must all change
 * together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Creator calls this constructor with positional arguments, so reordering or inserting properties
 * here shifts every value read from a parcel.
 */
data class OrderItemNetBean(
    var amount: String = "",
    var body: String = "",
    var channel: String = "",
    var create_time: String = "",
    var delivery_method: String = "",
    var delivery_code: String = "",
    var custom_shop_id: String = "",
    var leave_word: String = "",
    var id: String = "",
    var freight: String = "",
    var invoice_state: String = "",
    var is_contains_eval: String = "",
    var is_reminded: String = "",
    var is_sub: String = "",
    var logistics_status: String = "",
    var order_from: String = "",
    var order_state: String = "",
    var pay_order_id: String = "",
    var pay_state: String = "",
    var pay_time: String = "",
    var pk_user: String = "",
    var shop_order_type: String = "",
    var subject: String = "",
    var refund_count: String = "",
    var refund_way: String = "",
    var refund_time: String = "",
    var user_phone: String = "",
    var discount_number: String = "",
    var is_package: Int = 0,
    var tails: OrderItemNetTailsBean? = null
):Serializable,Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemNetBean> = Creator()
    }

    class Creator : Parcelable.Creator<OrderItemNetBean> {
        override fun createFromParcel(parcel: Parcel): OrderItemNetBean {
            // Each readString()!! throws if the parcel holds a null at that slot. The last
            // argument reads the flag written by writeToParcel: 0 yields null and reads nothing
            // further, any other value hands the parcel to OrderItemNetTailsBean.CREATOR to
            // consume the nested fields that follow.
            return OrderItemNetBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (0 == parcel.readInt()) null else OrderItemNetTailsBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderItemNetBean?> {
            // Filled later by the Parcel framework when it reads arrays of this type.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match the read order in Creator.createFromParcel exactly, one string
        // per property.
        out.writeString(amount);
        out.writeString(body);
        out.writeString(channel);
        out.writeString(create_time);
        out.writeString(delivery_method);
        out.writeString(delivery_code);
        out.writeString(custom_shop_id);
        out.writeString(leave_word);
        out.writeString(id);
        out.writeString(freight);
        out.writeString(invoice_state);
        out.writeString(is_contains_eval);
        out.writeString(is_reminded);
        out.writeString(is_sub);
        out.writeString(logistics_status);
        out.writeString(order_from);
        out.writeString(order_state);
        out.writeString(pay_order_id);
        out.writeString(pay_state);
        out.writeString(pay_time);
        out.writeString(pk_user);
        out.writeString(shop_order_type);
        out.writeString(subject);
        out.writeString(refund_count);
        out.writeString(refund_way);
        out.writeString(refund_time);
        out.writeString(user_phone);
        out.writeString(discount_number);
        out.writeInt(is_package);
        // For example, a null tails writes only 0, and a present tails writes 1 followed by its
        // own fields inline.
        if (tails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested bean appends to the same parcel, so its fields sit directly after the
            // flag where the reader expects them.
            tails!!.writeToParcel(out, flags);
        }
    }


}
