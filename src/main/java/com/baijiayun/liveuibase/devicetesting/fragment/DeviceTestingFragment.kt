/*
 * Runs a four-step device check inside one child container, showing one child fragment at a time
 * and updating a row of step icons, result icons and connector lines. Per-step results and the
 * current step come from the activity-scoped DeviceTestingViewModel. The network step is always
 * shown first, and later steps start only when the view model's test-step LiveData emits the next
 * TestStep. When isRepeatCheck is set, every result is shown at once and each step icon can reopen
 * its step. Each step method shows the previous step's result and colours the connector leading to
 * its own icon.
 */
package com.baijiayun.liveuibase.devicetesting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel
import io.reactivex.disposables.Disposable

/**
 * 管理设备测试的Fragment
 * 依次包含 网络测试、摄像头测试、扬声器测试、麦克风测试
 */
class DeviceTestingFragment : Fragment() {
    /**
     * Taken from the host activity's ViewModelProvider, so it outlives this fragment's view and is
     * the same instance for any fragment of that activity that asks for it. It must be assigned
     * before initView and initAction run, because both read it.
     */
    private lateinit var viewModel: DeviceTestingViewModel
    private var disposableOfTime: Disposable? = null

    /**
     * Each child fragment is built once, on first use, and then reused by every replace. The
     * isVisible guards in the repeat-mode click handlers rely on always comparing against this
     * same instance.
     */
    private val testNetFragment: DeviceTestingNetFragment by lazy {
        DeviceTestingNetFragment()
    }
    private val testCameraFragment: DeviceTestingCameraFragment by lazy {
        DeviceTestingCameraFragment()
    }
    private val testSpeakerFragment: DeviceTestingSpeakerFragment by lazy {
        DeviceTestingSpeakerFragment()
    }
    private val testMicFragment: DeviceTestingMicFragment by lazy {
        DeviceTestingMicFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bjy_base_fragment_device_testing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the view model is needed by initView for results and by initAction
        // for step changes.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceTestingViewModel::class.java)
        initView()
        initAction()
    }

