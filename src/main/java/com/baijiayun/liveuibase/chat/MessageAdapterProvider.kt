/*
 * Creates a fresh ChatMessageAdapter from the fragment's context and view models; requireContext
 * throws if the fragment is detached.
 */
package com.baijiayun.liveuibase.chat

class MessageAdapterProvider(private val fragment: ChatPadFragment) : () -> ChatMessageAdapter {
    override fun invoke(): ChatMessageAdapter {
        return ChatMessageAdapter(fragment.requireContext(), fragment.chatViewModel, fragment.routerViewModel)
    }

}

internal fun createMessageAdapter(fragment: ChatPadFragment) = MessageAdapterProvider(fragment)()
