/*
 * Binds the roll-call dialog layout with a mix of required and optional views: the answer and tip
 * texts must exist, while the divider, the container and the title may be absent and are then
 * stored as null. The root is held as a plain View rather than a specific layout class, so bind
 * never casts it. inflate builds the tree and delegates to bind.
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

public final class UibaseDialogRollCallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it; callers must
   * test it before use.
   */
  @Nullable
  public final View dividerView;

  @NonNull
  public final TextView tvRollCallAnswer;

  @Nullable
  public final LinearLayout tvRollCallContainer;

  @NonNull
  public final TextView tvRollCallTip;

  @Nullable
  public final TextView tvTitle;

  private UibaseDialogRollCallBinding(@NonNull View rootView, @Nullable View dividerView,
      @NonNull TextView tvRollCallAnswer, @Nullable LinearLayout tvRollCallContainer,
      @NonNull TextView tvRollCallTip, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.tvRollCallAnswer = tvRollCallAnswer;
    this.tvRollCallContainer = tvRollCallContainer;
    this.tvRollCallTip = tvRollCallTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseDialogRollCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseDialogRollCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uibase_dialog_roll_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseDialogRollCallBinding bind(@NonNull View rootView) {
    int id;
    // Only the two required texts can break out of this block. For example, a view without
    // tv_title and divider_view still binds, but one without tv_roll_call_tip throws.
    missingId: {
      // Optional: not present in every layout variant.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_roll_call_answer;
      TextView tvRollCallAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCallAnswer == null) {
        break missingId;
      }

      id = R.id.tv_roll_call_container;
      LinearLayout tvRollCallContainer = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten before each lookup, so when a required check breaks, id names that
      // required view and never an optional one passed over earlier.
      id = R.id.tv_roll_call_tip;
      TextView tvRollCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCallTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed uncast to match the View-typed field, so any root class is accepted.
      return new UibaseDialogRollCallBinding(rootView, dividerView, tvRollCallAnswer,
          tvRollCallContainer, tvRollCallTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
