/*
 * Holds the views of the uibase_answer_show layout under a LinearLayout root: a RelativeLayout
 * container and three text views for the countdown close, no-answer and standard-answer states.
 * The constructor is private, so instances come only from inflate or bind. bind verifies every id
 * and either returns a complete binding or throws.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * 类说明：答题练习
 */
public final class UibaseAnswerShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout while the root is a LinearLayout; the view under this id must really
   * be a RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAnswerContainer;

  @NonNull
  public final TextView tvAnswerCountdownClose;

  @NonNull
  public final TextView tvNoAnswer;

  @NonNull
  public final TextView tvStandardAnswer;

  private UibaseAnswerShowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llAnswerContainer, @NonNull TextView tvAnswerCountdownClose,
      @NonNull TextView tvNoAnswer, @NonNull TextView tvStandardAnswer) {
    this.rootView = rootView;
    this.llAnswerContainer = llAnswerContainer;
    this.tvAnswerCountdownClose = tvAnswerCountdownClose;
    this.tvNoAnswer = tvNoAnswer;
    this.tvStandardAnswer = tvStandardAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseAnswerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseAnswerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation only; attaching is done by addView and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.uibase_answer_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseAnswerShowBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in field order; for a layout missing tv_no_answer, the loop breaks there and
    // tv_standard_answer is never searched.
    missingId: {
      id = R.id.ll_answer_container;
      RelativeLayout llAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_close;
      TextView tvAnswerCountdownClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCountdownClose == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      TextView tvNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_standard_answer;
      TextView tvStandardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardAnswer == null) {
        break missingId;
      }

      return new UibaseAnswerShowBinding((LinearLayout) rootView, llAnswerContainer,
          tvAnswerCountdownClose, tvNoAnswer, tvStandardAnswer);
    }
    // The message uses the resource entry name, so a failure points straight at the layout id that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
