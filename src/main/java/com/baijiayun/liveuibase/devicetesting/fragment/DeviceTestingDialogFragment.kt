/*
 * Shows a full-window confirmation dialog. Its title, content and two button labels are stored by
 * setters before it is shown and copied into the view binding in onViewCreated. Button clicks go
 * to the registered OnButtonClickedListener, which must dismiss the dialog itself, while a tap on
 * the background dismisses it without calling the listener.
 */
package com.baijiayun.liveuibase.devicetesting.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.baijiayun.livebase.base.BaseDialogFragment2
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentDeviceTestingQuitBinding

class DeviceTestingDialogFragment: BaseDialogFragment2<BjyBaseFragmentDeviceTestingQuitBinding>() {

    /**
     * Null until setButtonClickedListener is called; while it is null, clicks on either button do
     * nothing.
     */
    private var onButtonClickedListener: OnButtonClickedListener? = null

    private var mTitle: String? = null
    private var mContent: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BjyBaseFragmentDeviceTestingQuitBinding {
        return BjyBaseFragmentDeviceTestingQuitBinding.inflate(inflater, container, false)
    }

    /**
     * Stretches the window to fill the screen, anchored to the end and bottom edges; if the base
     * class returns null, null is returned unchanged.
     */
    override fun generateWindowParams(): WindowManager.LayoutParams? = super.generateWindowParams()?.apply {
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        height = ConstraintLayout.LayoutParams.MATCH_PARENT
        gravity = Gravity.END or Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The texts are read only here, so setters called after the view exists do not change what
        // is shown, and an unset value sets null text.
        binding.bjyBaseDeviceTestingDialogTitleTv.text = mTitle
        binding.bjyBaseDeviceTestingDialogContentTv.text = mContent
        binding.bjyBaseDeviceTestingDialogPositiveBtn.text = positiveText
        binding.bjyBaseDeviceTestingDialogNegativeBtn.text = negativeText
        binding.bjyBaseDeviceTestingDialogPositiveBtn.setOnClickListener {
            onButtonClickedListener?.onPositive()
        }
        binding.bjyBaseDeviceTestingDialogNegativeBtn.setOnClickListener {
            onButtonClickedListener?.onNegative()
        }
        // Dismisses the dialog without calling either listener method, so no answer is reported.
        binding.bjyBaseDeviceTestingDialogBackground.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    fun setContent(content: String) {
        mContent = content
    }

    fun setPositiveButtonText(text: String) {
        positiveText = text
    }

    fun setNegativeButtonText(text: String) {
        negativeText = text
    }

    fun setButtonClickedListener(listener: OnButtonClickedListener) {
        onButtonClickedListener = listener
    }

    interface OnButtonClickedListener {
        fun onPositive()
        fun onNegative()
    }

}
