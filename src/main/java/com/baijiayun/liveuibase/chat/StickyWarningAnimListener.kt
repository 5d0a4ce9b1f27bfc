/*
 * Hides the fragmentChatStickyOutOf3 view when its animator ends, including after a cancel, which
 * also calls onAnimationEnd; stickyWarningAnimatorListener builds the listener.
 */
package com.baijiayun.liveuibase.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.baijiayun.liveuibase.databinding.FragmentPadChatListBinding

class StickyWarningAnimListener(private val binding: FragmentPadChatListBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.fragmentChatStickyOutOf3.visibility = View.GONE
    }
}

internal fun stickyWarningAnimatorListener(binding: FragmentPadChatListBinding) = StickyWarningAnimListener(binding)
