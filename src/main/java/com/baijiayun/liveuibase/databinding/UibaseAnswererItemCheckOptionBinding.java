/*
 * Binds one answer option row from uibase_answerer_item_check_option under a ConstraintLayout
 * root: a check image, a count text and an option text. inflate creates the row and bind finds the
 * three children by id. A binding is returned only when all three exist; otherwise a
 * NullPointerException names the missing one.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * 类说明：答题系统 答题选项
 */
public final class UibaseAnswererItemCheckOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the text fields, this is set once in the constructor and never reassigned, so it stays
   * tied to the row the binding was made from.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOption;

  private UibaseAnswererItemCheckOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvCount, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCount = tvCount;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseAnswererItemCheckOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseAnswererItemCheckOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, passing the parent with attachToParent false gives the row correct layout
    // params while leaving attachment to the caller; true adds it immediately through addView.
    View root = inflater.inflate(R.layout.uibase_answerer_item_check_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseAnswererItemCheckOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing view's id: for
    // example, tv_count when both text views are absent.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new UibaseAnswererItemCheckOptionBinding((ConstraintLayout) rootView, ivCheck, tvCount,
          tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
