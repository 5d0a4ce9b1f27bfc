/*
 * Binds the draw text setting window, a RelativeLayout root with eleven required child views: the
 * bold and tilt icons, a color container, the size selector parts with their scroll view, and
 * several dividers. inflate builds the tree from R.layout.uibase_window_draw_text_setting and
 * passes it to bind. bind finds each child by id in a fixed order and only then calls the private
 * constructor, so a binding never exists with a null field. A missing child makes bind throw a
 * NullPointerException that names its resource id.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseWindowDrawTextSettingBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; bind casts it to RelativeLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView baseToolbarTextSettingBold;

  @NonNull
  public final LinearLayout baseToolbarTextSettingColorContainer;

  @NonNull
  public final RelativeLayout baseToolbarTextSettingContainer;

  /**
   * Typed as plain View, like the sizes divider line and baseToolbarTextSettingTextSize, so any
   * widget class under these ids is accepted by bind.
   */
  @NonNull
  public final View baseToolbarTextSettingDivideLine;

  @NonNull
  public final TextView baseToolbarTextSettingSizeSelectorPreview;

  @NonNull
  public final LinearLayout baseToolbarTextSettingSizeSelectorSizes;

  /**
   * Declared as a ScrollView, so the view under base_toolbar_text_setting_sizes must be a
   * ScrollView or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final ScrollView baseToolbarTextSettingSizes;

  @NonNull
  public final RelativeLayout baseToolbarTextSettingSizesContainer;

  @NonNull
  public final View baseToolbarTextSettingSizesDividerLine;

  @NonNull
  public final View baseToolbarTextSettingTextSize;

  @NonNull
  public final AppCompatImageView baseToolbarTextSettingTilt;

  /**
   * Private, so bind is the only caller, and it passes only views that were found.
   */
  private UibaseWindowDrawTextSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView baseToolbarTextSettingBold,
      @NonNull LinearLayout baseToolbarTextSettingColorContainer,
      @NonNull RelativeLayout baseToolbarTextSettingContainer,
      @NonNull View baseToolbarTextSettingDivideLine,
      @NonNull TextView baseToolbarTextSettingSizeSelectorPreview,
      @NonNull LinearLayout baseToolbarTextSettingSizeSelectorSizes,
      @NonNull ScrollView baseToolbarTextSettingSizes,
      @NonNull RelativeLayout baseToolbarTextSettingSizesContainer,
      @NonNull View baseToolbarTextSettingSizesDividerLine,
      @NonNull View baseToolbarTextSettingTextSize,
      @NonNull AppCompatImageView baseToolbarTextSettingTilt) {
    this.rootView = rootView;
    this.baseToolbarTextSettingBold = baseToolbarTextSettingBold;
    this.baseToolbarTextSettingColorContainer = baseToolbarTextSettingColorContainer;
    this.baseToolbarTextSettingContainer = baseToolbarTextSettingContainer;
    this.baseToolbarTextSettingDivideLine = baseToolbarTextSettingDivideLine;
    this.baseToolbarTextSettingSizeSelectorPreview = baseToolbarTextSettingSizeSelectorPreview;
    this.baseToolbarTextSettingSizeSelectorSizes = baseToolbarTextSettingSizeSelectorSizes;
    this.baseToolbarTextSettingSizes = baseToolbarTextSettingSizes;
    this.baseToolbarTextSettingSizesContainer = baseToolbarTextSettingSizesContainer;
    this.baseToolbarTextSettingSizesDividerLine = baseToolbarTextSettingSizesDividerLine;
    this.baseToolbarTextSettingTextSize = baseToolbarTextSettingTextSize;
    this.baseToolbarTextSettingTilt = baseToolbarTextSettingTilt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseWindowDrawTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout parameters are left unresolved
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseWindowDrawTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is a separate step,
    // so bind receives the layout root.
    View root = inflater.inflate(R.layout.uibase_window_draw_text_setting, parent, false);
    // addView is called on the parent, so attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children from bold to tilt; when several are missing, the first in this order is
   * the one reported.
   */
  @NonNull
  public static UibaseWindowDrawTextSettingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return, and id still holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.base_toolbar_text_setting_bold;
      // findChildViewById returns null when no view below the root has this id; a view of another
      // class throws ClassCastException on assignment instead of breaking out.
      AppCompatImageView baseToolbarTextSettingBold = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingBold == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_color_container;
      LinearLayout baseToolbarTextSettingColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingColorContainer == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_container;
      RelativeLayout baseToolbarTextSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingContainer == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_divide_line;
      View baseToolbarTextSettingDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingDivideLine == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_size_selector_preview;
      TextView baseToolbarTextSettingSizeSelectorPreview = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingSizeSelectorPreview == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_size_selector_sizes;
      LinearLayout baseToolbarTextSettingSizeSelectorSizes = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingSizeSelectorSizes == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_sizes;
      ScrollView baseToolbarTextSettingSizes = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingSizes == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_sizes_container;
      RelativeLayout baseToolbarTextSettingSizesContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingSizesContainer == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_sizes_divider_line;
      View baseToolbarTextSettingSizesDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingSizesDividerLine == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_text_size;
      View baseToolbarTextSettingTextSize = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingTextSize == null) {
        break missingId;
      }

      id = R.id.base_toolbar_text_setting_tilt;
      AppCompatImageView baseToolbarTextSettingTilt = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarTextSettingTilt == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // eleven children were found.
      return new UibaseWindowDrawTextSettingBinding((RelativeLayout) rootView,
          baseToolbarTextSettingBold, baseToolbarTextSettingColorContainer,
          baseToolbarTextSettingContainer, baseToolbarTextSettingDivideLine,
          baseToolbarTextSettingSizeSelectorPreview, baseToolbarTextSettingSizeSelectorSizes,
          baseToolbarTextSettingSizes, baseToolbarTextSettingSizesContainer,
          baseToolbarTextSettingSizesDividerLine, baseToolbarTextSettingTextSize,
          baseToolbarTextSettingTilt);
    }
    // Turns the integer id into its resource name; for example, a missing tilt icon gives a
    // message ending in the qualified name of base_toolbar_text_setting_tilt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
