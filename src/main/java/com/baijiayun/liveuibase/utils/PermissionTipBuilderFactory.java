/*
 * Builds a PermissionTipsView for one Android runtime permission. createPermissionTipsView
 * switches on the permission string and hands off to one private builder per kind. Each builder
 * sets an icon, a title and message from resources, and an orientation flag that is true when the
 * context is not landscape. Both external-storage permissions share one view, and any other string
 * ends in an IllegalArgumentException.
 */
package com.baijiayun.liveuibase.utils;

import android.Manifest;
import android.content.Context;

import com.baijiahulian.common.permission.PermissionTipsView;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.liveuibase.R;

/**
 * 权限提示view工厂类
 */
public class PermissionTipBuilderFactory {

  /**
   * 根据权限类型来创建权限提示view
   * @param context
   * @param permission 权限名
   * @return
   */
  public static PermissionTipsView createPermissionTipsView(Context context,
                                                            String permission) {
    // A String switch compares with equals, and a null permission throws NullPointerException
    // before any case is tried.
    switch (permission) {
      case Manifest.permission.CAMERA:
        return createCameraPermissionTipsView(context);
      case Manifest.permission.RECORD_AUDIO:
        return createMicPermissionTipsView(context);
      case Manifest.permission.WRITE_EXTERNAL_STORAGE:
      case Manifest.permission.READ_EXTERNAL_STORAGE:
        return createExternalStoragePermissionTipsView(context);
      case Manifest.permission.BLUETOOTH_CONNECT:
        return createBluetoothPermissionTipsView(context);
      case Manifest.permission.POST_NOTIFICATIONS:
        return createNoticationPermissionTipsView(context);
    }
    // Reached only when no case matched, since every case returns.
    throw new IllegalArgumentException("Invalid dialog type: " + permission);
  }

  private static PermissionTipsView createCameraPermissionTipsView(Context context) {
    PermissionTipsView.Builder builder = new PermissionTipsView.Builder(context);
    // The orientation flag is read from the context at build time: true in portrait, false in
    // landscape.
    return builder.setIcon(R.drawable.bjy_base_permission_camera)
        .setTitle(context.getResources().getString(R.string.bjy_base_setting_type_camera))
        .setMessage(context.getResources().getString(R.string.bjy_base_camera_permission_tips))
        .setOrientation(!UtilsKt.isOrientationLandscape(context))
        .build();
  }

  private static PermissionTipsView createMicPermissionTipsView(Context context) {
    PermissionTipsView.Builder builder = new PermissionTipsView.Builder(context);
    return builder.setIcon(R.drawable.bjy_base_permission_mic)
        .setTitle(context.getResources().getString(R.string.bjy_base_setting_type_mic))
        .setMessage(context.getResources().getString(R.string.bjy_base_mic_permission_tips))
        .setOrientation(!UtilsKt.isOrientationLandscape(context))
        .build();
  }

  private static PermissionTipsView createBluetoothPermissionTipsView(Context context) {
    PermissionTipsView.Builder builder = new PermissionTipsView.Builder(context);
    return builder.setIcon(R.drawable.bjy_base_permission_bluetooth)
        .setTitle(context.getResources().getString(R.string.bjy_base_bluetooth))
        .setMessage(context.getResources().getString(R.string.bjy_base_bluetooth_permission_tips))
        .setOrientation(!UtilsKt.isOrientationLandscape(context))
        .build();
  }
  /**
   * Serves both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
   */
  private static PermissionTipsView createExternalStoragePermissionTipsView(Context context) {
    PermissionTipsView.Builder builder = new PermissionTipsView.Builder(context);
    return builder.setIcon(R.drawable.bjy_base_permission_write_external_storage)
        .setTitle(context.getResources().getString(R.string.bjy_base_external_storage))
        .setMessage(context.getResources().getString(R.string.bjy_base_external_storage_permission_tips))
        .setOrientation(!UtilsKt.isOrientationLandscape(context))
        .build();
  }

  private static PermissionTipsView createNoticationPermissionTipsView(Context context) {
    PermissionTipsView.Builder builder = new PermissionTipsView.Builder(context);
    // The icon comes from the livebase module's R, while the other builders use this module's
    // drawables.
    return builder.setIcon(com.baijiayun.livebase.R.drawable.bjy_base_ic_launcher)
        .setTitle(context.getResources().getString(R.string.bjy_base_notification_permission))
        .setMessage(context.getResources().getString(R.string.bjy_base_notification_permission_tips))
        .setOrientation(!UtilsKt.isOrientationLandscape(context))
        .build();
  }
}
