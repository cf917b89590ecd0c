/*
 * Decodes images at a reduced sample size, scales bitmaps, captures a window or view as a bitmap,
 * and writes bitmaps to files. Both getBitmapForFile overloads decode twice: first for bounds
 * only, then pass those options to computeSampleSize (built on computeInitialSampleSize) and
 * decode again with that factor in RGB_565. saveViewToFile renders through viewToBitmap and hands
 * the result to saveBitmap, which builds the path on the calling thread and compresses on a new
 * thread, reporting through the callback.
 */
package com.syvedex.base.util.pic

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.view.View

import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil

import java.io.FileOutputStream

import kotlin.concurrent.thread
import kotlin.math.ceil
import kotlin.math.floor

object BitmapUtil{

  /**
   * 获取合适的图片缩放大小
   */
  fun computeSampleSize(
    options: BitmapFactory.Options, minSideLength: Int, maxNumOfPixels: Int
  ): Int {
    val initialSize =
      computeInitialSampleSize(options, minSideLength, maxNumOfPixels)

    var roundedSize = initialSize
    // Small factors round up to a power of two (3 becomes 4); larger ones round up to a multiple
    // of 8 (10 becomes 16).
    if (initialSize <= 8) {
      roundedSize = 1
      while (roundedSize < initialSize) {
        roundedSize = roundedSize shl 1
      }
    } else {
      roundedSize = (initialSize + 7) / 8 * 8
    }

    var fitSize=roundedSize
    // Halves the factor once if the longest side would fall below minSideLength, e.g. a 4000 px
    // side with factor 16 gives 250; with minSideLength 300 the factor becomes 8, giving 500.
    if(options.outWidth.coerceAtLeast(options.outHeight)
      /fitSize<minSideLength){
      fitSize=fitSize shr 1
    }
    return fitSize
  }

  private fun computeInitialSampleSize(
    options: BitmapFactory.Options, minSideLength: Int, maxNumOfPixels: Int
  ): Int {

    val w = options.outWidth.toDouble()
    val h = options.outHeight.toDouble()
    //满足要求的宽高
    val lowerBound =
      if (maxNumOfPixels < 0)
        // lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels:
        // 4000x3000 with 1,000,000 gives ceil(sqrt(12)) = 4.
        1
      else
        ceil(Math.sqrt(w * h / maxNumOfPixels)).toInt()
    //最小宽高
    val upperBound =
      if (minSideLength < 0)
        // upperBound is the largest factor that keeps both sides at least minSideLength: with 1000
        // it is min(floor(4), floor(3)) = 3.
        128
      else
        floor(w / minSideLength).coerceAtMost(floor(h / minSideLength)).toInt()

    // When the bounds conflict, the pixel budget wins: in the example above 3 < 4, so 4 is
    // returned.
    if (upperBound < lowerBound) {
      return lowerBound
    }

    // -1 in either argument means that limit is not applied.
    return if (maxNumOfPixels == -1 && minSideLength == -1) {
      1
    } else if (minSideLength == -1) {
      lowerBound
    } else {
      upperBound
    }
  }

  /**
   * 图片缩放
   * @param bitmap Bitmap
   * @param width Float 新的宽度
   * @param height Float 新的高度
   * @return Bitmap
   * 图片缩放(可能变形)
   */
  fun imageScale(bitmap: Bitmap,width:Float,height:Float):Bitmap{
    val matrix= Matrix()
    // Width and height are scaled independently, so the aspect ratio can change.
    matrix.setScale(width/bitmap.width,height/bitmap.height)
    return Bitmap.createBitmap(bitmap,0,0,bitmap.width,bitmap.height,matrix,true)
  }


  /**
   * get Screenshot
   */
  fun getIerceptionScreen(activity:Activity):Bitmap{
    //获得整个屏幕的截图
    val view=activity.window.decorView
    view.isDrawingCacheEnabled=true
    view.buildDrawingCache()
    val b=view.drawingCache
    //获取状态条的高度
    val outRect=Rect()
    // outRect.top is the offset of the visible window from the screen top, so the capture starts
    // below it.
    activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
    return Bitmap.createBitmap(b,0,outRect.top,activity.windowManager.defaultDisplay.width,
      activity.windowManager.defaultDisplay.height-outRect.top)
      .apply {
        // apply runs after the cropped copy exists, so the drawing cache can be released.
        view.destroyDrawingCache()
      }

  }

