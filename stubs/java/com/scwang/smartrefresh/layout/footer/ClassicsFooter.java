// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): the footer that shows the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ClassicsFooter extends AppCompatTextView {
    public static final String LOADING = "正在加载...";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    /** The colour of the footer's text. */
    public ClassicsFooter setAccentColor(int color) {
        setTextColor(color);
        return this;
    }
}
