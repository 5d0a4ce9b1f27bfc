/*
 * Binds the bjy_base_broswer_fotter layout: a ConstraintLayout root holding a StateButton, a
 * CheckBox and a TextView, each exposed as a public final field. inflate creates the view tree and
 * passes it to bind. bind resolves the three children by id and throws NullPointerException naming
 * the first id it cannot find.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.StateButton;

/**
 * A view binding for the layout bjy_base_broswer_fotter
 */
public final class BjyBaseBroswerFotterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton windowPublishBrowserBtnPublish;

  @NonNull
  public final CheckBox windowPublishBrowserCb;

  @NonNull
  public final TextView windowPublishBrowserTvTips;

  /**
   * Called only from bind, after it has confirmed that none of the three views is null.
   */
  private BjyBaseBroswerFotterBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton windowPublishBrowserBtnPublish,
      @NonNull CheckBox windowPublishBrowserCb, @NonNull TextView windowPublishBrowserTvTips) {
    this.rootView = rootView;
    this.windowPublishBrowserBtnPublish = windowPublishBrowserBtnPublish;
    this.windowPublishBrowserCb = windowPublishBrowserCb;
    this.windowPublishBrowserTvTips = windowPublishBrowserTvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseBroswerFotterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseBroswerFotterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens through addView below only when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.bjy_base_broswer_fotter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseBroswerFotterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, check box, tips text. id always holds the id of the lookup
    // that just ran, so a break leaves it on the missing view.
    missingId: {
      id = R.id.window_publish_browser_btn_publish;
      StateButton windowPublishBrowserBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserBtnPublish == null) {
        break missingId;
      }

      id = R.id.window_publish_browser_cb;
      CheckBox windowPublishBrowserCb = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserCb == null) {
        break missingId;
      }

      id = R.id.window_publish_browser_tv_tips;
      TextView windowPublishBrowserTvTips = ViewBindings.findChildViewById(rootView, id);
      if (windowPublishBrowserTvTips == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, when the root is not a
      // ConstraintLayout.
      return new BjyBaseBroswerFotterBinding((ConstraintLayout) rootView,
          windowPublishBrowserBtnPublish, windowPublishBrowserCb, windowPublishBrowserTvTips);
    }
    // Builds the message from the resource name of the id left by the failed lookup. If only the
    // check box is absent, the name is that of window_publish_browser_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
