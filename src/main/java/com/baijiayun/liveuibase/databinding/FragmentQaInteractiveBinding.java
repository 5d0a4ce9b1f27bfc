/*
 * Gives typed access to the Q&A fragment layout, whose root is a LinearLayout, through fields for
 * its exit icon, tab strip, top container, pager and send button. Callers either inflate the
 * layout with one of the two inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which looks up each child by id in a fixed order. It builds the immutable binding only
 * when all five views are found, and reports the first missing one by resource name in a
 * NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.liveuibase.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentQaInteractiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView qaExitTv;

  @NonNull
  public final TabLayout qaTablayout;

  @NonNull
  public final RelativeLayout qaTopContainer;

  @NonNull
  public final ViewPager qaViewpager;

  @NonNull
  public final TextView sendQaBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmentQaInteractiveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView qaExitTv, @NonNull TabLayout qaTablayout,
      @NonNull RelativeLayout qaTopContainer, @NonNull ViewPager qaViewpager,
      @NonNull TextView sendQaBtn) {
    this.rootView = rootView;
    this.qaExitTv = qaExitTv;
    this.qaTablayout = qaTablayout;
    this.qaTopContainer = qaTopContainer;
    this.qaViewpager = qaViewpager;
    this.sendQaBtn = sendQaBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated view stays detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent can still supply layout params; the view is
    // added afterwards only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qa_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaInteractiveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that view's id and skips
    // the return; for example, if qa_tablayout is absent, id equals R.id.qa_tablayout when the
    // error is built.
    missingId: {
      id = R.id.qa_exit_tv;
      AppCompatImageView qaExitTv = ViewBindings.findChildViewById(rootView, id);
      if (qaExitTv == null) {
        break missingId;
      }

      id = R.id.qa_tablayout;
      TabLayout qaTablayout = ViewBindings.findChildViewById(rootView, id);
      if (qaTablayout == null) {
        break missingId;
      }

      id = R.id.qa_top_container;
      RelativeLayout qaTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaTopContainer == null) {
        break missingId;
      }

      id = R.id.qa_viewpager;
      ViewPager qaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (qaViewpager == null) {
        break missingId;
      }

      id = R.id.send_qa_btn;
      TextView sendQaBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendQaBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQaInteractiveBinding((LinearLayout) rootView, qaExitTv, qaTablayout,
          qaTopContainer, qaViewpager, sendQaBtn);
    }
    // Reached only through a break, so id is the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
