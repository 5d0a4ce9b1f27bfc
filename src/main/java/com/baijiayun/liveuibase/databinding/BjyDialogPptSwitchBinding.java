/*
 * Gives typed access to the views of the layout R.layout.bjy_dialog_ppt_switch. The inflate
 * overloads inflate that layout and hand its root to bind. bind looks up each required child by id
 * and throws a NullPointerException naming the first one it cannot find. The root serves twice, as
 * getRoot's value and as the rlPptSwitch field, so those two are the same object. Only bind
 * reaches the private constructor, so every field of a built instance is non-null.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyDialogPptSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogSwitchPpt;

  @NonNull
  public final RecyclerView dialogSwitchPptRv;

  @NonNull
  public final ImageView ivBoardAdd;

  @NonNull
  public final ImageView ivPptSwitch;

  @NonNull
  public final LinearLayout llAddPage;

  @NonNull
  public final LinearLayout llPpt;

  @NonNull
  public final LinearLayout llPptOk;

  /**
   * The same object as rootView; bind assigns it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlPptSwitch;

  @NonNull
  public final LinearLayout stuTipsLl;

  @NonNull
  public final TextView tvPptOk;

  private BjyDialogPptSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogSwitchPpt, @NonNull RecyclerView dialogSwitchPptRv,
      @NonNull ImageView ivBoardAdd, @NonNull ImageView ivPptSwitch,
      @NonNull LinearLayout llAddPage, @NonNull LinearLayout llPpt, @NonNull LinearLayout llPptOk,
      @NonNull RelativeLayout rlPptSwitch, @NonNull LinearLayout stuTipsLl,
      @NonNull TextView tvPptOk) {
    this.rootView = rootView;
    this.dialogSwitchPpt = dialogSwitchPpt;
    this.dialogSwitchPptRv = dialogSwitchPptRv;
    this.ivBoardAdd = ivBoardAdd;
    this.ivPptSwitch = ivPptSwitch;
    this.llAddPage = llAddPage;
    this.llPpt = llPpt;
    this.llPptOk = llPptOk;
    this.rlPptSwitch = rlPptSwitch;
    this.stuTipsLl = stuTipsLl;
    this.tvPptOk = tvPptOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyDialogPptSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyDialogPptSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.bjy_dialog_ppt_switch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyDialogPptSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id is set before each lookup, so after a break it holds the id whose lookup came back null.
    missingId: {
      id = R.id.dialog_switch_ppt;
      // Both RecyclerView lookups rely on the declared type matching the layout; a view of a
      // different class fails at the assignment with ClassCastException.
      RecyclerView dialogSwitchPpt = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchPpt == null) {
        break missingId;
      }

      id = R.id.dialog_switch_ppt_rv;
      RecyclerView dialogSwitchPptRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchPptRv == null) {
        break missingId;
      }

      id = R.id.iv_board_add;
      ImageView ivBoardAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardAdd == null) {
        break missingId;
      }

      id = R.id.iv_ppt_switch;
      ImageView ivPptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPptSwitch == null) {
        break missingId;
      }

      id = R.id.ll_add_page;
      LinearLayout llAddPage = ViewBindings.findChildViewById(rootView, id);
      if (llAddPage == null) {
        break missingId;
      }

      id = R.id.ll_ppt;
      LinearLayout llPpt = ViewBindings.findChildViewById(rootView, id);
      if (llPpt == null) {
        break missingId;
      }

      id = R.id.ll_ppt_ok;
      LinearLayout llPptOk = ViewBindings.findChildViewById(rootView, id);
      if (llPptOk == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is this view. The cast needs the layout root to
      // be a RelativeLayout, and because it runs before the stu_tips_ll and tv_ppt_ok lookups, a
      // wrong root type surfaces as ClassCastException even when those two views are missing.
      RelativeLayout rlPptSwitch = (RelativeLayout) rootView;

      id = R.id.stu_tips_ll;
      LinearLayout stuTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (stuTipsLl == null) {
        break missingId;
      }

      id = R.id.tv_ppt_ok;
      TextView tvPptOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPptOk == null) {
        break missingId;
      }

      return new BjyDialogPptSwitchBinding((RelativeLayout) rootView, dialogSwitchPpt,
          dialogSwitchPptRv, ivBoardAdd, ivPptSwitch, llAddPage, llPpt, llPptOk, rlPptSwitch,
          stuTipsLl, tvPptOk);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
