/*
 * Binds the layout of one ranking row to typed fields. The layout has a ConstraintLayout root with
 * two image views, four text views and a plain View. Each inflate call creates a fresh view tree
 * and passes it to bind, which resolves all seven children by id in a fixed order. If any child is
 * absent, bind throws and names the first absent one. A binding only holds references to one row's
 * views, so every inflated row needs its own binding.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseAnswerWindowRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswerTrueOrFalse;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPraiseScore;

  @NonNull
  public final TextView tvRankingName;

  @NonNull
  public final TextView tvRankingNumber;

  /**
   * Declared as plain View, so bind accepts a view of any class under view_select.
   */
  @NonNull
  public final View viewSelect;

  /**
   * Private, so bindings come only from bind once all seven children have been found.
   */
  private BjyBaseAnswerWindowRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnswerTrueOrFalse, @NonNull ImageView ivPraiseIcon,
      @NonNull TextView tvGroupName, @NonNull TextView tvPraiseScore,
      @NonNull TextView tvRankingName, @NonNull TextView tvRankingNumber,
      @NonNull View viewSelect) {
    this.rootView = rootView;
    this.ivAnswerTrueOrFalse = ivAnswerTrueOrFalse;
    this.ivPraiseIcon = ivPraiseIcon;
    this.tvGroupName = tvGroupName;
    this.tvPraiseScore = tvPraiseScore;
    this.tvRankingName = tvRankingName;
    this.tvRankingNumber = tvRankingNumber;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the row; it is added to the
    // parent only when attachToParent is true, and a null parent then throws in addView.
    View root = inflater.inflate(R.layout.bjy_base_answer_window_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // The order of lookups decides which id is reported: iv_answer_true_or_false is checked first
    // and view_select last.
    missingId: {
      id = R.id.iv_answer_true_or_false;
      // findChildViewById searches below rootView, not rootView itself. Assigning its result to a
      // typed local casts it, so a view with this id but the wrong class throws
      // ClassCastException.
      ImageView ivAnswerTrueOrFalse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTrueOrFalse == null) {
        break missingId;
      }

      id = R.id.iv_praise_icon;
      ImageView ivPraiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_praise_score;
      TextView tvPraiseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseScore == null) {
        break missingId;
      }

      id = R.id.tv_ranking_name;
      TextView tvRankingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      id = R.id.view_select;
      // This lookup needs no cast to a narrower type, so only a missing view can fail here.
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a different root class throws
      // ClassCastException after every child lookup has succeeded.
      return new BjyBaseAnswerWindowRankingItemBinding((ConstraintLayout) rootView,
          ivAnswerTrueOrFalse, ivPraiseIcon, tvGroupName, tvPraiseScore, tvRankingName,
          tvRankingNumber, viewSelect);
    }
    // id still holds the failing lookup. For example, if tv_praise_score is absent, the checks
    // stop at the fourth lookup and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
