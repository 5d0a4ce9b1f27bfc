/*
 * Binds the courseware upload dialog layout, a ConstraintLayout root with eight required views:
 * two RelativeLayout containers, three AppCompatImageView icons, one TextView and two plain View
 * dividers. inflate builds the view tree and delegates to bind. bind looks up every view in a
 * fixed order and stops at the first one that is absent, so the private constructor only ever
 * receives a complete set. The fields are final and set once, so the binding keeps the references
 * found at bind time.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseCoursewareUploadDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout baseCoursewareUploadAnimContainer;

  @NonNull
  public final AppCompatImageView baseCoursewareUploadCloseWindow;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup and no narrower cast
   * is applied.
   */
  @NonNull
  public final View baseCoursewareUploadContentDividerLine;

  @NonNull
  public final RelativeLayout baseCoursewareUploadStaticContainer;

  @NonNull
  public final TextView baseCoursewareUploadTips;

  @NonNull
  public final View baseDialogTitleDividerLine;

  @NonNull
  public final AppCompatImageView windowCourseWareAddAnimUploadIcon;

  @NonNull
  public final AppCompatImageView windowCourseWareAddStaticUploadIcon;

  private UibaseCoursewareUploadDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout baseCoursewareUploadAnimContainer,
      @NonNull AppCompatImageView baseCoursewareUploadCloseWindow,
      @NonNull View baseCoursewareUploadContentDividerLine,
      @NonNull RelativeLayout baseCoursewareUploadStaticContainer,
      @NonNull TextView baseCoursewareUploadTips, @NonNull View baseDialogTitleDividerLine,
      @NonNull AppCompatImageView windowCourseWareAddAnimUploadIcon,
      @NonNull AppCompatImageView windowCourseWareAddStaticUploadIcon) {
    this.rootView = rootView;
    this.baseCoursewareUploadAnimContainer = baseCoursewareUploadAnimContainer;
    this.baseCoursewareUploadCloseWindow = baseCoursewareUploadCloseWindow;
    this.baseCoursewareUploadContentDividerLine = baseCoursewareUploadContentDividerLine;
    this.baseCoursewareUploadStaticContainer = baseCoursewareUploadStaticContainer;
    this.baseCoursewareUploadTips = baseCoursewareUploadTips;
    this.baseDialogTitleDividerLine = baseDialogTitleDividerLine;
    this.windowCourseWareAddAnimUploadIcon = windowCourseWareAddAnimUploadIcon;
    this.windowCourseWareAddStaticUploadIcon = windowCourseWareAddStaticUploadIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseCoursewareUploadDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseCoursewareUploadDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uibase_courseware_upload_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseCoursewareUploadDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the lookup in progress. For example, if the close icon is found
    // but the content divider is not, id equals R.id.base_courseware_upload_content_divider_line
    // when the break fires, and the exception below names that resource.
    missingId: {
      id = R.id.base_courseware_upload_anim_container;
      RelativeLayout baseCoursewareUploadAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCoursewareUploadAnimContainer == null) {
        break missingId;
      }

      id = R.id.base_courseware_upload_close_window;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class fails with ClassCastException here.
      AppCompatImageView baseCoursewareUploadCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (baseCoursewareUploadCloseWindow == null) {
        break missingId;
      }

      id = R.id.base_courseware_upload_content_divider_line;
      View baseCoursewareUploadContentDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (baseCoursewareUploadContentDividerLine == null) {
        break missingId;
      }

      id = R.id.base_courseware_upload_static_container;
      RelativeLayout baseCoursewareUploadStaticContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCoursewareUploadStaticContainer == null) {
        break missingId;
      }

      id = R.id.base_courseware_upload_tips;
      TextView baseCoursewareUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (baseCoursewareUploadTips == null) {
        break missingId;
      }

      id = R.id.base_dialog_title_divider_line;
      View baseDialogTitleDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitleDividerLine == null) {
        break missingId;
      }

      id = R.id.window_course_ware_add_anim_upload_icon;
      AppCompatImageView windowCourseWareAddAnimUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWareAddAnimUploadIcon == null) {
        break missingId;
      }

      id = R.id.window_course_ware_add_static_upload_icon;
      AppCompatImageView windowCourseWareAddStaticUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (windowCourseWareAddStaticUploadIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new UibaseCoursewareUploadDialogLayoutBinding((ConstraintLayout) rootView,
          baseCoursewareUploadAnimContainer, baseCoursewareUploadCloseWindow,
          baseCoursewareUploadContentDividerLine, baseCoursewareUploadStaticContainer,
          baseCoursewareUploadTips, baseDialogTitleDividerLine, windowCourseWareAddAnimUploadIcon,
          windowCourseWareAddStaticUploadIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
