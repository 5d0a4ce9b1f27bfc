/*
 * Holds typed references to the views of the uibase_answerer_window_detail layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. A caller
 * that already has the tree can call bind directly. bind resolves each required child id in a
 * fixed order and hands them all to the private constructor. The fields are final, so the object
 * keeps pointing at the views it was bound to even if the tree is later changed.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.StateTextView;
import com.baijiayun.liveuibase.R;

/**
 * Generated binding for uibase_answerer_window_detail
 */
public final class UibaseAnswererWindowDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout answerDetailClickContainer;

  @NonNull
  public final Guideline detailGuideline;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final TextView noDataTv;

  /**
   * Looked up by tv_reedit, the same id the result binding uses; each binding searches under its
   * own root, so each gets the view from its own layout.
   */
  @NonNull
  public final StateTextView tvReedit;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvRightAnswer;

  private UibaseAnswererWindowDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout answerDetailClickContainer, @NonNull Guideline detailGuideline,
      @NonNull View dividerView, @NonNull ListView listView, @NonNull ImageView noDataIv,
      @NonNull TextView noDataTv, @NonNull StateTextView tvReedit, @NonNull TextView tvReturn,
      @NonNull TextView tvRightAnswer) {
    this.rootView = rootView;
    this.answerDetailClickContainer = answerDetailClickContainer;
    this.detailGuideline = detailGuideline;
    this.dividerView = dividerView;
    this.listView = listView;
    this.noDataIv = noDataIv;
    this.noDataTv = noDataTv;
    this.tvReedit = tvReedit;
    this.tvReturn = tvReturn;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped and the caller must supply params when adding the root.
   */
  @NonNull
  public static UibaseAnswererWindowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseAnswererWindowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams, while the fixed false leaves
    // attaching to the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.uibase_answerer_window_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseAnswererWindowDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that was not found.
    int id;
    // Any null lookup breaks out of this block; the return inside runs only when all nine views
    // are found, so code after the block runs only on failure.
    missingId: {
      id = R.id.answer_detail_click_container;
      RelativeLayout answerDetailClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailClickContainer == null) {
        break missingId;
      }

      id = R.id.detail_guideline;
      Guideline detailGuideline = ViewBindings.findChildViewById(rootView, id);
      if (detailGuideline == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      ImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.tv_reedit;
      StateTextView tvReedit = ViewBindings.findChildViewById(rootView, id);
      if (tvReedit == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a tree whose root is not a ConstraintLayout
      // fails here with ClassCastException after every child was found.
      return new UibaseAnswererWindowDetailBinding((ConstraintLayout) rootView,
          answerDetailClickContainer, detailGuideline, dividerView, listView, noDataIv, noDataTv,
          tvReedit, tvReturn, tvRightAnswer);
    }
    // Turns the numeric id into its full resource name; for example, a missing guideline gives a
    // name ending in id/detail_guideline, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one is reported even if later ids are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
