/*
 * Runs the preparation stage of device testing: it resets the UI and then, after a short delay,
 * fills a four-slot result list with network, camera, speaker and microphone checks while a
 * one-second animation fills the progress bar. When that animation ends, the results are drawn
 * onto two rows of icons and one of four outcomes is chosen, each setting the text and click
 * action of the positive button. The outcomes are retry, asking for the missing permissions, or
 * moving the activity-scoped DeviceTestingViewModel on to TestStep.Start. The permission callback
 * updates the same list and draws it again, and onDestroyView stops the timer and the animator so
 * neither reaches a destroyed view.
 */
package com.baijiayun.liveuibase.devicetesting.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel
import com.baijiayun.liveuibase.utils.NetworkUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DeviceTestingPrepareFragment : Fragment() {


    /**
     * Scoped to the activity, so this instance is shared with anything else that gets
     * DeviceTestingViewModel from the same activity, and setting its step is how this fragment
     * passes control on.
     */
    private lateinit var viewModel: DeviceTestingViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bjy_base_fragment_device_testing_prepare, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched before initView so that the start button listener, set later, always finds it
        // set; reading a lateinit before it is set throws.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceTestingViewModel::class.java)
        initView()
    }

    /**
     * Puts the screen back in its starting state and starts the checks again; both retry buttons
     * also call it, so it must reset every indicator that showPermissionResult changes.
     */
    private fun initView() {
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_result_iv).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_result_iv).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_result_iv).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_result_iv).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).isEnabled = false
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_window_loading_tip_text_color))
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setText(R.string.bjy_base_device_testing_start)

        // The enabled state of these icons later shows pass or fail, so disabling them here clears
        // results left over from an earlier run.
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_iv).isEnabled = false
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_iv).isEnabled = false
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_iv).isEnabled = false
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_iv).isEnabled = false

        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).text = getString(R.string.bjy_base_device_testing_try_to_connect)
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_device_testing_main_text_color))
        // Waits 200 ms, then shows the progress bar and starts the checks on the main thread,
        // because the subscriber touches views; the handle is kept so onDestroyView can dispose it
        // before requireView would throw.
        disposableOfTime = Observable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<ProgressBar>(R.id.bjy_base_device_testing_progress_bar).visibility = View.VISIBLE
                checkPermission()

            }
    }

    /**
     * Holds the results in a fixed order: 0 network, 1 camera, 2 speaker, 3 microphone.
     * checkPermission fills it, onRequestPermissionsResult flips entries to true, and
     * showPermissionResult reads indexes 0 to 3, so it needs four entries before that runs.
     */
    private val deviceCheckResult: MutableList<Boolean> = mutableListOf()
    private var disposableOfTime: Disposable? = null
    private var valueAnimator: ValueAnimator? = null


    /**
     * Starts a 0 to 100 animation over 1000 ms and then runs the checks at once on the same
     * thread, so the list is full before the first animation frame and well before the final frame
     * calls showPermissionResult.
     */
    private fun checkPermission() {
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).text = getString(R.string.bjy_base_device_testing_check_permission)
        valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator?.duration = 1000
        valueAnimator?.addUpdateListener {
            if (requireView().findViewById<ProgressBar>(R.id.bjy_base_device_testing_progress_bar) == null) {
                return@addUpdateListener
            }
            requireView().findViewById<ProgressBar>(R.id.bjy_base_device_testing_progress_bar).progress = it.animatedValue as Int
            // An int animator ends on its end value, so this is true on the last frame and
            // triggers the result display once per run.
            if (it.animatedValue == 100) {
                showPermissionResult()
            }
        }
        valueAnimator?.start()

        // Cleared first so that a retry writes four fresh entries instead of adding four more
        // after the old ones.
        deviceCheckResult.clear()
        //网络检测
        deviceCheckResult.add(!TextUtils.isEmpty(NetworkUtils.getIPAddress(activity)))
        //权限检测
        deviceCheckResult.add(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        // The speaker slot is always true; nothing is checked for it.
        deviceCheckResult.add(true)
        deviceCheckResult.add(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Copies the four flags onto both icon rows and picks the message and button action; it runs
     * from the animation's last frame and again after every permission result.
     */
    private fun showPermissionResult() {
        // Stops the animator so no later frame reaches this method again, because the permission
        // callback may already be re-rendering the screen.
        valueAnimator?.cancel()
        requireView().findViewById<ProgressBar>(R.id.bjy_base_device_testing_progress_bar).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_iv).isEnabled = deviceCheckResult[0]
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_iv).isEnabled = deviceCheckResult[1]
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_iv).isEnabled = deviceCheckResult[2]
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_iv).isEnabled = deviceCheckResult[3]

        //准备结果展示
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_result_iv).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_result_iv).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_result_iv).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_result_iv).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_result_iv).isEnabled = deviceCheckResult[0]
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_check_result_iv).isEnabled = deviceCheckResult[1]
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_result_iv).isEnabled = deviceCheckResult[2]
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_mic_check_result_iv).isEnabled = deviceCheckResult[3]
        // The branches are tried in order. For example, [false, false, true, true] means the
        // network and a device both failed, so the first branch runs. [false, true, true, true]
        // fails only the network and gets the second. [true, true, true, true] gets the third.
        // [true, false, true, true] falls through to the final permission request.
        if (!deviceCheckResult[0] && (!deviceCheckResult[1] || !deviceCheckResult[2] || !deviceCheckResult[3])) {
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).text = getString(R.string.bjy_base_device_testing_device_and_net_fail)
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_window_loading_device_check_failed_text_color))

            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).text = getString(R.string.bjy_base_window_loading_retry)
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).isEnabled = true
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_white))
            // Retry calls initView, which resets the icons, clears the list and runs every check
            // again.
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setOnClickListener {
                initView()
            }
        } else if (!deviceCheckResult[0]) {
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).text = getString(R.string.bjy_base_device_testing_net_fail)
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_window_loading_device_check_failed_text_color))

            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).text = getString(R.string.bjy_base_window_loading_retry)
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).isEnabled = true
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_white))
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setOnClickListener {
                initView()
            }
        } else if (deviceCheckResult[1] && deviceCheckResult[2] && deviceCheckResult[3]) {
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).text = getString(R.string.bjy_base_device_testing_result_ok)
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_device_testing_description_color))

            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).text = getString(R.string.bjy_base_device_testing_start)
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).isEnabled = true
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_white))
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setOnClickListener {
                // All checks passed, so the button only moves the shared view model to the Start
                // step; what follows is driven by whatever observes that step.
                viewModel.setTestStep(DeviceTestingViewModel.TestStep.Start)
            }
        } else {
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).text = getString(R.string.bjy_base_device_testing_device_fail)
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_window_loading_device_check_failed_text_color))

            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).text = getString(R.string.bjy_base_device_testing_to_authorize)
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).isEnabled = true
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_white))
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn).setOnClickListener {
                // Only the missing permissions are requested. The speaker slot is always true, so
                // this branch is reached only when index 1 or 3 is false, and the list has at
                // least one entry.
                val permissionList = mutableListOf<String>()
                if (!deviceCheckResult[1]) {
                    permissionList.add(Manifest.permission.CAMERA)
                }

                if (!deviceCheckResult[3]) {
                    permissionList.add(Manifest.permission.RECORD_AUDIO)
                }
                // The fragment's own requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult, under request code 0.
                requestPermissions(permissionList.toTypedArray(), 0)
            }
        }
    }

    /**
     * permissions and grantResults are parallel arrays. A grant sets the matching slot to true,
     * and a denial leaves it false. If both are granted, the display moves to the start outcome
     * without running the checks again; an empty answer just draws the same result again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                permissions.forEachIndexed { index, permission ->
                    if (permission == Manifest.permission.CAMERA) {
                        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            deviceCheckResult[1] = true
                        }
                    }
                    if (permission == Manifest.permission.RECORD_AUDIO) {
                        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            deviceCheckResult[3] = true
                        }
                    }
                }
                showPermissionResult()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the pending timer keeps its callback from calling requireView after the view
        // has been destroyed.
        RxUtils.dispose(disposableOfTime)
        // the update listener touches the view, so stop it with the view
        valueAnimator?.cancel()
    }
}
