/*
 * Declares callbacks a host screen supplies to its views: dismissing panels, inviting a user to
 * speak, toggling red-packet UI and exposing the live room. As a LifecycleOwner, every implementer
 * also provides a lifecycle.
 */
package com.baijiayun.liveuibase.base

import androidx.lifecycle.LifecycleOwner
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPRedPacketModel

/**
 * 用法固定，对需要回调的view添加，在对应的activity中需求是实现该接口
 */
interface RouterListener : LifecycleOwner {

    /**
     * Nullable, so callers must handle a host that has no room.
     */
    val liveRoom: LiveRoom?

    fun onDismissAnswerer()

    fun onDismissRedPacketPublish()

    fun onDismissAnnouncement()

    fun onDismissQAInteractive()

    fun onDismissSetting()

    fun onDismissAdminTimer()

    fun onDismissRollCall(isAdmin: Boolean)

    fun inviteToSpeak(user: LPUserModel)

    fun switchRedPacketUI(isShow: Boolean, lpRedPacketModel: LPRedPacketModel?)

    fun onRepublishRedPacket()

    fun isTvModel(): Boolean

}
