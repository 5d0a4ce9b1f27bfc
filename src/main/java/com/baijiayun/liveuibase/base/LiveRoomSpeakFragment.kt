package com.baijiayun.liveuibase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.baijiayun.liveuibase.panel.BaseSpeakFragment

/**
 * The live room's speak list: the speakers' items in a column, in the room's speak-list area.
 */
class LiveRoomSpeakFragment : BaseSpeakFragment() {
    override fun getLayoutId() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun getSpeakContainer() = requireView() as ViewGroup
}
