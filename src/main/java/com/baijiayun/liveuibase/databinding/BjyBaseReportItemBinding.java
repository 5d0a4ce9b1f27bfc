/*
 * Wraps the report item layout, a LinearLayout root holding a checkbox and a reason text, in a
 * holder whose public final fields expose those children. inflate builds the view tree and hands
 * it to bind, which looks each child up by ID and either constructs the holder or throws naming
 * the missing ID.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox reportItemCheckbox;

  @NonNull
  public final TextView reportItemReason;

  private BjyBaseReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox reportItemCheckbox, @NonNull TextView reportItemReason) {
    this.rootView = rootView;
    this.reportItemCheckbox = reportItemCheckbox;
    this.reportItemReason = reportItemReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout parameters from a
    // container and whoever adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bjy_base_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.report_item_checkbox;
      AppCompatCheckBox reportItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reportItemCheckbox == null) {
        break missingId;
      }

      id = R.id.report_item_reason;
      TextView reportItemReason = ViewBindings.findChildViewById(rootView, id);
      if (reportItemReason == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other root view throws
      // ClassCastException here, after both children were found.
      return new BjyBaseReportItemBinding((LinearLayout) rootView, reportItemCheckbox,
          reportItemReason);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
