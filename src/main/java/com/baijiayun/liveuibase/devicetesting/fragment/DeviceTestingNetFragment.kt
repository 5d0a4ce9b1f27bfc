package com.baijiayun.liveuibase.devicetesting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel
import java.io.File

/**
 * Network step: shows the network type, measures the upload speed and then the download speed,
 * shows both in Mbps, and then lets the user go on to the camera step.
 */
class DeviceTestingNetFragment : Fragment() {
    private lateinit var viewModel: DeviceTestingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bjy_base_fragment_device_testing_net, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(DeviceTestingViewModel::class.java)
        initView()
        initAction()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_upload_speed_tv).text = "--"
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_download_speed_tv).text = "--"
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_description_tv).text =
            getString(R.string.bjy_base_device_testing_net_testing)
        // The next step opens only once both speeds are in.
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_net_positive_btn).apply {
            visibility = View.INVISIBLE
            setOnClickListener {
                viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestCamera)
            }
        }
    }

    private fun initAction() {
        viewModel.netState.observe(viewLifecycleOwner) {
            viewModel.netType = getString(
                when (it) {
                    DeviceTestingViewModel.NetState.Wifi -> R.string.bjy_base_device_testing_net_wifi
                    DeviceTestingViewModel.NetState.Mobile -> R.string.bjy_base_device_testing_net_mobile
                    else -> R.string.bjy_base_device_testing_net_none
                }
            )
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_name_tv).text = viewModel.netType
        }
        // Upload first, then download, so the two transfers don't share the line.
        viewModel.uploadSpeed.observeNew {
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_upload_speed_tv).text = "$it Mbps"
            viewModel.downloadTest(File(requireContext().cacheDir, "device_testing_download").absolutePath)
        }
        viewModel.downloadSpeed.observeNew {
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_download_speed_tv).text = "$it Mbps"
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_description_tv).text =
                getString(R.string.bjy_base_device_testing_net_done)
            requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_net_positive_btn).visibility = View.VISIBLE
            viewModel.netResult = true
        }
        // Failed until both transfers finish: skipping the step on a repeat check counts as failed.
        viewModel.netResult = false
        viewModel.uploadNetTest(File(requireContext().cacheDir, "device_testing_upload").absolutePath)
    }

    /**
     * Observes like observe, but skips a value already held when the page opens: it is from an
     * earlier run.
     */
    private fun <T> LiveData<T>.observeNew(block: (T) -> Unit) {
        var old = value != null
        observe(viewLifecycleOwner) {
            if (old) old = false else block(it)
        }
    }
}
