/*
 * Inflates a photo grid and wires a PhotoAdapter to it, turning the adapter's add, delete and tap
 * callbacks into a bottom camera/gallery dialog, the delete listener and a PicInfoDialog preview.
 * setAdapterAndLayoutManager must run before start, setData or the getters have any effect, since
 * each of them goes through the nullable adapter. Picked photos come back through a photo
 * delegation that checkPhoto creates only when none is set. setPicData turns them into file-based
 * PicInfoBean items, appends them to the adapter and reports the adapter's full current list
 * through result. The delegation is cleared and dropped when the view leaves the window.
 */
package com.syvedex.base.photo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.syvedex.base.R
import com.syvedex.base.content.LocaPicBean
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.dialog.PicInfoDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.base.extend.showToast

/**
 * DES:照片布局组件 添加删除图片
 */
class PhotoListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 删除监听，返回当前显示的数据
     */
    var delete: ((List<PicInfoBean>) -> Unit)? = null

    /**
     * 选择监听，返回当前显示的数据
     */
    var result: ((List<PicInfoBean>?) -> Unit)? = null

    /**
     * 照片适配器
     */
    private var photoAdapter: PhotoAdapter? = null

    /**
     * 照片代理
     */
    internal var photoD: IPhotoDelegation<LocaPicBean<LocalMedia>>? = null

    /**
     * 列表
     */
    private lateinit var rv: RecyclerView

    /**
     * 是否能长按[默认不能]
     */
    private var longClick = false

    //图片根地址 默认空
    private var picRootUrl: String = ""

    init {
        // The layout is attached to this view, so rv can be looked up right away and is set before
        // any other method can touch it.
        inflate(context, R.layout.layout_photo_view, this)
        rv = findViewById(R.id.photo_view_picRv)
    }

    /**
     * 设置 图片列表适配器 和 布局给RecyclerView
     * @param layoutManager [layoutManager] 布局
     * @param maxPic [maxPic] 最多显示的图片数 (默认为9)
     * @param recyclerWidth [recyclerWidth] Recycler宽度 (默认为0)
     * @param picCount [picCount] 一行放几个图片 (默认为3)
     * @param picMargin [picMargin] 图片列表间距 (默认为0)
     * @param showDelPic [showDelPic] 是否显示删除按钮
     * @param delPicRes [delPicRes] 删除按钮图片资源
     * @param showAddPic [showAddPic] 是否显示添加按钮
     * @param addPicRes [addPicRes] 添加按钮图片资源
     * @param addPicInLast [addPicInLast] 添加按钮是否放在最后
     * @param picRootUrl [picRootUrl] 图片根地址
     */
    fun setAdapterAndLayoutManager(
        layoutManager: RecyclerView.LayoutManager,
        maxPic: Int= 9,
        recyclerWidth: Float= 0f,
        picCount: Int = 3,
        picMargin: Float= 0f,
        showDelPic: Boolean = true,
        @DrawableRes delPicRes: Int =  R.drawable.ic_photo_del,
        showAddPic: Boolean = true,
        @DrawableRes addPicRes: Int = R.drawable.ic_photo_add,
        addPicInLast: Boolean = true,
        picRootUrl: String? = null
    ) {
        // Only the info dialog reads this field; the adapter keeps the raw argument it is built
        // with, so a later picRootUrl() call does not reach the adapter.
        this.picRootUrl = picRootUrl ?: ""
        val adapter = PhotoAdapter(
            maxPic, recyclerWidth, picCount, picMargin,
            showDelPic, delPicRes, showAddPic, addPicRes, addPicInLast, picRootUrl
        )
        // The adapter passes a count that is forwarded unchanged as picSelect when the gallery is
        // opened.
        adapter.addPicClick = { showPhotoSelectDialog(it) }// 点击添加照片
        // The listener gets the adapter's realData as it is after the delete.
        adapter.delPicClick = { delete?.invoke(adapter.realData) }// 添加删除监听
        // A mutable copy is passed to the dialog.
        adapter.infoPicClick = { data, position -> showInfoDialog(data.toMutableList(), position) }
        this.photoAdapter = adapter
        rv.adapter = adapter
        rv.layoutManager = layoutManager
    }

    /**
     * 关闭这个RecyclerView的嵌套滚动
     */
    fun setScrollingEnabled(){
        // Despite the name, this can only turn nested scrolling off; nothing here turns it back
        // on.
        rv.isNestedScrollingEnabled = false
    }

    /**
     * 获取当前显示数据
     */
    fun getSelectedRealData(): List<PicInfoBean>? = photoAdapter?.realData

    /**
     * 获取当前本地显示数据
     */
    fun getSelectedRealLocalData(): List<PicInfoBean>? = photoAdapter?.realLocal

    /**
     * 获取当前网络显示数据
     */
    fun getSelectedRealNetData(): List<PicInfoBean>? = photoAdapter?.realNetData

    /**
     * 启动adapter
     */
    fun start() {
        // Passing null lets the adapter lay out its empty state, including the add button when
        // that is enabled.
        setData(null)
    }

    /**
     * 设置数据
     */
    fun setData(data: MutableList<PicInfoBean>?) {
        // Before setAdapterAndLayoutManager, photoAdapter is null and the data is silently
        // dropped.
        photoAdapter?.setDataAndAddPic(data)
    }

    /**
     * 是否能支持长按查看图片
     * @param need [need] true 可以  false 不行 [默认]
     */
    fun needLongClick(need: Boolean) {
        this.longClick = need
    }

    /**
     * 设置图片根地址
     * @param picRootUrl [picRootUrl]
     */
    fun picRootUrl(picRootUrl: String) {
        this.picRootUrl = picRootUrl
    }

    //显示添加照片选择弹窗
    private fun showPhotoSelectDialog(count: Int) {
        // The dialog is built with show = false so the animation and size can be set before it is
        // shown.
        context?.let {
            val carmera = getStringById(R.string.to_carmera)
            val photoText = getStringById(R.string.to_photo)
            val dialog = it.showTipDialogByAny(
                R.layout.dialog_select_photo, gravity = Gravity.BOTTOM, show = false
            ) { v, d ->
                //点击照相
                v.findViewById<TextView>(R.id.dialog_sp_cameraTxt).run {
                    text = carmera
                    click {
                        // checkPhoto must run first; otherwise photoD may be null and the safe
                        // call would do nothing.
                        checkPhoto()
                        photoD?.toCamera(
                            crop = true
                        )
                        d?.dismiss()
                    }
                }
                //点击选取照片
                v.findViewById<TextView>(R.id.dialog_sp_photoTxt).run {
                    text = photoText
                    click {
                        checkPhoto()
                        photoD?.toPhoto(
                            picSelect = count,
                            crop = true
                        )
                        d?.dismiss()
                    }
                }
                v.findViewById<View>(R.id.dialog_sp_cancelTxt).click { d?.dismiss() }
            }
            // The dialog spans the full width and is as tall as its content, sliding in at the
            // bottom.
            dialog.setDialogAnim(R.style.picker_view_slide_anim)
            dialog.setDialogWH(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
        }
    }

    //显示图片信息
    internal fun showInfoDialog(
        data: MutableList<PicInfoBean>,
        position: Int
    ) {
        // The dialog needs a FragmentManager; any context that matches neither branch throws
        // IllegalArgumentException.
        val context = context
        //支持Activity和Fragment嵌套
        val fm = when (context) {
            is FragmentActivity -> context.supportFragmentManager
            is Fragment -> context.childFragmentManager
            else -> throw IllegalArgumentException("context is not FragmentActivity or Fragment")
        }
        PicInfoDialog.newInstance(data, position, longClick, picRootUrl).show(fm, "PicInfoDialog")
    }

    //检查图片选择器是否为空
    internal fun checkPhoto() {
        // A delegation set elsewhere is kept; the default one is created only when none exists,
        // for example after a detach has cleared it.
        if (photoD == null) {
            val delegation = DefaultPhotoDelegation(this)
            delegation.setPhotoSelectResult(this::setPicData)
            photoD = delegation
        }
    }

    //照片返回监听
    internal fun setPicData(data: MutableList<LocaPicBean<LocalMedia>>?) {
        // Null and empty results end in a toast, and neither the adapter nor result is touched.
        if (data.isNullOrEmpty()) {
            showToast("暂时无法获取选择的数据，请稍后再试！")
            return
        }
        val pic: MutableList<PicInfoBean> = ArrayList()
        for (i in data.indices) {
            val item = data[i]
            // 类型2取文件，类型3由Uri转换成文件
            when (item.picType) {
                2 -> {
                    pic.add(PicInfoBean(picFile = item.picFile, picType = 2))
                }

                3 -> {
                    // The !! throws if a type-3 item has no URI; the converted file is then stored
                    // as type 2.
                    val file = item.picUri!!.toFileForQ(context)
                    file?.let { pic.add(PicInfoBean(picFile = it, picType = 2)) }
                }
            }
        }
        photoAdapter?.addData(pic)
        // The callback receives every item the adapter now holds, not only the newly picked ones.
        result?.invoke(getSelectedRealData())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing and nulling here means the next add click builds a fresh default delegation
        // through checkPhoto.
        photoD?.clear()
        photoD = null
    }

}
