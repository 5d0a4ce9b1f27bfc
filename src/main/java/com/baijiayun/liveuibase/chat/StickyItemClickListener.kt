/*
 * Callbacks for one sticky chat item. A content click turns the fragment's sticky state on, but
 * only for the first item outside detail view. Cancel removes this message's sticky through the
 * chat view model. Mixed and reward text rendering goes to the fragment's message adapter, so
 * sticky items render the same way as chat rows.
 */
package com.baijiayun.liveuibase.chat

import android.text.SpannableStringBuilder
import android.widget.TextView

import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.livecore.models.imodels.IMessageModel

class StickyItemClickListener(private val index: Int, private val fragment: ChatPadFragment, private val messageModel: LPMessageModel) : StickyItemLinearLayout.StickyItemListener {
    override fun onContentClick() {
        if (index == 0 && !fragment.isDetail) {
            fragment.setChatStickyState(true)
        }
    }

    override fun onCancelSticky() {
        fragment.chatViewModel.cancelSticky(messageModel)
    }

    override fun onGetMixText(src: CharSequence, textView: TextView): SpannableStringBuilder {
        return fragment.messageAdapter.getMixText(src.toString(), textView)
    }

    override fun onGetRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder {
        return fragment.messageAdapter.getRewardText(message, textView)
    }

}

internal fun stickyItemListener(index: Int, fragment: ChatPadFragment, messageModel: LPMessageModel) = StickyItemClickListener(index, fragment, messageModel)
