// Stand-in for the maker's live SDK (com.baijiayun.livebase), which can't be had: the foreground service that keeps a screen share alive
// while the app is in the background (Android asks one of every screen capture).
package com.baijiayun.livebase.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

public class ScreenShareService extends Service {
    static final String CHANNEL = "bjy_screen_capture";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCaptureForeground(this, 1001, "正在共享屏幕");
        return START_NOT_STICKY;
    }

    static void startCaptureForeground(Service service, int id, String text) {
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, text, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service, CHANNEL);
        } else {
            builder = new Notification.Builder(service);
        }
        Notification n = builder.setContentTitle(text).setSmallIcon(android.R.drawable.presence_video_online).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            service.startForeground(id, n);
        }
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
