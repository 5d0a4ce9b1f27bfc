/*
 * Binds the uibase_answerer_window_result layout, including an AnswererBarChart, to typed final
 * fields. Creating the tree through either inflate overload, or passing an existing tree to bind,
 * leads to the same lookup sequence. It checks nine child ids, casts the root, and calls the
 * private constructor. A missing id stops the sequence and is reported by resource name.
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

import com.baijiayun.livebase.widgets.view.StateTextView;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.toolbox.answerer.barchart.AnswererBarChart;

/**
 * Generated binding for uibase_answerer_window_result
 */
public final class UibaseAnswererWindowResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout answerResultClickContainer;

  @NonNull
  public final RelativeLayout answerResultHeaderContainer;

  /**
   * Typed as the project's own chart view, so this layout's barChart element must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnswererBarChart barChart;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clResultContainer;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPublishCount;

  /**
   * Shares the tv_reedit id with the detail binding; lookups are scoped to this binding's root, so
   * it gets this layout's button.
   */
  @NonNull
  public final StateTextView tvReedit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUseTime;

  private UibaseAnswererWindowResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout answerResultClickContainer,
      @NonNull RelativeLayout answerResultHeaderContainer, @NonNull AnswererBarChart barChart,
      @NonNull ConstraintLayout clResultContainer, @NonNull TextView tvDetail,
      @NonNull TextView tvPublishCount, @NonNull StateTextView tvReedit, @NonNull TextView tvRemark,
      @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.answerResultClickContainer = answerResultClickContainer;
    this.answerResultHeaderContainer = answerResultHeaderContainer;
    this.barChart = barChart;
    this.clResultContainer = clResultContainer;
    this.tvDetail = tvDetail;
    this.tvPublishCount = tvPublishCount;
    this.tvReedit = tvReedit;
    this.tvRemark = tvRemark;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseAnswererWindowResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent-derived LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseAnswererWindowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve LayoutParams; attachment happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uibase_answerer_window_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseAnswererWindowResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path after the block; the return inside is the only way
    // out that yields a binding.
    missingId: {
      id = R.id.answer_result_click_container;
      RelativeLayout answerResultClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerResultClickContainer == null) {
        break missingId;
      }

      id = R.id.answer_result_header_container;
      RelativeLayout answerResultHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerResultHeaderContainer == null) {
        break missingId;
      }

      id = R.id.barChart;
      AnswererBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cl_result_container;
      ConstraintLayout clResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (clResultContainer == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_publish_count;
      TextView tvPublishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishCount == null) {
        break missingId;
      }

      id = R.id.tv_reedit;
      StateTextView tvReedit = ViewBindings.findChildViewById(rootView, id);
      if (tvReedit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new UibaseAnswererWindowResultBinding((ConstraintLayout) rootView,
          answerResultClickContainer, answerResultHeaderContainer, barChart, clResultContainer,
          tvDetail, tvPublishCount, tvReedit, tvRemark, tvUseTime);
    }
    // Converts the failing id to its resource name, e.g. one ending in id/tv_use_time, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
