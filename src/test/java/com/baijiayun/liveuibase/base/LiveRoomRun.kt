/*
 * Wraps one room launch for tests. The constructor installs a TestScheduler as the Rx computation
 * scheduler and hands the setup to RoomFeed before the activity is built, so timers and room
 * settings are in place when the activity is created. idle drains the paused main looper, and
 * advance moves the test clock and then drains. close undoes the global hooks and must run after
 * every test.
 */
package com.baijiayun.liveuibase.base

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.baijiayun.livecore.RoomFeed
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.listeners.CallbackManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Starts LiveRoomActivity from its intent on a stand-in room; timers run on a test clock.
 * Call [close] after the test.
 */
class LiveRoomRun(query: String = "code=c1&name=小明", setup: ((RoomFeed) -> Unit)? = null) {
    val clock = TestScheduler()

    /**
     * Initializers run in declaration order, so this block comes before controller builds the
     * activity.
     */
    init {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RoomFeed.beforeLaunch(setup?.let { s -> RoomFeed.Setup { s(it) } })
    }

    val controller = Robolectric.buildActivity(LiveRoomActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java).putExtra("url", "bjy://room?$query"))
            .setup()

    /**
     * Drains the work the launch posted, so tests start from a settled room.
     */
    init {
        idle()
    }

    val activity: LiveRoomActivity get() = controller.get()
    /**
     * Reads the current feed on each access rather than keeping one.
     */
    val feed: RoomFeed get() = RoomFeed.current()
    val router get() = activity.routerViewModel

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun advance(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        idle()
    }

    /**
     * Text of the latest toast: the activity's toasts use the library's own toast layout.
     */
    val lastToast: String?
        get() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.base_common_toast_text)?.text?.toString()

    /**
     * Resets Rx, drops the setup and clears the listeners, so the next run starts free of earlier
     * hooks.
     */
    fun close() {
        RxJavaPlugins.reset()
        RoomFeed.beforeLaunch(null)
        CallbackManager.getInstance().clearListener()
        CallbackManager.getInstance().roomStateListener = null
    }
}
