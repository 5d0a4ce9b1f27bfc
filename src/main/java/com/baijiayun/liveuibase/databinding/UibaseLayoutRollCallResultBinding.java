/*
 * Holds typed references to the views of the roll-call result layout, so callers can reach them
 * without repeated id lookups. Either call inflate, which builds the layout and hands the new root
 * to bind, or pass a root inflated elsewhere straight to bind. bind resolves all four child views
 * by id and throws a NullPointerException naming the first one it cannot find. The resulting
 * instance exposes the root as a LinearLayout and the children as final fields, set once in the
 * private constructor.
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

public final class UibaseLayoutRollCallResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserContainer;

  @NonNull
  public final StateTextView tvRollCall;

  @NonNull
  public final TextView tvRollCallAckCount;

  @NonNull
  public final TextView tvRollCallNackCount;

  /**
   * Only bind calls this, and only after every id lookup has succeeded, so each field is non-null
   * for the life of the instance.
   */
  private UibaseLayoutRollCallResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUserContainer, @NonNull StateTextView tvRollCall,
      @NonNull TextView tvRollCallAckCount, @NonNull TextView tvRollCallNackCount) {
    this.rootView = rootView;
    this.llUserContainer = llUserContainer;
    this.tvRollCall = tvRollCall;
    this.tvRollCallAckCount = tvRollCallAckCount;
    this.tvRollCallNackCount = tvRollCallNackCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutRollCallResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutRollCallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view; attaching is done explicitly below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uibase_layout_roll_call_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutRollCallResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_user_container;
      LinearLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.tv_roll_call;
      StateTextView tvRollCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCall == null) {
        break missingId;
      }

      id = R.id.tv_roll_call_ack_count;
      TextView tvRollCallAckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCallAckCount == null) {
        break missingId;
      }

      id = R.id.tv_roll_call_nack_count;
      TextView tvRollCallNackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCallNackCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new UibaseLayoutRollCallResultBinding((LinearLayout) rootView, llUserContainer,
          tvRollCall, tvRollCallAckCount, tvRollCallNackCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
