/*
 * Wraps one inflated title dialog layout and holds typed references to its close icon, title text,
 * divider line and content container, so callers do not repeat lookups. Both inflate overloads end
 * in bind, which checks every required child and builds the instance. bind can also be called
 * directly on a view tree inflated elsewhere. The root is exposed through getRoot and is the same
 * object as baseDialogRoot.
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

public final class UibaseBaseTitleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseDialogRoot;

  @NonNull
  public final AppCompatImageView baseDialogTitleCloseIv;

  @NonNull
  public final FrameLayout baseDialogTitleContentContainer;

  @NonNull
  public final View baseDialogTitleDividerLine;

  @NonNull
  public final TextView baseDialogTitleText;

  private UibaseBaseTitleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseDialogRoot, @NonNull AppCompatImageView baseDialogTitleCloseIv,
      @NonNull FrameLayout baseDialogTitleContentContainer,
      @NonNull View baseDialogTitleDividerLine, @NonNull TextView baseDialogTitleText) {
    this.rootView = rootView;
    this.baseDialogRoot = baseDialogRoot;
    this.baseDialogTitleCloseIv = baseDialogTitleCloseIv;
    this.baseDialogTitleContentContainer = baseDialogTitleContentContainer;
    this.baseDialogTitleDividerLine = baseDialogTitleDividerLine;
    this.baseDialogTitleText = baseDialogTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseBaseTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseBaseTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent and
    // leaves the add to the next step. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.uibase_base_title_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseBaseTitleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found, with checks running in the order below.
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout baseDialogRoot = (ConstraintLayout) rootView;

      id = R.id.base_dialog_title_close_iv;
      AppCompatImageView baseDialogTitleCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitleCloseIv == null) {
        break missingId;
      }

      id = R.id.base_dialog_title_content_container;
      FrameLayout baseDialogTitleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitleContentContainer == null) {
        break missingId;
      }

      id = R.id.base_dialog_title_divider_line;
      View baseDialogTitleDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitleDividerLine == null) {
        break missingId;
      }

      id = R.id.base_dialog_title_text;
      TextView baseDialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogTitleText == null) {
        break missingId;
      }

      return new UibaseBaseTitleDialogBinding((ConstraintLayout) rootView, baseDialogRoot,
          baseDialogTitleCloseIv, baseDialogTitleContentContainer, baseDialogTitleDividerLine,
          baseDialogTitleText);
    }
    // Turns the id into its full resource name, such as package:id/base_dialog_title_text, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
