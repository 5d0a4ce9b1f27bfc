/*
 * Batches the viewer's like taps into single send requests and keeps a displayed like count in
 * step with the live room's count, floating extra hearts for likes that came from others. A tap in
 * addFavor shows a heart at once, raises the pending count and restarts a 500 ms timer, and
 * sendHeartRunnable reports the pending likes when the timer fires. Each count-change event
 * recomputes showCount, queues hearts for the unseen difference and passes the count to the
 * listener. release should be called to stop the subscriptions and any pending send.
 */
package com.baijiayun.liveuibase.liveshow.like

import com.baijiayun.livecore.context.LiveRoom
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LikeUI(private val liveRoom: LiveRoom) {
    private var disposableOfLikeCountChange: Disposable? = null
    private var disposableOfLikeHeart: Disposable? = null
    private var hasSendCount = 0
    private var waitingCount = 0
    /**
     * -1 means no count event has arrived yet, so no remote hearts are queued.
     */
    private var showCount = -1
    private var waitingShowCount = 0
    private var marginEnd = 0
    private var heartLayout: TCHeartLayout? = null

    private var countChangeListener: ((Int) -> Unit)? = null

    private val sendHeartRunnable = Runnable {
        liveRoom.liveShowVM.requestSendLiveLike(waitingCount)
        hasSendCount += waitingCount
        waitingCount = 0
    }

    init {
        disposableOfLikeCountChange = liveRoom.liveShowVM.observableOfLiveLikeCountChange
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Example: showCount 10, waitingCount 2, new count 15 gives 8 < 15, so 15 + 2
                    // - 10 = 7 hearts are queued.
                    if (showCount - waitingCount < it && showCount != -1) {
                        waitingShowCount += it + waitingCount - showCount
                        waitingShowCount = waitingShowCount.coerceAtMost(100)
                        // Only one drain timer runs at a time; it shows one heart every 50 ms and
                        // disposes itself once the queue is empty.
                        if (disposableOfLikeHeart == null) {
                            disposableOfLikeHeart = Observable.interval(50L, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        if (waitingShowCount > 0) {
                                            heartLayout?.addFavor(marginEnd)
                                            waitingShowCount--
                                        } else {
                                            disposableOfLikeHeart?.dispose()
                                            disposableOfLikeHeart = null
                                        }
                                    }
                        }
                    }
                    // hasSendCount is reset here so the sum in addFavor starts again from the
                    // refreshed liveLikeCount.
                    showCount = waitingCount + liveRoom.liveShowVM.liveLikeCount
                    hasSendCount = 0
                    countChangeListener?.invoke(showCount)
                }
        // Asks for the current count so the subscription above gets its first value.
        liveRoom.liveShowVM.requestLiveLikeCount()
    }

    fun addFavor(heartLayout: TCHeartLayout, marginEnd: Int) {
        // Only the first layout and margin are kept, and the remote hearts in init use them.
        if (this.heartLayout == null) {
            this.heartLayout = heartLayout
            this.marginEnd = marginEnd
        }
        heartLayout.addFavor(marginEnd)
        // Restarting the delay merges rapid taps: three taps 200 ms apart send one request of 3,
        // 500 ms after the last tap.
        heartLayout.removeCallbacks(sendHeartRunnable)
        waitingCount++
        showCount = liveRoom.liveShowVM.liveLikeCount + hasSendCount + waitingCount
        countChangeListener?.invoke(showCount)
        heartLayout.postDelayed(sendHeartRunnable, LIKE_SEND_INTERVAL)
    }

    fun release() {
        disposableOfLikeCountChange?.dispose()
        disposableOfLikeHeart?.dispose()
        heartLayout?.removeCallbacks(sendHeartRunnable)
    }

    fun setCountChangeListener(countChangeListener: ((Int) -> Unit)?) {
        this.countChangeListener = countChangeListener
    }

    /**
     * 是否支持直播点赞
     */
    fun isSupportLiveLike(): Boolean = liveRoom.partnerConfig.enableLiveSellInteractionLike

    companion object {
        const val LIKE_SEND_INTERVAL = 500L
    }
}
