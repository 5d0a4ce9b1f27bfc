/*
 * Holds typed references to the six child views of the roll-call start layout and to its
 * LinearLayout root. inflate creates the layout and passes the root to bind, and bind can also be
 * given a root inflated elsewhere. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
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

import com.baijiayun.livebase.widgets.view.StateTextView;
import com.baijiayun.liveuibase.R;

public final class UibaseLayoutRollCallStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv10s;

  @NonNull
  public final TextView tv20s;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tv60s;

  @NonNull
  public final StateTextView tvConfirm;

  @NonNull
  public final TextView tvRollCallTime;

  private UibaseLayoutRollCallStartBinding(@NonNull LinearLayout rootView, @NonNull TextView tv10s,
      @NonNull TextView tv20s, @NonNull TextView tv30s, @NonNull TextView tv60s,
      @NonNull StateTextView tvConfirm, @NonNull TextView tvRollCallTime) {
    this.rootView = rootView;
    this.tv10s = tv10s;
    this.tv20s = tv20s;
    this.tv30s = tv30s;
    this.tv60s = tv60s;
    this.tvConfirm = tvConfirm;
    this.tvRollCallTime = tvRollCallTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutRollCallStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutRollCallStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params here; the view joins parent through the
    // addView call below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.uibase_layout_roll_call_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutRollCallStartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first failing check breaks out before the rest run; if
      // tv_10s and tv_confirm were both absent, only tv_10s would be reported.
      id = R.id.tv_10s;
      TextView tv10s = ViewBindings.findChildViewById(rootView, id);
      if (tv10s == null) {
        break missingId;
      }

      id = R.id.tv_20s;
      TextView tv20s = ViewBindings.findChildViewById(rootView, id);
      if (tv20s == null) {
        break missingId;
      }

      id = R.id.tv_30s;
      TextView tv30s = ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = R.id.tv_60s;
      TextView tv60s = ViewBindings.findChildViewById(rootView, id);
      if (tv60s == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      StateTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_roll_call_time;
      TextView tvRollCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCallTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a root of another type throws
      // a ClassCastException here.
      return new UibaseLayoutRollCallStartBinding((LinearLayout) rootView, tv10s, tv20s, tv30s,
          tv60s, tvConfirm, tvRollCallTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
