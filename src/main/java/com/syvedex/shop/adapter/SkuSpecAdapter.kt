/*
 * Shows one group of SKU spec tags as selectable chips and keeps at most one tag checked. Clicks
 * go through itemClick, which reports the tag through itemSpecClick. skuList holds the real SKU
 * combinations. setDataByColor uses it to mark which tags are sellable for a chosen colour and
 * clears selections that are no longer sellable. setSelectedSpec pre-checks a tag from a
 * "key:value" string.
 */
package com.syvedex.shop.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.print
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.SkuRealBean
import com.syvedex.shop.content.SkuTagBean

class SkuSpecAdapter(private val skuList: MutableList<SkuRealBean>): RVBaseAdapter<SkuTagBean>(R.layout.item_sku_tag) {
	
	/**
	 * Receives the tag after each accepted click, and from checkIsOnlyOne when the list holds
	 * exactly one tag.
	 */
	var itemSpecClick: ((skuTag: SkuTagBean) -> Unit)? = null
	
	init {
		this.addChildClickViewIds(R.id.item_sku_tag_txt)
		setOnItemChildClickListener { _, _, position->
			val skuTag = getItem(position)
			// Tags marked unsellable are only logged, so a click never changes their checked
			// state.
			if (skuTag.canClick) {
				itemClick(skuTag, position)
			} else {
				L.e(skuTag.value + " 不可点击")
			}
		}
	}
	
	override fun bindView(holder: BaseViewHolder, item: SkuTagBean, position: Int) {
		val tag = holder.getView<TextView>(R.id.item_sku_tag_txt)
		tag.text = item.value
		
		// canClick picks between two background and colour sets; isSelected drives the selector
		// drawable, and checked tags get baseColor text.
		if (item.canClick) {
			tag.isSelected = item.isChecked
			tag.setBackgroundResource(R.drawable.item_sku_tag_bg_selector)
			tag.setTextColor(if (item.isChecked) R.color.baseColor.getColorById() else R.color.black.getColorById())
		} else {
			tag.setTextColor(R.color.bebebe.getColorById())
			tag.setBackgroundResource(R.drawable.item_sku_tag_bg_can_not_selector)
		}
	}
	
	override fun setNewInstance(list: MutableList<SkuTagBean>?) {
		// Auto-checking a lone tag lets getSelectedItem return it without a click; null or longer
		// lists pass through unchanged.
		if (list?.size == 1) {
			// 数据只有一条时默认选中
			list[0].isChecked = true
		}
		super.setNewInstance(list)
	}
	
	/**
	 * Builds a fresh bean that copies only value; if several tags are checked the last one wins,
	 * and if none is, the bean keeps its default value.
	 */
	fun getSelectedItem(): SkuTagBean {
		val selectedSka = SkuTagBean()
		for (item in data) {
			if (item.isChecked) {
				selectedSka.value = item.value
			}
		}
		return selectedSka
	}
	
	/**
	 * Call after data is set; the lone tag was already checked by setNewInstance.
	 */
	fun checkIsOnlyOne() {
		if (itemCount == 1) {
			// 只有一条 直接回调
			itemSpecClick?.invoke(getItem(0))
		}
	}
	
	fun setSelectedSpec(selectedSpec: String): SkuTagBean? {
		try {
			// The tag is the text after the first colon, e.g. "size:L" gives "L"; with no colon
			// indexOf is -1, so the whole string is used.
			val indexPrefix = selectedSpec.indexOf(":")
			val tag = selectedSpec.substring(indexPrefix + 1)
			var position = -1
			// On duplicate values the last matching index wins.
			data.forEachIndexed { index, tagBean ->
				if (tagBean.value == tag) {
					position = index
				}
			}
			if (position != -1) {
				// 查询的数据都是时可以点击的
				val selectedItem = data[position]
				// Other checked tags are not cleared here, so only one stays checked if the list
				// starts with none checked.
				selectedItem.isChecked = true
				notifyItemChanged(position)
				return selectedItem
			} else {
				return null
			}
		}catch (e: Exception) {
			e.print()
			return null
		}
	}
	
