/*
 * Binds the roll-call admin dialog layout: a LinearLayout root with a title container, two
 * AppCompatImageView icons, a LinearLayout container and a divider view. inflate builds the view
 * tree and passes it to bind. bind checks the five children in declaration order and returns a
 * binding only when all of them exist; otherwise it throws, naming the first absent id.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseDialogRollCallAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayout llUserContainer;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  /**
   * Held as a plain View, so only the id has to match; no widget type is required of the divider.
   */
  @NonNull
  public final View rollCallDivider;

  private UibaseDialogRollCallAdminBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTitle,
      @NonNull LinearLayout llUserContainer, @NonNull RelativeLayout rlTitleContainer,
      @NonNull View rollCallDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llUserContainer = llUserContainer;
    this.rlTitleContainer = rlTitleContainer;
    this.rollCallDivider = rollCallDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseDialogRollCallAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseDialogRollCallAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is done below with addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.uibase_dialog_roll_call_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseDialogRollCallAdminBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id gets reported: if both iv_title and roll_call_divider are
    // absent, the break after iv_title fires first and the message names iv_title.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      LinearLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.roll_call_divider;
      View rollCallDivider = ViewBindings.findChildViewById(rootView, id);
      if (rollCallDivider == null) {
        break missingId;
      }

      // Every child has passed its null check by now; the root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new UibaseDialogRollCallAdminBinding((LinearLayout) rootView, ivClose, ivTitle,
          llUserContainer, rlTitleContainer, rollCallDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
