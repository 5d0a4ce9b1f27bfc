package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.chat.messagesend.MessageSendFragment

/**
 * Factory that creates a MessageSendFragment through its newInstance method on each call.
 */
internal object MessageSendFragmentFactory : () -> MessageSendFragment {
    override fun invoke() = MessageSendFragment.newInstance()
}