	/**
	 * Takes the tag chosen in the colour group: a checked colour narrows this group, while an
	 * unchecked one re-enables every tag.
	 */
	fun setDataByColor(colorSelectedItem: SkuTagBean) {
		if (colorSelectedItem.isChecked) {
			formatDataBySelectedColor(colorSelectedItem)
		} else {
			// 未选中就全部显示可以点击
			data.forEachIndexed { index, _ ->
				data[index].canClick = true
			}
			notifyDataSetChanged()
		}
	}
	/**
	 *  {"颜色": "黑色", "尺码": "无"}
	 *  {"颜色": "黑色", "尺码": "S"}
	 *  {"颜色": "黑色", "尺码": "M"}
	 *  {"颜色": "黑色", "尺码": "L"}
	 *  {"颜色": "白色", "尺码": "XL"}
	 *  {"颜色": "白色", "尺码": "XL"}
	 *  {"颜色": "白色", "尺码": "L"}
	 * 根据选中的颜色，获取到当前可卖的尺码
	 * 1.根据选中的颜色获取到对应的尺码列表 temp  ["无", "L"]
	 * 2.将temp转为SkuTagBean temp2  [SkuTagBean("无"), SkuTagBean("L")]
	 * 3.遍历data,判断是否包含temp2里的数据，包含即可卖
	 */
	private fun formatDataBySelectedColor(colorSelectedItem: SkuTagBean) {
		val color = colorSelectedItem.value //"黑色"
		val tempList = mutableListOf<SkuTagBean>()
		// Quoting the colour keeps a colour from matching inside a longer colour name.
		skuList.forEachIndexed { index, bean ->
			if (bean.spec_detail.contains("\"$color\"")) {
				// 找到对应的颜色sku
				val spec = bean.spec_detail //{"颜色": "白色", "尺码": "L"}
				val ss = spec.replace("{", "").replace("}", "") //"颜色": "白色", "尺码": "L"
				val ssList = ss.split(",") //list["颜色": "白色", "尺码": "L"]
				// Takes the second comma-separated pair as the size, then keeps the text after its
				// colon.
				val ss2 = ssList[1]// "尺码": "L" 小于1肯定有bug
				val ss3 = ss2.replace(Regex("\""), "") // 尺码: L
				val colon = ss3.indexOf(":")
				val size = ss3.substring(colon + 1) //L
				tempList.add(SkuTagBean(size))
			}
		}
		/**
		 * 可卖且已选中的保持不变，其余取消选中
		 */
		data.forEachIndexed { index, sizeBean ->
			sizeBean.canClick = tempList.contains(sizeBean)
			// A tag stays checked only while it is still sellable; every other tag is unchecked.
			if (sizeBean.canClick && sizeBean.isChecked) {
				L.i("条件相同 ${sizeBean.value} 不做任何处理")
			} else {
				sizeBean.isChecked = false
			}
		}
		notifyDataSetChanged()
	}
	
	/**
	 * Clicking the checked tag clears the selection, while clicking another tag moves the
	 * selection to it.
	 */
	private fun itemClick(item: SkuTagBean, position: Int) {
		// 已选中的对应的位置
		val checkedPosition = findIsCheckedPosition()
		
		// 点击view取反 通知更新
		item.isChecked = !item.isChecked
		notifyItemChanged(position)
		
		if (checkedPosition != -1 && checkedPosition != position) {
			// 将已经选中的后续item更新为未选中
			val item = getItem(checkedPosition)
			item.isChecked = !item.isChecked
			notifyItemChanged(checkedPosition)
		}
		
		// Passes the clicked tag with its new state, so isChecked false signals a deselection.
		itemSpecClick?.invoke(item)
	}
	
	/**
	 * 找到选中item的position
	 */
	private fun findIsCheckedPosition(): Int {
		// Returns the last checked index, or -1 when none is checked.
		var checkedPosition = -1
		data.forEachIndexed { index, skuTagBean ->
			if (skuTagBean.isChecked) {
				// 记录之前选中的item
				checkedPosition = index
			}
		}
		return checkedPosition
	}
}
