/*
 * Binds the simple tips dialog layout to typed fields: a LinearLayout root, two TextViews, an
 * inner LinearLayout and two StateTextViews. inflate creates the view tree and delegates to bind,
 * and bind accepts any root and resolves the five children in declaration order. Any missing child
 * stops binding with a NullPointerException carrying the resource name of that id, so a returned
 * binding has no null fields.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.StateTextView;
import com.baijiayun.liveuibase.R;

public final class UibaseSimpleTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView simpleTipsContent;

  @NonNull
  public final LinearLayout simpleTipsContentLl;

  @NonNull
  public final StateTextView simpleTipsDialogNegative;

  @NonNull
  public final StateTextView simpleTipsDialogPositive;

  @NonNull
  public final TextView simpleTipsTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private UibaseSimpleTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView simpleTipsContent, @NonNull LinearLayout simpleTipsContentLl,
      @NonNull StateTextView simpleTipsDialogNegative,
      @NonNull StateTextView simpleTipsDialogPositive, @NonNull TextView simpleTipsTitle) {
    this.rootView = rootView;
    this.simpleTipsContent = simpleTipsContent;
    this.simpleTipsContentLl = simpleTipsContentLl;
    this.simpleTipsDialogNegative = simpleTipsDialogNegative;
    this.simpleTipsDialogPositive = simpleTipsDialogPositive;
    this.simpleTipsTitle = simpleTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseSimpleTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseSimpleTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-based layout params;
    // addView below attaches it only on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.uibase_simple_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseSimpleTipsDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.simple_tips_content;
      // Searched from the root rather than inside simpleTipsContentLl, so the binding does not
      // depend on which container holds this view.
      TextView simpleTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (simpleTipsContent == null) {
        break missingId;
      }

      id = R.id.simple_tips_content_ll;
      LinearLayout simpleTipsContentLl = ViewBindings.findChildViewById(rootView, id);
      if (simpleTipsContentLl == null) {
        break missingId;
      }

      id = R.id.simple_tips_dialog_negative;
      StateTextView simpleTipsDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (simpleTipsDialogNegative == null) {
        break missingId;
      }

      id = R.id.simple_tips_dialog_positive;
      StateTextView simpleTipsDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (simpleTipsDialogPositive == null) {
        break missingId;
      }

      id = R.id.simple_tips_title;
      TextView simpleTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTipsTitle == null) {
        break missingId;
      }

      return new UibaseSimpleTipsDialogBinding((LinearLayout) rootView, simpleTipsContent,
          simpleTipsContentLl, simpleTipsDialogNegative, simpleTipsDialogPositive, simpleTipsTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
