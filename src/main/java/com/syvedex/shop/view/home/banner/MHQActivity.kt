/*
 * Shows one of three promotional product lists, chosen by an int in the launch intent. That type
 * picks the visible header picture, the bar title and the data set loaded from SBSCYW. Items fill
 * a two-column grid: view type 0 spans both columns as a header, and type 1 fills one column as a
 * product cell that opens ShopInfoActivity. Scrolling the outer layout feeds its offset to
 * AlphaChangeHelp, which initAll creates and onDestroy releases.
 */
package com.syvedex.shop.view.home.banner

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.show
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.mhqSjxBitmap
import com.syvedex.shop.content.mhqYuanBitmap
import com.syvedex.shop.content.ShopImageSpan
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.ssb
import com.syvedex.shop.content.XXXFYItemBean
import com.syvedex.shop.databinding.ActivityMhqBinding
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.view.classify.ShopInfoActivity

class MHQActivity :
	ShopVBActivity<ActivityMhqBinding, MHQActivity.MHQViewModel>() {
	
	companion object {
		const val TYPE_MHQ = 0
		const val TYPE_YJB = 1
		const val TYPE_ZC = 2
		
		/**
		 * Passes the type as the "type" extra that initView reads back. Any value other than
		 * TYPE_MHQ or TYPE_YJB lands in the third branch there.
		 */
		fun info(context: Context, type: Int = TYPE_MHQ) {
			val map = ArrayMap<String, Any>()
			map["type"] = type
			context.jumpActivity(MHQActivity::class.java, map)
		}
	}
	
	private var help: AlphaChangeHelp? = null
	private var mhqAdapter: MHQAdapter? = null
	private var type = TYPE_MHQ
	
	override fun initView(savedInstanceState: Bundle?) {
		// A missing extra defaults to TYPE_MHQ, while TYPE_ZC and any unknown int both select the
		// third picture and title.
		type = intent.getIntExtra("type", TYPE_MHQ)
		val title = when (type) {
			TYPE_MHQ -> {
				vb.mhqPic1.show()
				vb.mhqPic2.hidden()
				vb.mhqPic3.hidden()
				"中消灭火器专场"
			}
			
			TYPE_YJB -> {
				vb.mhqPic1.hidden()
				vb.mhqPic2.show()
				vb.mhqPic3.hidden()
				"中消应急包专场"
			}
			
			else -> {
				vb.mhqPic1.hidden()
				vb.mhqPic2.hidden()
				vb.mhqPic3.show()
				"消防安全专场"
			}
		}
		setBarTitle(title)
		initAll()
	}
	
	override fun bindObserver() {
	
	}
	
	/**
	 * getSpanSize reads the mhqAdapter field, which is assigned only once this apply block
	 * returns. While that field is null, every row gets span 1.
	 */
	private fun initAll() {
		mhqAdapter = MHQAdapter(type).apply {
			vb.mhqRv.run {
				layoutManager =
					GridLayoutManager(this@MHQActivity, 2).apply {
						spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
							override fun getSpanSize(position: Int): Int {
								return if (mhqAdapter?.getItem(position)?.viewType == 0) 2 else 1
							}
						}
					}
				adapter = this@apply
			}
			setNewInstance(SBSCYW.getData(type).toMutableList())
			setOnLoadMoreListener {
				loadMoreEnd()
			}
		}
		
		help = AlphaChangeHelp(barLayout, titleTxt, true).apply {
			initAndSetHeight(getToolBarHeight() + getStatusBarHeight())
		}
		vb.mhqScrollLayout.setOnVerticalScrollChangeListener { _, t, _, _ ->
			help?.changing(t)
		}
	}
	
	/**
	 * help is released and nulled before super.onDestroy, so the scroll listener's help?.changing
	 * does nothing afterwards.
	 */
	override fun onDestroy() {
		help?.onDestroy()
		help = null
		super.onDestroy()
	}
	
	class MHQViewModel : ShopViewModel()
	
	private class MHQAdapter(
		private var type: Int
	) : BaseMultiItemQuickAdapter<XXXFYItemBean, BaseViewHolder>(),
		LoadMoreModule {
		
		init {
			addItemType(0, R.layout.item_mhq_header)
			addItemType(1, R.layout.item_mhq_center)
			addChildClickViewIds(R.id.item_mhqc_clickLayout)
			// Only taps on the view with id item_mhqc_clickLayout trigger this, and the tapped
			// row's id is passed to ShopInfoActivity.info.
			setOnItemChildClickListener { _, _, position ->
				ShopInfoActivity.info(context, getItem(position).id)
			}
		}
		
		override fun convert(holder: BaseViewHolder, item: XXXFYItemBean) {
			if (holder.itemViewType == 0) setHeaderData(holder, item)
			else setCenterData(holder, item)
		}
		
		/**
		 * Header labels 2 and 4 are optional: a string resource id of zero or less hides its
		 * TextView, otherwise the view is shown and filled. The second title is visible only for
		 * TYPE_MHQ.
		 */
		private fun setHeaderData(holder: BaseViewHolder, item: XXXFYItemBean) {
			holder.setText(R.id.item_mhqh_titleTxt, item.headerTitle)
				.setGone(R.id.item_mhqh_titleTxt2, type != TYPE_MHQ)
				.mhqTag(R.id.item_mhqh_infoTxt1, item.headerLab1, mhqSjxBitmap)
				.mhqTag(R.id.item_mhqh_cjTxt1, item.headerLab3, mhqYuanBitmap)
			if (item.headerLab2 <= 0) holder.setGone(R.id.item_mhqh_infoTxt2, true)
			else holder.setGone(R.id.item_mhqh_infoTxt2, false)
				.mhqTag(R.id.item_mhqh_infoTxt2, item.headerLab2, mhqSjxBitmap)
			if (item.headerLab4 <= 0) holder.setGone(R.id.item_mhqh_cjTxt2, true)
			else holder.setGone(R.id.item_mhqh_cjTxt2, false)
				.mhqTag(R.id.item_mhqh_cjTxt2, item.headerLab4, mhqYuanBitmap)
		}
		
		private fun BaseViewHolder.mhqTag(id: Int, strRest: Int, bitmap: Bitmap) = apply {
			getView<TextView>(id).ssb(
				getStringById(strRest),
				ShopImageSpan(context, bitmap),
				0, 1
			)
		}
		
		//商品默认离边缘的 padding ，根据商品 位置动态改变 左右padding大小
		private val padding = R.dimen.default_padding.getDimenById().toInt()
		/**
		 * Padding alternates by index: an even index gets the full padding on the left and half on
		 * the right, and an odd index the reverse. With 16 px, index 2 gets left 16 and right 8,
		 * and index 3 gets left 8 and right 16.
		 */
		private fun setCenterData(holder: BaseViewHolder, item: XXXFYItemBean) {
			val index = item.index
			val isRight = index % 2 == 0
			holder.setText(R.id.item_mhqc_titleTxt, item.name)
				.setText(R.id.item_mhqc_priceTxt, item.price)
				.setImageData(
					R.id.item_mhqc_shopPic,
					"https://cdn.shop.example/${item.picUrl}"
				)
			
			//padding设置条件
			holder.getView<View>(R.id.item_mhqc_rootLayout).apply {
				if (isRight) setPadding(padding, 0, padding.div(2), 0)
				else setPadding(padding.div(2), 0, padding, 0)
			}
			
			//item背景图设置条件
			val imgId: Int
			// bottomLeft wins over bottomRight when both are set, and rows with neither use the
			// center shape.
			when {
				item.bottomLeft -> {
					imgId = R.drawable.item_mhq_bottom_l_shape
				}
				
				item.bottomRight -> {
					imgId = R.drawable.item_mhq_bottom_r_shape
				}
				
				else -> imgId = R.drawable.item_mhq_center_shape
			}
			holder.setBackgroundResource(R.id.item_mhqc_rootLayout, imgId)
		}
	}
	
}
