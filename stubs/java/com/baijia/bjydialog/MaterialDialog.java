// Stand-in for the maker's dialog library (com.baijia.bjydialog), which can't be had: a plain Dialog with an
// optional title, content, a list of items and positive/negative buttons, made by its Builder. A press on a
// button or an item calls its callback, then closes the dialog.
package com.baijia.bjydialog;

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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private final Builder builder;
    TextView positiveButton, negativeButton;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
        setContentView(createView());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private View createView() {
        Context c = builder.context;
        int pad = dp(24);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(builder.backgroundColor);
        bg.setCornerRadius(dp(4));
        root.setBackground(bg);
        if (builder.title != null) {
            TextView title = text(builder.title, 18, builder.titleColor);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, dp(16));
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = text(builder.content, 15, builder.contentColor);
            content.setPadding(0, 0, 0, dp(16));
            root.addView(content);
        }
        if (!builder.items.isEmpty()) {
            LinearLayout list = new LinearLayout(c);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < builder.items.size(); i++) {
                CharSequence item = builder.items.get(i);
                TextView row = text(item, 16, builder.itemsColor);
                row.setMinHeight(dp(48));
                row.setGravity(Gravity.CENTER_VERTICAL);
                final int position = i;
                row.setOnClickListener(v -> {
                    if (builder.listCallback != null) {
                        builder.listCallback.onSelection(this, v, position, item);
                    }
                    dismiss();
                });
                list.addView(row);
            }
            ScrollView scroll = new ScrollView(c);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(c);
            buttons.setGravity(Gravity.END);
            negativeButton = button(buttons, builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE, builder.onNegative);
            positiveButton = button(buttons, builder.positiveText, builder.positiveColor, DialogAction.POSITIVE, builder.onPositive);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    private TextView button(LinearLayout row, CharSequence label, int color, DialogAction action, SingleButtonCallback callback) {
        if (label == null) {
            return null;
        }
        TextView b = text(label, 14, color);
        b.setTypeface(Typeface.DEFAULT_BOLD);
        b.setGravity(Gravity.CENTER);
        b.setMinHeight(dp(36));
        b.setPadding(dp(12), 0, dp(12), 0);
        b.setFocusable(true);
        b.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            dismiss();
        });
        row.addView(b);
        return b;
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView t = new TextView(builder.context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }

    private int dp(int v) {
        return Math.round(v * builder.context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void show() {
        super.show();
        if (builder.negativeFocus && negativeButton != null) {
            negativeButton.requestFocus();
        }
    }

    public static class Builder {
        protected final Context context;
        CharSequence title, content, positiveText, negativeText;
        final List<CharSequence> items = new ArrayList<>();
        int titleColor = 0xDE000000, contentColor = 0x8A000000, itemsColor = 0xDE000000;
        int positiveColor = 0xFF1795FF, negativeColor = 0xFF1795FF, neutralColor = 0xFF1795FF, widgetColor = 0xFF1795FF;
        int backgroundColor = 0xFFFFFFFF;
        boolean cancelable = true, canceledOnTouchOutside = true, negativeFocus;
        SingleButtonCallback onPositive, onNegative;
        ListCallback listCallback;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) { this.title = title; return this; }
        public Builder content(CharSequence content) { this.content = content; return this; }
        public Builder content(int resId) { return content(context.getText(resId)); }
        public Builder positiveText(CharSequence text) { positiveText = text; return this; }
        public Builder positiveText(int resId) { return positiveText(context.getText(resId)); }
        public Builder negativeText(CharSequence text) { negativeText = text; return this; }
        public Builder negativeText(int resId) { return negativeText(context.getText(resId)); }
        public Builder positiveColor(int color) { positiveColor = color; return this; }
        public Builder negativeColor(int color) { negativeColor = color; return this; }
        /** Kept for a neutral button; this dialog is never given one. */
        public Builder neutralColor(int color) { neutralColor = color; return this; }
        /** Kept for check boxes and progress bars; this dialog has none. */
        public Builder widgetColor(int color) { widgetColor = color; return this; }
        public Builder backgroundColor(int color) { backgroundColor = color; return this; }
        public Builder titleColor(int color) { titleColor = color; return this; }
        public Builder contentColor(int color) { contentColor = color; return this; }
        public Builder itemsColor(int color) { itemsColor = color; return this; }
        public Builder itemsColorRes(int colorRes) { return itemsColor(ContextCompat.getColor(context, colorRes)); }

        public Builder items(Collection<? extends CharSequence> items) {
            this.items.clear();
            this.items.addAll(items);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) { listCallback = callback; return this; }
        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }
        public Builder onNegative(SingleButtonCallback callback) { onNegative = callback; return this; }
        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder canceledOnTouchOutside(boolean b) { canceledOnTouchOutside = b; return this; }
        public Builder negativeFocus(boolean focus) { negativeFocus = focus; return this; }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
