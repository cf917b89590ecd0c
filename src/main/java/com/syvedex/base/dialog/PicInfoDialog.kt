/*
 * Shows a list of pictures full screen in a dialog, one per page of a ViewPager, with a "current /
 * total" counter that follows page changes. newInstance packs the list, start index, long-press
 * flag and URL prefix into the arguments, and init reads them back and builds the pager. Each
 * picture gets its own PhotoView, made once and reused by position. A long press on a picture that
 * can be downloaded opens a bottom sheet, and its save action asks for storage permission before
 * passing the item to dialogChildClickListener.
 */
package com.syvedex.base.dialog

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syvedex.base.R
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.databinding.DialogPicInfoBinding
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.has
import com.syvedex.base.extend.pemissions
import com.syvedex.base.extend.print
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.photo.PhotoView

/**
 * 大图
 */
class PicInfoDialog : BaseVBDialog<DialogPicInfoBinding>(), ViewPager.OnPageChangeListener {

    private var picList: MutableList<PicInfoBean>? = arrayListOf()
    private var picSize = 0
    private var picStartIndex = 0
    private var longDialogWidth = 0
    private var needLongClick = false
    private var picRootUrl = ""//链接地址是相对路径时，拼接此前缀

    companion object {

        /**
         * Keys written here must match those read in init; picRootUrl may be null and init then
         * reads it as an empty prefix.
         */
        fun newInstance(picList: List<PicInfoBean>, startIndex: Int, needLongClick: Boolean = false, picRootUrl: String? = null): PicInfoDialog {
            val args = Bundle()
            // The items are Parcelable; the list is copied into an ArrayList for the Bundle.
            args.putParcelableArrayList("picList", ArrayList<Parcelable>(picList))
            args.putInt("startIndex", startIndex)
            args.putBoolean("needLongClick", needLongClick)
            args.putString("picRootUrl", picRootUrl)
            val picInfoDialog = PicInfoDialog()
            picInfoDialog.arguments = args
            return picInfoDialog
        }
    }

