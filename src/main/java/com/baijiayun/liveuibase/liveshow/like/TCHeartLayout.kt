/*
 * A RelativeLayout that spawns heart views and hands them to a TCPathAnimator. On construction it
 * measures the first heart bitmap, loads a bitmap and drawable for every id in drawableIds, and
 * builds the animator from styled attributes. addFavor picks a random heart, tints it if imgColor
 * is set, and starts its animation with this layout as parent. Setting drawableIds reloads the
 * images, and setting animalTime rebuilds the animator.
 */
package com.baijiayun.liveuibase.liveshow.like

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.liveuibase.R
import java.util.Random

class TCHeartLayout(mContext: Context, mAttributeSet: AttributeSet) : RelativeLayout(mContext, mAttributeSet) {
    private var mAttributeSet: AttributeSet = mAttributeSet
    private var mAnimator: TCAbstractPathAnimator? = null
    private var defStyleAttr = 0
    private var textHeight = 0
    private var dHeight = 0
    private var dWidth = 0
    private var initX = 0
    private var pointx = 0
    var drawableIds = intArrayOf(
            R.drawable.bjy_base_ic_heart1, R.drawable.bjy_base_ic_heart2, R.drawable.bjy_base_ic_heart3, R.drawable.bjy_base_ic_heart4, R.drawable.bjy_base_ic_heart5
    )
        set(value) {
            field = value
            initHeartDrawable()
        }
    private val mRandom = Random()
    private var mHearts: Array<Bitmap?>? = null
    private var mHeartsDrawable: Array<BitmapDrawable?>? = null
    /**
     * The initializer value 1500 does not run the setter; only later assignments rebuild the
     * animator.
     */
    private var animalTime = 1500
        set(value) {
            field = value
            // Rebuilds the whole Config, so the new duration replaces animDuration.
            init(mAttributeSet, defStyleAttr)
        }
    var imgColor = 0

    private fun initView() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.bjy_base_ic_heart1)
        dWidth = bitmap.height
        dHeight = bitmap.width
        // Example: a 60 px bitmap gives 30 px plus 30 dp, and this is used as the start height in
        // init.
        textHeight = dHeight / 2 + getDp(30)
        pointx = dWidth
        bitmap.recycle()
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TCHeartLayout, defStyleAttr, 0)
        initX = 0
        // Replaces the value set in initView with a random sideways shift from -10 to 9.
        pointx = mRandom.nextInt(20) - 10
        val config = TCAbstractPathAnimator.Config.fromTypeArray(a, initX.toFloat(), textHeight.toFloat(), pointx, dWidth, dHeight)
        config.animDuration = animalTime
        mAnimator = TCPathAnimator(config)
        a.recycle()
    }

    /**
     * Clears the animation of each child and then removes every child view.
     */
    override fun clearAnimation() {
        val children = childCount
        for (i in 0 until children) {
            getChildAt(i).clearAnimation()
        }
        removeAllViews()
    }

    init {
        // initView runs first because init reads textHeight, dWidth and dHeight.
        initView()
        initHeartDrawable()
        init(mAttributeSet, defStyleAttr)
    }

    private fun resourceLoad() {
        // The two arrays are indexed the same as drawableIds, so entry i of each comes from id i.
        mHearts = arrayOfNulls(drawableIds.size)
        mHeartsDrawable = arrayOfNulls(drawableIds.size)
        for (i in drawableIds.indices) {
            mHearts!![i] = BitmapFactory.decodeResource(resources, drawableIds[i])
            mHeartsDrawable!![i] = BitmapDrawable(resources, mHearts!![i])
        }
    }

    private fun initHeartDrawable() {
        val _size = drawableIds.size
        // sDrawables is held in the companion object, so every layout shares it and each new
        // instance overwrites it.
        sDrawables = arrayOfNulls(_size)
        for (i in 0.._size - 1) {
            sDrawables!![i] = ContextCompat.getDrawable(context, drawableIds[i])
        }
        resourceLoad()
    }

    fun addFavor(marginEnd: Int) {
        val heart = TCHeartView(context)
        // nextInt already returns a value in 0 until size; an empty drawableIds makes it throw.
        val index = mRandom.nextInt(drawableIds.size) % drawableIds.size
        heart.setDrawable(mHeartsDrawable?.get(index))
        if (imgColor != 0) {
            heart.setColor(imgColor)
        }
        mAnimator?.start(heart, this, marginEnd)
    }

    companion object {
        const val TAG = "TCHeartLayout"

        fun sp2px(context: Context, spValue: Float): Int {
            val fontScale = context.resources.displayMetrics.scaledDensity
            // Adding 0.5 rounds to the nearest pixel: 14 sp at scale 2.0 gives 28.5, which becomes
            // 28.
            return (spValue * fontScale + 0.5f).toInt()
        }

        var sDrawables: Array<Drawable?>? = null
    }
}
