/*
 * Binds the courseware-management layout, whose LinearLayout root holds a RelativeLayout container
 * and a header that gets its own nested binding. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or call bind on a view that is already inflated. bind
 * looks up each required child, throws when one is absent, and hands the found views to the
 * private constructor.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseCoursewareManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseCoursewareContainer;

  @NonNull
  public final UibaseCoursewareManageHeaderBinding baseCoursewareHeader;

  private UibaseCoursewareManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseCoursewareContainer,
      @NonNull UibaseCoursewareManageHeaderBinding baseCoursewareHeader) {
    this.rootView = rootView;
    this.baseCoursewareContainer = baseCoursewareContainer;
    this.baseCoursewareHeader = baseCoursewareHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseCoursewareManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseCoursewareManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is done by hand
    // below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.uibase_courseware_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseCoursewareManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id at the first view not
    // found, and the code after the block reports that id by resource name.
    missingId: {
      id = R.id.base_courseware_container;
      RelativeLayout baseCoursewareContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCoursewareContainer == null) {
        break missingId;
      }

      id = R.id.base_courseware_header;
      View baseCoursewareHeader = ViewBindings.findChildViewById(rootView, id);
      if (baseCoursewareHeader == null) {
        break missingId;
      }
      UibaseCoursewareManageHeaderBinding baseCoursewareHeaderBinding = UibaseCoursewareManageHeaderBinding.bind(baseCoursewareHeader);

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new UibaseCoursewareManageLayoutBinding((LinearLayout) rootView, baseCoursewareContainer,
          baseCoursewareHeaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
