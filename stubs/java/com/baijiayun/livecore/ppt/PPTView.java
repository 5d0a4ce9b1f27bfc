// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where the courseware would render; draws nothing. */
public class PPTView extends FrameLayout {
    public PPTView(Context context) { super(context); }
    public PPTView(Context context, AttributeSet attrs) { super(context, attrs); }
}
