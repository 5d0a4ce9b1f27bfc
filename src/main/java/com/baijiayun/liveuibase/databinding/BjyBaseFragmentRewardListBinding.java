/*
 * Binds the reward list layout, whose ConstraintLayout root holds back and close icons, a
 * RecyclerView and a divider view. inflate builds the tree and passes its root to bind. bind finds
 * each required child, reports the first missing one by resource name, and only then calls the
 * private constructor.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseFragmentRewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Same object as rootView, because bind stores the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout liveShowShopContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewDivH;

  private BjyBaseFragmentRewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout liveShowShopContainer, @NonNull RecyclerView recyclerView,
      @NonNull View viewDivH) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.liveShowShopContainer = liveShowShopContainer;
    this.recyclerView = recyclerView;
    this.viewDivH = viewDivH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. If attachToParent is
    // true and parent is null, the addView call fails with NullPointerException.
    View root = inflater.inflate(R.layout.bjy_base_fragment_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentRewardListBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out here with id still naming that view, so the message after the
    // block can identify it.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a ConstraintLayout. No
      // id is set here because nothing is searched.
      ConstraintLayout liveShowShopContainer = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_div_h;
      View viewDivH = ViewBindings.findChildViewById(rootView, id);
      if (viewDivH == null) {
        break missingId;
      }

      return new BjyBaseFragmentRewardListBinding((ConstraintLayout) rootView, backIv, closeIv,
          liveShowShopContainer, recyclerView, viewDivH);
    }
    // Converts the saved id to its resource name. For example, a missing recycler_view yields a
    // name ending in "id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
