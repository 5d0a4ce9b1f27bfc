/*
 * Binds the views of the answer window layout. Unlike the other bindings here, the root is kept as
 * a plain View with no cast, and two children, ivClose and tvTime, are optional. bind requires the
 * remaining four ids and throws naming the first one missing. The optional ids are stored as
 * found, possibly null.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseAnswererWindowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View baseAnswerDividerLine;

  @NonNull
  public final View baseAnswerTitleContainer;

  /**
   * Null when the inflated layout has no iv_close view, so callers must check it before use;
   * tvTime follows the same rule.
   */
  @Nullable
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  @Nullable
  public final TextView tvTime;

  private UibaseAnswererWindowBinding(@NonNull View rootView,
      @NonNull View baseAnswerDividerLine, @NonNull View baseAnswerTitleContainer,
      @Nullable AppCompatImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull TextView tvName, @Nullable TextView tvTime) {
    this.rootView = rootView;
    this.baseAnswerDividerLine = baseAnswerDividerLine;
    this.baseAnswerTitleContainer = baseAnswerTitleContainer;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseAnswererWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseAnswererWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached so bind gets it directly; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.uibase_answerer_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseAnswererWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_answer_divider_line;
      View baseAnswerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (baseAnswerDividerLine == null) {
        break missingId;
      }

      id = R.id.base_answer_title_container;
      View baseAnswerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseAnswerTitleContainer == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      id = R.id.iv_close;
      // The result is not checked, so a missing view leaves ivClose null instead of breaking out.
      // The next lookup overwrites id, so an error raised later never names iv_close.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);

      // No cast is applied: any root view class is accepted. The two optional fields pass through
      // unchanged, null or not.
      return new UibaseAnswererWindowBinding(rootView, baseAnswerDividerLine,
          baseAnswerTitleContainer, ivClose, llContainer, tvName, tvTime);
    }
    // Reached only by a break from a required lookup, so the name always belongs to one of the
    // four required ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
