/*
 * Mapping function that pulls the forbid-user list out of a room forbid-list response and returns
 * the response's own list.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel

internal object ForbidListUsers : (LPResRoomForbidListModel) -> List<LPForbidUserModel> {

    override fun invoke(it: LPResRoomForbidListModel): List<LPForbidUserModel> {
        return it.userList
    }

}
