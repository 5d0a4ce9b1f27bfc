/*
 * Runs the speaker step of the device test: tapping the play icon loads a bundled sound into a
 * SoundPool and plays it once, while a 9-second animator fills a progress bar. The same icon then
 * pauses or resumes, based on the isPlaying and isPause flags. The first tap reveals the yes and
 * no answer controls after 2 seconds, and either answer writes speakerResult to the
 * activity-scoped view model and moves it to the mic step. A separate path labels the current
 * output device from the view model's earphoneState, and onPause releases the sound and animator.
 */
package com.baijiayun.liveuibase.devicetesting.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel
import com.baijiayun.liveuibase.utils.PermissionTipBuilderFactory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class DeviceTestingSpeakerFragment : Fragment() {
    /**
     * Taken from the activity's ViewModelProvider, so the result and step set here land in the
     * view model instance scoped to the hosting activity.
     */
    private lateinit var viewModel: DeviceTestingViewModel

    private var soundPool: SoundPool? = null
    /**
     * Returned by SoundPool.load. A value of 0 is treated as nothing loaded, and releaseAudio then
     * skips unload.
     */
    private var soundId: Int = 0
    /**
     * Assigned only inside the load-complete callback, so it stays unset until the sound has
     * finished loading.
     */
    private var streamId: Int = 0

    /**
     * The play icon's click handler branches on these two flags: playing and paused resumes,
     * playing alone pauses, and anything else starts a fresh playAudio. releaseAudio clears both.
     */
    private var isPlaying: Boolean = false
    private var isPause: Boolean = false
    /**
     * Gates the one-time delayed reveal of the description and answer buttons.
     */
    private var isFirstPlay: Boolean = true
    /**
     * Holds the music stream's volume index as a float and is passed unscaled as both the left and
     * right SoundPool volumes.
     */
    private var volumeCurrent: Float = 1.0f
    private var valueAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bjy_base_fragment_device_testing_speaker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(DeviceTestingViewModel::class.java)

        initView()
        initAction()
    }

    private fun initView() {
        // The answer controls start hidden, so the user cannot answer before starting playback at
        // least once.
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_speaker_description_tv).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_positive_btn).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_negative_btn).visibility = View.INVISIBLE

        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_positive_btn).setOnClickListener {
            viewModel.speakerResult = true
            viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestMic)
        }

        // A "no" opens a confirmation dialog. Both dialog buttons advance to the mic step, but
        // speakerResult is true only if the dialog's positive button is chosen.
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_negative_btn).setOnClickListener {
            val dialog = DeviceTestingDialogFragment().apply {
                setTitle(this@DeviceTestingSpeakerFragment.getString(R.string.bjy_base_device_testing_speaker_no_as_question))
                setContent(this@DeviceTestingSpeakerFragment.getString(R.string.bjy_base_device_testing_speaker_confirm_question))
                setNegativeButtonText(this@DeviceTestingSpeakerFragment.getString(R.string.bjy_base_device_testing_speaker_no))
                setPositiveButtonText(this@DeviceTestingSpeakerFragment.getString(R.string.bjy_base_device_testing_speaker_yes))
                setButtonClickedListener(object: DeviceTestingDialogFragment.OnButtonClickedListener {
                    override fun onPositive() {
                        dismissAllowingStateLoss()
                        viewModel.speakerResult = true
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestMic)
                    }

                    override fun onNegative() {
                        dismissAllowingStateLoss()
                        viewModel.speakerResult = false
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestMic)
                    }
                })
            }
            dialog.show(requireActivity().supportFragmentManager, "speaker")
        }

        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).setOnClickListener {
            if (isFirstPlay) {
                isFirstPlay = false
                // Uses view?.run with safe calls because the fragment's view may be gone when this
                // runnable fires 2000 ms later.
                requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).postDelayed({
                    view?.run {
                        findViewById<TextView>(R.id.bjy_base_fragment_device_testing_speaker_description_tv)?.visibility = View.VISIBLE
                        findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_positive_btn)?.visibility = View.VISIBLE
                        findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_negative_btn)?.visibility = View.VISIBLE
                    }
                }, 2000L)
            }
            if (isPlaying && isPause) {
                resumeAudio()
            } else if (isPlaying) {
                pauseAudio()
            } else {
                playAudio()
            }
        }

        // The click listener reads isFirstPlay at tap time, so setting it here still makes a
        // repeat check show the delayed reveal again.
        if (viewModel.isRepeatCheck) isFirstPlay = true
    }

    /**
     * 如果有权限才可获取耳机设备接入的广播
     * 如果不想拿耳机的状态，这块逻辑舍去就行，包括 AppPermission 的 Request 接口。
     */
    private fun initAction() {
        // On Android 12 and later, BLUETOOTH_CONNECT is a runtime permission, so earphone status
        // is queried only after it is granted. The subscription is disposed at ON_DESTROY. Earlier
        // versions query directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permission = AppPermissions.newPermissions(activity)
            val tips = PermissionTipBuilderFactory.createPermissionTipsView(activity, Manifest.permission.BLUETOOTH_CONNECT)
            permission.request(tips, Manifest.permission.BLUETOOTH_CONNECT)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    if (it) viewModel.getEarphoneStatus(requireContext())
                }
        } else {
            viewModel.getEarphoneStatus(requireContext())
        }

        // true shows the "other" device label, and false shows the default speaker label.
        viewModel.earphoneState.observe(this) {
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_speaker_name_tv).apply {
                text = if (it) getString(R.string.bjy_base_device_testing_speaker_other) else getString(R.string.bjy_base_device_testing_speaker_default)
            }
        }
    }

    /**
     * 播放声音
     */
    private fun playAudio() {
        // Clears any previous pool and animator first, so a new play always starts from a single
        // fresh SoundPool and a zero-based animation.
        releaseAnimator()
        releaseAudio()

        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        // Allows one stream on the music stream type.
        soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        soundPool?.apply {
            soundId = load(requireContext(), R.raw.speaker, 1)
        }

        // Loading is asynchronous, so playback starts only in this callback: priority 0, loop 0
        // (play once), normal rate 1.0f.
        soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status -> streamId = soundPool.play(soundId, volumeCurrent, volumeCurrent, 0, 0, 1.0f) }

        // Set before the sound has loaded, so a tap during loading already takes the pause branch.
        isPlaying = true
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_pause_normal)
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_play_description).text = getText(R.string.bjy_base_device_testing_speaker_is_playing)
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_click_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_audio)
        // The animator, not the sound's length, bounds playback. Values run from 0 to 100 over
        // 9000 ms and set the progress bar directly. On reaching 100, the UI is reset and the pool
        // is released, which stops any sound still playing.
        valueAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 9000L // 最长播放时间 9s
            addUpdateListener {
                requireView().findViewById<ProgressBar>(R.id.bjy_base_fragment_device_testing_sound_progress).progress = it.animatedValue as Int
                if (it.animatedValue as Int == 100) {
                    requireView().findViewById<ProgressBar>(R.id.bjy_base_fragment_device_testing_sound_progress).progress = 0
                    requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_play_normal)
                    requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_click_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_click)
                    requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_play_description).text = getText(R.string.bjy_base_device_testing_speaker_play_tip)
                    // Releasing here also resets isPlaying and isPause, so the next tap goes back
                    // to playAudio.
                    releaseAnimator()
                    releaseAudio()
                }
            }
        }
        valueAnimator?.start()
    }


    /**
     * 暂停播放
     */
    private fun pauseAudio() {
        // Without a pool there is no stream to pause, so the UI and flags are left untouched.
        if (soundPool != null) {
            soundPool?.pause(streamId)
            requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_play_normal)
            requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_click_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_click)
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_play_description).text = getText(R.string.bjy_base_device_testing_speaker_play_tip)
            // Pausing the animator freezes the progress bar, so the 9-second limit counts only
            // time spent playing.
            valueAnimator?.pause()
            isPause = true
        }
    }


    /**
     * 恢复播放
     */
    private fun resumeAudio() {
        if (soundPool != null) {
            soundPool?.resume(streamId)
            requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_pause_normal)
            requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_click_iv).setImageResource(R.drawable.bjy_base_device_testing_icon_audio)
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_play_description).text = getText(R.string.bjy_base_device_testing_speaker_is_playing)
            // The animator continues from its paused fraction, so the remaining playing time is
            // what is left of the 9 seconds.
            valueAnimator?.resume()
            isPause = false
        }
    }

    /**
     * 释放声音资源
     */
    private fun releaseAudio() {
        // The flags are reset only when a pool existed. If there was no pool, they were already
        // cleared by an earlier release.
        if (soundPool != null) {
            if (soundId != 0) {
                soundPool?.unload(soundId)
            }
            soundPool?.release()
            soundPool = null
            isPause = false
            isPlaying = false
        }
    }

    /**
     * 释放动画
     */
    private fun releaseAnimator() {
        // After cancel, the reference is dropped, so pauseAudio and resumeAudio become no-ops on
        // the animator until playAudio creates a new one.
        valueAnimator?.cancel()
        valueAnimator = null
    }

    /**
     * Leaving the foreground stops the sound and animation and resets the flags, so the next tap
     * starts playback from the beginning rather than resuming.
     */
    override fun onPause() {
        super.onPause()
        releaseAudio()
        releaseAnimator()
    }
}
