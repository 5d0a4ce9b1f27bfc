package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.listeners.LPRoomListener

/**
 * Exit callback for a login conflict in which both exit and cancel finish the live room activity
 * in the same way.
 */
internal class LoginConflictExitCallback(private val activity: LiveRoomActivity) : LPRoomListener.LPRoomExitCallback {
    override fun exit() {
        activity.accessFinish()
    }

    override fun cancel() {
        activity.accessFinish()
    }
}
