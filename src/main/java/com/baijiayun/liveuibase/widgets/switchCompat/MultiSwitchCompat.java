/*
 * Holds the labels in options, the checked index in checkedPosition, and the drawables and colours
 * set from outside. Setters store a value and invalidate, and also call requestLayout when label
 * widths may change the measured size. onMeasure sizes equal segments. onDraw splits the content
 * width by the option count to place the track, thumb and labels, and onTouchEvent maps a lifted
 * finger to a segment using the same split.
 */
package com.baijiayun.liveuibase.widgets.switchCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A segmented switch: the track holds one segment per option, the thumb covers the checked one.
 * By default it has two options, android:textOn ("开", position 0, checked status true) and
 * android:textOff ("关", position 1). A tap on another segment checks it and tells the listener;
 * setting the state from code does not.
 */
public class MultiSwitchCompat extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, int checkedPosition);
    }

    /**
     * Read by index in the constructor, where 0 is textOn and 1 is textOff, so this order must
     * match.
     */
    private static final int[] TEXT_ATTRS = {android.R.attr.textOn, android.R.attr.textOff};

    private final List<String> options = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * An index into options that is not checked against the list size; an out-of-range value
     * simply draws no thumb.
     */
    private int checkedPosition = 0;
    private Drawable thumbDrawable;
    private Drawable trackDrawable;
    private boolean showText;
    /**
     * Both colours are 0, which is fully transparent, until setTextColors is called.
     */
    private int selectedTextColor;
    private int normalTextColor;
    private OnCheckedChangeListener onCheckedChangeListener;

    public MultiSwitchCompat(@NonNull Context context) {
        this(context, null);
    }

    public MultiSwitchCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSwitchCompat(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS, defStyleAttr, 0);
        String on = a.getString(0);
        String off = a.getString(1);
        a.recycle();
        // A missing or empty attribute falls back to the default label.
        options.addAll(Arrays.asList(TextUtils.isEmpty(on) ? "开" : on, TextUtils.isEmpty(off) ? "关" : off));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        invalidate();
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setTrackDrawable(Drawable trackDrawable) {
        this.trackDrawable = trackDrawable;
        invalidate();
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        requestLayout();
        invalidate();
    }

    public void setTextColors(int selectedColor, int normalColor) {
        this.selectedTextColor = selectedColor;
        this.normalTextColor = normalColor;
        invalidate();
    }

    /**
     * true checks position 0, false position 1.
     */
    public void setCheckedStatus(boolean checked) {
        setCheckedPosition(checked ? 0 : 1);
    }

    /**
     * A position outside the options (e.g. -1) leaves none checked.
     */
    public void setCheckedPosition(int position) {
        checkedPosition = position;
        invalidate();
    }

    /**
     * Copies the given elements, so later changes to the caller's list do not reach the switch.
     * The checked position is kept, so a shorter list can leave it out of range with nothing
     * checked.
     */
    public void setSubOptionList(List<String> subOptions) {
        options.clear();
        options.addAll(subOptions);
        requestLayout();
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        float segment = 40 * density;
        if (showText) {
            for (String option : options) {
                // Each segment is at least 40dp, or the widest label plus 24dp of padding when
                // labels are shown.
                segment = Math.max(segment, textPaint.measureText(option) + 24 * density);
            }
        }
        // At least two segments are reserved. At density 2 with labels 30px wide, the segment is
        // max(80, 78) = 80, so two options need 160px plus padding. The height is always 28dp plus
        // padding.
        int width = (int) (segment * Math.max(2, options.size())) + getPaddingLeft() + getPaddingRight();
        int height = (int) (28 * density) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        if (trackDrawable != null) {
            trackDrawable.setBounds(left, top, right, bottom);
            trackDrawable.draw(canvas);
        }
        // With no sub-options it is a plain two-position (on 0 / off 1) switch.
        int count = options.isEmpty() ? 2 : options.size();
        // Segments share the actual drawn width, not the measured one. A 160px content width with
        // two options gives 80px each, and position 1 puts the thumb over 80 to 160.
        float segment = (float) (right - left) / count;
        if (thumbDrawable != null && checkedPosition >= 0 && checkedPosition < count) {
            thumbDrawable.setBounds((int) (left + segment * checkedPosition), top,
                    (int) (left + segment * (checkedPosition + 1)), bottom);
            thumbDrawable.draw(canvas);
        }
        if (!showText) return;
        // Subtracting half of descent plus ascent from the vertical middle centres the glyphs on
        // it.
        float baseline = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < options.size(); i++) {
            textPaint.setColor(i == checkedPosition ? selectedTextColor : normalTextColor);
            // Each label is centred in its segment, at 40, 120 and so on for 80px segments.
            canvas.drawText(options.get(i), left + segment * (i + 0.5f), baseline, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch neither consumes the touch nor changes state.
        if (!isEnabled()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int count = options.isEmpty() ? 2 : options.size();
            float segment = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
            // Only the lift decides the position, and a touch in the padding is clamped to the
            // nearest end. For example, x 130 with no padding and 80px segments gives position 1.
            int position = (int) ((event.getX() - getPaddingLeft()) / segment);
            position = Math.max(0, Math.min(count - 1, position));
            // Tapping the segment that is already checked changes nothing and notifies no one.
            if (position != checkedPosition) {
                setCheckedPosition(position);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(this, position);
                }
            }
        }
        // Consuming the down event keeps the gesture coming, so the up event arrives.
        return true;
    }
}
