/*
 * Binds the roll-call going layout, a LinearLayout root with one TextView, tv_countdown_tip.
 * inflate creates the view tree and optionally attaches it, then bind finds the TextView under the
 * root.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseLayoutRollCallGoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdownTip;

  private UibaseLayoutRollCallGoingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdownTip) {
    this.rootView = rootView;
    this.tvCountdownTip = tvCountdownTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutRollCallGoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutRollCallGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets this method control attaching: addView runs only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.uibase_layout_roll_call_going, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutRollCallGoingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this ID is absent, control leaves the block and the exception message is built from
      // this ID.
      id = R.id.tv_countdown_tip;
      TextView tvCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTip == null) {
        break missingId;
      }

      return new UibaseLayoutRollCallGoingBinding((LinearLayout) rootView, tvCountdownTip);
    }
    // getResourceName resolves the ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
