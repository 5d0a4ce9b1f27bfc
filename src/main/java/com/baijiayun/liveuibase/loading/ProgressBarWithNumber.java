/*
 * A horizontal progress bar that, on each frame, paints its current value as a label with a
 * percent sign and a small downward-pointing triangle marker above the bar's filled end, then lets
 * the base ProgressBar draw the bar beneath them. init() builds both paints in the theme color,
 * reserves padding around the bar and tints its progress layers. onDraw reuses those paints and a
 * single path, and the two setters recolor the label and marker or the bar later.
 */
package com.baijiayun.liveuibase.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

public class ProgressBarWithNumber extends ProgressBar {

    private static final int TEXT_SIZE_IN_SP = 14;
    private static final int DEFAULT_PADDING_TOP_IN_DP = 20;
    private static final int DEFAULT_PADDING_IN_DP = 20;
    private static final int DEFAULT_TRIANGLE_HEIGHT = 3;
    private static final int DEFAULT_TRIANGLE_HALF_WIDTH = 3;
    /**
     * Horizontal inset in pixels on both sides; onDraw subtracts twice this from the width to get
     * the track length the label follows.
     */
    private int padding;
    protected Paint mTextPaint;

    protected Paint trianglePaint;
    private Path trianglePath;
    private int triangleH;
    private int triangleHalfW;


    public ProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(),R.attr.base_theme_live_product_color));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DisplayUtils.sp2px(getContext(), TEXT_SIZE_IN_SP));

        padding = UtilsKt.getDp(DEFAULT_PADDING_IN_DP);

        // Top padding leaves room above the bar for the label and triangle; bottom padding is
        // zero.
        setPadding(padding, UtilsKt.getDp(DEFAULT_PADDING_TOP_IN_DP), padding, 0);
        trianglePaint = new Paint();
        trianglePaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(),R.attr.base_theme_live_product_color));
        trianglePaint.setAntiAlias(true);
        trianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        triangleH = UtilsKt.getDp(DEFAULT_TRIANGLE_HEIGHT);
        triangleHalfW = UtilsKt.getDp(DEFAULT_TRIANGLE_HALF_WIDTH);
        trianglePath = new Path();

        // 使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, trianglePaint);

        // The progress drawable must be a LayerDrawable with progress and secondaryProgress
        // layers, or the cast or the color filter calls fail.
        LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        Drawable secondProgressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
        int color = ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(),R.attr.base_theme_live_product_color);
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        secondProgressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float multiply avoids integer division, so progress 30 of max 100 gives 0.3 rather than
        // 0.
        float rate = (getProgress() * 1.0F) / getMax();
        String text = getProgress() + "%";
        float textWidth = mTextPaint.measureText(text);
        // Ascent is negative, so this sum is negative; negating it in textY puts the baseline
        // about one text height down from the top, plus 2 px.
        float textHeight = (mTextPaint.descent() + mTextPaint.ascent());

        // With width 400, padding 40 and rate 0.3, the track is 320 and progressX is 96; adding
        // padding centers the label at x 136, minus half its width.
        float progressX = (getWidth() - 2 * padding) * rate;
        float textX = progressX + padding - 0.5F * textWidth;
        float textY = -textHeight + 2;
        canvas.drawText(text, textX, textY, mTextPaint);

        // The triangle's tip sits two triangle heights above the bottom edge, and its base is one
        // height higher, so it points down toward the bar.
        float triangleY = getHeight() - 2 * triangleH;

        // Reset clears last frame's triangle so shapes don't pile up in the reused path.
        trianglePath.reset();
        trianglePath.moveTo(progressX + padding, triangleY);
        trianglePath.lineTo(progressX + padding - triangleHalfW, triangleY - triangleH);
        trianglePath.lineTo(progressX + padding + triangleHalfW, triangleY - triangleH);
        trianglePath.lineTo(progressX + padding, triangleY);
        trianglePath.close();
        canvas.drawPath(trianglePath, trianglePaint);


        // 绘制原进度条
        super.onDraw(canvas);
    }

    /**
     * Null or empty restores the theme color; an unparseable string is caught and logged, leaving
     * both paints as they were.
     */
    public void setDescColor(String color) {
        if (TextUtils.isEmpty(color)) {
            mTextPaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(),R.attr.base_theme_live_product_color));
            trianglePaint.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(),R.attr.base_theme_live_product_color));
        } else {
            try {
                mTextPaint.setColor(Color.parseColor(color));
                trianglePaint.setColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty leaves the bar unchanged; unlike setDescColor, a bad color string is not caught, so
     * the parse exception reaches the caller.
     */
    public void setProgressBarColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
            Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            Drawable secondProgressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
            progressDrawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
            secondProgressDrawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        }
    }
}
