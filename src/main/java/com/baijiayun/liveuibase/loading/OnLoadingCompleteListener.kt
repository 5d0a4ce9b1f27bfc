/*
 * Receives loading progress steps, the loaded LiveRoom, or a loading error.
 */
package com.baijiayun.liveuibase.loading

import com.baijiayun.livebase.context.LPError
import com.baijiayun.livecore.context.LiveRoom

interface OnLoadingCompleteListener {
    fun onLoadingSteps(step: Int, totalSteps: Int)

    fun onLoadingComplete(liveRoom: LiveRoom)

    /**
     * The error may be null.
     */
    fun onLoadingError(error: LPError?)
}
