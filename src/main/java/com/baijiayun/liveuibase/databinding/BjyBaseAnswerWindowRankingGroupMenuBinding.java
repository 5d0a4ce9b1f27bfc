/*
 * Binds a layout whose root is itself a TextView, so the single exposed field and the root are the
 * same object. bind does no child lookup; it only rejects a null root and casts it.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

public final class BjyBaseAnswerWindowRankingGroupMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView answerMenuTv;

  private BjyBaseAnswerWindowRankingGroupMenuBinding(@NonNull TextView rootView,
      @NonNull TextView answerMenuTv) {
    this.rootView = rootView;
    this.answerMenuTv = answerMenuTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingGroupMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingGroupMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done manually and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_base_answer_window_ranking_group_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingGroupMenuBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is checked here and
    // reported as a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a TextView; afterwards both rootView
    // and answerMenuTv refer to this one view.
    TextView answerMenuTv = (TextView) rootView;
    return new BjyBaseAnswerWindowRankingGroupMenuBinding((TextView) rootView, answerMenuTv);
  }
}
