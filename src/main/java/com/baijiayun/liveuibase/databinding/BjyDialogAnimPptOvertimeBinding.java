/*
 * Inflates or wraps the bjy_dialog_anim_ppt_overtime layout and exposes its RelativeLayout root
 * and four TextViews as final fields. The inflate overloads build the tree and pass it to bind,
 * which verifies each TextView by ID and either returns a binding or throws with the name of the
 * first missing one.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyDialogAnimPptOvertimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView animPptErrorDescription;

  @NonNull
  public final TextView animPptErrorNegativeBtn;

  @NonNull
  public final TextView animPptErrorPositiveBtn;

  @NonNull
  public final TextView animPptErrorSuggestion;

  /**
   * Only bind calls this, after confirming each of the four views exists.
   */
  private BjyDialogAnimPptOvertimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView animPptErrorDescription, @NonNull TextView animPptErrorNegativeBtn,
      @NonNull TextView animPptErrorPositiveBtn, @NonNull TextView animPptErrorSuggestion) {
    this.rootView = rootView;
    this.animPptErrorDescription = animPptErrorDescription;
    this.animPptErrorNegativeBtn = animPptErrorNegativeBtn;
    this.animPptErrorPositiveBtn = animPptErrorPositiveBtn;
    this.animPptErrorSuggestion = animPptErrorSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyDialogAnimPptOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyDialogAnimPptOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bjy_dialog_anim_ppt_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so an inflated layout missing a view still
    // throws here.
    return bind(root);
  }

  @NonNull
  public static BjyDialogAnimPptOvertimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups go description, negative button, positive button, suggestion; the first null one
    // decides the reported ID.
    missingId: {
      id = R.id.anim_ppt_error_description;
      // findChildViewById searches only under rootView and returns null for a root that is not a
      // ViewGroup.
      TextView animPptErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (animPptErrorDescription == null) {
        break missingId;
      }

      id = R.id.anim_ppt_error_negative_btn;
      TextView animPptErrorNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (animPptErrorNegativeBtn == null) {
        break missingId;
      }

      id = R.id.anim_ppt_error_positive_btn;
      TextView animPptErrorPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (animPptErrorPositiveBtn == null) {
        break missingId;
      }

      id = R.id.anim_ppt_error_suggestion;
      TextView animPptErrorSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (animPptErrorSuggestion == null) {
        break missingId;
      }

      // ClassCastException here means rootView is not a RelativeLayout.
      return new BjyDialogAnimPptOvertimeBinding((RelativeLayout) rootView,
          animPptErrorDescription, animPptErrorNegativeBtn, animPptErrorPositiveBtn,
          animPptErrorSuggestion);
    }
    // getResourceName turns the failing id into package:id/name form; a missing suggestion text is
    // reported by its anim_ppt_error_suggestion entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
