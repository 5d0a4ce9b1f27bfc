/*
 * Plays a lottery egg animation in three stages: the egg drops into place, shrinks while a
 * countdown runs from 3 to 0, then bursts and fades before telling the host. Each stage starts
 * from the end of the previous one: the fall's end listener starts the shrink and a one-second
 * timer, and the timer's third tick starts the burst, whose end or cancel calls
 * AnimListener.onAnimDismiss. The animators and timer are kept in fields so destroy, run from
 * onDestroyView, can stop whichever stage is live.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LotteryAnimFragment : BasePadFragment() {
    private var timerDispose: Disposable? = null
    private var fallAnim: ObjectAnimator? = null
    private var scaleAnimSet: AnimatorSet? = null
    private var boomAnimSet: AnimatorSet? = null
    /**
     * Each getter looks the view up again through requireView on every access, so using these
     * after the view is destroyed throws IllegalStateException.
     */
    private val ivEgg: android.widget.ImageView get() = requireView().findViewById(R.id.ivEgg)
    private val ivEggBoom: android.widget.ImageView get() = requireView().findViewById(R.id.ivEggBoom)
    private val tvCountDown: android.widget.TextView get() = requireView().findViewById(R.id.tvCountDown)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnim()
        LPLogger.d("抽奖动画")
    }

    private fun startAnim() {
        ivEgg.visibility = View.VISIBLE
        ivEgg.setImageResource(R.drawable.bjy_ic_egg_fall)
        val layoutParams = ivEgg.layoutParams as ConstraintLayout.LayoutParams
        val toYPos: Float
        val fromYPos: Float
        if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            toYPos = 0f
            // Starts one full screen height above its resting spot, e.g. a 1080-pixel-high screen
            // gives -1080; with no context it starts at 0 and does not visibly fall.
            fromYPos = -(context?.let { DisplayUtils.getScreenHeightPixels(it).toFloat() } ?: 0f)
            layoutParams.bottomMargin = getDp(14)
        } else {
            toYPos = 0f
            // Portrait drops from half the screen height, e.g. 1920 pixels gives -960.
            fromYPos = -((context?.let { DisplayUtils.getScreenHeightPixels(it) } ?: 0) / 2f)
            layoutParams.bottomMargin = getDp(160)
        }
        val objectAnimator = ObjectAnimator.ofFloat(ivEgg, "translationY", fromYPos, toYPos).apply {
            interpolator = DecelerateInterpolator()
            duration = 400
        }
        fallAnim = objectAnimator
        objectAnimator.start()
        // When the fall ends, the egg switches image, shows 3, and shrinks to 80% over two seconds
        // while the timer counts down.
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ivEgg.setImageResource(R.drawable.bjy_ic_egg_countdown)
                tvCountDown.visibility = View.VISIBLE
                tvCountDown.text = "3"
                RxUtils.dispose(timerDispose)
                val scaleX = ObjectAnimator.ofFloat(ivEgg, "scaleX", 1.0f, 0.8f)
                val scaleY = ObjectAnimator.ofFloat(ivEgg, "scaleY", 1.0f, 0.8f)
                scaleAnimSet = AnimatorSet().apply {
                    playTogether(scaleX, scaleY)
                    duration = 2000
                    interpolator = LinearInterpolator()
                }
                scaleAnimSet?.start()
                startTimer()
            }
        })
    }

    private var listener: AnimListener? = null
    private fun startTimer() {
        // interval emits 0, 1, 2 at one-second steps starting a second after subscription, so the
        // label reads 2, 1, 0 and the burst starts about three seconds after the fall.
        timerDispose = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks can still arrive after the fragment is detached.
                if (isDetached || !isAdded || tvCountDown == null) {
                    return@subscribe
                } else {
                    tvCountDown.text = (2 - it).toString()
                    // On the third tick the timer is disposed, the egg and label are hidden, the
                    // shrink is cancelled and the burst image grows from 90% to full size while
                    // fading to 30% over 300 ms.
                    if (it == 2L) {
                        RxUtils.dispose(timerDispose)
                        val scaleX = ObjectAnimator.ofFloat(ivEggBoom, "scaleX", 0.9f, 1.0f)
                        val scaleY = ObjectAnimator.ofFloat(ivEggBoom, "scaleY", 0.9f, 1.0f)
                        val alphaAnim = ObjectAnimator.ofFloat(ivEggBoom, "alpha", 1.0f, 0.3f)
                        boomAnimSet = AnimatorSet().apply {
                            playTogether(scaleX, scaleY, alphaAnim)
                            duration = 300
                            interpolator = LinearInterpolator()
                        }
                        boomAnimSet?.start()
                        ivEggBoom.visibility = View.VISIBLE
                        tvCountDown.visibility = View.INVISIBLE
                        ivEgg.visibility = View.INVISIBLE
                        scaleAnimSet?.cancel()

                        boomAnimSet?.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                ivEggBoom.visibility = View.GONE
                                listener?.onAnimDismiss()
                            }

                            // Routing cancel through the end handler lets the host hear
                            // onAnimDismiss even when the burst is cut short.
                            override fun onAnimationCancel(animation: Animator) {
                                onAnimationEnd(animation)
                            }
                        })
                    }
                }

            }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_layout_lottery_view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroy()
    }

    /**
     * The fall's listeners are removed before cancelling so its end callback cannot start the
     * countdown; the burst is cancelled while its listener is still attached, so a running burst
     * still calls onAnimDismiss.
     */
    fun destroy() {
        RxUtils.dispose(timerDispose)
        fallAnim?.removeAllListeners()
        fallAnim?.cancel()
        scaleAnimSet?.cancel()
        boomAnimSet?.cancel()
        boomAnimSet?.removeAllListeners()
    }

    fun setAnimListener(listener: AnimListener) {
        this.listener = listener
    }

    interface AnimListener {
        fun onAnimDismiss()
    }
}
