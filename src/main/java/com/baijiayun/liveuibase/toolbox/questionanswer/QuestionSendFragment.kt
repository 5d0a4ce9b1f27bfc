/*
 * A dialog that refills its text field from draft each time its view is created; each button sets
 * draft and then dismisses. The draft is a field on this instance, so a newly created instance
 * starts empty.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.databinding.FragmentPadQuestionSendBinding

/**
 * The question input of [QAInteractiveWindow]: send asks the question in the host's room, save keeps
 * the text for the next time the input opens, cancel drops it.
 */
class QuestionSendFragment : AppCompatDialogFragment() {
    private var draft = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPadQuestionSendBinding.inflate(inflater, container, false)
        binding.qaSendEt.setText(draft)
        binding.qaCancelBtn.setOnClickListener {
            draft = ""
            dismiss()
        }
        binding.qaSaveBtn.setOnClickListener {
            // Save keeps the text untrimmed, while send trims it.
            draft = binding.qaSendEt.text.toString()
            dismiss()
        }
        binding.qaSendBtn.setOnClickListener {
            val text = binding.qaSendEt.text.toString().trim()
            // Blank or whitespace-only input leaves the dialog open and the draft untouched.
            if (text.isEmpty()) return@setOnClickListener
            (activity as? RouterListener)?.liveRoom?.questionVM?.sendQuestion(text)
            // Cleared whether or not the ?. chain reached sendQuestion.
            draft = ""
            dismiss()
        }
        return binding.root
    }

    companion object {
        const val TAG = "QuestionSendFragment"
    }
}
