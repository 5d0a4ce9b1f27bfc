package com.baijiayun.liveuibase.toolbox.answerer.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The area of the answerer result window that holds the bar chart of answers.
 */
public class AnswererBarChart extends View {

    public AnswererBarChart(Context context) {
        super(context);
    }

    public AnswererBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswererBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
