// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.livebase.context.LPConstants;

/** Where the camera preview would render; keeps its aspect ratio, draws nothing. */
public class LPCameraView extends FrameLayout {
    private LPConstants.LPAspectRatio aspectRatio;

    public LPCameraView(Context context) { super(context); }
    public LPCameraView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAspectRatio(LPConstants.LPAspectRatio ratio) { aspectRatio = ratio; }
    public LPConstants.LPAspectRatio getAspectRatio() { return aspectRatio; }
}
