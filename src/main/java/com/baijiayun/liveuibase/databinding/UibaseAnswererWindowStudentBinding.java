/*
 * Binds the three child views of the uibase_answerer_window_student layout plus its root. inflate
 * creates the tree and passes it to bind, or bind is used on an existing tree. bind needs all
 * three ids present and the root to be a ConstraintLayout; otherwise it throws.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Generated binding for uibase_answerer_window_student
 */
public final class UibaseAnswererWindowStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by ll_options_container as a RelativeLayout, while the question layout uses a
   * LinearLayout for that id; the field's type comes only from this layout.
   */
  @NonNull
  public final RelativeLayout llOptionsContainer;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmit;

  private UibaseAnswererWindowStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llOptionsContainer, @NonNull TextView tvRemark,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llOptionsContainer = llOptionsContainer;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseAnswererWindowStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseAnswererWindowStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uibase_answerer_window_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseAnswererWindowStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_options_container;
      RelativeLayout llOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new UibaseAnswererWindowStudentBinding((ConstraintLayout) rootView, llOptionsContainer,
          tvRemark, tvSubmit);
    }
    // id holds the first of ll_options_container, tv_remark or tv_submit, checked in that order,
    // that was not found, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
