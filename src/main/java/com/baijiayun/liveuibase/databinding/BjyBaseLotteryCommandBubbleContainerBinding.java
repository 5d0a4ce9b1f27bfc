/*
 * Gives typed access to the lottery bubble: the bubble container, the countdown container, the
 * countdown text and the command text. inflate inflates the layout, whose root is a FrameLayout,
 * and passes it to bind. bind finds the four children in order and throws, naming the first one
 * that is missing. Every public field is non-null in a built instance, so callers need no null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Binding for bjy_base_lottery_command_bubble_container, the lottery command bubble with its
 * countdown. Its root carries the id root_container.
 */
public final class BjyBaseLotteryCommandBubbleContainerBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a ConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commandBubbleContainer;

  @NonNull
  public final LinearLayout commandCountdownContainer;

  @NonNull
  public final TextView commandCountdownTv;

  @NonNull
  public final TextView commandTv;

  private BjyBaseLotteryCommandBubbleContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commandBubbleContainer, @NonNull LinearLayout commandCountdownContainer,
      @NonNull TextView commandCountdownTv, @NonNull TextView commandTv) {
    this.rootView = rootView;
    this.commandBubbleContainer = commandBubbleContainer;
    this.commandCountdownContainer = commandCountdownContainer;
    this.commandCountdownTv = commandCountdownTv;
    this.commandTv = commandTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLotteryCommandBubbleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseLotteryCommandBubbleContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be read against
    // that parent, while the returned view stays the root that bind searches under.
    View root = inflater.inflate(R.layout.bjy_base_lottery_command_bubble_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseLotteryCommandBubbleContainerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can read which lookup failed.
    int id;
    missingId: {
      id = R.id.command_bubble_container;
      LinearLayout commandBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandBubbleContainer == null) {
        break missingId;
      }

      id = R.id.command_countdown_container;
      LinearLayout commandCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandCountdownContainer == null) {
        break missingId;
      }

      id = R.id.command_countdown_tv;
      TextView commandCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (commandCountdownTv == null) {
        break missingId;
      }

      id = R.id.command_tv;
      TextView commandTv = ViewBindings.findChildViewById(rootView, id);
      if (commandTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated or given root is not a FrameLayout.
      return new BjyBaseLotteryCommandBubbleContainerBinding((FrameLayout) rootView,
          commandBubbleContainer, commandCountdownContainer, commandCountdownTv, commandTv);
    }
    // For example, with command_tv absent and the other three present, the first three lookups
    // pass, id ends as R.id.command_tv, and the message names command_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
