// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: chained lookups and
// settings on the views under one root (a call on an id that is not there does nothing).
package com.baijiayun.bjyutils.query;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class QueryPlus {
    private final View root;
    private final SparseArray<View> refCache = new SparseArray<>();
    private View view;

    private QueryPlus(View root) {
        this.root = root;
        this.view = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(int id) {
        View v = refCache.get(id);
        if (v == null && root != null) {
            v = root.findViewById(id);
            if (v != null) refCache.put(id, v);
        }
        view = v;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view() {
        return (T) view;
    }

    public View contentView() {
        return root;
    }

    public void clearRefCache() {
        refCache.clear();
    }

    public QueryPlus visibility(int visibility) {
        if (view != null) view.setVisibility(visibility);
        return this;
    }

    public QueryPlus visible() { return visibility(View.VISIBLE); }
    public QueryPlus invisible() { return visibility(View.INVISIBLE); }
    public QueryPlus gone() { return visibility(View.GONE); }

    public QueryPlus enable(boolean enabled) {
        if (view != null) view.setEnabled(enabled);
        return this;
    }

    public QueryPlus setSelected(boolean selected) {
        if (view != null) view.setSelected(selected);
        return this;
    }

    public QueryPlus text(CharSequence text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
        return this;
    }

    public QueryPlus text(int resId) {
        if (view instanceof TextView) ((TextView) view).setText(resId);
        return this;
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
        return this;
    }
}
