/*
 * Holds typed references to the five children of the device-testing quit layout and to its
 * ConstraintLayout root, so callers reach the title, content text, background and both buttons
 * without searching the tree. Both inflate overloads end in bind, the only place views are looked
 * up. bind either returns an instance whose fields are all set or throws, so no public field is
 * null once an object exists.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Binding for R.layout.bjy_base_fragment_device_testing_quit, the device-testing confirm dialog.
 */
public final class BjyBaseFragmentDeviceTestingQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, unlike the four TextView fields, so it offers no text methods.
   */
  @NonNull
  public final View bjyBaseDeviceTestingDialogBackground;

  @NonNull
  public final TextView bjyBaseDeviceTestingDialogContentTv;

  @NonNull
  public final TextView bjyBaseDeviceTestingDialogNegativeBtn;

  @NonNull
  public final TextView bjyBaseDeviceTestingDialogPositiveBtn;

  @NonNull
  public final TextView bjyBaseDeviceTestingDialogTitleTv;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private BjyBaseFragmentDeviceTestingQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bjyBaseDeviceTestingDialogBackground,
      @NonNull TextView bjyBaseDeviceTestingDialogContentTv,
      @NonNull TextView bjyBaseDeviceTestingDialogNegativeBtn,
      @NonNull TextView bjyBaseDeviceTestingDialogPositiveBtn,
      @NonNull TextView bjyBaseDeviceTestingDialogTitleTv) {
    this.rootView = rootView;
    this.bjyBaseDeviceTestingDialogBackground = bjyBaseDeviceTestingDialogBackground;
    this.bjyBaseDeviceTestingDialogContentTv = bjyBaseDeviceTestingDialogContentTv;
    this.bjyBaseDeviceTestingDialogNegativeBtn = bjyBaseDeviceTestingDialogNegativeBtn;
    this.bjyBaseDeviceTestingDialogPositiveBtn = bjyBaseDeviceTestingDialogPositiveBtn;
    this.bjyBaseDeviceTestingDialogTitleTv = bjyBaseDeviceTestingDialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentDeviceTestingQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentDeviceTestingQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attach to false lets the inflater build LayoutParams for
    // that parent type; attaching is then done by hand. When attachToParent is true, parent must
    // be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.bjy_base_fragment_device_testing_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentDeviceTestingQuitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bjy_base_device_testing_dialog_background;
      View bjyBaseDeviceTestingDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseDeviceTestingDialogBackground == null) {
        break missingId;
      }

      id = R.id.bjy_base_device_testing_dialog_content_tv;
      TextView bjyBaseDeviceTestingDialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseDeviceTestingDialogContentTv == null) {
        break missingId;
      }

      id = R.id.bjy_base_device_testing_dialog_negative_btn;
      TextView bjyBaseDeviceTestingDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseDeviceTestingDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.bjy_base_device_testing_dialog_positive_btn;
      TextView bjyBaseDeviceTestingDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseDeviceTestingDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.bjy_base_device_testing_dialog_title_tv;
      TextView bjyBaseDeviceTestingDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseDeviceTestingDialogTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the given root to be a
      // ConstraintLayout.
      return new BjyBaseFragmentDeviceTestingQuitBinding((ConstraintLayout) rootView,
          bjyBaseDeviceTestingDialogBackground, bjyBaseDeviceTestingDialogContentTv,
          bjyBaseDeviceTestingDialogNegativeBtn, bjyBaseDeviceTestingDialogPositiveBtn,
          bjyBaseDeviceTestingDialogTitleTv);
    }
    // getResourceName yields the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
