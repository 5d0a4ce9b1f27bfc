/*
 * Binds the pad discussion layout to its three required child views: a container frame, an exit
 * icon and a title text. Inflation goes through bind, which checks each id in turn and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class FragmentPadDiscussionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout discussionContainer;

  @NonNull
  public final AppCompatImageView ivDiscussionExit;

  @NonNull
  public final TextView tvDiscussionTitle;

  private FragmentPadDiscussionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout discussionContainer, @NonNull AppCompatImageView ivDiscussionExit,
      @NonNull TextView tvDiscussionTitle) {
    this.rootView = rootView;
    this.discussionContainer = discussionContainer;
    this.ivDiscussionExit = ivDiscussionExit;
    this.tvDiscussionTitle = tvDiscussionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pad_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadDiscussionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order is discussion_container, then iv_discussion_exit, then tv_discussion_title. The
    // first id not found among rootView's descendants ends the block, and the ids after it are
    // never checked.
    missingId: {
      id = R.id.discussion_container;
      FrameLayout discussionContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussionContainer == null) {
        break missingId;
      }

      id = R.id.iv_discussion_exit;
      AppCompatImageView ivDiscussionExit = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionExit == null) {
        break missingId;
      }

      id = R.id.tv_discussion_title;
      TextView tvDiscussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentPadDiscussionBinding((ConstraintLayout) rootView, discussionContainer,
          ivDiscussionExit, tvDiscussionTitle);
    }
    // id still holds the id that failed, which is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
