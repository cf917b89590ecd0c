/*
 * Carries one purchase record (text fields, an optional tails object and two optional lists)
 * between Android components through a Parcel, and is also marked Serializable. writeToParcel
 * writes the fields in constructor order; each nullable part gets a 0/1 presence flag first, and
 * each list also gets an element count. CREATOR reads everything back in that exact order, so any
 * field change must be made in both places at once. The companion also holds string codes from
 * "-1" to "5"; the default status "0" equals TYPE_DBJ.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Every text field defaults to an empty string rather than null, and the reader relies on that.
 */
data class PurachaseItemBean(
    var id: String="",
    var title: String="",
    var added: String="",
    var area: String="",
    var city: String="",
    var contact_name: String="",
    var contact_phone: String="",
    var deleted: String="",
    var excepted_receving_date: String="",
    var generated_source: String="",
    var goods_requirement: String="",
    var invoice_requirement: String="",
    var order_count: String="",
    var province: String="",
    var supplier_requirement: String="",
    var total_amount: String="",
    var user_id: String="",
    var tails: PurachaseItemTailsBean? = null,
    var purchaseGoodsImgList: List<FileRespBean>? = null,
    var purchaseGoodsInfoList: List<AddPurchaseBean>? = null,
    var status:String="0",//采购状态
    var history_price:String="",//历史中标价
    var history_bjState:String="",//历史中标状态
) : Serializable, Parcelable {
    companion object{
        /** 全部 **/
        const val TYPE_ALL:String = "-1"
        /** 待报价 **/
        const val TYPE_DBJ:String = "0"
        const val TYPE_DCL:String = "1"
        const val TYPE_BPB:String = "2"
        const val TYPE_YCJ:String = "3"
        const val TYPE_YQX:String = "4"
        /** 已过期 **/
        const val TYPE_YGQ:String = "5"
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurachaseItemBean>{
            override fun createFromParcel(source: Parcel): PurachaseItemBean {
                // Arguments are positional and follow the write order. Each readString()!! throws
                // if the parcel holds a null string at that spot.
                return PurachaseItemBean(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() == 0) null else PurachaseItemTailsBean.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ArrayList<FileRespBean>().apply {
                        // The count comes right after the presence flag. For a list of 2 images
                        // the parcel holds 1, 2, then two FileRespBean payloads.
                        repeat(source.readInt()) {
                            add(FileRespBean.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else ArrayList<AddPurchaseBean>().apply {
                        repeat(source.readInt()) {
                            // This reads through the kotlinx.parcelize creator, while the writer
                            // calls AddPurchaseBean.writeToParcel directly, so those two formats
                            // must agree.
                            add(parcelableCreator<AddPurchaseBean>().createFromParcel(source))
                        }
                    },
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PurachaseItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(title)
            writeString(added)
            writeString(area)
            writeString(city)
            writeString(contact_name)
            writeString(contact_phone)
            writeString(deleted)
            writeString(excepted_receving_date)
            writeString(generated_source)
            writeString(goods_requirement)
            writeString(invoice_requirement)
            writeString(order_count)
            writeString(province)
            writeString(supplier_requirement)
            writeString(total_amount)
            writeString(user_id)
            // The flag is written even when tails is present, because the reader always consumes
            // one int before deciding whether to parse tails.
            if (null==tails){
                writeInt(0)
            }else{
                writeInt(1)
                tails?.writeToParcel(this,flags)
            }
            // run returns Unit when the list exists, so the elvis branch only runs for a null
            // list. That branch writes a single 0 and no count.
            purchaseGoodsImgList?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(dest,flags)
                }
            }?:writeInt(0)
            purchaseGoodsInfoList?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(dest,flags)
                }
            }?:writeInt(0)
            // These three are written last, after both lists, to match the last three reads in
            // createFromParcel.
            writeString(status)
            writeString(history_price)
            writeString(history_bjState)
        }
    }
}
