/*
 * Adapter for a photo grid that can hold an "add" placeholder item (picType -1) at either the end
 * or the start of the list. The init block computes one square item size from the available width,
 * the per-row count and the margin. It also wires the delete and picture clicks, and keeps the
 * placeholder in place after a delete. addData and setDataAndAddPic insert around the placeholder
 * and drop it once maxPic real pictures exist. realData, realLocal and realNetData filter the list
 * by picType, so callers never see the placeholder.
 */
package com.syvedex.base.photo

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.R
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.extend.appContext
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.dip2pxF
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.has
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import kotlin.math.roundToInt

/**
 * Describe:「图片选择适配器」
 *  picCount         默认每行3张图片
 *  recyclerWidth    列表可用宽度
 */
class PhotoAdapter(
    /// 最多可以选择图片数量
    private var maxPic: Int = 9,
    /// RecyclerView 计算区域大小
    private var recyclerWidth: Float = 0f,
    /// 每行几张图片 数值越大图片越小
    private var picCount: Int = 3,
    /// 图片间的间距
    private var picMargin: Float = 0f,
    /// 是否显示删除图标
    private var showDelPic: Boolean = true,
    /// 删除图标 资源ID
    private var delPicRes: Int = R.drawable.ic_photo_del,
    /// 是否显示添加图标
    private var showAddPic: Boolean = true,
    /// 添加图标 资源ID
    private var addPicRes: Int = R.drawable.ic_photo_add,
    /// 添加图片位置是否在末尾
    private var addPicInLast: Boolean = true,
    private var picRootUrl: String? = null
) : RVBaseAdapter<PicInfoBean>(R.layout.item_photo) {

    // ------------ 对外参数 ------------
    /// 点击删除按钮监听
    var delPicClick: ((temp: Int) -> Unit)? = null

    /// 点击添加按钮监听
    var addPicClick: ((temp: Int) -> Unit)? = null

    /// 查看图片
    var infoPicClick: ((temp: List<PicInfoBean>, positionAdapter: Int) -> Unit)? = null

    // ------------ 对内参数 ------------
    /// 当前系统radius
    private val radius: Int
        get() = dip2px(5f)

    /// 内部图片宽高
    private var itemWH = 0f

    /**
     * Item size is itemWH = (recyclerWidth - 2 * picMargin * picCount) / picCount, since each item
     * gets a margin on both sides. Example: width 1000, margin 5 and 3 per row give (1000 - 30) /
     * 3 ≈ 323.3.
     */
    init {
        // 默认宽度 —— 屏幕宽度
        if (recyclerWidth <= 0) {
            // The default width is the display width minus default_padding on each side.
            recyclerWidth = appContext.getDdisplay()[0] - getDimenById(R.dimen.default_padding).times(2)
        }
        // 默认间距 —— 2dp
        if (picMargin <= 0) {
            picMargin = dip2pxF(2f)
        }
        // 图片宽高 —— 根据每行图片数 && 图片间距
        itemWH = (recyclerWidth - picMargin.times(2).times(picCount)) / picCount

        // 添加点击删除和图片
        addChildClickViewIds(R.id.item_photo_del, R.id.item_photo_pic)
        // 图片点击
        setOnItemChildClickListener { _, view, position ->
            val itemData = getItem(position)
            when (view.id) {
                //删除
                R.id.item_photo_del -> {
                    // After the removal, the placeholder is put back only if the list no longer
                    // holds one, which happens when the list was full.
                    removeAt(position)
                    if (showAddPic) {
                        // 列表中没有添加按钮时，补回添加按钮
                        if (!checkNo()) {
                            // At the end, itemCount is already the new size, so this appends; at
                            // the start it goes to index 0.
                            addData(if (addPicInLast) itemCount else 0, addTypeBean)
                        }
                    }
                    // 删除后更新 数据 realData 为actual 数据
                    delPicClick?.invoke(realData.size)
                }
                // 图片
                R.id.item_photo_pic -> {
                    // For the placeholder, the remaining slots are maxPic - itemCount + 1, the +1
                    // discounting the placeholder. Example: maxPic 9 with 3 photos plus the
                    // placeholder gives 9 - 4 + 1 = 6.
                    if (itemData.isNull()) { // 添加按钮
                        // 添加图片，传入剩余可选数量
                        addPicClick?.invoke(maxPic - itemCount + 1)
                    }else{
                        // 查看大图，添加按钮在首位时去掉其占位
                        var targetPosition = position
                        // realData excludes a leading placeholder, so the adapter position is
                        // shifted down by one to index into it.
                        if (checkNo() && !addPicInLast) {
                            targetPosition = position - 1
                        }
                        infoPicClick?.invoke(realData, targetPosition)
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, item: PicInfoBean, position: Int) {
        val ivPic = holder.getView<ImageView>(R.id.item_photo_pic)
        val ivDel = holder.getView<ImageView>(R.id.item_photo_del)
        // Layout params are rebuilt on every bind, so each item gets the computed size and the
        // same margin on all four sides.
        val itemPicLp = FrameLayout.LayoutParams(itemWH.roundToInt(), itemWH.roundToInt())
        itemPicLp.topMargin = picMargin.roundToInt()
        itemPicLp.bottomMargin = picMargin.roundToInt()
        itemPicLp.leftMargin = picMargin.roundToInt()
        itemPicLp.rightMargin = picMargin.roundToInt()
        ivPic.layoutParams = itemPicLp

        // The placeholder shows the add icon and never a delete button.
        if (item.isNull()) {
            // 加载图片
            ImageLoad.loadImage(ivPic, addPicRes, radius)
            ivDel.setVisibility(View.GONE)
        } else {
            // 加载图片
            when (item.picType) {
                // 网络图片
                0 -> if (has(item.picPath, "http")) {
                    ImageLoad.loadImage(ivPic, item.picPath, radius)
                } else {
                    // A path without "http" is treated as relative and prefixed with picRootUrl.
                    ImageLoad.loadImage(ivPic, picRootUrl + item.picPath, radius)
                }
                // 资源图片
                1 -> ImageLoad.loadImage(ivPic, item.picRes, radius)
                // 文件图片
                2 -> ImageLoad.loadImage(ivPic, item.picFile, radius)
                // Uri 图片
                3 -> ImageLoad.loadImage(ivPic, item.picUri, radius)
            }
            // 是否显示删除按钮 图片 && 有item data 数据
            ivDel.setVisibility(if (showDelPic) View.VISIBLE else View.GONE)
            ivDel.setImageResource(delPicRes)
        }

    }


    /**
     * 添加数据，达到 [maxPic] 时移除添加按钮
     */
    override fun addData(newData: Collection<PicInfoBean>) {
        if (showAddPic) {
            // New pictures go just before a trailing placeholder (itemCount - 1), or just after a
            // leading one (index 1).
            super.addData(if (addPicInLast) itemCount - 1 else 1, newData)
            // itemCount - 1 counts the real pictures beside the placeholder. Example: maxPic 9
            // with 8 photos plus the placeholder, adding 1, gives 10 - 1 = 9, so the placeholder
            // is removed.
            if (itemCount - 1>= maxPic) {
                val addPicInListPosition: Int = addPicInListPosition
                // The placeholder is found by scanning the list; addPicPosition is used only when
                // the scan finds none.
                if (addPicInListPosition != -1) {
                    removeAt(addPicInListPosition)
                } else {
                    removeAt(addPicPosition)
                }
            }
        } else {
            super.addData(newData)
        }
    }


    /**
     * 设置数据，不满 [maxPic] 时附加添加按钮
     */
    fun setDataAndAddPic(list: MutableList<PicInfoBean>?) {
        if (showAddPic) {
            if (list.isNullOrEmpty()) {
                // For a null or empty list, the items are replaced by the placeholder alone.
                super.setNewInstance(mutableListOf(addTypeBean))
            }else{
                super.setNewInstance(list)
                // A list already holding maxPic or more items gets no placeholder.
                if (list.size < maxPic) {
                    // This calls the base positional addData for a single item, not the overridden
                    // collection version, so no maxPic check runs here.
                    addData(if (addPicInLast) itemCount else 0, addTypeBean)
                }
            }
        } else {
            super.setNewInstance(list)
        }
    }


    /**
     * 实际图片数据，不含添加按钮
     */
    val realData: List<PicInfoBean>
        get() {
            // The list is recomputed on every access, so callers get a snapshot of the current
            // items.
            return data.filter { !it.isNull() }
        }

    /**
     * 本地数据，file 和 Uri
     */
    val realLocal: List<PicInfoBean>
        get() {
            // Types 2 and 3 are the file and Uri kinds that bindView loads.
            return data.filter { !it.isNull() && (it.picType == 2 || it.picType == 3) }
        }


    /**
     * 网络数据
     */
    val realNetData: List<PicInfoBean>
        get() {
            return data.filter { !it.isNull() && (it.picType == 0) }
        }

    // 图片数据处理，不对外提供

    /**
     * Bean 添加图片，item 是否为[添加pic Bean]
     */
    private fun PicInfoBean.isNull(): Boolean {
        // picType -1 is the only marker that tells the placeholder apart from real pictures.
        return picType == -1
    }

    /**
     * 列表中是否存在添加按钮
     */
    private fun checkNo(): Boolean {
        var checkNo = false
        // The whole list is scanned without stopping early; the result is true if any item is the
        // placeholder.
        for (item in data) {
            if (item.isNull()) {
                checkNo = true
            }
        }
        return checkNo
    }

    /**
     * 获取空缺图片位置，目前假设只有一个
     */
    private val addPicInListPosition: Int
        get() {
            // The scan returns the last matching index, or -1 when there is no placeholder.
            var checkNullBean = -1
            for (i in data.indices) {
                if (data[i].isNull()) {
                    checkNullBean = i
                }
            }
            return checkNullBean
        }

    /**
     * 添加图片位置
     */
    private val addPicPosition: Int
        private get() {
            // This fallback position is the last index when the placeholder goes at the end, else
            // 0.
            val position = if (addPicInLast) itemCount - 1 else 0
            L.i("addPicInLast ---> " + addPicInLast + " <<<===>>> position ---> " + position)
            return position
        }

    /**
     * 添加按钮对应的占位数据，区分图片和添加按钮
     */
    private val addTypeBean: PicInfoBean
        /**
         * A fresh placeholder instance is created on each access.
         */
        private get() = PicInfoBean(picType = -1)
}
