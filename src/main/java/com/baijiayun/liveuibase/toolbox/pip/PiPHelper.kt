/*
 * Moves a given video view out of its layout into a floating overlay window, and back again. show
 * stores the view and, on Android M and later without overlay permission, asks for it through a
 * dialog and the system settings screen; onActivityResult resumes the move once the user returns.
 * min swaps the view for a placeholder at the same index and records the parent, index and layout
 * params in view tags, which max reads to restore it. A one-second timer hides the close and back
 * buttons after six seconds without touches while routerViewModel.isInPiP is set. destroy stops
 * the timer and closes the window and dialog.
 */
package com.baijiayun.liveuibase.toolbox.pip

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.kt.removeViewFromParent
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPipBinding
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.FloatingView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@SuppressLint("ClickableViewAccessibility")
class PiPHelper(private val activity: AppCompatActivity, private val routerViewModel: RouterViewModel) {

    companion object {
        const val TAG = "PiPHelper"
        /**
         * Request code passed to startActivityForResult and matched in onActivityResult to
         * recognise the return from the overlay settings screen.
         */
        const val OVERLAY_PERMISSION_REQ_CODE = 0x042
        /**
         * Seconds without a touch before the buttons hide, compared against noTouchTime, which
         * grows by one per timer tick.
         */
        const val AUTO_HIDE_TIME = 6L
    }

    private var videoView: View? = null
    private var binding: BjyBaseLayoutPipBinding
    private var floatingView: FloatingView
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private var disposeOfAutoHide: Disposable? = null
    /**
     * Ticks since the last touch on the window; the touch listener resets it to zero.
     */
    private var noTouchTime = 0
    private var isClearScreen = false
    private val am by lazy {
        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
    /**
     * Inflated once and reused: it fills the video view's slot in the original parent while the
     * view sits in the floating window, and max removes it again.
     */
    private val placeholderView by lazy {
        @Suppress("InflateParams")
        View.inflate(activity, R.layout.bjy_base_pip_placeholder, null)
    }

    init {
        @Suppress("InflateParams")
        val view = View.inflate(activity, R.layout.bjy_base_layout_pip, null)
        floatingView = FloatingView(activity.applicationContext, view)
        floatingView.setBackground(DrawableBuilder()
                .solidColor(ContextCompat.getColor(activity, R.color.base_half_black))
                .cornerRadius(10.dp).build())
        DisplayUtils.setRoundCorner(floatingView, 10f.dp)
        binding = BjyBaseLayoutPipBinding.bind(view)

        // Both buttons push false with the clicked view into actionShowPiP and fire
        // changeAspectRatio; this listener does not dismiss the window itself.
        binding.closeIv.setOnClickListener {
            routerViewModel.actionShowPiP.value = false to it
            routerViewModel.changeAspectRatio.value = Unit
        }
        binding.backIv.setOnClickListener {
            // Brings the activity's task forward twice: through ActivityManager with
            // MOVE_TASK_WITH_HOME, then through the AppTask whose id matches.
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            for (appTask in am.appTasks) {
                if (appTask.taskInfo.id == activity.taskId) {
                    appTask.moveToFront()
                    break
                }
            }
            routerViewModel.actionShowPiP.value = false to it
            routerViewModel.changeAspectRatio.value = Unit
        }
        // Ticks are filtered by isInPiP, so the counter only advances while the window is in use;
        // the subscription runs until destroy disposes it.
        disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
                .filter { routerViewModel.isInPiP }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    noTouchTime += 1
                    // With no touches, the sixth tick makes noTouchTime 6, which meets
                    // AUTO_HIDE_TIME, so the buttons go GONE; isClearScreen stops later ticks from
                    // repeating this.
                    if (!isClearScreen && noTouchTime >= AUTO_HIDE_TIME) {
                        clearScreen(true)
                    }
                }
        // Any touch shows the buttons and restarts the count; returning false leaves the event
        // unconsumed.
        binding.root.setOnTouchListener { _, _ ->
            clearScreen(false)
            noTouchTime = 0
            false
        }
    }

