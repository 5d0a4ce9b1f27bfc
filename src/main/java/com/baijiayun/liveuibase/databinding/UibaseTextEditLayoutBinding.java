/*
 * Binds the text edit layout, an EditText and a LinearLayout under a LinearLayout root, to typed
 * fields. inflate builds the tree and passes it to bind, which fills the fields and throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseTextEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, so click handling or child access goes through the container API.
   */
  @NonNull
  public final LinearLayout baseMessageSendBtn;

  @NonNull
  public final EditText baseMessageSendEt;

  private UibaseTextEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseMessageSendBtn, @NonNull EditText baseMessageSendEt) {
    this.rootView = rootView;
    this.baseMessageSendBtn = baseMessageSendBtn;
    this.baseMessageSendEt = baseMessageSendEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseTextEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseTextEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it explicitly below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.uibase_text_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseTextEditLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.base_message_send_btn;
      LinearLayout baseMessageSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (baseMessageSendBtn == null) {
        break missingId;
      }

      id = R.id.base_message_send_et;
      EditText baseMessageSendEt = ViewBindings.findChildViewById(rootView, id);
      if (baseMessageSendEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; any other root type throws a
      // ClassCastException here.
      return new UibaseTextEditLayoutBinding((LinearLayout) rootView, baseMessageSendBtn,
          baseMessageSendEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
