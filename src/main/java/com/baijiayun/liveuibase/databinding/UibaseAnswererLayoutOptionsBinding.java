/*
 * Binds the views of the answer-options layout to typed fields. inflate creates the tree and
 * passes its root to bind. bind requires all four child ids, and the constructor stores them next
 * to a ConstraintLayout root.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseAnswererLayoutOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivSub;

  @NonNull
  public final RelativeLayout rlOptionsContainer;

  @NonNull
  public final TextView tvSettingAnswer;

  private UibaseAnswererLayoutOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivSub,
      @NonNull RelativeLayout rlOptionsContainer, @NonNull TextView tvSettingAnswer) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.rlOptionsContainer = rlOptionsContainer;
    this.tvSettingAnswer = tvSettingAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseAnswererLayoutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseAnswererLayoutOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. The optional addView
    // then puts it in the parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uibase_answerer_layout_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseAnswererLayoutOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order. The first null breaks out of the block with id still naming
    // that view, so no binding is built from a partial set.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      AppCompatImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.rl_options_container;
      RelativeLayout rlOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_setting_answer;
      TextView tvSettingAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAnswer == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind only accepts a root of that class. Any other class
      // throws ClassCastException here even when all four ids are found.
      return new UibaseAnswererLayoutOptionsBinding((ConstraintLayout) rootView, ivAdd, ivSub,
          rlOptionsContainer, tvSettingAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