    private fun initView() {
        // Repeat mode restores a finished check, so all four results and all three connectors are
        // shown at once and every step icon becomes a shortcut.
        if (viewModel.isRepeatCheck) {
            // 恢复设备测试时的状态
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_result_iv)
                .apply {
                    visibility = View.VISIBLE
                    // The enabled flag carries the step's pass or fail result, so how the icon
                    // looks depends on its enabled state rather than on a separate drawable.
                    isEnabled = viewModel.netResult
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_result_iv)
                .apply {
                    visibility = View.VISIBLE
                    isEnabled = viewModel.cameraResult
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_result_iv)
                .apply {
                    visibility = View.VISIBLE
                    isEnabled = viewModel.speakerResult
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_result_iv)
                .apply {
                    visibility = View.VISIBLE
                    isEnabled = viewModel.micResult
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_iv)
                .apply {
                    setOnClickListener {
                        // Ignores taps on the step already on screen, so its fragment is not
                        // replaced with itself. isVisible is true only while that fragment is
                        // added, not hidden and its view is visible.
                        if (testNetFragment.isVisible) {
                            return@setOnClickListener
                        }
                        onTestNet()
                    }
                    isEnabled = true
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_iv)
                .apply {
                    setOnClickListener {
                        if (testCameraFragment.isVisible) {
                            return@setOnClickListener
                        }
                        onTestCamera()
                    }
                    isEnabled = true
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_iv)
                .apply {
                    setOnClickListener {
                        if (testSpeakerFragment.isVisible) {
                            return@setOnClickListener
                        }
                        onTestSpeaker()
                    }
                    isEnabled = true
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_iv)
                .apply {
                    setOnClickListener {
                        if (testMicFragment.isVisible) {
                            return@setOnClickListener
                        }
                        onTestMic()
                    }
                    isEnabled = true
                }
            // All connectors are coloured here because in repeat mode every step has already been
            // reached. On a first run, onTestCamera, onTestSpeaker and onTestMic colour them one
            // by one.
            view!!.findViewById<View>(R.id.bjy_base_fragment_device_testing_line_1)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.bjy_base_device_testing_main_text_color
                    )
                )
            view!!.findViewById<View>(R.id.bjy_base_fragment_device_testing_line_2)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.bjy_base_device_testing_main_text_color
                    )
                )
            view!!.findViewById<View>(R.id.bjy_base_fragment_device_testing_line_3)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.bjy_base_device_testing_main_text_color
                    )
                )
        } else {
            // On a first run the result icons are INVISIBLE rather than GONE, so they keep their
            // layout space and the row does not shift when each one appears.
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_result_iv)
                .apply {
                    visibility = View.INVISIBLE
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_result_iv)
                .apply {
                    visibility = View.INVISIBLE
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_result_iv)
                .apply {
                    visibility = View.INVISIBLE
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_result_iv)
                .apply {
                    visibility = View.INVISIBLE
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_iv)
                .apply {
                    // Step icons start disabled and have no click listener in this branch. Each
                    // one is enabled only when its step method runs, so tapping them on a first
                    // run does nothing.
                    isEnabled = false
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_iv)
                .apply {
                    isEnabled = false
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_iv)
                .apply {
                    isEnabled = false
                }
            view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_iv)
                .apply {
                    isEnabled = false
                }
        }

        // Both branches start at the network step. Because the container is replaced, in repeat
        // mode this also decides which step is open first.
        onTestNet()
    }

    private fun initAction() {
        // Maps each emitted step to its method. Any other value falls into the empty else, so the
        // network step starts only from initView or from its icon in repeat mode.
        viewModel.getTestStepChange().observe(this) {
            when (it) {
                DeviceTestingViewModel.TestStep.TestCamera -> {
                    onTestCamera()
                }
                DeviceTestingViewModel.TestStep.TestSpeaker -> {
                    onTestSpeaker()
                }
                DeviceTestingViewModel.TestStep.TestMic -> {
                    onTestMic()
                }
                DeviceTestingViewModel.TestStep.TestEnd -> {
                    onTestEnd()
                }
                else -> {
                }
            }
        }
    }

    /**
     * As the first step, this shows no earlier result and colours no connector. It only sets the
     * title, swaps in the network fragment and enables its own icon.
     */
    private fun onTestNet() {
        view!!.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_title_tv)
            .setText(getText(R.string.bjy_base_device_testing_check_net))
        // replace removes whatever step fragment is in the container. commit is applied later, not
        // at once, and like any commit it must happen before the fragment's state is saved.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.bjy_base_fragment_device_testing_container, testNetFragment)
            .commit()
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_iv)
            .apply {
                isEnabled = true
            }
    }

    /**
     * Example: when the view model emits TestCamera, the network result icon appears with enabled
     * equal to netResult, and line_1 (between network and camera) gets the main text colour. The
     * camera icon is then enabled.
     */
    private fun onTestCamera() {
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_result_iv)
            .apply {
                visibility = View.VISIBLE
                isEnabled = viewModel.netResult
            }
        view!!.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_title_tv)
            .setText(getText(R.string.bjy_base_device_testing_check_camera))
        childFragmentManager
            .beginTransaction()
            .replace(R.id.bjy_base_fragment_device_testing_container, testCameraFragment)
            .commit()
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_iv)
            .apply {
                isEnabled = true
            }
        view!!.findViewById<View>(R.id.bjy_base_fragment_device_testing_line_1)
            .setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.bjy_base_device_testing_main_text_color
                )
            )
    }

    /**
     * Works like onTestCamera one step later: it reveals cameraResult, swaps in the speaker
     * fragment, enables the speaker icon and colours line_2.
     */
    private fun onTestSpeaker() {
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_result_iv)
            .apply {
                visibility = View.VISIBLE
                isEnabled = viewModel.cameraResult
            }
        view!!.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_title_tv)
            .setText(getText(R.string.bjy_base_device_testing_check_speaker))
        childFragmentManager
            .beginTransaction()
            .replace(R.id.bjy_base_fragment_device_testing_container, testSpeakerFragment)
            .commit()
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_iv)
            .apply {
                isEnabled = true
            }
        view!!.findViewById<View>(R.id.bjy_base_fragment_device_testing_line_2)
            .setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.bjy_base_device_testing_main_text_color
                )
            )
    }

    /**
     * Works like onTestSpeaker one step later: it reveals speakerResult, swaps in the microphone
     * fragment, enables the microphone icon and colours line_3.
     */
    private fun onTestMic() {
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_result_iv)
            .apply {
                visibility = View.VISIBLE
                isEnabled = viewModel.speakerResult
            }
        view!!.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_title_tv)
            .setText(getText(R.string.bjy_base_device_testing_check_mic))
        childFragmentManager
            .beginTransaction()
            .replace(R.id.bjy_base_fragment_device_testing_container, testMicFragment)
            .commit()
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_iv)
            .apply {
                isEnabled = true
            }
        view!!.findViewById<View>(R.id.bjy_base_fragment_device_testing_line_3)
            .setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.bjy_base_device_testing_main_text_color
                )
            )
    }

    /**
     * The last step does no fragment transaction, so the microphone fragment stays in the
     * container. Only its result icon is revealed, with enabled set from micResult.
     */
    private fun onTestEnd() {
        view!!.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_result_iv)
            .apply {
                visibility = View.VISIBLE
                isEnabled = viewModel.micResult
            }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so anything held in disposableOfTime is released each time the
        // fragment leaves the foreground.
        RxUtils.dispose(disposableOfTime)
    }
}
