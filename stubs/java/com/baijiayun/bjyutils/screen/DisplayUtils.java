// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: screen and view measures.
package com.baijiayun.bjyutils.screen;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.baijiayun.bjyutils.enums.ResStateType;
import com.baijiayun.bjyutils.keyboard.KeyboardUtils;

public class DisplayUtils {
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        return systemDimen(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return systemDimen(activity, "navigation_bar_height");
    }

    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A tablet: the smallest side is at least 600dp. */
    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Longer than 16:9, e.g. an 18:9 phone. */
    public static boolean isAspectRatioLarge(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        float longer = Math.max(m.widthPixels, m.heightPixels), shorter = Math.min(m.widthPixels, m.heightPixels);
        return shorter > 0 && longer / shorter > 16f / 9f + 0.01f;
    }

    public static boolean isAutoRotationEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static void setRoundCorner(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    /** stateColor while selected (or enabled), normalColor otherwise. */
    public static ColorStateList getColorStateList(int stateColor, int normalColor, ResStateType type) {
        int state = type == ResStateType.enable ? android.R.attr.state_enabled : android.R.attr.state_selected;
        return new ColorStateList(new int[][]{{state}, {}}, new int[]{stateColor, normalColor});
    }

    /** Measures a view not yet laid out, bounded by the screen: {width, height}. */
    public static int[] atMostViewSize(View view) {
        Context c = view.getContext();
        view.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidthPixels(c), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(getScreenHeightPixels(c), View.MeasureSpec.AT_MOST));
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
