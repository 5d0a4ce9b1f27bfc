/*
 * Wraps the message-reference bar, whose root is a LinearLayout, and exposes its close image and
 * its content and name texts. bind finds close_iv, content_tv and name_tv in that order and
 * returns a binding only when all three exist; otherwise it throws NullPointerException naming the
 * first missing id. Both inflate overloads inflate the layout resource and finish in bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Binding for bjy_base_layout_message_reference, the quoted-message bar that chat layouts include.
 */
public final class BjyBaseLayoutMessageReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private: only bind creates instances, after all lookups succeed.
   */
  private BjyBaseLayoutMessageReferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutMessageReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseLayoutMessageReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater, so the attach step below is explicit; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_base_layout_message_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseLayoutMessageReferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, matching getRoot's return type.
      return new BjyBaseLayoutMessageReferenceBinding((LinearLayout) rootView, closeIv, contentTv,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
