/*
 * Composes a coloured heart over a border image and shows it in this ImageView. The decoded source
 * bitmaps, one Paint and one Canvas live on the companion and are shared by all instances.
 * setColorAndDrawables drops a cached source when its id changes, then setColor runs createHeart,
 * which binds, draws into and unbinds a new bitmap in one pass.
 */
package com.baijiayun.liveuibase.liveshow.like

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView

import com.baijiayun.liveuibase.R

@SuppressLint("AppCompatCustomView")
class TCHeartView : ImageView {

    companion object {
        private const val TAG = "TCHeartView"

        private val sPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        private var sHeart: Bitmap? = null
        private var sHeartBorder: Bitmap? = null
        private val sCanvas = Canvas()

        /**
         * On OutOfMemoryError it returns null, and createHeart then returns null as well.
         */
        private fun createBitmapSafely(width: Int, height: Int): Bitmap? {
            return try {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            } catch (error: OutOfMemoryError) {
                error.printStackTrace()
                null
            }
        }
    }

    private var mHeartResId = R.drawable.bjy_base_ic_heart1
    private var mHeartBorderResId = R.drawable.bjy_base_ic_heart2

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?) : super(context)

    fun setDrawable(bitmap: BitmapDrawable?) {
        setImageDrawable(bitmap)
    }

    fun setColor(color: Int) {
        val heart: Bitmap? = createHeart(color) //创建 心心图片
        setImageDrawable(BitmapDrawable(resources, heart))
    }

    /**
     * 创建心心
     */
    fun setColorAndDrawables(color: Int, heartResId: Int, heartBorderResId: Int) {
        // The cache is shared by all instances, so it is cleared only when the new id differs from
        // this view's current one.
        if (heartResId != mHeartResId) {
            sHeart = null
        }

        if (heartBorderResId != mHeartBorderResId) {
            sHeartBorder = null
        }

        mHeartResId = heartResId
        mHeartBorderResId = heartBorderResId

        setColor(color)
    }


    //// 这一段是处理 心心 的

    /**
     * 创建心心图形
     */
    private fun createHeart(color: Int): Bitmap? {
        if (sHeart == null) {
            sHeart = BitmapFactory.decodeResource(resources, mHeartResId) //image
        }
        if (sHeartBorder == null) {
            sHeartBorder = BitmapFactory.decodeResource(resources, mHeartBorderResId) //border
        }

        val heart = sHeart
        val heartBorder = sHeartBorder!!

        // The output is sized to the border, which is drawn at the origin with the heart centred
        // over it.
        val bm = createBitmapSafely(heartBorder.width, heartBorder.height) ?: return null
        sCanvas.setBitmap(bm)
        // 把 bm 绑定到canvas上，之后再canvas draw相关 就是会指引到 bm上了。

        sCanvas.drawBitmap(heartBorder, 0f, 0f, sPaint) // 写入

        // SRC_ATOP fills only the heart's own pixels with the colour, so its shape and alpha are
        // kept.
        sPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        // Dividing by a float keeps halves: a 61-pixel border and a 50-pixel heart give x = 5.5.
        val x = (heartBorder.width - heart!!.width) / 2.toFloat()
        val y = (heartBorder.height - heart.height) / 2.toFloat()
        Log.d(TAG, "x:$x,y:$y")
        sCanvas.drawBitmap(heart, x, y, sPaint)
        // The paint is shared, so the filter is reset here; otherwise the next border drawn would
        // be tinted too.
        sPaint.colorFilter = null

        sCanvas.setBitmap(null)

        return bm
    }
    //// 心心的部分结束

}
