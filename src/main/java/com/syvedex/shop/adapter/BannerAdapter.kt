/*
 * Adapts banner entries for the youth banner library, showing each page as an `ImageView` that
 * fills its parent. `onBindView` chooses the image source in this order: the `specialBean` logo
 * with rounding and error drawables, then the placeholder resource for error entries, then
 * `ad_file`. `setNewBannerData` replaces `mDatas`, and when the list is null or empty it puts in a
 * single placeholder entry, so the banner is left with one page. `getItem` reads `mDatas`
 * directly.
 */
package com.syvedex.shop.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.shop.R
import com.syvedex.shop.content.BannerNetBean

/**
 * @Description 轮播图适配器
 */
class BannerAdapter(
    private var scaleType: ImageView.ScaleType? =
        ImageView.ScaleType.CENTER_CROP, private var roundingRaius: Int = 0,
) : com.youth.banner.adapter.BannerAdapter<BannerNetBean, BannerAdapter.BannerViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // A null `scaleType` leaves the `ImageView` with its default scale type.
        scaleType?.let {
            imageView.scaleType = it
        }

        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerNetBean, position: Int, size: Int) {
        // A `specialBean` takes precedence over both `isError` and `ad_file`.
        if (data.specialBean == null) {
            if (data.isError) {
                ImageLoad.loadImage(holder.imageView, data.errorRes)
            } else {
                ImageLoad.loadImage(holder.imageView, data.ad_file)
            }
        } else {
            ImageLoad.loadImage(
                holder.imageView,
                data.specialBean!!.logo,
                roundingRaius,
                R.drawable.image_error_shape,
                R.drawable.image_error_shape
            )
        }

    }

    fun setNewBannerData(list: List<BannerNetBean>?) {
        // The old entries are cleared first, so this call replaces the data rather than appending
        // to it.
        mDatas.clear()
        if (list.isNullOrEmpty()) {
            mDatas.add(
                BannerNetBean(
                    errorRes = R.drawable.ic_default_banner,
                    isError = true
                )
            )

        } else {
            mDatas.addAll(list)
        }
        // Every page is rebound, since the whole list may have changed.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): BannerNetBean {
        // The position indexes `mDatas` with no adjustment. A position outside the list throws.
        return mDatas[position]
    }

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
