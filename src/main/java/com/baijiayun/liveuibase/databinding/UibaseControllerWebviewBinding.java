/*
 * Binds a layout that hosts a BJWebViewImpl with a title bar and an option bar. The title bar
 * shows a URL text and a complete button, and the option bar has back, forward and refresh icons.
 * Both inflate overloads create the view tree and call bind, which finds eight required children
 * by id in a fixed order and throws at the first missing one. bind can also wrap a tree inflated
 * elsewhere, so the same checks apply on either path. The binding only holds references; loading,
 * navigation and click handling belong to the code that uses these fields.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl;
import com.baijiayun.liveuibase.R;

public final class UibaseControllerWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain TextView, so any click action on it is set by the caller.
   */
  @NonNull
  public final TextView uibaseControllerWebviewComplete;

  /**
   * The web view instance from the layout; its loading and lifecycle are handled outside this
   * binding.
   */
  @NonNull
  public final BJWebViewImpl uibaseControllerWebviewMain;

  @NonNull
  public final AppCompatImageView uibaseControllerWebviewOptBack;

  @NonNull
  public final ConstraintLayout uibaseControllerWebviewOptContainer;

  @NonNull
  public final AppCompatImageView uibaseControllerWebviewOptForward;

  @NonNull
  public final AppCompatImageView uibaseControllerWebviewRefresh;

  @NonNull
  public final ConstraintLayout uibaseControllerWebviewTitleContainer;

  @NonNull
  public final TextView uibaseControllerWebviewUrl;

  private UibaseControllerWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView uibaseControllerWebviewComplete,
      @NonNull BJWebViewImpl uibaseControllerWebviewMain,
      @NonNull AppCompatImageView uibaseControllerWebviewOptBack,
      @NonNull ConstraintLayout uibaseControllerWebviewOptContainer,
      @NonNull AppCompatImageView uibaseControllerWebviewOptForward,
      @NonNull AppCompatImageView uibaseControllerWebviewRefresh,
      @NonNull ConstraintLayout uibaseControllerWebviewTitleContainer,
      @NonNull TextView uibaseControllerWebviewUrl) {
    this.rootView = rootView;
    this.uibaseControllerWebviewComplete = uibaseControllerWebviewComplete;
    this.uibaseControllerWebviewMain = uibaseControllerWebviewMain;
    this.uibaseControllerWebviewOptBack = uibaseControllerWebviewOptBack;
    this.uibaseControllerWebviewOptContainer = uibaseControllerWebviewOptContainer;
    this.uibaseControllerWebviewOptForward = uibaseControllerWebviewOptForward;
    this.uibaseControllerWebviewRefresh = uibaseControllerWebviewRefresh;
    this.uibaseControllerWebviewTitleContainer = uibaseControllerWebviewTitleContainer;
    this.uibaseControllerWebviewUrl = uibaseControllerWebviewUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseControllerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseControllerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uibase_controller_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseControllerWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks it up, so on any break id names the first of the eight
    // views that was not found, in the order below.
    missingId: {
      id = R.id.uibase_controller_webview_complete;
      TextView uibaseControllerWebviewComplete = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewComplete == null) {
        break missingId;
      }

      // The lookup is typed by assignment, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.uibase_controller_webview_main;
      BJWebViewImpl uibaseControllerWebviewMain = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewMain == null) {
        break missingId;
      }

      id = R.id.uibase_controller_webview_opt_back;
      AppCompatImageView uibaseControllerWebviewOptBack = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewOptBack == null) {
        break missingId;
      }

      id = R.id.uibase_controller_webview_opt_container;
      ConstraintLayout uibaseControllerWebviewOptContainer = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewOptContainer == null) {
        break missingId;
      }

      id = R.id.uibase_controller_webview_opt_forward;
      AppCompatImageView uibaseControllerWebviewOptForward = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewOptForward == null) {
        break missingId;
      }

      id = R.id.uibase_controller_webview_refresh;
      AppCompatImageView uibaseControllerWebviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewRefresh == null) {
        break missingId;
      }

      id = R.id.uibase_controller_webview_title_container;
      ConstraintLayout uibaseControllerWebviewTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewTitleContainer == null) {
        break missingId;
      }

      id = R.id.uibase_controller_webview_url;
      TextView uibaseControllerWebviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (uibaseControllerWebviewUrl == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new UibaseControllerWebviewBinding((ConstraintLayout) rootView,
          uibaseControllerWebviewComplete, uibaseControllerWebviewMain,
          uibaseControllerWebviewOptBack, uibaseControllerWebviewOptContainer,
          uibaseControllerWebviewOptForward, uibaseControllerWebviewRefresh,
          uibaseControllerWebviewTitleContainer, uibaseControllerWebviewUrl);
    }
    // Converts the id to a full name such as package:id/uibase_controller_webview_url for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
