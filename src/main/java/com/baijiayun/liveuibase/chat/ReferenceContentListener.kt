/*
 * Takes a message reference and publishes it on the router view model's referenceModel, paired
 * with the content that the fragment's getReferenceContent builds for it.
 */
package com.baijiayun.liveuibase.chat

import com.baijiayun.livecore.models.LPMessageReferenceModel

class ReferenceContentListener(private val chatViewModel: ChatViewModel, private val fragment: ChatPadFragment) : (LPMessageReferenceModel) -> Unit {
    override fun invoke(it: LPMessageReferenceModel) {
        chatViewModel.routerViewModel.referenceModel.apply {
            value = Pair(it, fragment.getReferenceContent(it))
        }
    }

}

internal fun referenceModelHandler(chatViewModel: ChatViewModel, fragment: ChatPadFragment) = ReferenceContentListener(chatViewModel, fragment)
