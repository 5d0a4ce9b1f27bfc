// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a TextView used in layouts (only TextView API is called).
package com.baijiayun.livebase.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StateTextView extends AppCompatTextView {
    public StateTextView(Context context) {
        super(context);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
