/*
 * Builds the final summary screen of a device test from the results held in a
 * DeviceTestingViewModel that is shared with the hosting activity. It fills the result layout
 * once, in initView, after the view exists. Upload and download speeds go through getNetQuality to
 * pick entries in two parallel arrays, one of labels and one of colors. When all four checks pass,
 * the primary button saves the results to MMKV and finishes the activity. Otherwise it opens a
 * confirmation dialog that offers to end or retry. Retrying sets isRepeatCheck and moves the view
 * model back to TestStep.Start, and results are persisted only on the ending paths.
 */
package com.baijiayun.liveuibase.devicetesting.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.bjyutils.PackageInfoUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel
import com.tencent.mmkv.MMKV
import java.text.DateFormat
import java.util.Date

class DeviceTestingResultFragment : Fragment() {
    /**
     * Assigned in onViewCreated before initView runs, so no code may read it earlier without
     * getting an UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DeviceTestingViewModel
    /**
     * Indexed by getNetQuality's result, 0 through 4, ordered from worst to best, so it must keep
     * five entries in the same order as netQualityColor.
     */
    private val netQualityText = arrayOf(
        R.string.bjy_base_device_testing_result_net_terrible,
        R.string.bjy_base_device_testing_result_net_bad,
        R.string.bjy_base_device_testing_result_net_normal,
        R.string.bjy_base_device_testing_result_net_good,
        R.string.bjy_base_device_testing_result_net_very_good
    )

    /**
     * Indexes 3 and 4 hold the same color, so good and very good speeds differ only in label, not
     * in color.
     */
    private val netQualityColor = arrayOf(
        R.color.bjy_base_device_testing_net_terrible,
        R.color.bjy_base_device_testing_net_bad,
        R.color.bjy_base_device_testing_net_normal,
        R.color.bjy_base_device_testing_net_good,
        R.color.bjy_base_device_testing_net_good
    )

    /**
     * Opened on first use, which in practice is the first saveResult call, under the id
     * "device_testing"; all result keys are written to this one store.
     */
    private val mmkv by lazy { MMKV.mmkvWithID("device_testing") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bjy_base_fragment_device_testing_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity so this fragment receives the same instance the earlier test
        // steps filled; a fragment-scoped provider would return a fresh model with no results.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceTestingViewModel::class.java)
        initView()
    }

