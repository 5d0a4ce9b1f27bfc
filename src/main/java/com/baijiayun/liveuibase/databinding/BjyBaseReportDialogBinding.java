/*
 * Turns the report dialog layout into a typed holder of its root ConstraintLayout and three child
 * views. Both inflate overloads end in bind, which resolves each required child by ID once and
 * stores it in a final field. If a child is absent, bind fails at once and names the first missing
 * ID, so callers read views through fields instead of repeated lookups.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseReportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reportBtn;

  @NonNull
  public final TextView reportHotlineTv;

  @NonNull
  public final RecyclerView reportRv;

  private BjyBaseReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportBtn, @NonNull TextView reportHotlineTv,
      @NonNull RecyclerView reportRv) {
    this.rootView = rootView;
    this.reportBtn = reportBtn;
    this.reportHotlineTv = reportHotlineTv;
    this.reportRv = reportRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters from
    // parent without adding the view. The add happens below only when asked, and a true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bjy_base_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseReportDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id always holds the ID last tried, so after a break it
    // names the first missing view.
    missingId: {
      id = R.id.report_btn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.report_hotline_tv;
      TextView reportHotlineTv = ViewBindings.findChildViewById(rootView, id);
      if (reportHotlineTv == null) {
        break missingId;
      }

      id = R.id.report_rv;
      RecyclerView reportRv = ViewBindings.findChildViewById(rootView, id);
      if (reportRv == null) {
        break missingId;
      }

      return new BjyBaseReportDialogBinding((ConstraintLayout) rootView, reportBtn, reportHotlineTv,
          reportRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
