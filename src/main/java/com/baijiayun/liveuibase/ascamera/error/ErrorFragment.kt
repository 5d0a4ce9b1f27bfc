/*
 * Error page whose reason text, leave button and act button come from an ErrorViewModel taken from
 * the activity's ViewModelProvider. The values the activity set through init are therefore the
 * ones shown here. fillDefaults runs before the texts are read, and a null or empty text hides its
 * view. Leave finishes the activity, while the act button picks its action by the model's type and
 * calls the host as an AsCameraListener.
 */
package com.baijiayun.liveuibase.ascamera.error

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.ascamera.AsCameraListener

/**
 * The error page of the camera activity. Its texts come from the activity's ErrorViewModel; the
 * buttons call back into the activity through AsCameraListener.
 */
class ErrorFragment : Fragment() {

    /**
     * These are the four ways the act button recovers, dispatched in onPositive.
     */
    enum class ErrorType {
        ERROR_HANDLE_RECONNECT, ERROR_HANDLE_CONFILICT, ERROR_HANDLE_REENTER, ERROR_HANDLE_FINISH
    }

    private lateinit var errorModel: ErrorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.uibase_fragment_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorModel = ViewModelProvider(requireActivity()).get(ErrorViewModel::class.java)
        // For example, a page set up with init(ERROR_HANDLE_CONFILICT) alone shows the conflict
        // reason, puts the enter text on the act button and the exit text on the leave button. A
        // finish page gets no leave button.
        errorModel.fillDefaults(getString(R.string.base_live_enter_conflict),
            getString(R.string.base_live_enter_room), getString(R.string.base_live_exit))
        showText(ViewCompat.requireViewById(view, R.id.fragment_error_reason), errorModel.content)
        // showText returns the view so the click listener can be set in the same chain.
        showText(ViewCompat.requireViewById(view, R.id.base_error_fragment_negative_btn), errorModel.negativeText)
            .setOnClickListener { onNegative() }
        showText(ViewCompat.requireViewById(view, R.id.base_error_fragment_positive_btn), errorModel.positiveText)
            .setOnClickListener { onPositive() }
    }

    private fun showText(textView: TextView, text: String?): TextView {
        textView.text = text
        textView.visibility = checkVisibility(text)
        return textView
    }

    fun checkVisibility(text: String?): Int = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

    fun onNegative() {
        activity?.finish()
    }

    fun onPositive() {
        // If the host is not an AsCameraListener, the act button does nothing.
        val listener = activity as? AsCameraListener ?: return
        when (errorModel.type) {
            ErrorType.ERROR_HANDLE_RECONNECT -> listener.reEnterRoom(LiveSDK.checkTeacherUnique, false)
            // Enter again without the unique-identity check that refused the entry.
            ErrorType.ERROR_HANDLE_CONFILICT -> listener.reEnterRoom(false, true)
            ErrorType.ERROR_HANDLE_REENTER -> listener.reEnterRoom(LiveSDK.checkTeacherUnique, true)
            ErrorType.ERROR_HANDLE_FINISH -> activity?.finish()
        }
    }
}
