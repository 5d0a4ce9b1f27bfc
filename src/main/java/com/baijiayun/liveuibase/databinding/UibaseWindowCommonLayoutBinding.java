/*
 * Binds the common window layout, a RelativeLayout root that holds a content container and a title
 * bar. The title bar is wrapped in its own UibaseWindowCommonTitleLayoutBinding rather than
 * exposed as a raw view. inflate builds the tree and passes it to bind, which finds both children
 * and passes the title bar to the nested binding's bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseWindowCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout uibaseWindowContentContainer;

  /**
   * A nested binding whose root is the view found under uibase_window_title_container; the close,
   * icon and name views are reached through it.
   */
  @NonNull
  public final UibaseWindowCommonTitleLayoutBinding uibaseWindowTitleContainer;

  private UibaseWindowCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout uibaseWindowContentContainer,
      @NonNull UibaseWindowCommonTitleLayoutBinding uibaseWindowTitleContainer) {
    this.rootView = rootView;
    this.uibaseWindowContentContainer = uibaseWindowContentContainer;
    this.uibaseWindowTitleContainer = uibaseWindowTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseWindowCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseWindowCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.uibase_window_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseWindowCommonLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.uibase_window_content_container;
      RelativeLayout uibaseWindowContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (uibaseWindowContentContainer == null) {
        break missingId;
      }

      id = R.id.uibase_window_title_container;
      // Found as a plain View because only its presence is checked here; its class and children
      // are checked by the nested bind.
      View uibaseWindowTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (uibaseWindowTitleContainer == null) {
        break missingId;
      }
      // If the title bar lacks one of its three children or is not a ConstraintLayout, the
      // exception comes from the nested bind and names the inner id, not
      // uibase_window_title_container.
      UibaseWindowCommonTitleLayoutBinding binduibaseWindowTitleContainer = UibaseWindowCommonTitleLayoutBinding.bind(uibaseWindowTitleContainer);

      return new UibaseWindowCommonLayoutBinding((RelativeLayout) rootView,
          uibaseWindowContentContainer, binduibaseWindowTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
