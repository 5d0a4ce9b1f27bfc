/*
 * Binds the responder student prepare-tip layout, a LinearLayout root with one TextView,
 * responder_student_counting_down. Callers can inflate it with or without a parent, or bind an
 * existing view. In each case bind checks that the TextView is present and throws a
 * NullPointerException naming the ID if it is not.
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

import com.baijiayun.liveuibase.R;

public final class UibaseLayoutResponderStudentPrepareTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView responderStudentCountingDown;

  private UibaseLayoutResponderStudentPrepareTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView responderStudentCountingDown) {
    this.rootView = rootView;
    this.responderStudentCountingDown = responderStudentCountingDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutResponderStudentPrepareTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there are no layout parameters from a container, so the caller sets them or
    // adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutResponderStudentPrepareTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uibase_layout_responder_student_prepare_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutResponderStudentPrepareTipBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can be reported missing is
    // responder_student_counting_down.
    missingId: {
      id = R.id.responder_student_counting_down;
      TextView responderStudentCountingDown = ViewBindings.findChildViewById(rootView, id);
      if (responderStudentCountingDown == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new UibaseLayoutResponderStudentPrepareTipBinding((LinearLayout) rootView,
          responderStudentCountingDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
