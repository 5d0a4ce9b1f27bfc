/*
 * Binds the views of layout uibase_window_red_packet_publish_layout to typed fields: a
 * ConstraintLayout root holding two AppCompatEditText inputs, one LinearLayout and eight
 * TextViews. Both inflate overloads inflate that layout and hand the result to bind. bind looks up
 * every child by id and either builds the binding or throws, naming the first id it could not
 * find. Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseWindowRedPacketPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseRedPacketBtStart;

  @NonNull
  public final AppCompatEditText baseRedPacketNumInput;

  @NonNull
  public final TextView baseRedPacketNumSuggest;

  @NonNull
  public final TextView baseRedPacketNumTime1;

  @NonNull
  public final TextView baseRedPacketNumTime2;

  @NonNull
  public final TextView baseRedPacketNumTime3;

  @NonNull
  public final TextView baseRedPacketNumTime4;

  @NonNull
  public final AppCompatEditText baseRedPacketScoreInput;

  @NonNull
  public final TextView baseRedPacketScoreSuggest;

  @NonNull
  public final LinearLayout baseRedPacketTimeContainer;

  @NonNull
  public final TextView baseRedPacketTimeTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no instance ever exists
   * with a null field.
   */
  private UibaseWindowRedPacketPublishLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baseRedPacketBtStart, @NonNull AppCompatEditText baseRedPacketNumInput,
      @NonNull TextView baseRedPacketNumSuggest, @NonNull TextView baseRedPacketNumTime1,
      @NonNull TextView baseRedPacketNumTime2, @NonNull TextView baseRedPacketNumTime3,
      @NonNull TextView baseRedPacketNumTime4, @NonNull AppCompatEditText baseRedPacketScoreInput,
      @NonNull TextView baseRedPacketScoreSuggest, @NonNull LinearLayout baseRedPacketTimeContainer,
      @NonNull TextView baseRedPacketTimeTitle) {
    this.rootView = rootView;
    this.baseRedPacketBtStart = baseRedPacketBtStart;
    this.baseRedPacketNumInput = baseRedPacketNumInput;
    this.baseRedPacketNumSuggest = baseRedPacketNumSuggest;
    this.baseRedPacketNumTime1 = baseRedPacketNumTime1;
    this.baseRedPacketNumTime2 = baseRedPacketNumTime2;
    this.baseRedPacketNumTime3 = baseRedPacketNumTime3;
    this.baseRedPacketNumTime4 = baseRedPacketNumTime4;
    this.baseRedPacketScoreInput = baseRedPacketScoreInput;
    this.baseRedPacketScoreSuggest = baseRedPacketScoreSuggest;
    this.baseRedPacketTimeContainer = baseRedPacketTimeContainer;
    this.baseRedPacketTimeTitle = baseRedPacketTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseWindowRedPacketPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseWindowRedPacketPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so it happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.uibase_window_red_packet_publish_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseWindowRedPacketPublishLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that comes back null ends the search, so
      // later ids are never checked.
      id = R.id.base_red_packet_bt_start;
      TextView baseRedPacketBtStart = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketBtStart == null) {
        break missingId;
      }

      id = R.id.base_red_packet_num_input;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class fails with a ClassCastException rather than the missing-view exception.
      AppCompatEditText baseRedPacketNumInput = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketNumInput == null) {
        break missingId;
      }

      id = R.id.base_red_packet_num_suggest;
      TextView baseRedPacketNumSuggest = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketNumSuggest == null) {
        break missingId;
      }

      id = R.id.base_red_packet_num_time_1;
      TextView baseRedPacketNumTime1 = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketNumTime1 == null) {
        break missingId;
      }

      id = R.id.base_red_packet_num_time_2;
      TextView baseRedPacketNumTime2 = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketNumTime2 == null) {
        break missingId;
      }

      id = R.id.base_red_packet_num_time_3;
      TextView baseRedPacketNumTime3 = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketNumTime3 == null) {
        break missingId;
      }

      id = R.id.base_red_packet_num_time_4;
      TextView baseRedPacketNumTime4 = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketNumTime4 == null) {
        break missingId;
      }

      id = R.id.base_red_packet_score_input;
      AppCompatEditText baseRedPacketScoreInput = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketScoreInput == null) {
        break missingId;
      }

      id = R.id.base_red_packet_score_suggest;
      TextView baseRedPacketScoreSuggest = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketScoreSuggest == null) {
        break missingId;
      }

      id = R.id.base_red_packet_time_container;
      LinearLayout baseRedPacketTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketTimeContainer == null) {
        break missingId;
      }

      id = R.id.base_red_packet_time_title;
      TextView baseRedPacketTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseRedPacketTimeTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root itself must be a ConstraintLayout
      // or this cast throws.
      return new UibaseWindowRedPacketPublishLayoutBinding((ConstraintLayout) rootView,
          baseRedPacketBtStart, baseRedPacketNumInput, baseRedPacketNumSuggest,
          baseRedPacketNumTime1, baseRedPacketNumTime2, baseRedPacketNumTime3, baseRedPacketNumTime4,
          baseRedPacketScoreInput, baseRedPacketScoreSuggest, baseRedPacketTimeContainer,
          baseRedPacketTimeTitle);
    }
    // Example: if base_red_packet_num_input is absent, id still holds that value after the break.
    // The message then ends with its full resource name, of the form
    // package:id/base_red_packet_num_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
