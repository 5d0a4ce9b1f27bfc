/*
 * Starts the camera room screen from a join URL after checking that the URL is not empty and
 * carries a replace-user number. The URL is passed on unchanged to AsCameraActivity.
 */
package com.baijiayun.liveuibase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baijiayun.liveuibase.ascamera.AsCameraActivity;
import com.baijiayun.liveuibase.listeners.CallbackManager;

public class LiveCameraWithUI {

    public static void enterRoom(@NonNull Context context, @NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalStateException("url is empty");
        }
        Uri data = Uri.parse(url);
        // The snake_case query key is tried first, and the camelCase key is a fallback; the room
        // is entered only if one of them has a value.
        String replaceUserNumber = data.getQueryParameter("replace_user_number");
        if (TextUtils.isEmpty(replaceUserNumber)) {
            replaceUserNumber = data.getQueryParameter("replaceUserNumber");
        }
        if (TextUtils.isEmpty(replaceUserNumber)) {
            throw new IllegalStateException("replaceUserNumber is null");
        }
        // The application context is registered, not the caller's context, so the conflict
        // callback does not hold the calling screen.
        CallbackManager.getInstance().addDefaultLoginConflictCallback(context.getApplicationContext());
        Intent intent = new Intent(context, AsCameraActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
