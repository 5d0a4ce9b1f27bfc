/*
 * Runs the camera step of the device test: it binds a camera preview to a TextureView, lets the
 * user swap between two camera ids through a drop-down, and after a 2 s delay reveals answer
 * buttons that set viewModel.cameraResult and move the activity-scoped DeviceTestingViewModel to
 * TestStep.TestSpeaker. The negative button first asks for confirmation through
 * DeviceTestingDialogFragment. If the preview manager reports an error, showCameraError rewires
 * that button to record failure directly and disables the positive button and the camera picker.
 * onViewCreated must run before onResume and onPause, which resume and pause the preview and keep
 * the reveal timer in step with the lifecycle.
 */
package com.baijiayun.liveuibase.devicetesting.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel
import com.baijiayun.liveuibase.utils.CameraPreviewManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class DeviceTestingCameraFragment : Fragment() {

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is the same instance
     * anything else requesting DeviceTestingViewModel from that activity sees; reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeviceTestingViewModel

    /**
     * Preview surface handed to cameraPreviewManager.bindActivity; it is assigned in onViewCreated
     * before initView uses it.
     */
    private lateinit var textureView: TextureView

    /**
     * Obtained from CameraPreviewManager.getInstance() on first access; its cameraId decides which
     * id the camera swap switches to.
     */
    private val cameraPreviewManager: CameraPreviewManager by lazy {
        CameraPreviewManager.getInstance()
    }

    /**
     * Handle of the pending 2 s reveal timer; onResume reads its isDisposed state to decide
     * whether the reveal still has to happen.
     */
    private var disposableOfTime: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bjy_base_fragment_device_testing_camera, container, false)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initView runs, because its click handlers and the error path write
        // cameraResult and the test step.
        viewModel = ViewModelProvider(requireActivity())[DeviceTestingViewModel::class.java]
        textureView = requireView().findViewById(R.id.bjy_base_fragment_device_testing_camera_preview)
        initView()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initView() {
        // 点击当前摄像头时展开或收起摄像头选择下拉框
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current).setOnClickListener {
            // The alternative-camera label doubles as the drop-down state: GONE means closed, so a
            // click opens it with the selected backgrounds and the other icon, while VISIBLE means
            // open, so a click restores the white container, the normal label background and the
            // drop-down arrow.
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_another)
                .also {
                    if (it.visibility == View.GONE) {
                        requireView().findViewById<ConstraintLayout>(R.id.bjy_base_fragment_device_testing_camera_name_container)
                            .background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bjy_base_bg_device_testing_camera_select
                            )
                        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current)
                            .background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bjy_base_bg_device_testing_fragment_select_tv_selected
                            )
                        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_drop_down_iv)
                            .setImageResource(R.drawable.bjy_base_icon_loading_device_check_pass)
                        it.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.bjy_base_fragment_device_testing_camera_name_container)
                            .setBackgroundColor(Color.WHITE)
                        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_drop_down_iv)
                            .setImageResource(R.drawable.biy_base_device_testing_icon_drop_down)
                        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current)
                            .background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bjy_base_bg_device_testing_fragment_select_tv_normal
                            )
                        it.visibility = View.GONE
                    }
                }
        }
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_another).setOnClickListener { textView ->
            val id = if (cameraPreviewManager.cameraId == "0") "1" else "0"
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current).text =
                if (id == "0") getText(R.string.bjy_base_device_testing_camera_back)
                else getText(R.string.bjy_base_device_testing_camera_front)
            (textView as TextView).text =
                if (id == "0") getText(R.string.bjy_base_device_testing_camera_front)
                else getText(R.string.bjy_base_device_testing_camera_back)
            // Closes the drop-down in the same way as the collapse branch above, so the next click
            // on the current label opens it again.
            textView.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.bjy_base_fragment_device_testing_camera_name_container)
                .setBackgroundColor(Color.WHITE)
            requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_drop_down_iv)
                .setImageResource(R.drawable.biy_base_device_testing_icon_drop_down)
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bjy_base_bg_device_testing_fragment_select_tv_normal
                )
            cameraPreviewManager.switchCamera(id)
        }
        // Hidden until startRevealTimer fires; showCameraError makes the description visible
        // earlier, but the two buttons still wait for the timer.
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_description_tv).visibility =
            View.INVISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_positive_btn).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_negative_btn).visibility = View.INVISIBLE
        // This first handler asks for confirmation; showCameraError replaces it with one that
        // records failure without opening a dialog.
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_negative_btn).setOnClickListener {
            val alertDialogFragment = DeviceTestingDialogFragment()
            alertDialogFragment.setTitle(
                getString(R.string.bjy_base_device_testing_camera_no_look_as_question)
            )
            alertDialogFragment.setContent(
                getString(R.string.bjy_base_device_testing_camera_confirm_question)
            )
            alertDialogFragment.setNegativeButtonText(getString(R.string.bjy_base_device_testing_camera_no_look))
            alertDialogFragment.setPositiveButtonText(getString(R.string.bjy_base_device_testing_camera_can_look))
            alertDialogFragment.setButtonClickedListener(object :
                    DeviceTestingDialogFragment.OnButtonClickedListener {
                    // Each dialog answer dismisses the dialog before moving on; the positive
                    // answer counts the camera as working, the same result as the positive button
                    // below.
                    override fun onPositive() {
                        alertDialogFragment.dismissAllowingStateLoss()
                        // 显示成功
                        viewModel.cameraResult = true
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestSpeaker)
                    }

                    override fun onNegative() {
                        alertDialogFragment.dismissAllowingStateLoss()
                        // 显示失败
                        viewModel.cameraResult = false
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestSpeaker)
                    }
                })
            alertDialogFragment.show(requireActivity().supportFragmentManager, "camera")
        }
        // Records success immediately, without a confirmation dialog.
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_positive_btn).setOnClickListener {
            viewModel.cameraResult = true
            viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestSpeaker)
        }
        // The reveal delay starts whether or not the preview later starts or reports an error.
        startRevealTimer()
        // The preview and its error listener are attached only when the host is an
        // AppCompatActivity; otherwise the texture stays unbound and showCameraError is never
        // triggered from here.
        activity?.also {
            if (it is AppCompatActivity) {
                cameraPreviewManager.apply {
                    this.bindActivity(it, textureView)
                    this.setErrorListener {
                        showCameraError()
                    }
                }
            }
        }
    }

    /**
     * Puts the step into its failure state: shows the not-connected image and the not-found
     * message, and leaves only the negative button enabled, with white text and a handler that
     * records failure. It greys out and disables the positive button and disables the
     * current-camera label so the drop-down can no longer open.
     */
    private fun showCameraError() {
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_camera_not_connect).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_negative_btn).also {
            it.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bjy_base_fragment_device_testing_positive_button
            )
            it.isEnabled = true
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_white))
            it.setOnClickListener {
                viewModel.cameraResult = false
                viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestSpeaker)
            }
        }
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_positive_btn).also {
            it.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bjy_base_fragment_device_testing_positive_button
            )
            it.isEnabled = false
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_window_loading_tip_text_color))
        }
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_description_tv).also {
            it.visibility = View.VISIBLE
            it.text = getText(R.string.bjy_base_device_testing_camera_not_found)
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.bjy_base_window_loading_device_check_failed_text_color))
        }
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current).isEnabled = false
    }

    /**
     * Shows the description and the answer buttons 2 s after the camera step appears.
     */
    private fun startRevealTimer() {
        // Cancels any earlier timer first, so a repeated start never leaves two timers
        // revealing the buttons.
        RxUtils.dispose(disposableOfTime)
        // Emits once after 2000 ms on the timer's own thread, and observeOn moves the view updates
        // to the main thread. The subscription also counts as disposed once the timer completes,
        // which the check in onResume relies on.
        disposableOfTime = Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_description_tv).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_positive_btn).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_negative_btn).visibility = View.VISIBLE
            }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResume() {
        super.onResume()
        // Resumes the preview whenever the fragment returns to the foreground; on the first resume
        // this follows the bind done in onViewCreated.
        cameraPreviewManager.resume()
        // Restarts the reveal only when the last timer was cancelled or has finished and the
        // positive button is still not visible. A timer cut off by onPause therefore restarts for
        // a full 2 s, while one that already fired leaves the buttons alone. On the first resume
        // the timer from onViewCreated is still running, so nothing restarts.
        if (disposableOfTime?.isDisposed == true &&
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_positive_btn).visibility != View.VISIBLE
        ) {
            startRevealTimer()
        }
    }

    /**
     * Stops the preview and cancels a pending reveal timer. If paused before it fires, onResume
     * starts the timer again.
     */
    override fun onPause() {
        cameraPreviewManager.pause()
        // Cancelling here is what makes isDisposed true for the restart check in onResume.
        RxUtils.dispose(disposableOfTime)
        super.onPause()
    }
}
