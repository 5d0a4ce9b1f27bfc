/*
 * Tells whether the room's current user has the Student or Visitor type.
 */
package com.baijiayun.liveuibase.chat

import com.baijiayun.livebase.context.LPConstants

internal fun ChatPadFragment.isCurrentStudentOrVisitor(): Boolean =
    routerViewModel.liveRoom.currentUser.type.let { it == LPConstants.LPUserType.Student || it == LPConstants.LPUserType.Visitor }
