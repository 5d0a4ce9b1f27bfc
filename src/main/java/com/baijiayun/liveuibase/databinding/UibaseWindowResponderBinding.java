/*
 * Binds the views of layout uibase_window_responder to twenty-five typed fields under a
 * ConstraintLayout root, among them five StateButtons, a ListView, a CircleColorView and a nested
 * ConstraintLayout. The one-argument inflate delegates to the three-argument one, which inflates
 * the layout and passes the root to bind. bind resolves every id in a fixed order inside a labeled
 * block and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. Callers use the public final fields to reach the views and getRoot
 * for the outer layout, and no field changes after construction.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.StateButton;

public final class UibaseWindowResponderBinding implements ViewBinding {
  /**
   * Outer layout of the window, exposed only through getRoot. It is distinct from topCl, which is
   * a ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView baseWindowTitleClose;

  @NonNull
  public final TextView baseWindowTitleName;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout llResponderWinnerContainer;

  @NonNull
  public final TextView responderBingoGroupTv;

  @NonNull
  public final TextView responderBingoUserTv;

  @NonNull
  public final TextView responderCountdownTimeTv;

  @NonNull
  public final StateButton responderEditAgainBtn;

  @NonNull
  public final StateButton responderFinishBtn;

  @NonNull
  public final TextView responderInviteAnswerBtn;

  @NonNull
  public final TextView responderPlusBtn;

  @NonNull
  public final StateButton responderPublishBtn;

  @NonNull
  public final TextView responderPublishSuccess;

  @NonNull
  public final RelativeLayout responderPublishingRl;

  @NonNull
  public final ListView responderRecordListview;

  @NonNull
  public final TextView responderRecordTv;

  @NonNull
  public final TextView responderReduceBtn;

  @NonNull
  public final StateButton responderResetBtn;

  @NonNull
  public final StateButton responderRevokeBtn;

  @NonNull
  public final LinearLayout responderToPublishContentLl;

  @NonNull
  public final LinearLayout responderToPublishLl;

  @NonNull
  public final RelativeLayout rlFooterContainer;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final CircleColorView viewGroupColor;

  @NonNull
  public final LinearLayout winnerGroupItem;

  /**
   * Private and fed only by bind, which calls it after all twenty-five lookups have returned
   * non-null views, so every field is set once and is never null.
   */
  private UibaseWindowResponderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView baseWindowTitleClose, @NonNull TextView baseWindowTitleName,
      @NonNull View dividerView, @NonNull LinearLayout llResponderWinnerContainer,
      @NonNull TextView responderBingoGroupTv, @NonNull TextView responderBingoUserTv,
      @NonNull TextView responderCountdownTimeTv, @NonNull StateButton responderEditAgainBtn,
      @NonNull StateButton responderFinishBtn, @NonNull TextView responderInviteAnswerBtn,
      @NonNull TextView responderPlusBtn, @NonNull StateButton responderPublishBtn,
      @NonNull TextView responderPublishSuccess, @NonNull RelativeLayout responderPublishingRl,
      @NonNull ListView responderRecordListview, @NonNull TextView responderRecordTv,
      @NonNull TextView responderReduceBtn, @NonNull StateButton responderResetBtn,
      @NonNull StateButton responderRevokeBtn, @NonNull LinearLayout responderToPublishContentLl,
      @NonNull LinearLayout responderToPublishLl, @NonNull RelativeLayout rlFooterContainer,
      @NonNull ConstraintLayout topCl, @NonNull CircleColorView viewGroupColor,
      @NonNull LinearLayout winnerGroupItem) {
    // The fields are final, so the binding holds these view references for as long as it lives.
    this.rootView = rootView;
    this.baseWindowTitleClose = baseWindowTitleClose;
    this.baseWindowTitleName = baseWindowTitleName;
    this.dividerView = dividerView;
    this.llResponderWinnerContainer = llResponderWinnerContainer;
    this.responderBingoGroupTv = responderBingoGroupTv;
    this.responderBingoUserTv = responderBingoUserTv;
    this.responderCountdownTimeTv = responderCountdownTimeTv;
    this.responderEditAgainBtn = responderEditAgainBtn;
    this.responderFinishBtn = responderFinishBtn;
    this.responderInviteAnswerBtn = responderInviteAnswerBtn;
    this.responderPlusBtn = responderPlusBtn;
    this.responderPublishBtn = responderPublishBtn;
    this.responderPublishSuccess = responderPublishSuccess;
    this.responderPublishingRl = responderPublishingRl;
    this.responderRecordListview = responderRecordListview;
    this.responderRecordTv = responderRecordTv;
    this.responderReduceBtn = responderReduceBtn;
    this.responderResetBtn = responderResetBtn;
    this.responderRevokeBtn = responderRevokeBtn;
    this.responderToPublishContentLl = responderToPublishContentLl;
    this.responderToPublishLl = responderToPublishLl;
    this.rlFooterContainer = rlFooterContainer;
    this.topCl = topCl;
    this.viewGroupColor = viewGroupColor;
    this.winnerGroupItem = winnerGroupItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, typed as the ConstraintLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static UibaseWindowResponderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-based layout parameters and is not attached, so
    // the caller must add it to a hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseWindowResponderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when a parent is given, so the parent only shapes layout
    // parameters and the addView below does the attaching.
    View root = inflater.inflate(R.layout.uibase_window_responder, parent, false);
    // When the flag is true, the parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseWindowResponderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Breaking out of this block skips straight to the throw, leaving id set to the lookup that
    // failed.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, with both divider_view and top_cl absent, the search stops at divider_view, so
      // only that name appears in the message and top_cl is never searched.
      id = R.id.base_window_title_close;
      AppCompatImageView baseWindowTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (baseWindowTitleClose == null) {
        break missingId;
      }

      id = R.id.base_window_title_name;
      TextView baseWindowTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseWindowTitleName == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Typed as View, so this lookup fails only when no descendant has the id. The other lookups,
      // which use narrower types, also throw a ClassCastException on assignment if the view found
      // has another class.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ll_responder_winner_container;
      LinearLayout llResponderWinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResponderWinnerContainer == null) {
        break missingId;
      }

      id = R.id.responder_bingo_group_tv;
      TextView responderBingoGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (responderBingoGroupTv == null) {
        break missingId;
      }

      id = R.id.responder_bingo_user_tv;
      TextView responderBingoUserTv = ViewBindings.findChildViewById(rootView, id);
      if (responderBingoUserTv == null) {
        break missingId;
      }

      id = R.id.responder_countdown_time_tv;
      TextView responderCountdownTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (responderCountdownTimeTv == null) {
        break missingId;
      }

      id = R.id.responder_edit_again_btn;
      StateButton responderEditAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderEditAgainBtn == null) {
        break missingId;
      }

      id = R.id.responder_finish_btn;
      StateButton responderFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderFinishBtn == null) {
        break missingId;
      }

      id = R.id.responder_invite_answer_btn;
      TextView responderInviteAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderInviteAnswerBtn == null) {
        break missingId;
      }

      id = R.id.responder_plus_btn;
      TextView responderPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderPlusBtn == null) {
        break missingId;
      }

      id = R.id.responder_publish_btn;
      StateButton responderPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderPublishBtn == null) {
        break missingId;
      }

      id = R.id.responder_publish_success;
      TextView responderPublishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (responderPublishSuccess == null) {
        break missingId;
      }

      id = R.id.responder_publishing_rl;
      RelativeLayout responderPublishingRl = ViewBindings.findChildViewById(rootView, id);
      if (responderPublishingRl == null) {
        break missingId;
      }

      id = R.id.responder_record_listview;
      ListView responderRecordListview = ViewBindings.findChildViewById(rootView, id);
      if (responderRecordListview == null) {
        break missingId;
      }

      id = R.id.responder_record_tv;
      TextView responderRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (responderRecordTv == null) {
        break missingId;
      }

      id = R.id.responder_reduce_btn;
      TextView responderReduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderReduceBtn == null) {
        break missingId;
      }

      id = R.id.responder_reset_btn;
      StateButton responderResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderResetBtn == null) {
        break missingId;
      }

      id = R.id.responder_revoke_btn;
      StateButton responderRevokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (responderRevokeBtn == null) {
        break missingId;
      }

      id = R.id.responder_to_publish_content_ll;
      LinearLayout responderToPublishContentLl = ViewBindings.findChildViewById(rootView, id);
      if (responderToPublishContentLl == null) {
        break missingId;
      }

      id = R.id.responder_to_publish_ll;
      LinearLayout responderToPublishLl = ViewBindings.findChildViewById(rootView, id);
      if (responderToPublishLl == null) {
        break missingId;
      }

      id = R.id.rl_footer_container;
      RelativeLayout rlFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFooterContainer == null) {
        break missingId;
      }

      id = R.id.top_cl;
      // The lookup searches the root's children and their descendants, not the root itself, so
      // this id must belong to a ConstraintLayout nested inside the root.
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.view_group_color;
      // As with every field, a null result here aborts binding rather than leaving the field
      // empty.
      CircleColorView viewGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupColor == null) {
        break missingId;
      }

      id = R.id.winner_group_item;
      // This is the last lookup. If only this id is missing, all twenty-four earlier views were
      // found, yet no binding is returned.
      LinearLayout winnerGroupItem = ViewBindings.findChildViewById(rootView, id);
      if (winnerGroupItem == null) {
        break missingId;
      }

      // Reached only after every check has passed. The cast throws ClassCastException if the view
      // handed to bind is not a ConstraintLayout.
      return new UibaseWindowResponderBinding((ConstraintLayout) rootView, baseWindowTitleClose,
          baseWindowTitleName, dividerView, llResponderWinnerContainer, responderBingoGroupTv,
          responderBingoUserTv, responderCountdownTimeTv, responderEditAgainBtn, responderFinishBtn,
          responderInviteAnswerBtn, responderPlusBtn, responderPublishBtn, responderPublishSuccess,
          responderPublishingRl, responderRecordListview, responderRecordTv, responderReduceBtn,
          responderResetBtn, responderRevokeBtn, responderToPublishContentLl, responderToPublishLl,
          rlFooterContainer, topCl, viewGroupColor, winnerGroupItem);
    }
    // getResourceName turns the int id into its full name. For example, a missing
    // winner_group_item yields a message ending in id/winner_group_item instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind or inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
