/*
 * Wraps an inflated bjy_base_answer_window_situation layout and exposes its ConstraintLayout root
 * and seven child views as non-null final fields. Both inflate overloads end in bind. bind looks
 * up every child by resource id in a fixed order and builds the instance only when all seven are
 * found; otherwise it throws and names the first id it could not find. The fields are set once in
 * the constructor, so callers read them directly after creation.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.StateTextView;
import com.baijiayun.liveuibase.R;

/**
 * A view binding for the layout bjy_base_answer_window_situation
 */
public final class BjyBaseAnswerWindowSituationBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the inflated root to that class,
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final LinearLayout llRankingContainer;

  @NonNull
  public final LinearLayout llResultContainer;

  @NonNull
  public final FrameLayout situationContainer;

  @NonNull
  public final StateTextView tvRanking;

  @NonNull
  public final StateTextView tvResult;

  @NonNull
  public final TextView tvRuleDescription;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BjyBaseAnswerWindowSituationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView1, @NonNull LinearLayout llRankingContainer,
      @NonNull LinearLayout llResultContainer, @NonNull FrameLayout situationContainer,
      @NonNull StateTextView tvRanking, @NonNull StateTextView tvResult,
      @NonNull TextView tvRuleDescription) {
    this.rootView = rootView;
    this.dividerView1 = dividerView1;
    this.llRankingContainer = llRankingContainer;
    this.llResultContainer = llResultContainer;
    this.situationContainer = situationContainer;
    this.tvRanking = tvRanking;
    this.tvResult = tvResult;
    this.tvRuleDescription = tvRuleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseAnswerWindowSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseAnswerWindowSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done afterwards with addView, so
    // root is the layout's own top view rather than the parent. With attachToParent true and a
    // null parent, the addView call throws.
    View root = inflater.inflate(R.layout.bjy_base_answer_window_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseAnswerWindowSituationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor. id is reassigned before
    // each lookup, so after a break it still holds the id that came back null. For example, if
    // tv_ranking and tv_result are both absent, the break happens at tv_ranking and only that name
    // is reported.
    missingId: {
      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.ll_ranking_container;
      LinearLayout llRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankingContainer == null) {
        break missingId;
      }

      id = R.id.ll_result_container;
      LinearLayout llResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResultContainer == null) {
        break missingId;
      }

      id = R.id.situation_container;
      FrameLayout situationContainer = ViewBindings.findChildViewById(rootView, id);
      if (situationContainer == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      StateTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_result;
      StateTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_rule_description;
      TextView tvRuleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDescription == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new BjyBaseAnswerWindowSituationBinding((ConstraintLayout) rootView, dividerView1,
          llRankingContainer, llResultContainer, situationContainer, tvRanking, tvResult,
          tvRuleDescription);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
