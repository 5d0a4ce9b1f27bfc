/*
 * Binds the device-testing screen layout to typed fields: a ConstraintLayout root, a FrameLayout
 * container and a TextView. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind looks up each required child once and throws if any
 * is absent, so no field of a returned binding is ever null.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseActivityDeviceTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bjyBaseDeviceTestingFragmentContainer;

  @NonNull
  public final TextView bjyBaseDeviceTestingGiveUpTv;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private BjyBaseActivityDeviceTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bjyBaseDeviceTestingFragmentContainer,
      @NonNull TextView bjyBaseDeviceTestingGiveUpTv) {
    this.rootView = rootView;
    this.bjyBaseDeviceTestingFragmentContainer = bjyBaseDeviceTestingFragmentContainer;
    this.bjyBaseDeviceTestingGiveUpTv = bjyBaseDeviceTestingGiveUpTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseActivityDeviceTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseActivityDeviceTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match it, but attachToParent is
    // handled here rather than by the inflater. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bjy_base_activity_device_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseActivityDeviceTestingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bjy_base_device_testing_fragment_container;
      FrameLayout bjyBaseDeviceTestingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseDeviceTestingFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bjy_base_device_testing_give_up_tv;
      TextView bjyBaseDeviceTestingGiveUpTv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseDeviceTestingGiveUpTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // both children were found.
      return new BjyBaseActivityDeviceTestingBinding((ConstraintLayout) rootView,
          bjyBaseDeviceTestingFragmentContainer, bjyBaseDeviceTestingGiveUpTv);
    }
    // This is reached only through a break. For example, if the container is found but the give-up
    // text is not, id still holds R.id.bjy_base_device_testing_give_up_tv, and that resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
