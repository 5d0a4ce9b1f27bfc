/*
 * updateItems replaces the entries, joins them into the shown text and closes any open popup. Each
 * tap builds a new ListPopupWindow over the current entries, anchored to this view. Picking an
 * entry closes the popup and reports its index into the list last passed to updateItems.
 */
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud-file directory path as a breadcrumb ("a > b > c", the last entry being the current
 * directory). A tap lists the entries in a popup; picking one hands its index to the listener.
 */
public class DirRecordTextView extends AppCompatTextView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * updateItems copies the caller's names into this list, which the popup's adapter then reads
     * directly.
     */
    private final List<String> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private ListPopupWindow popupWindow;

    public DirRecordTextView(Context context) {
        this(context, null);
    }

    public DirRecordTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DirRecordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Ellipsizing at the start keeps the last entry, the current directory, visible when the
        // path is too long.
        setEllipsize(TextUtils.TruncateAt.START);
        setOnClickListener(v -> showItems());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateItems(List<String> names) {
        items.clear();
        items.addAll(names);
        setText(TextUtils.join(" > ", items));
        // An open popup is closed because its rows and positions were built for the entries that
        // just changed.
        if (popupWindow != null) popupWindow.dismiss();
    }

    private void showItems() {
        // With an empty path, a tap does nothing.
        if (items.isEmpty()) return;
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popupWindow.setAnchorView(this);
        // A modal popup receives all touch and key input while it is open.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            // position is the entry's index in items; a null listener just closes the popup.
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
        popupWindow.show();
    }
}
