/*
 * Shows or hides the quoted-message bar from the router's reference pair and keeps the
 * private-chat start control disabled while a quote is shown.
 */
package com.baijiayun.liveuibase.chat

import android.text.SpannableStringBuilder
import android.view.View

import com.baijiayun.livecore.models.LPMessageReferenceModel
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutMessageReferenceBinding

class ReferenceDisplayListener(private val binding: BjyBaseLayoutMessageReferenceBinding, private val fragment: ChatPadFragment) : (Pair<LPMessageReferenceModel?, SpannableStringBuilder?>?) -> Unit {
    override fun invoke(it: Pair<LPMessageReferenceModel?, SpannableStringBuilder?>?) {
        // A null pair or null model hides the bar. Private chat is re-enabled only if the user is
        // not individually forbidden and either chat is not globally forbidden or whispering to
        // the teacher is allowed in forbid-all mode.
        if (it?.first == null) {
            binding.root.visibility = View.GONE
            fragment.binding.chatPrivateStart.isEnabled =
                !fragment.chatViewModel.isSelfForbidden &&
                        (!fragment.routerViewModel.liveRoom.chatVM.isChatForbidden ||
                                fragment.chatViewModel.canWhisperTeacherInForbidAllMode())
        } else {
            binding.root.visibility = View.VISIBLE
            binding.nameTv.text = it.first?.from?.name ?: ""
            binding.contentTv.text = it.second ?: ""
            fragment.binding.chatPrivateStart.isEnabled = false
        }
    }

}

internal fun referenceHandler(binding: BjyBaseLayoutMessageReferenceBinding, fragment: ChatPadFragment) = ReferenceDisplayListener(binding, fragment)
