/*
 * Shows a titled page with two buttons and a two-image banner that does not loop. Each button
 * opens a different fixed product through ShopInfoActivity.info. The activity registers itself as
 * the banner's page listener, and onPageSelected swaps the title and body text under the banner to
 * match the visible image.
 */
package com.syvedex.shop.view.home.banner

import android.os.Bundle
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.syvedex.base.extend.click
import com.syvedex.shop.R
import com.syvedex.shop.adapter.BannerAdapter.BannerViewHolder
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityHcCarBinding
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.widget.AutoImageView

class HCCarActivity : ShopVBActivity<ActivityHcCarBinding, HCCarViewModel>(),
	OnPageChangeListener {

	override fun bindObserver() {
	
	}

	override fun initView(savedInstanceState: Bundle?) {
		setBarTitle("合创Z03")
		
		vb.hccBtn1.click {
			ShopInfoActivity.info(this,"12835")
		}
		vb.hccBtn2.click {
			ShopInfoActivity.info(this,"12836")
		}
		
		initBanner()
	}
	
	/**
	 * The list order sets the page order. onPageSelected assumes page 0 is the first drawable and
	 * treats every other position as the second.
	 */
	private fun initBanner() {
		val list = arrayListOf<Int>().apply {
			add(R.drawable.ic_hc_car_bg8_2)
			add(R.drawable.ic_hc_car_bg_3)
		}
		vb.hccBanner.isAutoLoop(false)
			.setIndicator(vb.hccBannerIndicator, false)
			.setAdapter(HCCarBannerAdapter(list))
			.addOnPageChangeListener(this)
	}

	override fun onPageScrollStateChanged(state: Int) {}

	override fun onPageScrolled(
		position: Int,
		positionOffset: Float,
		positionOffsetPixels: Int
	) {
	}

	/**
	 * Only two pages exist, so any non-zero position takes the else branch. A third image would
	 * reuse the second text.
	 */
	override fun onPageSelected(position: Int) {
		if (position == 0) {
			vb.hccBannerTitleTxt.setText(R.string.str_hcc_ylyydkj)
			vb.hccBannerContentTxt.setText(R.string.str_hcc_ylyydkj_info)
		} else {
			vb.hccBannerTitleTxt.setText(R.string.str_hcc_ssptdkj)
			vb.hccBannerContentTxt.setText(R.string.str_hcc_ssptdkj_info)
		}
	}
	
	private class HCCarBannerAdapter(datas: List<Int>) :
		BannerAdapter<Int, BannerViewHolder>(datas) {
		
		/**
		 * Each page is a full-size AutoImageView wrapped in BannerViewHolder. onBindView sets its
		 * drawable from the resource id in the list.
		 */
		override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
			val imageView = AutoImageView(parent.context).apply {
				layoutParams = ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			}
			return BannerViewHolder(imageView)
		}
		
		override fun onBindView(
			holder: BannerViewHolder,
			data: Int,
			position: Int,
			size: Int
		) {
			holder.imageView.setImageResource(data)
		}
	}
}
