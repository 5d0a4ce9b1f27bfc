/*
 * Wraps the inflated pad chat-list layout and holds a typed reference to each of its 31 required
 * views, including a nested binding for the included message-reference layout. Both inflate
 * overloads end in bind, which looks up every view by id in a fixed order and builds the object
 * only if all are found. The first id that cannot be found is turned into its resource name and
 * thrown as a NullPointerException, so a half-filled binding is never returned. Once built, the
 * fields are final and each points into the single view tree returned by getRoot.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class FragmentPadChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the private constructor and keeps that view for the binding's
   * lifetime. Its declared type is the one bind assigns from the generic lookup, so a layout view
   * of another type fails in bind with a ClassCastException rather than here.
   */
  @NonNull
  public final LinearLayout activityLiveRoomNewMessageReminderContainer;

  @NonNull
  public final LinearLayout bjyBaseSomeoneAtYouContainer;

  @NonNull
  public final LinearLayout chatInputLl;

  @NonNull
  public final TextView chatNoMessageTv;

  @NonNull
  public final TextView chatPrivateStart;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ConstraintLayout floatingContainer;

  @NonNull
  public final RecyclerView floatingRecycler;

  @NonNull
  public final ConstraintLayout fragmentChatCommandBubbleContainer;

  @NonNull
  public final ConstraintLayout fragmentChatCommandCountdownContainer;

  @NonNull
  public final TextView fragmentChatCommandCountdownTv;

  @NonNull
  public final RelativeLayout fragmentChatFilter;

  @NonNull
  public final TextView fragmentChatFilterClose;

  @NonNull
  public final View fragmentChatLineBottom;

  @NonNull
  public final View fragmentChatLineTop;

  @NonNull
  public final TextView fragmentChatPrivateEndBtn;

  @NonNull
  public final RelativeLayout fragmentChatPrivateStatusContainer;

  @NonNull
  public final TextView fragmentChatPrivateUser;

  @NonNull
  public final ConstraintLayout fragmentChatStickyContainer;

  @NonNull
  public final LinearLayout fragmentChatStickyItemContainer;

  @NonNull
  public final TextView fragmentChatStickyOutOf3;

  @NonNull
  public final AppCompatImageView fragmentChatStickyPackUp;

  @NonNull
  public final ScrollView fragmentChatStickyScrollContainer;

  @NonNull
  public final ImageView languageSelectBtn;

  /**
   * Holds a binding object rather than a view: bind first finds the included layout's root under
   * layout_reference, then hands it to the nested binding's own bind.
   */
  @NonNull
  public final BjyBaseLayoutMessageReferenceBinding layoutReference;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendMessageBtn;

  @NonNull
  public final TextView sendMessageBtnBack;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final View viewDiv;

  /**
   * Private so that only bind can call it, and bind does so only after every lookup has returned a
   * non-null view.
   */
  private FragmentPadChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityLiveRoomNewMessageReminderContainer,
      @NonNull LinearLayout bjyBaseSomeoneAtYouContainer, @NonNull LinearLayout chatInputLl,
      @NonNull TextView chatNoMessageTv, @NonNull TextView chatPrivateStart,
      @NonNull RecyclerView chatRecyclerView, @NonNull ConstraintLayout floatingContainer,
      @NonNull RecyclerView floatingRecycler,
      @NonNull ConstraintLayout fragmentChatCommandBubbleContainer,
      @NonNull ConstraintLayout fragmentChatCommandCountdownContainer,
      @NonNull TextView fragmentChatCommandCountdownTv, @NonNull RelativeLayout fragmentChatFilter,
      @NonNull TextView fragmentChatFilterClose, @NonNull View fragmentChatLineBottom,
      @NonNull View fragmentChatLineTop, @NonNull TextView fragmentChatPrivateEndBtn,
      @NonNull RelativeLayout fragmentChatPrivateStatusContainer,
      @NonNull TextView fragmentChatPrivateUser,
      @NonNull ConstraintLayout fragmentChatStickyContainer,
      @NonNull LinearLayout fragmentChatStickyItemContainer,
      @NonNull TextView fragmentChatStickyOutOf3,
      @NonNull AppCompatImageView fragmentChatStickyPackUp,
      @NonNull ScrollView fragmentChatStickyScrollContainer,
      @NonNull ImageView languageSelectBtn,
      @NonNull BjyBaseLayoutMessageReferenceBinding layoutReference,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView sendMessageBtn,
      @NonNull TextView sendMessageBtnBack, @NonNull TextView tv, @NonNull TextView tvCommand,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.activityLiveRoomNewMessageReminderContainer = activityLiveRoomNewMessageReminderContainer;
    this.bjyBaseSomeoneAtYouContainer = bjyBaseSomeoneAtYouContainer;
    this.chatInputLl = chatInputLl;
    this.chatNoMessageTv = chatNoMessageTv;
    this.chatPrivateStart = chatPrivateStart;
    this.chatRecyclerView = chatRecyclerView;
    this.floatingContainer = floatingContainer;
    this.floatingRecycler = floatingRecycler;
    this.fragmentChatCommandBubbleContainer = fragmentChatCommandBubbleContainer;
    this.fragmentChatCommandCountdownContainer = fragmentChatCommandCountdownContainer;
    this.fragmentChatCommandCountdownTv = fragmentChatCommandCountdownTv;
    this.fragmentChatFilter = fragmentChatFilter;
    this.fragmentChatFilterClose = fragmentChatFilterClose;
    this.fragmentChatLineBottom = fragmentChatLineBottom;
    this.fragmentChatLineTop = fragmentChatLineTop;
    this.fragmentChatPrivateEndBtn = fragmentChatPrivateEndBtn;
    this.fragmentChatPrivateStatusContainer = fragmentChatPrivateStatusContainer;
    this.fragmentChatPrivateUser = fragmentChatPrivateUser;
    this.fragmentChatStickyContainer = fragmentChatStickyContainer;
    this.fragmentChatStickyItemContainer = fragmentChatStickyItemContainer;
    this.fragmentChatStickyOutOf3 = fragmentChatStickyOutOf3;
    this.fragmentChatStickyPackUp = fragmentChatStickyPackUp;
    this.fragmentChatStickyScrollContainer = fragmentChatStickyScrollContainer;
    this.languageSelectBtn = languageSelectBtn;
    this.layoutReference = layoutReference;
    this.refreshLayout = refreshLayout;
    this.sendMessageBtn = sendMessageBtn;
    this.sendMessageBtnBack = sendMessageBtnBack;
    this.tv = tv;
    this.tvCommand = tvCommand;
    this.viewDiv = viewDiv;
  }

  /**
   * Returns the same view that was passed to bind, which for the inflate path is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for
    // that parent type without adding the view yet. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_pad_chat_list, parent, false);
    // When attachToParent is true, parent has to be non-null, because it is dereferenced here. The
    // view is added before bind runs, so if a lookup then fails it stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the new root means a layout lacking any required id throws here instead of
    // handing back a binding with missing views.
    return bind(root);
  }

  @NonNull
  public static FragmentPadChatListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked strictly in this order and the first miss ends the block. For example, if
    // both chat_input_ll and tv are absent, only chat_input_ll is reported and nothing after it is
    // looked up.
    missingId: {
      id = R.id.activity_live_room_new_message_reminder_container;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root cannot satisfy any of these ids.
      LinearLayout activityLiveRoomNewMessageReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveRoomNewMessageReminderContainer == null) {
        break missingId;
      }

      id = R.id.bjy_base_someone_at_you_container;
      LinearLayout bjyBaseSomeoneAtYouContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseSomeoneAtYouContainer == null) {
        break missingId;
      }

      id = R.id.chat_input_ll;
      LinearLayout chatInputLl = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLl == null) {
        break missingId;
      }

      id = R.id.chat_no_message_tv;
      TextView chatNoMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (chatNoMessageTv == null) {
        break missingId;
      }

      id = R.id.chat_private_start;
      TextView chatPrivateStart = ViewBindings.findChildViewById(rootView, id);
      if (chatPrivateStart == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.floating_container;
      ConstraintLayout floatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingContainer == null) {
        break missingId;
      }

      id = R.id.floating_recycler;
      RecyclerView floatingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (floatingRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_chat_command_bubble_container;
      ConstraintLayout fragmentChatCommandBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatCommandBubbleContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_command_countdown_container;
      ConstraintLayout fragmentChatCommandCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatCommandCountdownContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_command_countdown_tv;
      TextView fragmentChatCommandCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatCommandCountdownTv == null) {
        break missingId;
      }

      id = R.id.fragment_chat_filter;
      RelativeLayout fragmentChatFilter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatFilter == null) {
        break missingId;
      }

      id = R.id.fragment_chat_filter_close;
      TextView fragmentChatFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatFilterClose == null) {
        break missingId;
      }

      id = R.id.fragment_chat_line_bottom;
      View fragmentChatLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatLineBottom == null) {
        break missingId;
      }

      id = R.id.fragment_chat_line_top;
      View fragmentChatLineTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatLineTop == null) {
        break missingId;
      }

      id = R.id.fragment_chat_private_end_btn;
      TextView fragmentChatPrivateEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatPrivateEndBtn == null) {
        break missingId;
      }

      id = R.id.fragment_chat_private_status_container;
      RelativeLayout fragmentChatPrivateStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatPrivateStatusContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_private_user;
      TextView fragmentChatPrivateUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatPrivateUser == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_container;
      ConstraintLayout fragmentChatStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_item_container;
      LinearLayout fragmentChatStickyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyItemContainer == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_out_of_3;
      TextView fragmentChatStickyOutOf3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyOutOf3 == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_pack_up;
      AppCompatImageView fragmentChatStickyPackUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyPackUp == null) {
        break missingId;
      }

      id = R.id.fragment_chat_sticky_scroll_container;
      ScrollView fragmentChatStickyScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatStickyScrollContainer == null) {
        break missingId;
      }

      id = R.id.language_select_btn;
      ImageView languageSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectBtn == null) {
        break missingId;
      }

      id = R.id.layout_reference;
      // Only the included layout's root is typed as a plain View here, because the nested binding,
      // not this class, knows its concrete type.
      View layoutReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReference == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks and can throw its own missing-view
      // exception before the lookups below run. In that case the reported id belongs to the
      // included layout, not to this one.
      BjyBaseLayoutMessageReferenceBinding binding_layoutReference = BjyBaseLayoutMessageReferenceBinding.bind(layoutReference);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      TextView sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.send_message_btn_back;
      TextView sendMessageBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtnBack == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reaching this point means every lookup succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException if it is not.
      return new FragmentPadChatListBinding((RelativeLayout) rootView,
          activityLiveRoomNewMessageReminderContainer, bjyBaseSomeoneAtYouContainer, chatInputLl,
          chatNoMessageTv, chatPrivateStart, chatRecyclerView, floatingContainer, floatingRecycler,
          fragmentChatCommandBubbleContainer, fragmentChatCommandCountdownContainer,
          fragmentChatCommandCountdownTv, fragmentChatFilter, fragmentChatFilterClose,
          fragmentChatLineBottom, fragmentChatLineTop, fragmentChatPrivateEndBtn,
          fragmentChatPrivateStatusContainer, fragmentChatPrivateUser, fragmentChatStickyContainer,
          fragmentChatStickyItemContainer, fragmentChatStickyOutOf3, fragmentChatStickyPackUp,
          fragmentChatStickyScrollContainer, languageSelectBtn, binding_layoutReference,
          refreshLayout, sendMessageBtn, sendMessageBtnBack, tv, tvCommand, viewDiv);
    }
    // The id left in id by the last assignment before the break is the one that was missing.
    // getResourceName turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
