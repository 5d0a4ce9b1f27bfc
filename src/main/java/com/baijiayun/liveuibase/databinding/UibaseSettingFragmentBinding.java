/*
 * Binds the setting screen layout, whose root is a ConstraintLayout, to typed fields. Six children
 * are required, and bind throws a NullPointerException for the first one it cannot find. The type
 * container and the navigation container are optional: their lookups are not checked, and their
 * fields stay null when the bound layout lacks those ids. inflate funnels into bind, so both entry
 * points apply the same rules, and callers must null-check the two optional fields before use.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bjyBaseSettingContainer;

  @NonNull
  public final TextView bjyBaseSettingCopyRoomId;

  /**
   * Declared as a plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View bjyBaseSettingDivider;

  @NonNull
  public final LinearLayout bjyBaseSettingRoomIdContainer;

  @NonNull
  public final TextView bjyBaseSettingRoomIdTextview;

  /**
   * May be null: bind stores whatever the lookup returns without checking, so this is absent
   * whenever the bound layout has no view with this id.
   */
  @Nullable
  public final ScrollView bjyBaseSettingTypeContainer;

  /**
   * Null under the same condition as bjyBaseSettingTypeContainer; check it before use.
   */
  @Nullable
  public final FrameLayout flNavigationContainer;

  @NonNull
  public final FrameLayout flSettingContainer;

  private UibaseSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bjyBaseSettingContainer, @NonNull TextView bjyBaseSettingCopyRoomId,
      @NonNull View bjyBaseSettingDivider, @NonNull LinearLayout bjyBaseSettingRoomIdContainer,
      @NonNull TextView bjyBaseSettingRoomIdTextview,
      @Nullable ScrollView bjyBaseSettingTypeContainer,
      @Nullable FrameLayout flNavigationContainer, @NonNull FrameLayout flSettingContainer) {
    this.rootView = rootView;
    this.bjyBaseSettingContainer = bjyBaseSettingContainer;
    this.bjyBaseSettingCopyRoomId = bjyBaseSettingCopyRoomId;
    this.bjyBaseSettingDivider = bjyBaseSettingDivider;
    this.bjyBaseSettingRoomIdContainer = bjyBaseSettingRoomIdContainer;
    this.bjyBaseSettingRoomIdTextview = bjyBaseSettingRoomIdTextview;
    this.bjyBaseSettingTypeContainer = bjyBaseSettingTypeContainer;
    this.flNavigationContainer = flNavigationContainer;
    this.flSettingContainer = flSettingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and never attaches; the explicit addView
    // below does that, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.uibase_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseSettingFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bjy_base_setting_container;
      ScrollView bjyBaseSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseSettingContainer == null) {
        break missingId;
      }

      id = R.id.bjy_base_setting_copy_room_id;
      TextView bjyBaseSettingCopyRoomId = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseSettingCopyRoomId == null) {
        break missingId;
      }

      id = R.id.bjy_base_setting_divider;
      View bjyBaseSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseSettingDivider == null) {
        break missingId;
      }

      id = R.id.bjy_base_setting_room_id_container;
      LinearLayout bjyBaseSettingRoomIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseSettingRoomIdContainer == null) {
        break missingId;
      }

      id = R.id.bjy_base_setting_room_id_textview;
      TextView bjyBaseSettingRoomIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseSettingRoomIdTextview == null) {
        break missingId;
      }

      // No null check here: a missing view yields a null field rather than an error, and id is
      // simply reassigned by the next lookup.
      id = R.id.bjy_base_setting_type_container;
      ScrollView bjyBaseSettingTypeContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fl_navigation_container;
      FrameLayout flNavigationContainer = ViewBindings.findChildViewById(rootView, id);

      // id is reassigned before this check, so a failure here reports fl_setting_container and
      // never one of the two optional ids above.
      id = R.id.fl_setting_container;
      FrameLayout flSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSettingContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked; a root of another type throws a
      // ClassCastException here rather than the missing-view error.
      return new UibaseSettingFragmentBinding((ConstraintLayout) rootView, bjyBaseSettingContainer,
          bjyBaseSettingCopyRoomId, bjyBaseSettingDivider, bjyBaseSettingRoomIdContainer,
          bjyBaseSettingRoomIdTextview, bjyBaseSettingTypeContainer, flNavigationContainer,
          flSettingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
