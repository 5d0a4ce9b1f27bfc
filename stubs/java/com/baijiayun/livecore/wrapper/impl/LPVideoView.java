// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Where a remote stream would render; draws nothing. */
public class LPVideoView extends SurfaceView {
    public LPVideoView(Context context) { super(context); }
    public LPVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
