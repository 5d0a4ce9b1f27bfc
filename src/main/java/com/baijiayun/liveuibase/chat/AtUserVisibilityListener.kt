/*
 * Shows the pad chat list's someone-at-you container while a message is present and hides it on
 * null; atUserReminderHandler builds this function-typed listener.
 */
package com.baijiayun.liveuibase.chat

import android.view.View

import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.databinding.FragmentPadChatListBinding

class AtUserVisibilityListener(private val binding: FragmentPadChatListBinding) : (IMessageModel?) -> Unit {
    override fun invoke(it: IMessageModel?) {
        binding.bjyBaseSomeoneAtYouContainer.visibility = if (it == null) View.GONE else View.VISIBLE
    }

}

internal fun atUserReminderHandler(binding: FragmentPadChatListBinding) = AtUserVisibilityListener(binding)
