package com.baijiayun.liveuibase.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.base.ErrorFragmentModelFactory
import com.baijiayun.liveuibase.databinding.FragmentPadErrorBinding

/**
 * The pad error page. Its texts come from the activity's ErrorFragmentModel; back leaves the
 * activity and retry starts it again with the same intent.
 */
class ErrorPadFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPadErrorBinding.inflate(inflater, container, false)
        binding.errorModel = ViewModelProvider(requireActivity(), BaseViewModelFactory(ErrorFragmentModelFactory))
            .get(ErrorFragmentModel::class.java)
        binding.errorFragment = this
        return binding.root
    }

    fun onBack() {
        activity?.finish()
    }

    fun retry() {
        val activity = activity ?: return
        activity.startActivity(activity.intent)
        activity.finish()
    }
}
