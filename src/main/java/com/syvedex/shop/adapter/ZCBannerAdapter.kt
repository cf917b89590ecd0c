/*
 * Shows banner pages, each with one of two icons depending on the bean's isShow flag. Data starts
 * null in the base and is filled by setNewInstace, which replaces mDatas and redraws. changeItem
 * moves the isShow flag so that at most one page shows icon2.
 */
package com.syvedex.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter
import com.syvedex.shop.R
import com.syvedex.shop.content.ZCBannerBean

@Deprecated(message = "暂不可用")
class ZCBannerAdapter: BannerAdapter<ZCBannerBean, ZCBannerAdapter.ZCViewHolder>(null) {
	
	override fun onCreateHolder(parent: ViewGroup, viewType: Int): ZCViewHolder {
		val root = LayoutInflater.from(parent.context).inflate(R.layout.item_zc_banner, parent, false)
		return ZCViewHolder(root)
	}
	
	override fun onBindView(holder: ZCViewHolder, data: ZCBannerBean, position: Int, size: Int) {
		holder.setData(data)
	}
	
	fun setNewInstace(data: MutableList<ZCBannerBean>) {
		mDatas.clear()
		mDatas.addAll(data)
		notifyDataSetChanged()
	}
	
	/**
	 * First finds the last flagged page, then flags position and unflags the old one. If position
	 * was already flagged, it ends up unflagged. An out-of-range position throws from the list
	 * index.
	 */
	fun changeItem(position: Int) {
		var oldPosition = -1
		mDatas.forEachIndexed { index, zcBannerBean ->
			if (zcBannerBean.isShow) {
				oldPosition = index
			}
		}
		
		mDatas[position].isShow = true
		if (oldPosition != -1) {
			mDatas[oldPosition].isShow = false
		}
		notifyDataSetChanged()
	}
	
	class ZCViewHolder(view: View): RecyclerView.ViewHolder(view) {
		private val image1 = itemView.findViewById<ImageView>(R.id.item_zc_bannerPic1)
		
		fun setData(data: ZCBannerBean) {
			// A flagged page shows icon2; every other page shows icon1.
			if (data.isShow) {
				image1.setImageResource(data.icon2)
			} else {
				image1.setImageResource(data.icon1)
			}
		}
	}
}
