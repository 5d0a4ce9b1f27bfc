/*
 * Shows a centred panel during screen sharing that cannot be cancelled, with stop, back-to-home
 * and audio buttons that pass taps to a ScreenShareListener. A selected audio icon means audio is
 * off. Tapping the audio icon asks the listener for the opposite state but does not change the
 * icon, so the owner must call updateScreenShareAudioState afterwards. isAudioOn is applied once
 * when the view is created. The click subscription is kept in a disposable container that is
 * released and replaced with each view.
 */
package com.baijiayun.liveuibase.toolbox.screenshare

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.liveuibase.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class ScreenShareDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.bjy_base_dialog_screen_share
    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
    }

    var screenShareListener: ScreenShareListener? = null

    /**
     * This is read only in onViewCreated, so set it before the view is built; later changes must
     * go through updateScreenShareAudioState.
     */
    var isAudioOn = true

    private var disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageView>(R.id.screen_share_audio_iv).apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.bjy_base_sel_audio_state
                )
            )
        }
        updateScreenShareAudioState(isAudioOn)
        view.findViewById<AppCompatImageView>(R.id.screen_share_stop_iv).setOnClickListener {
            screenShareListener?.onScreenShareStop()
        }
        view.findViewById<AppCompatImageView>(R.id.screen_share_home_iv).setOnClickListener {
            screenShareListener?.onScreenShareBackToHome()
        }
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a quick
        // double tap sends one request.
        disposables.add((RxUtils.clicks(view.findViewById<AppCompatImageView>(R.id.screen_share_audio_iv))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe {
                // Selected means audio is currently off, so a tap on a selected icon requests
                // audio on.
                if (view.findViewById<AppCompatImageView>(R.id.screen_share_audio_iv).isSelected) {
                    screenShareListener?.onScreenShareAudioOn()
                } else {
                    screenShareListener?.onScreenShareAudioOff()
                }
            })
    }

    fun updateScreenShareAudioState(isAudioOn: Boolean) {
        // This does nothing before the view exists or after it is destroyed.
        view?.let {
            it.findViewById<AppCompatImageView>(R.id.screen_share_audio_iv).isSelected = !isAudioOn
            it.findViewById<TextView>(R.id.screen_share_audio_tv).text = if (!isAudioOn) {
                getString(R.string.bjy_base_share_screen_audio_off)
            } else {
                getString(R.string.bjy_base_share_screen_audio_on)
            }
        }

    }


    override fun onStart() {
        super.onStart()
        hideTitleBar()
        // Taps outside the dialog and the back key do not close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(
            DrawableBuilder()
                .rectangle()
                .solidColor(ContextCompat.getColor(context!!, R.color.base_main_color_layer_10))
                .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxUtils.dispose(disposables)
        // A new container is needed for the subscription added when the view is created again.
        disposables = CompositeDisposable()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams?) {
        super.setWindowParams(windowParams)
        windowParams?.apply {
            // The width is capped at 480dp; on a narrower screen the dialog fills the width, and
            // without a context the width is 0.
            width = Math.min(480.dp, context?.let { DisplayUtils.getScreenWidthPixels(it) } ?: 0)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dimAmount = 1.0f
        }
    }

    interface ScreenShareListener {
        fun onScreenShareAudioOn()
        fun onScreenShareAudioOff()
        fun onScreenShareStop()
        fun onScreenShareBackToHome()
    }
}
