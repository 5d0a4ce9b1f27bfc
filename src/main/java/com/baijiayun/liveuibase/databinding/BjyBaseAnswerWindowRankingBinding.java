/*
 * Binds the answer-ranking window layout to typed fields. It holds a ConstraintLayout root and
 * eleven children: image views, text views, a LinearLayout, a RecyclerView, a TabLayout and a
 * SelectAllView. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root to bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all eleven are present; otherwise it throws and
 * names the first absent one. The binding only holds references and keeps no other state.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.toolbox.answerer.ranking.SelectAllView;
import com.google.android.material.tabs.TabLayout;

public final class BjyBaseAnswerWindowRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGroupSelector;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivRankingNoData;

  @NonNull
  public final LinearLayout llGroupSelector;

  @NonNull
  public final RecyclerView recyclerViewGroup;

  @NonNull
  public final TabLayout topsTabLayout;

  @NonNull
  public final TextView tvColumnGroupAll;

  @NonNull
  public final TextView tvColumnGroupName;

  @NonNull
  public final TextView tvGroupSelector;

  @NonNull
  public final TextView tvRankingNoData;

  @NonNull
  public final SelectAllView viewAllSelect;

  /**
   * Private, so a binding can only come from bind after every child has been found.
   */
  private BjyBaseAnswerWindowRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGroupSelector, @NonNull ImageView ivPraise,
      @NonNull ImageView ivRankingNoData, @NonNull LinearLayout llGroupSelector,
      @NonNull RecyclerView recyclerViewGroup, @NonNull TabLayout topsTabLayout,
      @NonNull TextView tvColumnGroupAll, @NonNull TextView tvColumnGroupName,
      @NonNull TextView tvGroupSelector, @NonNull TextView tvRankingNoData,
      @NonNull SelectAllView viewAllSelect) {
    this.rootView = rootView;
    this.ivGroupSelector = ivGroupSelector;
    this.ivPraise = ivPraise;
    this.ivRankingNoData = ivRankingNoData;
    this.llGroupSelector = llGroupSelector;
    this.recyclerViewGroup = recyclerViewGroup;
    this.topsTabLayout = topsTabLayout;
    this.tvColumnGroupAll = tvColumnGroupAll;
    this.tvColumnGroupName = tvColumnGroupName;
    this.tvGroupSelector = tvGroupSelector;
    this.tvRankingNoData = tvRankingNoData;
    this.viewAllSelect = viewAllSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done manually and only when asked. A
    // true attachToParent with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.bjy_base_answer_window_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseAnswerWindowRankingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // Lookups run from iv_group_selector down to view_all_select. When several views are missing,
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.iv_group_selector;
      // findChildViewById searches the views below rootView. Assigning its result to a typed local
      // inserts a cast, so a view with this id but the wrong class fails with ClassCastException
      // rather than the missing-view error.
      AppCompatImageView ivGroupSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSelector == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_ranking_no_data;
      ImageView ivRankingNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingNoData == null) {
        break missingId;
      }

      id = R.id.ll_group_selector;
      LinearLayout llGroupSelector = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSelector == null) {
        break missingId;
      }

      id = R.id.recycler_view_group;
      RecyclerView recyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      id = R.id.tops_tab_layout;
      // TabLayout comes from the Material Components library, so the layout must declare that
      // class under tops_tab_layout.
      TabLayout topsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topsTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_column_group_all;
      TextView tvColumnGroupAll = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnGroupAll == null) {
        break missingId;
      }

      id = R.id.tv_column_group_name;
      TextView tvColumnGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_selector;
      TextView tvGroupSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelector == null) {
        break missingId;
      }

      id = R.id.tv_ranking_no_data;
      TextView tvRankingNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNoData == null) {
        break missingId;
      }

      id = R.id.view_all_select;
      // SelectAllView is this module's own view class; any other class found under view_all_select
      // fails the cast on assignment.
      SelectAllView viewAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewAllSelect == null) {
        break missingId;
      }

      // All eleven children are passed in field order. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new BjyBaseAnswerWindowRankingBinding((ConstraintLayout) rootView, ivGroupSelector,
          ivPraise, ivRankingNoData, llGroupSelector, recyclerViewGroup, topsTabLayout,
          tvColumnGroupAll, tvColumnGroupName, tvGroupSelector, tvRankingNoData, viewAllSelect);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // tops_tab_layout is absent, the first six lookups stop there and the message ends with that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
