// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: clickable web links in text.
package com.baijiayun.bjyutils.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public class HyperLinkHelper {
    public interface OnLinkClickListener {
        void onLinkClick(View widget, String link);
    }

    /** Turns the web addresses in the text into links that open on tap. */
    public static void applyUrlSpan(TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        if (Linkify.addLinks(text, Linkify.WEB_URLS)) {
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** Finds the web addresses in the text and makes each call the listener with its address, then open. */
    public static void setClickListener(SpannableString text, OnLinkClickListener listener) {
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            String url = span.getURL();
            text.removeSpan(span);
            text.setSpan(new URLSpan(url) {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClick(widget, url);
                    super.onClick(widget);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
