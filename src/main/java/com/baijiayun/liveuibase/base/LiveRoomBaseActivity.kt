package com.baijiayun.liveuibase.base

import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * Live-room activity as windows and dialogs see it: the host of RouterListener and of the router
 * view model.
 */
abstract class LiveRoomBaseActivity : AppCompatActivity(), RouterListener {
    abstract fun getRouterListener(): RouterViewModel
}
