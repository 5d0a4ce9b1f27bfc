// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: a message dialog with up to two buttons; a button
// calls its listener, then closes the dialog.
package com.baijiayun.livebase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonDialog extends Dialog {
    public enum ChoiceMode {
        /** Two buttons, the positive one blue. */
        Double_Blue
    }

    public interface OnButtonClickListener {
        void onClick(CommonDialog dialog, ChoiceMode mode);
    }

    private final ChoiceMode mode;
    private final TextView mainText, subtitleText, negativeButton, positiveButton;

    public CommonDialog(Context context, ChoiceMode mode) {
        super(context);
        this.mode = mode;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(270));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        mainText = text(context, 16, 0xFF1D1D1E);
        mainText.setTypeface(Typeface.DEFAULT_BOLD);
        mainText.setPadding(dp(20), dp(24), dp(20), dp(8));
        root.addView(mainText);
        subtitleText = text(context, 13, 0xFF9FA8B5);
        subtitleText.setPadding(dp(20), 0, dp(20), dp(8));
        subtitleText.setVisibility(View.GONE);
        root.addView(subtitleText);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = button(context, buttons, 0xFF5A5A5A);
        positiveButton = button(context, buttons, 0xFF1795FF);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private TextView text(Context c, int sp, int color) {
        TextView t = new TextView(c);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private TextView button(Context c, LinearLayout row, int color) {
        TextView b = text(c, 15, color);
        b.setVisibility(View.GONE);
        row.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return b;
    }

    private int dp(int v) {
        return Math.round(v * getContext().getResources().getDisplayMetrics().density);
    }

    public CommonDialog setMainDisplayText(String text) {
        mainText.setText(text);
        return this;
    }

    public CommonDialog setSubtitleDisplayText(String text) {
        subtitleText.setText(text);
        subtitleText.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setSubtitleTextColor(int color) {
        subtitleText.setTextColor(color);
        return this;
    }

    public CommonDialog setPositive(String text, OnButtonClickListener listener) {
        bind(positiveButton, text, listener);
        return this;
    }

    public CommonDialog setNegative(String text, OnButtonClickListener listener) {
        bind(negativeButton, text, listener);
        return this;
    }

    private void bind(TextView button, String text, OnButtonClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, mode);
            }
            dismiss();
        });
    }
}
