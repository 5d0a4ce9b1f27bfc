/*
 * Separates what a stream offers (hasAudio, hasVideo) from what is being played (the streaming
 * flags); refreshPlayable sets what plays and stopStreaming ends it.
 */
package com.baijiayun.liveuibase.speaklist

import com.baijiayun.livebase.models.imodels.IUserModel

/**
 * A speak-list item that plays someone's audio and video.
 */
interface Playable : SpeakItem {
    val user: IUserModel
    val isStreaming: Boolean
    val isVideoStreaming: Boolean
    val isAudioStreaming: Boolean

    fun refreshPlayable()

    fun refreshPlayable(hasVideo: Boolean, hasAudio: Boolean)

    fun hasAudio(): Boolean

    fun hasVideo(): Boolean

    fun stopStreaming()

    fun getItemType(): SpeakItemType

    fun notifyAwardChange(award: Int)
}
