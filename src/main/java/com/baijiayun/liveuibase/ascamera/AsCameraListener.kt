package com.baijiayun.liveuibase.ascamera

import com.baijiayun.livebase.context.LPError

/**
 * What the error page asks of the camera activity that hosts it.
 */
interface AsCameraListener {
    fun getShowTechSupport(): Boolean

    fun setShowTechSupport(showTechSupport: Boolean)

    fun getErrorSuggestion(): String?

    /**
     * isReEnter true quits the room and enters again; false reconnects the current room.
     */
    fun reEnterRoom(checkUnique: Boolean, isReEnter: Boolean)

    fun isReconnect(): Boolean

    fun dismissErrorDlg()

    fun showError(lpError: LPError?)
}
