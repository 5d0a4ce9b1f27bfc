// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: toasts.
package com.baijiayun.bjyutils.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastCompat {
    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showToastCenter(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCustomToast(Context context, View view, int gravity, int xOffset, int yOffset, int duration) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setDuration(duration);
        toast.show();
    }
}
