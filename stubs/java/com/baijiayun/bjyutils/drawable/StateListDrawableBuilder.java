// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: builds a StateListDrawable.
package com.baijiayun.bjyutils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateListDrawableBuilder {
    private Drawable normal, pressed, selected, disabled;

    public StateListDrawableBuilder normal(Drawable d) { normal = d; return this; }
    public StateListDrawableBuilder pressed(Drawable d) { pressed = d; return this; }
    public StateListDrawableBuilder selected(Drawable d) { selected = d; return this; }
    public StateListDrawableBuilder disabled(Drawable d) { disabled = d; return this; }

    /** The first matching state wins: disabled, then pressed, then selected, else normal. */
    public Drawable build() {
        StateListDrawable d = new StateListDrawable();
        if (disabled != null) d.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        if (pressed != null) d.addState(new int[]{android.R.attr.state_pressed}, pressed);
        if (selected != null) d.addState(new int[]{android.R.attr.state_selected}, selected);
        if (normal != null) d.addState(new int[]{}, normal);
        return d;
    }
}