    private fun initView() {
        // These four category icons are enabled unconditionally, while the matching *_enable_iv
        // icons further down carry the pass or fail state through isEnabled.
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_net_iv).isEnabled = true
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_camera_iv).isEnabled = true
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_speaker_iv).isEnabled = true
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_mic_iv).isEnabled = true

        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_oc_tv).text =
            "Android ${Build.VERSION.RELEASE}"
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_client_tv).text =
            "V ${PackageInfoUtils.getVersionName(context)}"

        // Red is used only when netIp's current value equals the localized unknown-IP string; any
        // other value, including null, gets the main text color.
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_net_ip_tv).setTextColor(
            if (getString(R.string.bjy_base_device_testing_ip_unknown) == viewModel.netIp.value) {
                Color.RED
            } else {
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bjy_base_device_testing_main_text_color
                )
            }
        )
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_net_ip_tv).text =
            viewModel.netIp.value

        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_net_name_tv).text =
            viewModel.netType

        // A null speed would render here as "null Mbps", but the checkNotNull calls just below
        // would then throw IllegalStateException, so this screen expects both speed tests to have
        // produced a value.
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_upload_speed_tv).text =
            "${viewModel.uploadSpeed.value} Mbps"
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_download_speed_tv).text =
            "${viewModel.downloadSpeed.value} Mbps"
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_upload_quality_tv).apply {
            // The label and the color are each computed with their own getNetQuality call on the
            // same value, so both always resolve to the same index.
            text =
                getText(netQualityText[getNetQuality(checkNotNull(viewModel.uploadSpeed.value))])
            setTextColor(
                ContextCompat.getColor(
                    context,
                    netQualityColor[getNetQuality(checkNotNull(viewModel.uploadSpeed.value))]
                )
            )
        }
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_download_quality_tv).apply {
            text =
                getText(netQualityText[getNetQuality(checkNotNull(viewModel.downloadSpeed.value))])
            setTextColor(
                ContextCompat.getColor(
                    context,
                    netQualityColor[getNetQuality(checkNotNull(viewModel.downloadSpeed.value))]
                )
            )
        }

        // Each flag is copied straight into the enabled state of its status icon, so a false
        // result shows that icon in its disabled state.
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_net_enable_iv).isEnabled =
            viewModel.netResult
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_camera_enable_iv).isEnabled =
            viewModel.cameraResult
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_speaker_enable_iv).isEnabled =
            viewModel.speakerResult
        requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_mic_enable_iv).isEnabled =
            viewModel.micResult

        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_camera_tv).apply {
            text =
                if (viewModel.cameraResult) getText(R.string.bjy_base_device_testing_result_good) else getText(
                    R.string.bjy_base_device_testing_camera_no_look
                )
            setTextColor(
                ContextCompat.getColor(
                    context, if (viewModel.cameraResult) {
                        R.color.bjy_base_device_testing_main_text_color
                    } else {
                        R.color.bjy_base_window_loading_device_check_failed_text_color
                    }
                )
            )
        }
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_speaker_tv).apply {
            text =
                if (viewModel.speakerResult) getText(R.string.bjy_base_device_testing_result_good) else getText(
                    R.string.bjy_base_device_testing_speaker_no
                )
            setTextColor(
                ContextCompat.getColor(
                    context, if (viewModel.speakerResult) {
                        R.color.bjy_base_device_testing_main_text_color
                    } else {
                        R.color.bjy_base_window_loading_device_check_failed_text_color
                    }
                )
            )
        }
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_mic_tv).apply {
            text =
                if (viewModel.micResult) getText(R.string.bjy_base_device_testing_result_good) else getString(
                    R.string.bjy_base_device_testing_mic_no
                )
            setTextColor(
                ContextCompat.getColor(
                    context, if (viewModel.micResult) {
                        R.color.bjy_base_device_testing_main_text_color
                    } else {
                        R.color.bjy_base_window_loading_device_check_failed_text_color
                    }
                )
            )
        }

        // The screen counts as passed only if all four checks are true; a single failure selects
        // the fail branch, even when the other three passed.
        if (viewModel.netResult && viewModel.cameraResult && viewModel.speakerResult && viewModel.micResult) {
            requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_image_view)
                .apply {
                    setImageResource(R.drawable.bjy_base_device_testing_result_pass)
                }
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_text1).apply {
                text = getText(R.string.bjy_base_device_testing_result_good_tip1)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bjy_base_device_testing_main_text_color
                    )
                )
            }
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_text2).apply {
                text = getText(R.string.bjy_base_device_testing_result_good_tip2)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bjy_base_device_testing_main_text_color
                    )
                )
            }
            // In the pass branch the positive button gets the filled style and ends the test,
            // while the negative button gets the outlined style and restarts it; the fail branch
            // swaps these styles so retry stands out.
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_result_positive_btn)
                .apply {
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bjy_base_window_loading_positive_button_bg
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.base_white
                        )
                    )
                    setOnClickListener {
                        // Saving happens before finish, so the stored values are written while the
                        // view model and context are still available.
                        saveResult()
                        activity?.finish()
                    }
                }
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_result_negative_btn)
                .apply {
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bjy_base_window_loading_negative_button_bg
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.base_theme_live_product
                        )
                    )
                    setOnClickListener {
                        // isRepeatCheck is set before the step change, so anything reacting to
                        // TestStep.Start already sees that this is a repeated check.
                        viewModel.isRepeatCheck = true
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.Start)
                    }
                }
        } else {
            requireView().findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_result_image_view)
                .apply {
                    setImageResource(R.drawable.bjy_base_device_testing_result_fail)
                }
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_text1).apply {
                text = getText(R.string.bjy_base_device_testing_result_fail_tip1)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bjy_base_window_loading_device_check_failed_text_color
                    )
                )
            }
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_text2).apply {
                text = getText(R.string.bjy_base_device_testing_result_fail_tip2)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bjy_base_window_loading_device_check_failed_text_color
                    )
                )
            }
            // On failure the positive button does not end the test directly; ending goes through
            // showConfirmDialog, where the user can still choose to retry.
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_result_positive_btn)
                .apply {
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bjy_base_window_loading_negative_button_bg
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.base_theme_live_product
                        )
                    )
                    setOnClickListener {
                        showConfirmDialog()
                    }
                }
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_result_negative_btn)
                .apply {
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bjy_base_window_loading_positive_button_bg
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.base_white
                        )
                    )
                    setOnClickListener {
                        viewModel.isRepeatCheck = true
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.Start)
                    }
                }
        }

        // The timestamp records when initView ran, not when the tests finished, and uses the
        // default locale's date-time format.
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_time_tv).text =
            DateFormat.getDateTimeInstance().format(Date())
    }

    // Maps a speed in Mbps to an index into netQualityText / netQualityColor
    private fun getNetQuality(netSpeed: Float): Int {
        // Checks the thresholds in rising order, and the first match wins. For example, 5.0 is not
        // below 0.41 or 1.64 but is below 8.39, so it gives 2. A value of 100 gives 4, a negative
        // speed gives 0, and NaN fails every comparison and so also gives 4.
        return when {
            netSpeed < 0.41 -> 0
            netSpeed < 1.64 -> 1
            netSpeed < 8.39 -> 2
            netSpeed < 83.89 -> 3
            else -> 4
        }
    }

    /**
     * Stores the three device flags, the OS and client strings and the IP. The network pass flag
     * and the two speeds are not stored.
     */
    private fun saveResult() {
        mmkv.encode("camera_status", viewModel.cameraResult)
        mmkv.encode("mic_status", viewModel.micResult)
        mmkv.encode("speaker_status", viewModel.speakerResult)
        // The OS and client strings are built exactly as they are displayed in initView, so the
        // stored and shown values match.
        mmkv.encode("os", "Android ${Build.VERSION.RELEASE}")
        mmkv.encode(
            "client",
            "V ${PackageInfoUtils.getVersionName(context)}"
        )
        mmkv.encode("ip", viewModel.netIp.value)
    }

    private fun showConfirmDialog() {
        // In this dialog the negative button means end, which saves, dismisses and finishes the
        // activity, and the positive button means retry, which restarts the test and dismisses.
        val dialogFragment = DeviceTestingDialogFragment().apply {
            setTitle(this@DeviceTestingResultFragment.getString(R.string.bjy_base_device_testing_result_confirm_question))
            setContent(this@DeviceTestingResultFragment.getString(R.string.bjy_base_device_testing_result_confirm_tip))
            setNegativeButtonText(this@DeviceTestingResultFragment.getString(R.string.bjy_base_device_testing_result_end))
            setPositiveButtonText(this@DeviceTestingResultFragment.getString(R.string.bjy_base_device_testing_result_retry))
            setButtonClickedListener(object : DeviceTestingDialogFragment.OnButtonClickedListener {
                override fun onNegative() {
                    saveResult()
                    // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss
                    // would throw if the activity's state has already been saved.
                    dismissAllowingStateLoss()
                    this@DeviceTestingResultFragment.activity?.finish()
                }

                override fun onPositive() {
                    viewModel.isRepeatCheck = true
                    viewModel.setTestStep(DeviceTestingViewModel.TestStep.Start)
                    dismissAllowingStateLoss()
                }
            })
        }
        // checkNotNull throws if the fragment is no longer attached; the dialog goes to the
        // activity's fragment manager under the tag "result".
        dialogFragment.show(checkNotNull(activity).supportFragmentManager, "result")
    }
}
