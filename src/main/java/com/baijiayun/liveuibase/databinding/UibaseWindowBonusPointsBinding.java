/*
 * Wraps the inflated bonus points window layout so callers reach its nineteen child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.uibase_window_bonus_points and hands its root to bind. bind finds every required child
 * by id and only then calls the private constructor, and it can also be called directly on a tree
 * inflated elsewhere. Fields are set once, so a binding stays tied to the one tree it was built
 * from, and a missing child makes bind throw rather than return a partly filled binding.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.liveuibase.R;
import com.google.android.material.tabs.TabLayout;

public final class UibaseWindowBonusPointsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts it to ConstraintLayout, so the layout's top element
   * must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bonusPointsCloseIv;

  @NonNull
  public final AppCompatImageView bonusPointsHelpIv;

  @NonNull
  public final ImageView bonusPointsIv;

  @NonNull
  public final TextView bonusPointsMyTv;

  @NonNull
  public final TabLayout bonusPointsTab;

  @NonNull
  public final AppCompatImageView bonusPointsTabHelpIv;

  @NonNull
  public final TextView bonusPointsTv;

  @NonNull
  public final ViewPager bonusPointsViewpager;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * The divider fields are typed as plain View, so a widget of any class under those ids satisfies
   * bind, while the other fields need their exact declared class or a subclass.
   */
  @NonNull
  public final View divBottom;

  @NonNull
  public final View divSubtitle;

  @NonNull
  public final View divTab;

  @NonNull
  public final ConstraintLayout pointsRankDescContainer;

  @NonNull
  public final TextView remainTv;

  @NonNull
  public final RelativeLayout selectLlContainer;

  @NonNull
  public final AppCompatImageView selectTopArrowIv;

  @NonNull
  public final TextView selectTopTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been found
   * and checked for null.
   */
  private UibaseWindowBonusPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bonusPointsCloseIv, @NonNull AppCompatImageView bonusPointsHelpIv,
      @NonNull ImageView bonusPointsIv, @NonNull TextView bonusPointsMyTv,
      @NonNull TabLayout bonusPointsTab, @NonNull AppCompatImageView bonusPointsTabHelpIv,
      @NonNull TextView bonusPointsTv, @NonNull ViewPager bonusPointsViewpager,
      @NonNull ConstraintLayout bottomContainer, @NonNull View divBottom, @NonNull View divSubtitle,
      @NonNull View divTab, @NonNull ConstraintLayout pointsRankDescContainer,
      @NonNull TextView remainTv, @NonNull RelativeLayout selectLlContainer,
      @NonNull AppCompatImageView selectTopArrowIv, @NonNull TextView selectTopTv,
      @NonNull TextView titleTv, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.bonusPointsCloseIv = bonusPointsCloseIv;
    this.bonusPointsHelpIv = bonusPointsHelpIv;
    this.bonusPointsIv = bonusPointsIv;
    this.bonusPointsMyTv = bonusPointsMyTv;
    this.bonusPointsTab = bonusPointsTab;
    this.bonusPointsTabHelpIv = bonusPointsTabHelpIv;
    this.bonusPointsTv = bonusPointsTv;
    this.bonusPointsViewpager = bonusPointsViewpager;
    this.bottomContainer = bottomContainer;
    this.divBottom = divBottom;
    this.divSubtitle = divSubtitle;
    this.divTab = divTab;
    this.pointsRankDescContainer = pointsRankDescContainer;
    this.remainTv = remainTv;
    this.selectLlContainer = selectLlContainer;
    this.selectTopArrowIv = selectTopArrowIv;
    this.selectTopTv = selectTopTv;
    this.titleTv = titleTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so adding it to a parent or removing it changes
    // the tree that the fields point into.
    return rootView;
  }

  @NonNull
  public static UibaseWindowBonusPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against a container;
    // use the three-argument overload when the result goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseWindowBonusPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters and bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.uibase_window_bonus_points, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it;
    // inflate(inflater, null, true) fails here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, from the close icon to topRl, and that order decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static UibaseWindowBonusPointsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.bonus_points_close_iv;
      // findChildViewById returns null when no view below the root has the id; a view of the wrong
      // class is cast on assignment and throws ClassCastException instead of breaking out.
      AppCompatImageView bonusPointsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsCloseIv == null) {
        break missingId;
      }

      id = R.id.bonus_points_help_iv;
      AppCompatImageView bonusPointsHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsHelpIv == null) {
        break missingId;
      }

      id = R.id.bonus_points_iv;
      ImageView bonusPointsIv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsIv == null) {
        break missingId;
      }

      id = R.id.bonus_points_my_tv;
      TextView bonusPointsMyTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsMyTv == null) {
        break missingId;
      }

      id = R.id.bonus_points_tab;
      // The TabLayout and the ViewPager below are found as separate views, and bind does not
      // connect them to each other.
      TabLayout bonusPointsTab = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsTab == null) {
        break missingId;
      }

      id = R.id.bonus_points_tab_help_iv;
      AppCompatImageView bonusPointsTabHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsTabHelpIv == null) {
        break missingId;
      }

      id = R.id.bonus_points_tv;
      TextView bonusPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsTv == null) {
        break missingId;
      }

      id = R.id.bonus_points_viewpager;
      ViewPager bonusPointsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsViewpager == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_subtitle;
      View divSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (divSubtitle == null) {
        break missingId;
      }

      id = R.id.div_tab;
      View divTab = ViewBindings.findChildViewById(rootView, id);
      if (divTab == null) {
        break missingId;
      }

      id = R.id.points_rank_desc_container;
      ConstraintLayout pointsRankDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsRankDescContainer == null) {
        break missingId;
      }

      id = R.id.remain_tv;
      TextView remainTv = ViewBindings.findChildViewById(rootView, id);
      if (remainTv == null) {
        break missingId;
      }

      id = R.id.select_ll_container;
      RelativeLayout selectLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectLlContainer == null) {
        break missingId;
      }

      id = R.id.select_top_arrow_iv;
      AppCompatImageView selectTopArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTopArrowIv == null) {
        break missingId;
      }

      id = R.id.select_top_tv;
      TextView selectTopTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTopTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // Even when all nineteen children are found, this cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new UibaseWindowBonusPointsBinding((ConstraintLayout) rootView, bonusPointsCloseIv,
          bonusPointsHelpIv, bonusPointsIv, bonusPointsMyTv, bonusPointsTab, bonusPointsTabHelpIv,
          bonusPointsTv, bonusPointsViewpager, bottomContainer, divBottom, divSubtitle, divTab,
          pointsRankDescContainer, remainTv, selectLlContainer, selectTopArrowIv,
          selectTopTv, titleTv, topRl);
    }
    // Turns the integer id into its resource name; for example, a missing title text yields a
    // message ending in the qualified name of title_tv, which can be matched against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so handlers for that type also catch a layout that lacks a
    // required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
