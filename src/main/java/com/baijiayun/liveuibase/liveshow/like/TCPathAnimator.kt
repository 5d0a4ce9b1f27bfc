/*
 * Launches one floating heart per call. start adds the child view at the parent's end edge and
 * picks a path. It then moves the view along that path while it fades and shrinks, and removes the
 * view when the set ends. The first ten calls build paths with createPath and store them under
 * keys 1 to 10, and later calls reuse one of them at random. mCounter tracks the animations in
 * flight and is passed to createPath.
 */
package com.baijiayun.liveuibase.liveshow.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.RelativeLayout

import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

/**
 * 飞心路径动画
 */
class TCPathAnimator(config: TCAbstractPathAnimator.Config?) : TCAbstractPathAnimator(config!!) {
    private val mCounter = AtomicInteger(0)
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Counts calls to start; the values 1 to 10 are also the keys of mPathVec.
     */
    private var mCurrentPathCounts /* 当前第几个path */ = 0

    /**
     * 最多 10条path。  多了就从当前循环
     * 最多10 个图
     */
    private var mPathVec = HashMap<Int, Path>()
    private val mRandom = Random()

    class FloatAnimation(
            path: Path?, // 线路    PathMeasure
            private val mRotation: Float,
            parent: View?,
            private val mView: View?
    ) : Animation() {
        private val mPm: PathMeasure

        private val mDistance: Float

        init {
            this.mPm = PathMeasure(path, false)
            mDistance = mPm.getLength()
            parent!!.setLayerType(View.LAYER_TYPE_HARDWARE, null) // 使用硬件GPU加速

        }

        override fun applyTransformation(factor: Float, transformation: Transformation) {
            val matrix: Matrix = transformation.matrix
            // Maps progress to a distance along the path. Flag 1 asks PathMeasure for the position
            // part only, so the matrix translates the view without turning it.
            mPm.getMatrix(factor * mDistance, matrix, 1) //translation
            mView!!.setRotation(mRotation)

            // This is a cubic ease: the scale stays near 1 early and reaches 0.4 at the end. At
            // factor 0.5 it is 1 - 0.125 × 0.6 = 0.925.
            val scale = 1.0f - factor * factor * factor * 0.6f
            val rotation = mRotation * factor
            Log.d(TAG, "$scale***$rotation***$factor")
            mView!!.setScaleX(scale)
            mView!!.setScaleY(scale)
            transformation.setAlpha(1.0f - factor) // 透明度
        }
    }

    override fun start(child: View, parent: ViewGroup, marginEnd: Int) {
        var path: Path? = null

        val layoutParams = RelativeLayout.LayoutParams(mConfig.heartWidth, mConfig.heartHeight)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.marginEnd = marginEnd //线路是一样，消除他们的基础间距
        parent.addView(child, layoutParams)


        mCurrentPathCounts++

        if (mCurrentPathCounts > MAX_PATH_COUNTS) { // 前10个单独计算，之后随机复用已有线路
            // For example, nextInt() = -23 gives -23 % 10 = -3, then abs 3, plus 1 = key 4. The
            // abs keeps negative remainders inside 1 to 10.
            path = mPathVec[Math.abs(mRandom.nextInt() % MAX_PATH_COUNTS) + 1] // 1-10
        } else {
            path = createPath(mCounter, parent, 2)
            mPathVec[mCurrentPathCounts] = path
        }

        // This overload reads x and y from the points of the path, so translationX and
        // translationY follow it over the set's duration.
        val animTran = ObjectAnimator.ofFloat(
                child,
                "translationX",
                "translationY", path)

        child.rotation = randomRotation()
        // The keyframes end with the view fully transparent at 40% of its scale.
        val animAlp = ObjectAnimator.ofFloat(child, "alpha", 1f, 0.6f, 0.2f, 0f)
        val animX = ObjectAnimator.ofFloat(child, "scaleX", 1f, 0.8f, 0.6f, 0.4f)
        val animY = ObjectAnimator.ofFloat(child, "scaleY", 1f, 0.8f, 0.6f, 0.4f)
        animX.interpolator = DecelerateInterpolator()
        animY.interpolator = DecelerateInterpolator()


        val animSet = AnimatorSet()
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mCounter.incrementAndGet()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removal is posted to the main thread rather than done inside the end callback
                // itself.
                mHandler.post { parent.removeView(child) } // 异步操作的
                mCounter.decrementAndGet()
            }
        })

        // 开启动画集合
        animSet.playTogether(animTran, animAlp, animX, animY)
        animSet.duration = mConfig.animDuration.toLong()
        animSet.interpolator = LinearInterpolator()
        animSet.start()
    }

    companion object {
        private const val TAG = "TCPathAnimator"
        private const val MAX_PATH_COUNTS = 10
    }
}
