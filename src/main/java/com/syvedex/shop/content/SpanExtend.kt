/*
 * Builds image spans for shop item text in Android TextViews. It renders a station package label
 * into a bitmap, and it puts the SVip tag in front of a product name. The SVip and mhq bitmaps are
 * shared lazy values, decoded and scaled once on first access. The first character of the text is
 * set aside for the image: "#" for station labels and "-" for the SVip tag. It also maps a
 * StationShopBean into a ShopInfoEmpBean.
 */
package com.syvedex.shop.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend.getAppContext
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.util.pic.BitmapUtil
import com.syvedex.shop.R

/**
 * Decoded from the drawable on first read and scaled to the svip_tag dimens; every later svipTag
 * call reuses this one bitmap.
 */
val svipTagBitmap by lazy {
    BitmapUtil.imageScale(
        BitmapFactory.decodeResource(
            getAppContext().resources,
            R.drawable.ic_shop_svip_tag
        ),
        getDimenById(R.dimen.svip_tag_width), getDimenById(R.dimen.svip_tag_height)
    )
}

val mhqSjxBitmap by lazy {
    BitmapUtil.imageScale(
        BitmapFactory.decodeResource(getAppContext().resources, R.drawable.ic_mhq_sjx),
        getDimenById(R.dimen.default_padding_10),
        getDimenById(R.dimen.default_padding_10)
    )
}

val mhqYuanBitmap by lazy {
    BitmapUtil.imageScale(
        BitmapFactory.decodeResource(getAppContext().resources, R.drawable.ic_mhq_yuan),
        getDimenById(R.dimen.default_padding_10),
        getDimenById(R.dimen.default_padding_10)
    )
}

/**
 * 获取站点商品“套餐”标签
 */
fun Context.getImageSpanByStation(type: Int): ImageSpan {
    // Renders a styled TextView off-screen and wraps the result as an image: type 1 picks the
    // first label text and station_tag1_shape, and any other value picks the second text and
    // tag2_shape.
    val linearLayout = LinearLayout(this)
    val textView = TextView(this)
    textView.run {
        setTextColor(getColorById(R.color.white))
        setTextSize(11F)
        text = if (type == 1) "固定套餐" else "搭配套餐"
        setBackgroundResource(if (type == 1) R.drawable.station_tag1_shape else R.drawable.station_tag2_shape)
        gravity = Gravity.CENTER
        linearLayout.addView(
            this,
            LinearLayout.LayoutParams(
                getDimenById(R.dimen.station_tag_width).toInt(),
                getDimenById(R.dimen.station_tag_height).toInt()
            )
        )
    }

    linearLayout.run {
        isDrawingCacheEnabled = true
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Width gets 10 extra pixels beyond the measured text, so a label measured at 80 by 30
        // becomes an 80+10 by 30 bitmap.
        layout(0, 0, textView.measuredWidth + 10, textView.measuredHeight)
    }
    // The bitmap is taken before destroyDrawingCache on the next line releases the cache.
    val bitmap = Bitmap.createBitmap(linearLayout.drawingCache)
    linearLayout.destroyDrawingCache()
    return ImageSpan(this@getImageSpanByStation, bitmap)
}


/**
 * The span covers characters start until end, so the defaults 0 and 1 replace only the first
 * character with the image.
 */
fun TextView.ssb(
    content: String,
    span: ImageSpan,
    start: Int = 0,
    end: Int = 1
) {
    val ssb = SpannableStringBuilder(content)
    ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = ssb
}

fun BaseViewHolder.ssb(
    id: Int,
    content: String,
    type: Int
): BaseViewHolder {
    val mTextView = getView<TextView>(id)
    // The leading "#" is the character the image covers, so content itself stays visible; "Kit"
    // becomes "#Kit" with the label drawn over index 0.
    mTextView.ssb("#" + content, itemView.context.getImageSpanByStation(type), 0, 1)
    return this
}

/**
 * SVip功能，给商品名称添加SVip标签
 */
fun BaseViewHolder.svipTag(
    id: Int,
    content: String?,
    needShowSVipTag: Boolean = false
): BaseViewHolder {
    val mTextView = getView<TextView>(id)
    mTextView.svipTag(content, needShowSVipTag)
    return this
}

/**
 * SVip功能，给商品名称添加SVip标签
 */
fun TextView.svipTag(
    content: String?,
    needShowSVipTag: Boolean = false
) {
    if (needShowSVipTag) {
        // The "-" at index 0 is covered by the tag image, and the space keeps it apart from the
        // name; a null content leaves only "- ".
        val ssb = SpannableStringBuilder("- ${content ?: ""}")
        ssb.setSpan(
            ShopImageSpan(this.context, svipTagBitmap),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = ssb
    } else {
        this.text = content
    }
}

/**
 * Copies the cover, name, type, colors and specs into a new ShopInfoBean, maps goodsDetail to
 * detailList, and returns it as goods of a fresh ShopInfoEmpBean.
 */
fun StationShopBean.formatSKUDataForStationList(): ShopInfoEmpBean {
    val shopInfoEmpBean = ShopInfoEmpBean()
    val goods = ShopInfoBean()
    goods.run {
        product_cover = this@formatSKUDataForStationList.product_cover
        product_name = this@formatSKUDataForStationList.product_name
        product_type = this@formatSKUDataForStationList.product_type
        colors = this@formatSKUDataForStationList.colors
        specs = this@formatSKUDataForStationList.specs
        detailList = this@formatSKUDataForStationList.goodsDetail
    }
    shopInfoEmpBean.goods = goods
    return shopInfoEmpBean
}
