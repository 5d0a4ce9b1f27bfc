/*
 * Binds the Bluetooth list dialog layout, a FrameLayout root wrapping one RecyclerView. bind is
 * the single place that checks the list exists. Both inflate overloads delegate to it after
 * creating the view tree.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseBluetoothListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * No adapter or layout manager is set here; the binding only exposes the view.
   */
  @NonNull
  public final RecyclerView baseBluetoothRecyclerView;

  private UibaseBluetoothListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baseBluetoothRecyclerView) {
    this.rootView = rootView;
    this.baseBluetoothRecyclerView = baseBluetoothRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseBluetoothListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseBluetoothListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.uibase_bluetooth_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseBluetoothListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root and not the root itself, so the RecyclerView
      // must be a descendant of the FrameLayout.
      id = R.id.base_bluetooth_recyclerView;
      RecyclerView baseBluetoothRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseBluetoothRecyclerView == null) {
        break missingId;
      }

      return new UibaseBluetoothListDialogBinding((FrameLayout) rootView,
          baseBluetoothRecyclerView);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