    /**
     * Only the close and back buttons change; the video container stays visible either way.
     */
    private fun clearScreen(clearScreen: Boolean) {
        isClearScreen = clearScreen
        @Suppress("KotlinConstantConditions")
        val visibility = if (clearScreen) View.GONE else View.VISIBLE
        binding.closeIv.visibility = visibility
        binding.backIv.visibility = visibility
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openOverlayDialog() {
        // Built once and reused on later calls.
        if (dialog == null) {
            dialog = androidx.appcompat.app.AlertDialog.Builder(activity).apply {
                this.setTitle(activity.getString(R.string.bjy_base_floating_window_tip))
                this.setNegativeButton(activity.getString(R.string.bjy_base_open_later)) { dialog, _ ->
                    dialog.dismiss()
                }
                this.setPositiveButton(activity.getString(R.string.bjy_base_open_now)) { dialog, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(activity)) {
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + activity.packageName))
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
                            }
                        }
                    }
                    dialog.dismiss()
                }
            }.create()
        }
        dialog?.show()
    }

    /**
     * Without permission the move waits for onActivityResult; otherwise the stored view moves at
     * once.
     */
    private fun requestDrawOverLays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                openOverlayDialog()
                return
            }
        }
        min(videoView)
    }

    private fun showFloatingView() {
        if (!floatingView.isShown) {
            // The isShown check prevents a second show. The third argument is the shorter screen
            // side minus 204 dp: a 1080-pixel short side at density 3 gives 1080 - 612 = 468.
            floatingView.show(
                    224f.dp.toInt(),
                    126f.dp.toInt(),
                    Math.min(DisplayUtils.getScreenWidthPixels(activity), DisplayUtils.getScreenHeightPixels(activity)) - 204f.dp.toInt(),
                    0
            )
        }
    }

    /**
     * 显示小窗
     */
    private fun min(view: View?) {
        // Setting isInPiP before moving anything makes a repeated call return early.
        if (routerViewModel.isInPiP || view == null) return
        routerViewModel.isInPiP = true
        val parentView = view.parent
        // Only a parent that is a View is treated as a ViewGroup; any other parent leaves
        // viewParent null and skips the placeholder swap.
        val viewParent: ViewGroup? = if (parentView is View) {
            view.parent as ViewGroup
        } else {
            null
        }
        if (viewParent != null) {
            val indexOfParent = viewParent.indexOfChild(view)
            if (indexOfParent != -1) {
                // max relies on these three tags to put the view back; without them it returns
                // after detaching the view.
                view.setTag(R.id.pip_index_of_parent, indexOfParent)
                view.setTag(R.id.pip_parent, viewParent)
                view.setTag(R.id.pip_child_params, view.layoutParams)
                //将当前视频view从原父控件中匿去
                (placeholderView.findViewById<View>(R.id.iv).layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The placeholder image takes full width and half height in a landscape
                    // parent, half width and full height otherwise.
                    if (viewParent.width > viewParent.height) {
                        this.matchConstraintPercentWidth = 1F
                        this.matchConstraintPercentHeight = 0.5F
                    } else {
                        this.matchConstraintPercentWidth = 0.5F
                        this.matchConstraintPercentHeight = 1F
                    }
                }
                // Inserting at the view's index before removing the view keeps the siblings in
                // their order.
                viewParent.addView(placeholderView, indexOfParent, ViewGroup.LayoutParams(-1, -1))
                viewParent.removeView(view)
            }
        }
        // 将匿去的视频view添加到小窗口view中。
        binding.videoContainer.removeAllViews()
        // Clearing first leaves this view as the only child; -1, -1 is match_parent in both
        // directions.
        binding.videoContainer.addView(view, -1, -1)
        showFloatingView()
    }

    /**
     * 隐藏小窗
     */
    private fun max(view: View?) {
        // Mirrors min: isInPiP is cleared before the view is restored.
        if (!routerViewModel.isInPiP || view == null) return
        routerViewModel.isInPiP = false
        // Detached from the floating container first; if any tag is missing or of the wrong type,
        // the view stays detached.
        view.removeViewFromParent()
        val indexOfParent = view.getTag(R.id.pip_index_of_parent)
        val viewParent = view.getTag(R.id.pip_parent)
        val viewParams = view.getTag(R.id.pip_child_params)
        if (viewParent == null) return
        if (viewParent !is ViewGroup || indexOfParent !is Int || viewParams !is ViewGroup.LayoutParams) return
        viewParent.removeView(placeholderView)
        viewParent.addView(view, indexOfParent, viewParams)
    }

    /**
     * Restoring the view clears isInPiP, which also stops the auto-hide counter from advancing.
     */
    fun dismiss() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        max(videoView)
    }

    /**
     * Kept in a field so onActivityResult can finish the move after the permission screen.
     */
    fun show(view: View) {
        videoView = view
        requestDrawOverLays()
    }

    /**
     * max is not called here, so a view shown in the window is not returned to its parent and
     * isInPiP stays as it was.
     */
    fun destroy() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        dialog?.dismiss()
        disposeOfAutoHide?.dispose()
    }

    /**
     * resultCode is ignored; only the permission state is checked again, and below M the view
     * moves straight away.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity, activity.getString(R.string.bjy_base_floating_window_permission_toast), Toast.LENGTH_SHORT).show()
            } else {
                min(videoView)
            }
        }
    }
}
