/*
 * Wraps the popup_window_courseware_item_more_layout view tree under a ConstraintLayout root. It
 * exposes two divider views, three LinearLayout rows for delete, download and play, and a
 * play-name text view. inflate builds the tree, then calls bind, which looks up all six ids in a
 * fixed order and either builds the binding or throws naming the first missing id. Because bind
 * fails rather than returning partial results, code holding an instance can use every field
 * without null checks.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * 类说明：课件内部弹框
 */
public final class PopupWindowCoursewareItemMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View popupWindowDividerLine;

  @NonNull
  public final View popupWindowDividerLine2;

  /**
   * Typed as LinearLayout: if the layout puts another view class under this id, the assignment in
   * bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout windowCourseWareDelete;

  @NonNull
  public final LinearLayout windowCourseWareDownload;

  @NonNull
  public final LinearLayout windowCourseWarePlay;

  @NonNull
  public final TextView windowCourseWarePlayName;

  private PopupWindowCoursewareItemMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View popupWindowDividerLine, @NonNull View popupWindowDividerLine2,
      @NonNull LinearLayout windowCourseWareDelete, @NonNull LinearLayout windowCourseWareDownload,
      @NonNull LinearLayout windowCourseWarePlay, @NonNull TextView windowCourseWarePlayName) {
    this.rootView = rootView;
    this.popupWindowDividerLine = popupWindowDividerLine;
    this.popupWindowDividerLine2 = popupWindowDividerLine2;
    this.windowCourseWareDelete = windowCourseWareDelete;
    this.windowCourseWareDownload = windowCourseWareDownload;
    this.windowCourseWarePlay = windowCourseWarePlay;
    this.windowCourseWarePlayName = windowCourseWarePlayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCoursewareItemMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCoursewareItemMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; real attachment happens through
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_courseware_item_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCoursewareItemMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order. If, say, both download and play rows are absent, only
    // window_course_ware_download is reported, because the break happens at the first null.
    missingId: {
      id = R.id.popup_window_divider_line;
      View popupWindowDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowDividerLine == null) {
        break missingId;
      }

      id = R.id.popup_window_divider_line_2;
      View popupWindowDividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowDividerLine2 == null) {
        break missingId;
      }

      id = R.id.window_course_ware_delete;
      LinearLayout windowCourseWareDelete = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWareDelete == null) {
        break missingId;
      }

      id = R.id.window_course_ware_download;
      LinearLayout windowCourseWareDownload = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWareDownload == null) {
        break missingId;
      }

      id = R.id.window_course_ware_play;
      LinearLayout windowCourseWarePlay = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWarePlay == null) {
        break missingId;
      }

      id = R.id.window_course_ware_play_name;
      TextView windowCourseWarePlayName = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWarePlayName == null) {
        break missingId;
      }

      return new PopupWindowCoursewareItemMoreLayoutBinding((ConstraintLayout) rootView,
          popupWindowDividerLine, popupWindowDividerLine2, windowCourseWareDelete,
          windowCourseWareDownload, windowCourseWarePlay, windowCourseWarePlayName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
