/*
 * Stateless predicate that passes a room layout mode only when it is GALLERY, compared by
 * identity.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants

internal object RoomLayoutGalleryFilter : Function1<LPConstants.RoomLayoutMode, Boolean> {
    override fun invoke(it: LPConstants.RoomLayoutMode): Boolean {
        return it === LPConstants.RoomLayoutMode.GALLERY
    }

}
