/*
 * Gives BaseSpeakFragment a wrapping FlexboxLayout as both its view and its speak container, so
 * speaker items fill a row and wrap onto the next row once it is full.
 */
package com.baijiayun.liveuibase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.panel.BaseSpeakFragment
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * The live room's speak list: the speakers' items, 16:9 each, in rows of the room's speak-list area.
 */
class LiveRoomSpeakFragment : BaseSpeakFragment() {
    override fun getLayoutId() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FlexboxLayout(inflater.context).apply { flexWrap = FlexWrap.WRAP }

    /**
     * requireView throws if this is called before onCreateView or after the view is destroyed.
     */
    override fun getSpeakContainer() = requireView() as ViewGroup

    /**
     * Height is width * 9 / 16 in integer pixels, so 320 px gives 180 px, and 100 px gives 56
     * after rounding down.
     */
    override fun getSpeakLayoutParams() =
            resources.getDimensionPixelSize(R.dimen.bjy_base_main_video_width).let { ViewGroup.LayoutParams(it, it * 9 / 16) }
}
