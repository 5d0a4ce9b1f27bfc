/*
 * Sets action2Discussion to true on the fragment's router view model when invoked;
 * floatingAdapterCallback builds it.
 */
package com.baijiayun.liveuibase.chat

class FloatingAdapterDiscussionAction(private val fragment: com.baijiayun.liveuibase.chat.ChatPadFragment) : () -> Unit {
    override fun invoke() {
        fragment.routerViewModel.action2Discussion.value = true
    }

}

internal fun floatingAdapterCallback(fragment: ChatPadFragment) = FloatingAdapterDiscussionAction(fragment)
