/*
 * Shows the colour tags of a product SKU as a single-choice list. Tapping an enabled tag toggles
 * it, clears any other checked tag and reports the tag through itemColorClick; tapping a disabled
 * tag is only logged. When a spec is chosen, setDataBySpec reads the SKU list given to the
 * constructor and enables only the colours that appear with that spec. Helpers preselect a lone
 * tag, restore a colour from a "name:value" string and read back the current choice.
 */
package com.syvedex.shop.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.print
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.SkuRealBean
import com.syvedex.shop.content.SkuTagBean

/**
 * skuList is read only when colours are filtered by the selected spec.
 */
@SuppressLint("NotifyDataSetChanged")
class SkuColorAdapter(private var skuList : List<SkuRealBean>) : RVBaseAdapter<SkuTagBean>(R.layout.item_sku_tag) {

    //当前点击相关逻辑
    var itemColorClick : ((item : SkuTagBean)->Unit)? = null

    init {
        addChildClickViewIds(R.id.item_sku_tag_txt)
        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            if (item.canClick) {
                itemClick(item, position)
            } else {
                L.e("${item.value} 不可点击")
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, item: SkuTagBean, position: Int) {
        val txt = holder.getView<TextView>(R.id.item_sku_tag_txt)

        with(txt) {
            text = item.value

            // Only enabled tags reflect isChecked; disabled tags get grey text and a separate
            // background.
            if (item.canClick) {
                isSelected = item.isChecked
                setBackgroundResource(R.drawable.item_sku_tag_bg_selector)
                setTextColor(getColorById(if (item.isChecked) R.color.baseColor else R.color.black))
            } else {
                setTextColor(getColorById(R.color.bebebe))
                setBackgroundResource(R.drawable.item_sku_tag_bg_can_not_selector)
            }
        }
    }

    /**
     * 把只有一个的默认选中
     */
    override fun setNewInstance(list : MutableList<SkuTagBean>?) {
        if (list?.size == 1) {
            list[0].isChecked = true
        }
        super.setNewInstance(list)
    }

    /**
     * 返回当前选择的 tag
     */
    fun getSelectedItem() : SkuTagBean {
        val skuTag = SkuTagBean()
        // Each checked tag overwrites value, so the last checked one wins; with none checked, the
        // returned bean keeps its default value.
        data.forEach {
            if (it.isChecked) {
                skuTag.value = it.value
            }
        }
        return skuTag
    }

    /**
     * 检测只有一个就直接调用点击事件
     */
    fun checkIsOnlyOne() {
        // Calls the callback directly without toggling isChecked, so the single tag is reported
        // whatever its state.
        if (itemCount == 1) {
            itemColorClick?.invoke(getItem(0))
        }
    }

    /**
     * 设置已经选中的颜色
     */
    fun setSelectedColor(selectedColor : String) : SkuTagBean?{
        try {
            // Keeps the text after the first colon, so "Color:red" gives "red"; without a colon,
            // indexOf returns -1 and the whole string is used.
            val selectedTag = selectedColor.substring(selectedColor.indexOf(":") + 1)

            var position = -1

            // The last matching index wins, and other tags are not unchecked here.
            data.forEachIndexed { pos, it ->
                if (it.value == selectedTag) {
                    position = pos
                }
            }

            return if (position != -1) {
                val temp = data[position]
                temp.isChecked = true

                notifyItemChanged(position)
                temp
            } else {
                null
            }
        } catch (e: Exception) {
            e.print()
        }

        return null
    }

    /**
     * 根据规格去重
     */
    fun setDataBySpec(specSelectedItem: SkuTagBean) {
        if (specSelectedItem.isChecked) {
            formatDataBySelectedSpec(specSelectedItem)
        } else {
            // With the spec deselected, every colour becomes clickable again and checked states
            // stay as they were.
            data.forEach {
                it.canClick = true
            }
            notifyDataSetChanged()
        }
    }

    private fun formatDataBySelectedSpec(specSelectedItem: SkuTagBean) {
        val selectedColor = specSelectedItem.value

        val tempList = ArrayList<SkuTagBean>()

        // For example, {"color":"red","size":"M"} gives "red". The colour is taken from the first
        // key, and the spec value is matched whole, quotes included.
        skuList.forEach {
            if (it.spec_detail.contains("\"$selectedColor\"")) {
                val color = it.spec_detail
                    .replace("{", "")
                    .replace("}", "")
                    .split(",")
                    .first().replace("\"", "").let { first ->
                        first.substring(first.indexOf(":") + 1)
                    }

                val tag = SkuTagBean(color)
                tempList.add(tag)
            }
        }

        data.forEach {
            // Matching relies on SkuTagBean equality between the parsed tags and the list items.
            // Colours not paired with the spec are disabled and unchecked, so a chosen colour that
            // no longer fits is dropped.
            if (tempList.contains(it)) {
                it.canClick = true
                if (it.isChecked) {
                    L.i("条件相同 ${it.value} 不做任何处理")
                } else {
                    it.isChecked = false
                }
            } else {
                it.canClick = false
                it.isChecked = false
            }
        }

        notifyDataSetChanged()
    }

    private fun itemClick(item : SkuTagBean, position: Int) {
        // Read before the toggle, so it still points at the previous choice.
        val selectedIndex = findIsCheckedPosition()

        item.isChecked = !item.isChecked
        notifyItemChanged(position)

        // For example, with tag 2 checked, tapping 4 checks 4 and unchecks 2. Tapping 2 while it
        // is checked makes selectedIndex equal position, so 2 is just unchecked and nothing stays
        // selected.
        if (selectedIndex != -1 && selectedIndex != position) {
            val temp = getItem(selectedIndex)
            temp.isChecked = !temp.isChecked
            notifyItemChanged(selectedIndex)
        }


        // The clicked tag is passed after its toggle, so its isChecked shows whether it was
        // selected or cleared.
        itemColorClick?.invoke(item)
    }

    private fun findIsCheckedPosition() : Int {
        return data.indexOfLast { it.isChecked }
    }
}
