// Stand-in for androidx.databinding adapters (not served): sets a TextView's text when it differs.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0) || (text != null && TextUtils.equals(text, old))) {
            return;
        }
        view.setText(text);
    }
}