    /**
     * An absent or empty list shows a toast and dismisses at once, so initVP only runs with at
     * least one picture.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        val localPicList = arguments?.getParcelableArrayList<PicInfoBean>("picList")
        if (localPicList.isNullOrEmpty()) {
            showToast("图片数据为空！")
            dismiss()
            return
        }
        // picStartIndex starts as the page to open and then tracks the selected page through
        // onPageSelected.
        picStartIndex = arguments?.getInt("startIndex", 0) ?: 0
        needLongClick = arguments?.getBoolean("needLongClick") ?: false
        picRootUrl = arguments?.getString("picRootUrl") ?: ""
        picList?.addAll(localPicList)
        picSize = picList?.size ?: 0
        //初始化VP
        initVP()
    }

    private var vpAdapter: PicPageAdapter? = null

    //添加adapter
    private fun initVP() {
        // One PhotoView per item, built up front, so position n always maps to picViews[n] in the
        // adapter.
        val picViews = mutableListOf<PhotoView>()
        picList!!.forEach { _ ->
            picViews.add(PhotoView(requireContext()))
        }
        vpAdapter = PicPageAdapter(picList!!, picViews, needLongClick, picRootUrl)
        vpAdapter?.itemClick = { _, _ ->
            dismiss()
        }
        vpAdapter?.itemLongClick = { fileInfo, index ->
            picLongClick(fileInfo, index)
        }
        vb?.dialogPicInfoVp?.apply {
            adapter = vpAdapter
            // The first page is set before the listener is added, so changeIndex is called
            // directly below to draw the first counter.
            setCurrentItem(picStartIndex)
            addOnPageChangeListener(this@PicInfoDialog)
        }
        changeIndex() //提示第一页
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //空方法
    }

    override fun onPageSelected(position: Int) {
        picStartIndex = position
        changeIndex()
    }

    override fun onPageScrollStateChanged(state: Int) {
        //空方法
    }

    private fun changeIndex() {
        // The index is zero-based, so page 0 of 5 reads "1 / 5".
        vb?.dialogPicInfoVpIndexTxt?.text = String.format("%d / %d", picStartIndex + 1, picSize)
    }

    fun picLongClick(item: PicInfoBean, position: Int): Boolean {
        // Width is taken from the first entry of getDdisplay on the first long press only, then
        // cached in the field.
        if (longDialogWidth <= 0) {
            longDialogWidth = requireContext().getDdisplay()[0]
        }
        showTipDialogByAny(R.layout.layout_pic_long, gravity = Gravity.BOTTOM,
            anim = R.style.picker_view_slide_anim, width = longDialogWidth,
            logic = { view, dialog ->
                view.findViewById<View>(R.id.lpl_cancelTxt).click { dialog?.dismiss() }
                view.findViewById<View>(R.id.lpl_saveTxt).click {
                    startDowload(item, position)
                    dialog?.dismiss()
                }
            }
        )
        // Returning true consumes the long press.
        return true
    }

    fun startDowload(item: PicInfoBean, position: Int) {
        // The picture itself is not saved here; on grant, the item goes to
        // dialogChildClickListener with a null first argument, and on denial an error toast is
        // shown.
        pemissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), { ok ->
            if (ok) {
                dialogChildClickListener?.invoke(null, item)
            } else {
                showToast("SD卡${R.string.msg_permission_error.getStringById()}")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val dis = requireContext().getDdisplay()
        dialog?.window?.apply {
            // The first two entries of getDdisplay are used as the window's width and height,
            // anchored to the bottom.
            setLayout(dis[0], dis[1])
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.picker_view_slide_anim)
        }
        //禁止点击外部消失
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        // The list is cleared and nulled with the view, so initVP, which uses !!, must only run
        // from init before this point.
        picList?.clear()
        picList = null
        super.onDestroyView()
    }

    private class PicPageAdapter(
        private val picList: MutableList<PicInfoBean>,
        private val picViews: List<PhotoView>,
        private val needLongClick: Boolean,
        private val picRootUrl: String
    ) : PagerAdapter() {

        var itemClick: ((item: PicInfoBean, index: Int) -> Unit)? = null
        var itemLongClick: ((item: PicInfoBean, index: Int) -> Boolean)? = null

        override fun getCount(): Int {
            return picList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Any exception from the base finishUpdate is caught and logged instead of being thrown
         * out of the pager's update.
         */
        override fun finishUpdate(container: ViewGroup) {
            try {
                super.finishUpdate(container)
            } catch (exception: Exception) {
                L.e("Catch the NullPointerException in PagerAdapter.finishUpdate")
                print(exception)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the cached view for this position; instantiateItem adds the same object back
            // if the page returns.
            container.removeView(picViews[position])
        }

        /**
         * Because views are reused, the click listener is set again each time, and the long-press
         * listener only when the item can be downloaded and the dialog allows long press.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = picList[position]
            val pageView = picViews[position]
            pageView.enable()
            pageView.disableRotate()
            pageView.click { itemClick?.invoke(item, position) }
            if (item.picCanDownload && needLongClick) {
                pageView.setOnLongClickListener {
                    // If no long-press handler is set, true is still returned so the press is
                    // consumed.
                    itemLongClick?.invoke(item, position) ?: true
                }
            }
            container.addView(pageView)
            // picType 1 is a drawable resource, 2 a file, 3 a Uri, and any other value a path
            // string.
            when (item.picType) {
                1 -> {
                    pageView.setImageResource(item.picRes)
                }

                2 -> {
                    ImageLoad.loadImage(pageView, item.picFile)
                }

                3 -> {
                    ImageLoad.loadImage(pageView, item.picUri)
                }

                else -> {
                    val picPath = item.picPath
                    // Paths that has matches against "http" load as they are; others get
                    // picRootUrl prepended, which stays empty if none was passed.
                    if (has(picPath, "http")) {
                        ImageLoad.loadImage(pageView, picPath)
                    } else {
                        ImageLoad.loadImage(pageView, "${picRootUrl}${picPath}")
                    }
                }
            }
            return pageView
        }
    }

}
