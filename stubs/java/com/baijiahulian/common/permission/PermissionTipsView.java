// Stand-in for the maker's common library (com.baijiahulian.common), which can't be had: a banner telling why
// a permission is asked, shown at the top of the Activity while the system asks.
package com.baijiahulian.common.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionTipsView extends LinearLayout {
    private final boolean portrait;

    private PermissionTipsView(Builder b) {
        super(b.context);
        portrait = b.portrait;
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(8));
        setBackground(bg);
        setElevation(dp(4));
        if (b.icon != 0) {
            ImageView icon = new ImageView(b.context);
            icon.setImageResource(b.icon);
            LayoutParams lp = new LayoutParams(dp(36), dp(36));
            lp.setMarginEnd(pad);
            addView(icon, lp);
        }
        LinearLayout texts = new LinearLayout(b.context);
        texts.setOrientation(VERTICAL);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(0xFF1D1D1E);
        texts.addView(title);
        TextView message = new TextView(b.context);
        message.setText(b.message);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        message.setTextColor(0xFF5A5A5A);
        texts.addView(message);
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** On top of the Activity's content: full width in portrait, half the screen otherwise. */
    void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || getParent() != null) {
            return;
        }
        int width = portrait ? ViewGroup.LayoutParams.MATCH_PARENT : activity.getResources().getDisplayMetrics().widthPixels / 2;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(dp(12), dp(12), dp(12), 0);
        content.addView(this, lp);
    }

    void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final Context context;
        private int icon;
        private String title, message;
        private boolean portrait = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(int icon) { this.icon = icon; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        /** true for the portrait look. */
        public Builder setOrientation(boolean portrait) { this.portrait = portrait; return this; }

        public PermissionTipsView build() {
            return new PermissionTipsView(this);
        }
    }
}
