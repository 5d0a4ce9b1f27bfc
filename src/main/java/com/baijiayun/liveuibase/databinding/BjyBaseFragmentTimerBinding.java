/*
 * Binds the views of the bjy_base_fragment_timer layout, whose root is a RelativeLayout, into one
 * object with a final field per view. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up fifteen child views by ID and passes
 * them to the private constructor, so any binding that exists holds every view. If a view is
 * absent, no binding is made and a NullPointerException naming the missing ID is thrown instead.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseFragmentTimerBinding implements ViewBinding {
  /**
   * The inflated layout root, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBaseTitle;

  @NonNull
  public final RelativeLayout dialogBaseTitleContainer;

  @NonNull
  public final CheckedTextView dialogEnd;

  @NonNull
  public final ConstraintLayout dialogTimerBottom;

  @NonNull
  public final EditText dialogTimerEtMinFirst;

  @NonNull
  public final EditText dialogTimerEtMinSecond;

  @NonNull
  public final EditText dialogTimerEtSecondFirst;

  @NonNull
  public final EditText dialogTimerEtSecondSecond;

  @NonNull
  public final AppCompatImageView dialogTimerExit;

  @NonNull
  public final ConstraintLayout dialogTimerSetting;

  @NonNull
  public final CheckedTextView dialogTimerTvCountDown;

  @NonNull
  public final CheckedTextView dialogTimerTvCountUp;

  @NonNull
  public final TextView dialogTimerTvRisk;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final CheckedTextView tvPublish;

  /**
   * Private so that bind is the only caller, which keeps every field non-null; it only stores the
   * views it is given.
   */
  private BjyBaseFragmentTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogBaseTitle, @NonNull RelativeLayout dialogBaseTitleContainer,
      @NonNull CheckedTextView dialogEnd, @NonNull ConstraintLayout dialogTimerBottom,
      @NonNull EditText dialogTimerEtMinFirst, @NonNull EditText dialogTimerEtMinSecond,
      @NonNull EditText dialogTimerEtSecondFirst, @NonNull EditText dialogTimerEtSecondSecond,
      @NonNull AppCompatImageView dialogTimerExit, @NonNull ConstraintLayout dialogTimerSetting,
      @NonNull CheckedTextView dialogTimerTvCountDown,
      @NonNull CheckedTextView dialogTimerTvCountUp, @NonNull TextView dialogTimerTvRisk,
      @NonNull ConstraintLayout llTab, @NonNull CheckedTextView tvPublish) {
    this.rootView = rootView;
    this.dialogBaseTitle = dialogBaseTitle;
    this.dialogBaseTitleContainer = dialogBaseTitleContainer;
    this.dialogEnd = dialogEnd;
    this.dialogTimerBottom = dialogTimerBottom;
    this.dialogTimerEtMinFirst = dialogTimerEtMinFirst;
    this.dialogTimerEtMinSecond = dialogTimerEtMinSecond;
    this.dialogTimerEtSecondFirst = dialogTimerEtSecondFirst;
    this.dialogTimerEtSecondSecond = dialogTimerEtSecondSecond;
    this.dialogTimerExit = dialogTimerExit;
    this.dialogTimerSetting = dialogTimerSetting;
    this.dialogTimerTvCountDown = dialogTimerTvCountDown;
    this.dialogTimerTvCountUp = dialogTimerTvCountUp;
    this.dialogTimerTvRisk = dialogTimerTvRisk;
    this.llTab = llTab;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root is left detached and
   * its layout_ attributes have no parent to be resolved against.
   */
  @NonNull
  public static BjyBaseFragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout
    // parameters are built for it. Attaching is done by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_base_fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break out of this block leaves id
    // holding the first missing view's ID in the order below; reordering the steps changes which
    // ID the error names, not whether it is thrown.
    missingId: {
      id = R.id.dialog_base_title;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // no descendant has this ID.
      TextView dialogBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseTitle == null) {
        break missingId;
      }

      id = R.id.dialog_base_title_container;
      RelativeLayout dialogBaseTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseTitleContainer == null) {
        break missingId;
      }

      id = R.id.dialog_end;
      CheckedTextView dialogEnd = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnd == null) {
        break missingId;
      }

      id = R.id.dialog_timer_bottom;
      ConstraintLayout dialogTimerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerBottom == null) {
        break missingId;
      }

      id = R.id.dialog_timer_et_min_first;
      EditText dialogTimerEtMinFirst = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerEtMinFirst == null) {
        break missingId;
      }

      id = R.id.dialog_timer_et_min_second;
      EditText dialogTimerEtMinSecond = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerEtMinSecond == null) {
        break missingId;
      }

      id = R.id.dialog_timer_et_second_first;
      EditText dialogTimerEtSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerEtSecondFirst == null) {
        break missingId;
      }

      id = R.id.dialog_timer_et_second_second;
      EditText dialogTimerEtSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerEtSecondSecond == null) {
        break missingId;
      }

      id = R.id.dialog_timer_exit;
      AppCompatImageView dialogTimerExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerExit == null) {
        break missingId;
      }

      id = R.id.dialog_timer_setting;
      ConstraintLayout dialogTimerSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerSetting == null) {
        break missingId;
      }

      id = R.id.dialog_timer_tv_count_down;
      CheckedTextView dialogTimerTvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerTvCountDown == null) {
        break missingId;
      }

      id = R.id.dialog_timer_tv_count_up;
      CheckedTextView dialogTimerTvCountUp = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerTvCountUp == null) {
        break missingId;
      }

      id = R.id.dialog_timer_tv_risk;
      TextView dialogTimerTvRisk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerTvRisk == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      CheckedTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
      // instead of the missing-ID error if the root is not a RelativeLayout.
      return new BjyBaseFragmentTimerBinding((RelativeLayout) rootView, dialogBaseTitle,
          dialogBaseTitleContainer, dialogEnd, dialogTimerBottom, dialogTimerEtMinFirst,
          dialogTimerEtMinSecond, dialogTimerEtSecondFirst, dialogTimerEtSecondSecond,
          dialogTimerExit, dialogTimerSetting, dialogTimerTvCountDown, dialogTimerTvCountUp,
          dialogTimerTvRisk, llTab, tvPublish);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup failures surface as NullPointerException, not a dedicated type, so a caller catching
    // them must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
