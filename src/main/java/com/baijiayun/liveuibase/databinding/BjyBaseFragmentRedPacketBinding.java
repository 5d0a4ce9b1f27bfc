/*
 * Wraps one inflated red packet layout and exposes its child views as typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.bjy_base_fragment_red_packet and hands its root to bind. bind looks up every child by
 * id, checks the required ones and passes them all to the private constructor. Because the
 * constructor is private, bind is the only way to get an instance, and an instance exists only
 * once every required view has been found. getRoot returns the outer RelativeLayout that the
 * fields were searched under.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.toolbox.redpacket.widget.TransparentSurfaceView;

public final class BjyBaseFragmentRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final AppCompatImageView baseRedPacketResultCloseIv;

  @Nullable
  public final View baseRedPacketResultDividerView;

  @Nullable
  public final TextView baseRedPacketResultTitleTv;

  @NonNull
  public final RelativeLayout bjyRedPacketResultContainer;

  @NonNull
  public final AppCompatImageView bjyRedPacketResultImg;

  @NonNull
  public final TextView bjyRedPacketResultMessage;

  @NonNull
  public final TextView bjyRedPacketResultRepublish;

  /**
   * Holds a nested binding for the included title layout rather than the raw view, so that
   * layout's children are reached through this object's fields.
   */
  @NonNull
  public final UibaseWindowCommonTitleLayoutBinding bjyRedPacketResultTitleContainer;

  @NonNull
  public final TextView bjyRedPacketResultWatch;

  @NonNull
  public final ImageView btnRebPhbClose;

  @NonNull
  public final ImageView ivPhbBg;

  @NonNull
  public final ImageView ivRedNoneIcon;

  @NonNull
  public final ImageView ivRedNotIcon;

  @NonNull
  public final ImageView ivRedPacketBgStart;

  @NonNull
  public final ImageView ivRedPacketBgStartBubble;

  @NonNull
  public final LinearLayout llFragmentRedTitle;

  @NonNull
  public final LinearLayout llRedCredit;

  @NonNull
  public final ListView lvFragmentTop;

  @NonNull
  public final TextView redPocketGoTv;

  @NonNull
  public final RelativeLayout rlFragmentRedpacketPhb;

  @NonNull
  public final RelativeLayout rlFragmentRedpacketTime;

  @NonNull
  public final RelativeLayout rlLpUiRedpackNone;

  @NonNull
  public final RelativeLayout rlNotRed;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlRedPacket;

  @NonNull
  public final RelativeLayout rlRedRob;

  @NonNull
  public final TransparentSurfaceView tsfRedPacket;

  @NonNull
  public final TextView tvRedHaveButton;

  @NonNull
  public final TextView tvRedNotNext;

  @NonNull
  public final TextView tvRedPacketTimeStart;

  @NonNull
  public final TextView tvRedRobCredit;

  /**
   * Only stores the references it is given; every check on them has already happened in bind.
   */
  private BjyBaseFragmentRedPacketBinding(@NonNull RelativeLayout rootView,
      @Nullable AppCompatImageView baseRedPacketResultCloseIv,
      @Nullable View baseRedPacketResultDividerView, @Nullable TextView baseRedPacketResultTitleTv,
      @NonNull RelativeLayout bjyRedPacketResultContainer,
      @NonNull AppCompatImageView bjyRedPacketResultImg,
      @NonNull TextView bjyRedPacketResultMessage,
      @NonNull TextView bjyRedPacketResultRepublish,
      @NonNull UibaseWindowCommonTitleLayoutBinding bjyRedPacketResultTitleContainer,
      @NonNull TextView bjyRedPacketResultWatch, @NonNull ImageView btnRebPhbClose,
      @NonNull ImageView ivPhbBg, @NonNull ImageView ivRedNoneIcon, @NonNull ImageView ivRedNotIcon,
      @NonNull ImageView ivRedPacketBgStart, @NonNull ImageView ivRedPacketBgStartBubble,
      @NonNull LinearLayout llFragmentRedTitle, @NonNull LinearLayout llRedCredit,
      @NonNull ListView lvFragmentTop, @NonNull TextView redPocketGoTv,
      @NonNull RelativeLayout rlFragmentRedpacketPhb,
      @NonNull RelativeLayout rlFragmentRedpacketTime,
      @NonNull RelativeLayout rlLpUiRedpackNone, @NonNull RelativeLayout rlNotRed,
      @NonNull RelativeLayout rlRedPacket, @NonNull RelativeLayout rlRedRob,
      @NonNull TransparentSurfaceView tsfRedPacket, @NonNull TextView tvRedHaveButton,
      @NonNull TextView tvRedNotNext, @NonNull TextView tvRedPacketTimeStart,
      @NonNull TextView tvRedRobCredit) {
    this.rootView = rootView;
    this.baseRedPacketResultCloseIv = baseRedPacketResultCloseIv;
    this.baseRedPacketResultDividerView = baseRedPacketResultDividerView;
    this.baseRedPacketResultTitleTv = baseRedPacketResultTitleTv;
    this.bjyRedPacketResultContainer = bjyRedPacketResultContainer;
    this.bjyRedPacketResultImg = bjyRedPacketResultImg;
    this.bjyRedPacketResultMessage = bjyRedPacketResultMessage;
    this.bjyRedPacketResultRepublish = bjyRedPacketResultRepublish;
    this.bjyRedPacketResultTitleContainer = bjyRedPacketResultTitleContainer;
    this.bjyRedPacketResultWatch = bjyRedPacketResultWatch;
    this.btnRebPhbClose = btnRebPhbClose;
    this.ivPhbBg = ivPhbBg;
    this.ivRedNoneIcon = ivRedNoneIcon;
    this.ivRedNotIcon = ivRedNotIcon;
    this.ivRedPacketBgStart = ivRedPacketBgStart;
    this.ivRedPacketBgStartBubble = ivRedPacketBgStartBubble;
    this.llFragmentRedTitle = llFragmentRedTitle;
    this.llRedCredit = llRedCredit;
    this.lvFragmentTop = lvFragmentTop;
    this.redPocketGoTv = redPocketGoTv;
    this.rlFragmentRedpacketPhb = rlFragmentRedpacketPhb;
    this.rlFragmentRedpacketTime = rlFragmentRedpacketTime;
    this.rlLpUiRedpackNone = rlLpUiRedpackNone;
    this.rlNotRed = rlNotRed;
    this.rlRedPacket = rlRedPacket;
    this.rlRedRob = rlRedRob;
    this.tsfRedPacket = tsfRedPacket;
    this.tvRedHaveButton = tvRedHaveButton;
    this.tvRedNotNext = tvRedNotNext;
    this.tvRedPacketTimeStart = tvRedPacketTimeStart;
    this.tvRedRobCredit = tvRedRobCredit;
  }

  /**
   * Returns the same RelativeLayout instance that rlRedPacket holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static BjyBaseFragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional only when attachToParent is false.
   */
  @NonNull
  public static BjyBaseFragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so the parent is used only to
    // build layout params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.bjy_base_fragment_red_packet, parent, false);
    // Needs a non-null parent when attachToParent is true; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the parent keeps the already added view.
    return bind(root);
  }

  /**
   * Fills the fields from an existing view tree, such as one inflated elsewhere from this layout.
   * The root must be a RelativeLayout because it is cast to one; otherwise the cast throws
   * ClassCastException.
   */
  @NonNull
  public static BjyBaseFragmentRedPacketBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each search, it still names
    // the failing view when control leaves the block.
    int id;
    // Every required lookup that returns null breaks out of this labeled block to the error path.
    // A normal run returns from inside the block and never reaches the code after it.
    missingId: {
      // These three views are optional in the layout and may be null.
      id = R.id.base_red_packet_result_close_iv;
      // The optional lookups still assign id, but nothing breaks on them. Their id is overwritten
      // by the next assignment before it could reach the error message.
      AppCompatImageView baseRedPacketResultCloseIv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.base_red_packet_result_divider_view;
      View baseRedPacketResultDividerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.base_red_packet_result_title_tv;
      TextView baseRedPacketResultTitleTv = ViewBindings.findChildViewById(rootView, id);

      // From here on each view is required. Lookups run in field-name order, so the first missing
      // view stops the search and later ones are never examined.
      id = R.id.bjy_red_packet_result_container;
      RelativeLayout bjyRedPacketResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyRedPacketResultContainer == null) {
        break missingId;
      }

      id = R.id.bjy_red_packet_result_img;
      AppCompatImageView bjyRedPacketResultImg = ViewBindings.findChildViewById(rootView, id);
      if (bjyRedPacketResultImg == null) {
        break missingId;
      }

      id = R.id.bjy_red_packet_result_message;
      TextView bjyRedPacketResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (bjyRedPacketResultMessage == null) {
        break missingId;
      }

      id = R.id.bjy_red_packet_result_republish;
      TextView bjyRedPacketResultRepublish = ViewBindings.findChildViewById(rootView, id);
      if (bjyRedPacketResultRepublish == null) {
        break missingId;
      }

      id = R.id.bjy_red_packet_result_title_container;
      // Found as a plain View, because the typed wrapper is created on the next line.
      View bjyRedPacketResultTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyRedPacketResultTitleContainer == null) {
        break missingId;
      }
      // Any exception thrown inside this call propagates straight out of bind rather than reaching
      // the error path after the labeled block.
      UibaseWindowCommonTitleLayoutBinding bjyRedPacketResultTitleContainerBinding = UibaseWindowCommonTitleLayoutBinding.bind(bjyRedPacketResultTitleContainer);

      id = R.id.bjy_red_packet_result_watch;
      TextView bjyRedPacketResultWatch = ViewBindings.findChildViewById(rootView, id);
      if (bjyRedPacketResultWatch == null) {
        break missingId;
      }

      id = R.id.btn_reb_phb_close;
      ImageView btnRebPhbClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRebPhbClose == null) {
        break missingId;
      }

      id = R.id.iv_phb_bg;
      ImageView ivPhbBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhbBg == null) {
        break missingId;
      }

      id = R.id.iv_red_none_icon;
      ImageView ivRedNoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedNoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_not_icon;
      ImageView ivRedNotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedNotIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_bg_start;
      ImageView ivRedPacketBgStart = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketBgStart == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_bg_start_bubble;
      ImageView ivRedPacketBgStartBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketBgStartBubble == null) {
        break missingId;
      }

      id = R.id.ll_fragment_red_title;
      LinearLayout llFragmentRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentRedTitle == null) {
        break missingId;
      }

      id = R.id.ll_red_credit;
      LinearLayout llRedCredit = ViewBindings.findChildViewById(rootView, id);
      if (llRedCredit == null) {
        break missingId;
      }

      id = R.id.lv_fragment_top;
      ListView lvFragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (lvFragmentTop == null) {
        break missingId;
      }

      id = R.id.red_pocket_go_tv;
      TextView redPocketGoTv = ViewBindings.findChildViewById(rootView, id);
      if (redPocketGoTv == null) {
        break missingId;
      }

      id = R.id.rl_fragment_redpacket_phb;
      RelativeLayout rlFragmentRedpacketPhb = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentRedpacketPhb == null) {
        break missingId;
      }

      id = R.id.rl_fragment_redpacket_time;
      RelativeLayout rlFragmentRedpacketTime = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentRedpacketTime == null) {
        break missingId;
      }

      id = R.id.rl_lp_ui_redpack_none;
      RelativeLayout rlLpUiRedpackNone = ViewBindings.findChildViewById(rootView, id);
      if (rlLpUiRedpackNone == null) {
        break missingId;
      }

      id = R.id.rl_not_red;
      RelativeLayout rlNotRed = ViewBindings.findChildViewById(rootView, id);
      if (rlNotRed == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root itself is this view, so nothing can
      // be missing.
      RelativeLayout rlRedPacket = (RelativeLayout) rootView;

      id = R.id.rl_red_rob;
      RelativeLayout rlRedRob = ViewBindings.findChildViewById(rootView, id);
      if (rlRedRob == null) {
        break missingId;
      }

      id = R.id.tsf_red_packet;
      TransparentSurfaceView tsfRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tsfRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_red_have_button;
      TextView tvRedHaveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRedHaveButton == null) {
        break missingId;
      }

      id = R.id.tv_red_not_next;
      TextView tvRedNotNext = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNotNext == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_time_start;
      TextView tvRedPacketTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_red_rob_credit;
      TextView tvRedRobCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvRedRobCredit == null) {
        break missingId;
      }

      // Passes the root once more as rootView, so rootView and rlRedPacket end up as one object.
      // The three optional views are passed in even when null.
      return new BjyBaseFragmentRedPacketBinding((RelativeLayout) rootView,
          baseRedPacketResultCloseIv, baseRedPacketResultDividerView, baseRedPacketResultTitleTv,
          bjyRedPacketResultContainer, bjyRedPacketResultImg, bjyRedPacketResultMessage,
          bjyRedPacketResultRepublish, bjyRedPacketResultTitleContainerBinding,
          bjyRedPacketResultWatch, btnRebPhbClose, ivPhbBg, ivRedNoneIcon, ivRedNotIcon,
          ivRedPacketBgStart, ivRedPacketBgStartBubble, llFragmentRedTitle, llRedCredit,
          lvFragmentTop, redPocketGoTv, rlFragmentRedpacketPhb, rlFragmentRedpacketTime,
          rlLpUiRedpackNone, rlNotRed, rlRedPacket, rlRedRob, tsfRedPacket, tvRedHaveButton,
          tvRedNotNext, tvRedPacketTimeStart, tvRedRobCredit);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // iv_phb_bg gives a name ending in "id/iv_phb_bg", so the error names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException, so a layout variant lacking any required id
    // fails here instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
