/*
 * Binds one Bluetooth device row: a RelativeLayout root with the device name text, a status icon
 * and a status text. Callers either inflate a fresh row, optionally attaching it to a parent, or
 * call bind on an existing row view. Either path checks all three children and returns a binding
 * whose fields stay fixed for its lifetime.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseBluetoothItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are final and set once in the constructor; they point into the same tree as rootView.
   */
  @NonNull
  public final TextView uiBaseBleDeviceName;

  @NonNull
  public final AppCompatImageView uiBaseBleDeviceStatusIv;

  @NonNull
  public final TextView uiBaseBleDeviceStatusTv;

  private UibaseBluetoothItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView uiBaseBleDeviceName, @NonNull AppCompatImageView uiBaseBleDeviceStatusIv,
      @NonNull TextView uiBaseBleDeviceStatusTv) {
    this.rootView = rootView;
    this.uiBaseBleDeviceName = uiBaseBleDeviceName;
    this.uiBaseBleDeviceStatusIv = uiBaseBleDeviceStatusIv;
    this.uiBaseBleDeviceStatusTv = uiBaseBleDeviceStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseBluetoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the row's root layout params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the optional addView below is the only place the view joins
    // the parent.
    View root = inflater.inflate(R.layout.uibase_bluetooth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseBluetoothItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: name, status icon, status text. The first null leaves its id in
    // id and jumps to the throw.
    missingId: {
      id = R.id.ui_base_ble_device_name;
      TextView uiBaseBleDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (uiBaseBleDeviceName == null) {
        break missingId;
      }

      id = R.id.ui_base_ble_device_status_iv;
      AppCompatImageView uiBaseBleDeviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (uiBaseBleDeviceStatusIv == null) {
        break missingId;
      }

      id = R.id.ui_base_ble_device_status_tv;
      TextView uiBaseBleDeviceStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (uiBaseBleDeviceStatusTv == null) {
        break missingId;
      }

      return new UibaseBluetoothItemBinding((RelativeLayout) rootView, uiBaseBleDeviceName,
          uiBaseBleDeviceStatusIv, uiBaseBleDeviceStatusTv);
    }
    // Reached only through a break, when id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
