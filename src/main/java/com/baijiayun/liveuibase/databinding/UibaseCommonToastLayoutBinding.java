/*
 * Binds the common toast layout: a ConstraintLayout root with a shadow container, a main
 * container, an icon and a text. inflate creates the tree, and bind confirms that all four
 * children exist before exposing them as final fields. A missing child stops binding with an
 * exception naming that id. Each binding holds only these references, so every inflate call gives
 * a separate view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseCommonToastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final references set once; icon or text updates go through these views directly.
   */
  @NonNull
  public final AppCompatImageView baseCommonToastIcon;

  @NonNull
  public final LinearLayout baseCommonToastMainContainer;

  @NonNull
  public final RelativeLayout baseCommonToastShadowContainer;

  @NonNull
  public final TextView baseCommonToastText;

  private UibaseCommonToastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView baseCommonToastIcon,
      @NonNull LinearLayout baseCommonToastMainContainer,
      @NonNull RelativeLayout baseCommonToastShadowContainer,
      @NonNull TextView baseCommonToastText) {
    this.rootView = rootView;
    this.baseCommonToastIcon = baseCommonToastIcon;
    this.baseCommonToastMainContainer = baseCommonToastMainContainer;
    this.baseCommonToastShadowContainer = baseCommonToastShadowContainer;
    this.baseCommonToastText = baseCommonToastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseCommonToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseCommonToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches; addView below does so when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uibase_common_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseCommonToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: icon, main container, shadow container, text. If both icon and
    // text are absent, the message names only the icon.
    missingId: {
      id = R.id.base_common_toast_icon;
      AppCompatImageView baseCommonToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseCommonToastIcon == null) {
        break missingId;
      }

      id = R.id.base_common_toast_main_container;
      LinearLayout baseCommonToastMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCommonToastMainContainer == null) {
        break missingId;
      }

      id = R.id.base_common_toast_shadow_container;
      RelativeLayout baseCommonToastShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCommonToastShadowContainer == null) {
        break missingId;
      }

      id = R.id.base_common_toast_text;
      TextView baseCommonToastText = ViewBindings.findChildViewById(rootView, id);
      if (baseCommonToastText == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new UibaseCommonToastLayoutBinding((ConstraintLayout) rootView, baseCommonToastIcon,
          baseCommonToastMainContainer, baseCommonToastShadowContainer, baseCommonToastText);
    }
    // Builds a message such as package:id/base_common_toast_text from the id left by the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
