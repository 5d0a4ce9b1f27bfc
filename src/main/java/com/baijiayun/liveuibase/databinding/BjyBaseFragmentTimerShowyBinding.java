/*
 * Binds the views of the bjy_base_fragment_timer_showy layout the same inflate-then-bind way,
 * checking four child views by ID and throwing a NullPointerException that names the first absent
 * one. The root RelativeLayout fills two fields, rootView and dialogTimerShowyBg, which refer to
 * the same object.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseFragmentTimerShowyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCloseIv;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout dialogTimerShowyBg;

  @NonNull
  public final ImageView dialogTimerShowyLogo;

  @NonNull
  public final TextView dialogTimerShowyTime;

  @NonNull
  public final View dialogViewSpace;

  private BjyBaseFragmentTimerShowyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCloseIv, @NonNull RelativeLayout dialogTimerShowyBg,
      @NonNull ImageView dialogTimerShowyLogo, @NonNull TextView dialogTimerShowyTime,
      @NonNull View dialogViewSpace) {
    this.rootView = rootView;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogTimerShowyBg = dialogTimerShowyBg;
    this.dialogTimerShowyLogo = dialogTimerShowyLogo;
    this.dialogTimerShowyTime = dialogTimerShowyTime;
    this.dialogViewSpace = dialogViewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentTimerShowyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentTimerShowyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_base_fragment_timer_showy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentTimerShowyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      // This view is the layout root, which findChildViewById would not match because it searches
      // only below rootView, so it is taken by cast; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout dialogTimerShowyBg = (RelativeLayout) rootView;

      id = R.id.dialog_timer_showy_logo;
      ImageView dialogTimerShowyLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerShowyLogo == null) {
        break missingId;
      }

      id = R.id.dialog_timer_showy_time;
      TextView dialogTimerShowyTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerShowyTime == null) {
        break missingId;
      }

      id = R.id.dialog_view_space;
      View dialogViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewSpace == null) {
        break missingId;
      }

      return new BjyBaseFragmentTimerShowyBinding((RelativeLayout) rootView, dialogCloseIv,
          dialogTimerShowyBg, dialogTimerShowyLogo, dialogTimerShowyTime, dialogViewSpace);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view; if
    // dialog_view_space is missing, for example, id was last set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
