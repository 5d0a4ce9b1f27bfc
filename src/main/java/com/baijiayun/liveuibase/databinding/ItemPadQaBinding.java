/*
 * Gives typed access to a Q&A list item whose root is a RelativeLayout. The item holds an ask
 * container, the labels for "from me", asker name, published state and time, and a content
 * container. Instances are produced by inflating the layout or by binding an existing view. Either
 * way bind looks up the six ids in order and stops at the first one that is absent. That id's
 * resource name goes into a NullPointerException, and only a complete set of views reaches the
 * private constructor.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class ItemPadQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout qaAskContainer;

  @NonNull
  public final TextView qaAskFromMe;

  @NonNull
  public final TextView qaAskFromName;

  @NonNull
  public final TextView qaAskPublished;

  @NonNull
  public final TextView qaAskTime;

  @NonNull
  public final LinearLayout qaContentContainer;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private ItemPadQaBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout qaAskContainer, @NonNull TextView qaAskFromMe,
      @NonNull TextView qaAskFromName, @NonNull TextView qaAskPublished,
      @NonNull TextView qaAskTime, @NonNull LinearLayout qaContentContainer) {
    this.rootView = rootView;
    this.qaAskContainer = qaAskContainer;
    this.qaAskFromMe = qaAskFromMe;
    this.qaAskFromName = qaAskFromName;
    this.qaAskPublished = qaAskPublished;
    this.qaAskTime = qaAskTime;
    this.qaContentContainer = qaContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPadQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached; a list adapter would normally use the three-argument form with its
    // parent for correct layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPadQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent supplies only layout params; the view is added by
    // hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pad_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPadQaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks here with id left at the failing view; for example, a missing
    // qa_ask_time skips the content container lookup and reports qa_ask_time.
    missingId: {
      id = R.id.qa_ask_container;
      ConstraintLayout qaAskContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaAskContainer == null) {
        break missingId;
      }

      id = R.id.qa_ask_from_me;
      TextView qaAskFromMe = ViewBindings.findChildViewById(rootView, id);
      if (qaAskFromMe == null) {
        break missingId;
      }

      id = R.id.qa_ask_from_name;
      TextView qaAskFromName = ViewBindings.findChildViewById(rootView, id);
      if (qaAskFromName == null) {
        break missingId;
      }

      id = R.id.qa_ask_published;
      TextView qaAskPublished = ViewBindings.findChildViewById(rootView, id);
      if (qaAskPublished == null) {
        break missingId;
      }

      id = R.id.qa_ask_time;
      TextView qaAskTime = ViewBindings.findChildViewById(rootView, id);
      if (qaAskTime == null) {
        break missingId;
      }

      id = R.id.qa_content_container;
      LinearLayout qaContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaContentContainer == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemPadQaBinding((RelativeLayout) rootView, qaAskContainer, qaAskFromMe,
          qaAskFromName, qaAskPublished, qaAskTime, qaContentContainer);
    }
    // Only reachable through break, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