  /**
   * 获取新的bitmap
   * @param bitmap Bitmap
   * @param newWidth Int
   * @param newHeight Int
   * @return Bitmap
   */
  fun getNewBitmap(bitmap: Bitmap,
                   newWidth:Int,
                   newHeight:Int):Bitmap{
    val width=bitmap.width
    val height=bitmap.height
    val matrix=Matrix()
    // Float division keeps fractional scales, e.g. 50 over 100 gives 0.5 rather than 0.
    val scaleW=newWidth.toFloat()/width
    val scaleH=newHeight.toFloat()/height
    matrix.postScale(scaleW,scaleH)
    return Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true)
  }

  /**
   * 获取指定大小的bitmap
   * @param imagePath String
   * @param width Int
   * @param height Int
   * @return Bitmap，文件不存在或无法解码时为 null
   */
  fun getBitmapForFile(imagePath: String, width: Int, height: Int): Bitmap? {
    val options = BitmapFactory.Options()
    // With inJustDecodeBounds set, only outWidth and outHeight are filled in; no pixels are
    // decoded.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imagePath,options)

    //图片使用RGB_565,每像素16位 占2个字节 ARGB_8888 刚好是RGB_565占用的两倍
    //ALPHA_8 (A=8) 仅有透明度
    //ARGB_4444 (A=4, R=4, G=4, B=4)
    //RGB_565 (R=5, G=6, B=5) 无透明度
    //RGBA_F16 (16 bits per component) 每个像素占4×16=64位
    options.inPreferredConfig = Bitmap.Config.RGB_565

    options.inJustDecodeBounds = false
    // A 200x100 request passes 200 as the minimum side and 20000 as the pixel budget.
    options.inSampleSize = computeSampleSize(options,width.coerceAtLeast(height),width*height)
    return BitmapFactory.decodeFile(imagePath, options)
  }

  /**
   * 获取指定大小的bitmap
   * @param res Resources
   * @param resourceID Int
   * @param width Int
   * @param height Int
   * @return Bitmap
   */
  fun getBitmapForFile(res: Resources, resourceID:Int, width: Int, height: Int): Bitmap {

    //如果是从assets或者raw里读取图片，可以直接read获取字节流，然后寻找最优解

    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(res,resourceID,options)

    //图片使用RGB_565,每像素16位 占2个字节 ARGB_8888 刚好是RGB_565占用的两倍
    // 默认配置R占8位 G占8位 B占8位 Alpha（透明度）
    options.inPreferredConfig = Bitmap.Config.RGB_565

    options.inJustDecodeBounds = false
    options.inSampleSize = computeSampleSize(options,width.coerceAtLeast(height),width*height)
    return BitmapFactory.decodeResource(res,resourceID,options)
  }

  fun viewToBitmap(v: View,color: Int= Color.WHITE):Bitmap{
    val w=v.width
    val h=v.height
    // The view must already have a size, since createBitmap rejects a zero width or height.
    val bitmap= Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888)
    val c=Canvas(bitmap)
    //-1 表示不绘制背景色
    if(color!=-1){
      c.drawColor(color)
    }
    //调用layout对子视图进行布局
    v.layout(v.left,v.top,v.left+w,v.top+h)
    v.draw(c)
    return bitmap
  }

  fun saveViewToFile(v: View,
                     filePath:String,//绝对路径
                     fileName:String?=null,//没有名字会使用默认
                     format:Bitmap.CompressFormat,
                     quality:Int,//0-100
                     block: (String,Boolean) -> Unit){
    val bitmap= viewToBitmap(v)
    saveBitmap(bitmap, filePath,fileName,format,quality,block)
  }

  fun saveBitmap(bitmap: Bitmap,
                 filePath:String,//绝对路径
                 fileName:String?=null,
                 format: Bitmap.CompressFormat,
                 quality:Int,
                 block: (String,Boolean) -> Unit) {
    // quality is checked before any path is built or thread is started.
    if(quality !in  0..100){
      throw IllegalArgumentException("quality in 0 and 100")
    }

    var isSuccess=true
    var fullPath=""

    // No separator is inserted, so filePath must end with one. A supplied fileName is used as
    // given; only generated names get the sample_store_ prefix and an extension matching the
    // format.
    fullPath=when(format){
        Bitmap.CompressFormat.PNG->{
          if(fileName.isNull()) filePath+"sample_store_"+ MyFileUtil.getFileName(".PNG")
          else filePath+fileName!!
        }
        Bitmap.CompressFormat.WEBP->{
          if(fileName.isNull()) filePath+"sample_store_"+ MyFileUtil.getFileName(".WEBP")
          else filePath+fileName!!
        }
        else->{
          if(fileName.isNull()) filePath+"sample_store_"+ MyFileUtil.getFileName(".JPEG")
          else filePath+fileName!!
        }
      }

    L.e("bitmap","路径为：$fullPath")
    // Compression and the callback both run on this new thread, not the caller's thread.
    thread {
      var fileOut:FileOutputStream?=null
      try {
        fileOut= FileOutputStream(fullPath)
        bitmap.compress(format, quality, fileOut)
        fileOut.flush()
        L.e("bitmap 保存成功--->>>$fullPath")
      }catch (e:Exception){
        L.e("bitmap 保存失败")
        isSuccess=false
        if (isDebug()){
          e.printStackTrace()
        }
      }finally {
        fileOut?.close()
        // In finally, block runs after both success and failure, with isSuccess telling which.
        block(fullPath,isSuccess)
      }
    }
  }

}
