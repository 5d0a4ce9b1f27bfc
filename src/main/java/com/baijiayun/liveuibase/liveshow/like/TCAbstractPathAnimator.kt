/*
 * Base class for heart animators: it holds a pixel Config read from styled attributes and builds
 * the curved upward path a heart follows. Subclasses implement start to place and animate a child
 * view, and they can use randomRotation and createPath for variety.
 */
package com.baijiayun.liveuibase.liveshow.like

import android.content.res.TypedArray
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import com.baijiayun.liveuibase.R
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

abstract class TCAbstractPathAnimator(protected val mConfig: Config) {
    private val mRandom = Random()

    /**
     * Gives a tilt in the range -30 to just under 30 degrees.
     */
    fun randomRotation(): Float = mRandom.nextFloat() * 60 - 30

    abstract fun start(child: View, parent: ViewGroup, marginEnd: Int)

    /**
     * Builds two joined cubic curves rising from (initX, initY): first to (xRand, quadY), then to
     * (yRand, cubicY). Example: counter 2, animLength 400, factor 1 and a random 50 give 30 + 400
     * + 50 = 480 px; bezierFactor 6 gives control offsets of 80, quadY = initY - 240 and cubicY =
     * initY - 480. Random.nextInt throws unless xRand and animLengthRand are positive, and a zero
     * bezierFactor throws on division.
     */
    fun createPath(counter: AtomicInteger, view: View, factor: Int): Path {
        var xRand = mRandom.nextInt(mConfig.xRand * 2) - mConfig.xRand
        var yRand = mRandom.nextInt(mConfig.xRand * 2) - mConfig.xRand
        // The start height is counted up from the bottom edge of the view by the configured
        // offset.
        val initY = view.height - mConfig.initY
        val animLength = counter.get() * 15 + mConfig.animLength * factor + mRandom.nextInt(mConfig.animLengthRand)
        val bezierFactor = animLength / mConfig.bezierFactor

        // Both endpoints are shifted sideways by the same xPointFactor.
        xRand += mConfig.xPointFactor
        yRand += mConfig.xPointFactor
        val quadY = initY - animLength / 2
        val cubicY = initY - animLength

        val p = Path()
        p.moveTo(mConfig.initX.toFloat(), initY.toFloat())
        p.cubicTo(
                mConfig.initX.toFloat(), (initY - bezierFactor).toFloat(), xRand.toFloat(), (quadY + bezierFactor).toFloat(), xRand.toFloat(), quadY.toFloat()
        )
        // A new contour starts where the first curve ended, so the two segments meet at (xRand,
        // quadY).
        p.moveTo(xRand.toFloat(), quadY.toFloat())
        p.cubicTo(
                xRand.toFloat(), (quadY - bezierFactor).toFloat(), yRand.toFloat(), (cubicY + bezierFactor).toFloat(), yRand.toFloat(), cubicY.toFloat()
        )
        return p
    }

    /**
     * Every length is in pixels; animDuration comes from an integer resource or attribute.
     */
    class Config {
        var initX = 0
        var initY = 0
        var xRand = 0
        var animLengthRand = 0
        var bezierFactor = 0
        var xPointFactor = 0
        var animLength = 0
        @JvmField
        var heartWidth = 0
        @JvmField
        var heartHeight = 0
        @JvmField
        var animDuration = 0

        companion object {
            @JvmStatic
            fun fromTypeArray(a: TypedArray, x: Float, y: Float, pointx: Int, heartWidth: Int, heartHeight: Int): Config {
                val rtn = Config()
                val resources = a.resources
                rtn.initX = a.getDimension(R.styleable.TCHeartLayout_initX, x).toInt()
                rtn.initY = a.getDimension(R.styleable.TCHeartLayout_initY, y).toInt()
                rtn.xRand = a.getDimension(
                        R.styleable.TCHeartLayout_xRand,
                        resources.getDimensionPixelOffset(R.dimen.bjy_base_heart_anim_bezier_x_rand).toFloat()
                ).toInt()
                rtn.animLength = a.getDimension(
                        R.styleable.TCHeartLayout_animLength,
                        resources.getDimensionPixelOffset(R.dimen.bjy_base_heart_anim_length).toFloat()
                ).toInt()
                rtn.animLengthRand = a.getDimension(
                        R.styleable.TCHeartLayout_animLengthRand,
                        resources.getDimensionPixelOffset(R.dimen.bjy_base_heart_anim_length_rand).toFloat()
                ).toInt()
                rtn.bezierFactor = a.getInteger(
                        R.styleable.TCHeartLayout_bezierFactor, resources.getInteger(R.integer.heart_anim_bezier_factor)
                )
                rtn.xPointFactor = pointx
                rtn.heartWidth = a.getDimensionPixelSize(R.styleable.TCHeartLayout_heart_width, heartWidth)
                rtn.heartHeight = a.getDimensionPixelSize(R.styleable.TCHeartLayout_heart_width, heartHeight)
                rtn.animDuration = a.getInteger(R.styleable.TCHeartLayout_anim_duration, resources.getInteger(R.integer.anim_duration))
                return rtn
            }
        }
    }
}
