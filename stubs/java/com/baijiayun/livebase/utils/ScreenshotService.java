// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: the foreground service under a screen capture started
// with the user's grant (result code and data of the capture request). It keeps the grant; it draws nothing.
package com.baijiayun.livebase.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ScreenshotService extends Service {
    private static int resultCode;
    private static Intent data;

    public static void setResultCode(int code) {
        resultCode = code;
    }

    public static void setData(Intent intent) {
        data = intent;
    }

    public static int getResultCode() {
        return resultCode;
    }

    public static Intent getData() {
        return data;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ScreenShareService.startCaptureForeground(this, 1002, "正在截屏");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
