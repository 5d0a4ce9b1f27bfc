/*
 * Wraps another drawable, reports a square intrinsic size taken from sizeLength, and draws the
 * wrapped drawable shifted up from the vertical centre of the canvas. sizeLength must be set
 * before the intrinsic width or height is read, because both use a non-null assertion on it.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.baijiayun.bjyutils.kt.getDp

class GravityCompoundDrawable(val drawable: Drawable): Drawable() {
    override fun setAlpha(alpha: Int) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getIntrinsicWidth(): Int {
        return sizeLength!!
    }

    override fun getIntrinsicHeight(): Int {
        return sizeLength!!
    }

    var sizeLength: Int? = null

    var context: Context? = null

    override fun draw(canvas: Canvas) {
        val all = canvas.height / 2f
        var min = intrinsicHeight / 2f
        // min becomes two thirds of half the intrinsic height. With sizeLength 30 it is 10, so on
        // a 100-pixel-tall canvas the translation is -50 + 10 plus 6.getDp.
        min -= min / 3f

        canvas.save()
        val dp = 6.getDp
        // Shift the drawable from the vertical center up towards the top of the canvas
        canvas.translate(0f, -all + min + dp)
        drawable.draw(canvas)
        canvas.restore()
    }

}
