/*
 * Feeds a RecyclerView a mixed list in which StickyHeaderModel entries show as code-built TextView
 * headers (view type 0) and every other entry inflates an item_cb_left content row (view type 1).
 * Assigning data copies the list into dataList and redraws everything, and getAdapterData hands
 * that same list to the sticky-header code through AdapterDataProvider. A tap on a content row, or
 * setSeletedByPosition, goes through onItemClick: it flags that row, clears the row that was
 * selected before, refreshes both and then reports through itemClick. findPositionById turns a
 * content id into its row index.
 */
package com.syvedex.shop.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.extend.click
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.rv_sticky.AdapterDataProvider
import com.syvedex.base.widget.rv_sticky.StickyHeaderModel
import com.syvedex.shop.R
import com.syvedex.shop.content.CBrandHeaderBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setTextStyle

class CBrandStickyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),AdapterDataProvider {

    private val dataList = ArrayList<Any>()


    var data:List<Any>
        get() = dataList
        set(value) {
            dataList.clear()
            dataList.addAll(value)
            notifyDataSetChanged()
        }


    override fun getItemViewType(position: Int): Int {
        // The numbers 0 and 1 must match the branches in onCreateViewHolder.
        return if (getItem(position) is StickyHeaderModel) 0 else 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder:RecyclerView.ViewHolder

        if(viewType == 0){
            holder = HeaderHolder(getHeaderView(parent.context))
            // Header clicks only log the position and never change the selection.
            holder.itemView.click {
                L.i("头部 ---> ${holder.adapterPosition}")
            }
        }else{
            holder = ContentHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_cb_left, parent, false)
            )
            holder.itemView.click {
                // adapterPosition is read at click time, so the row's current position is used and
                // not the one it had when the holder was created.
                onItemClick(holder.adapterPosition)
            }
        }

        return holder
    }


    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * There is no bounds check, so an out-of-range position throws from ArrayList.
     */
    private fun getItem(position: Int):Any{
        return dataList[position]
    }

    /**
     * This returns null when the row holds another type, so the holder is bound with null and does
     * not fail on a bad cast.
     */
    private fun getHeaderItem(position: Int):CBrandHeaderBean? {
        val item = getItem(position)
        if (item is CBrandHeaderBean) {
            return item
        }
        return null
    }

    private fun getContentItem(position: Int):CBrandItemBean? {
        val item = getItem(position)
        if (item is CBrandItemBean) {
            return item
        }
        return null
    }


    /**
     * This is the backing list itself, so the sticky-header code sees every later change made
     * through data.
     */
    override fun getAdapterData(): List<*> {
        return dataList
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is HeaderHolder){
            holder.setHeaderData(getHeaderItem(position))
        }else
        if(holder is ContentHolder){
            holder.setContentData(getContentItem(position))
        }else{
            L.w("noting...")
        }
    }



    /**
     * The loop never breaks, so the last matching content row wins: ids matching at rows 3 and 7
     * give 7; -1 means no match.
     */
    fun findPositionById(id: String?):Int {

        var index = -1

        if(id.isNull() || id == "-1"){
            return index
        }

        for(i in dataList.indices){
            val item = dataList[i]

            if(getItem(i) !is StickyHeaderModel){
                val data = getContentItem(i)
                if(data?.id == id){
                    index = i
                }
            }
        }

        return index
    }



    /*
    * ---------------------------------------------------------------------------
    * 选中状态
    * ---------------------------------------------------------------------------
    * */
    fun setSeletedByPosition(position: Int){
        onItemClick(position)
    }

    /**
     * This is called after the selection has changed, with the tapped position and its
     * CBrandItemBean, or null if that row holds no content item.
     */
    var itemClick:((position: Int,item: CBrandItemBean?)->Unit)? = null

    private fun onItemClick(position: Int){
        val item = getContentItem(position)

        // A tap on a row that is already selected returns early, so itemClick does not fire twice
        // for the same choice.
        if(item != null && item.isSelected){
            L.e("相同状态！")
            return
        }


        // The old row is found before the new one is flagged, or the scan could return the tapped
        // row and clear it again.
        val selectedPosition = findSelectedPosition()

        item?.isSelected = !item?.isSelected!!
        notifyItemChanged(position)

        // With row 4 selected, tapping row 9 sets row 9, clears row 4 and refreshes both rows.
        if(selectedPosition != -1){
            getContentItem(selectedPosition)?.isSelected = false
            notifyItemChanged(selectedPosition)
        }

        itemClick?.invoke(position,item)
    }

    /**
     * This scans every row and keeps the last selected content row, or -1 when none is selected.
     */
    private fun findSelectedPosition():Int{

        var index = -1
        for(i in dataList.indices){
            val data = dataList[i]

            if(getContentItem(i)?.isSelected == true){
                index = i
            }
        }
        return index
    }




    /**
     * The width comes from the default_padding_80 dimension and the height is 35dp, with only a
     * left padding; the text is bold on a light background.
     */
    private fun getHeaderView(context: Context): TextView {
        val view = TextView(context)
        val lp = RecyclerView.LayoutParams(getDimenById(R.dimen.default_padding_80).toInt(), dip2px(35f))
        view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        view.layoutParams = lp
        view.setPadding(getDimenById(R.dimen.default_padding).toInt(), 0, 0, 0)
        view.setBackgroundColor(getColorById(R.color.fbfbfb))
        view.textSize = 13f
        view.setTextColor(getColorById(R.color.black))
        view.setTextStyle(true)
        return view
    }


    private class ContentHolder(rootView: View):RecyclerView.ViewHolder(rootView){

        private val rootView:View = itemView.findViewById(R.id.item_cbl_rootLayout)
        private val pic:ImageView = itemView.findViewById(R.id.item_cbl_pic)
        private val titleTxt:TextView = itemView.findViewById(R.id.item_cbl_titleTxt)


        fun setContentData(bean:CBrandItemBean?){
            titleTxt.text = bean?.name
            titleTxt.isSelected = bean?.isSelected ?: false
            titleTxt.setTextStyle(bean?.isSelected ?: false)

            // If the icon is missing the URL is an empty string; otherwise the icon path goes
            // after a fixed host prefix.
            val imgUrl = if (bean?.icon.isNull()) "" else "https://cdn.shop.example/${bean?.icon}"
            pic.setImageData(imgUrl)

            // The root and the title both mirror isSelected, so state-based drawables on either
            // view can show the selection.
            rootView.isSelected = bean?.isSelected ?: false
        }
    }


    /**
     * itemView is the TextView built by getHeaderView; the safe cast leaves any other view
     * untouched.
     */
    class HeaderHolder(rootView: View):RecyclerView.ViewHolder(rootView) {

        fun setHeaderData(bean:CBrandHeaderBean?){
            (itemView as? TextView)?.text = bean?.a_z
        }
    }

}
