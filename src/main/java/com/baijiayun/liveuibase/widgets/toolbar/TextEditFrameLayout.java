/*
 * Wraps an inflated text-entry layout and reports its edits to a listener as string maps with
 * "beforeText" and "afterText" keys, adding "end" set to "true" when the send button is pressed.
 * The field beforeText is shared by the text watcher, the attach listener, the send handler and
 * setEditText. Detaching saves the typed text, and attaching writes it back with the watcher
 * removed, so restoring raises no report. On attach the field also takes focus and the keyboard is
 * requested.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.bjyutils.widgets.SimpleTextWatcher;
import com.baijiayun.liveuibase.R;

import java.util.HashMap;

public class TextEditFrameLayout {

    private final View view;
    private final EditText editText;
    /**
     * Holds the text from before the latest edit; detaching saves the current text here and
     * attaching restores the field from it.
     */
    private String beforeText = "";
    private final TextWatcher textWatcher;

    @SuppressLint("InflateParams")
    public TextEditFrameLayout(Context context, IOnTextChangeListener onTextChangeListener) {
        view = LayoutInflater.from(context).inflate(R.layout.uibase_text_edit_layout, null);
        editText = view.findViewById(R.id.base_message_send_et);
        LinearLayout send = view.findViewById(R.id.base_message_send_btn);
        // Send reports the final text, then clears the field through setEditText, which removes
        // the watcher during the clear so no afterTextChanged report follows.
        send.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("beforeText", beforeText);
            map.put("afterText", editText.getEditableText().toString());
            map.put("end", "true");
            if (onTextChangeListener != null) {
                onTextChangeListener.OnTextChange(map);
            }
            setEditText("");
            DisplayUtils.hideKeyboard(v);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // The watcher is taken off while the saved text is put back, so the restore is not
                // reported as an edit.
                editText.removeTextChangedListener(textWatcher);
                editText.setText(beforeText);
                editText.setSelection(editText.getText().length());
                editText.addTextChangedListener(textWatcher);
                editText.setSelection(editText.getText().length());
                // The keyboard request runs 100 ms after attach and is skipped if the input method
                // service is unavailable.
                v.postDelayed(() -> {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager == null) return;
                    inputMethodManager.showSoftInput(editText, 0);
                }, 100);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Saved here so the next attach restores what was typed.
                beforeText = editText.getText().toString();
                if (context == null) return;
                DisplayUtils.hideKeyboard(v);
            }
        });

        textWatcher = new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text before each change, so every afterTextChanged report pairs it
                // with the new text; typing "b" after "a" reports beforeText "a" and afterText
                // "ab".
                beforeText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                HashMap<String, String> map = new HashMap<>();
                map.put("beforeText", beforeText);
                map.put("afterText", editText.getEditableText().toString());
                if (onTextChangeListener != null) {
                    onTextChangeListener.OnTextChange(map);
                }
            }
        };

        editText.addTextChangedListener(textWatcher);
    }

    /**
     * When the field is not attached, only beforeText changes and the attach listener writes it in
     * later. When attached, the text is replaced with no report and the cursor moves to the end.
     */
    public void setEditText(String text) {
        if (editText.isAttachedToWindow()) {
            editText.removeTextChangedListener(textWatcher);
            editText.setText(text);
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(textWatcher);
        }
        beforeText = text;
    }

    public View getView() {
        return view;
    }

    public interface IOnTextChangeListener {
        void OnTextChange(HashMap<String, String> map);
    }
}
