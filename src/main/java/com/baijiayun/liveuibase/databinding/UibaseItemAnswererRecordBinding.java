/*
 * Holds typed references to one answerer record row: a LinearLayout root with a state ImageView
 * and TextViews for the selection, time and title. inflate builds the view from
 * R.layout.uibase_item_answerer_record and passes it to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up the four children in a fixed order and throws on the
 * first absent one, so a finished instance never holds a null field.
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

public final class UibaseItemAnswererRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAnswererRecordIvState;

  @NonNull
  public final TextView uibaseItemAnswererRecordTvSelected;

  @NonNull
  public final TextView uibaseItemAnswererRecordTvTime;

  @NonNull
  public final TextView uibaseItemAnswererRecordTvTitle;

  private UibaseItemAnswererRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAnswererRecordIvState,
      @NonNull TextView uibaseItemAnswererRecordTvSelected,
      @NonNull TextView uibaseItemAnswererRecordTvTime,
      @NonNull TextView uibaseItemAnswererRecordTvTitle) {
    this.rootView = rootView;
    this.itemAnswererRecordIvState = itemAnswererRecordIvState;
    this.uibaseItemAnswererRecordTvSelected = uibaseItemAnswererRecordTvSelected;
    this.uibaseItemAnswererRecordTvTime = uibaseItemAnswererRecordTvTime;
    this.uibaseItemAnswererRecordTvTitle = uibaseItemAnswererRecordTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseItemAnswererRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseItemAnswererRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; attaching is done
    // below. Passing true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.uibase_item_answerer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseItemAnswererRecordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookup order decides which id the exception names: if both the state image and the
      // title are absent, the message names item_answerer_record_iv_state.
      id = R.id.item_answerer_record_iv_state;
      ImageView itemAnswererRecordIvState = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswererRecordIvState == null) {
        break missingId;
      }

      id = R.id.uibase_item_answerer_record_tv_selected;
      TextView uibaseItemAnswererRecordTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (uibaseItemAnswererRecordTvSelected == null) {
        break missingId;
      }

      id = R.id.uibase_item_answerer_record_tv_time;
      TextView uibaseItemAnswererRecordTvTime = ViewBindings.findChildViewById(rootView, id);
      if (uibaseItemAnswererRecordTvTime == null) {
        break missingId;
      }

      id = R.id.uibase_item_answerer_record_tv_title;
      TextView uibaseItemAnswererRecordTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (uibaseItemAnswererRecordTvTitle == null) {
        break missingId;
      }

      return new UibaseItemAnswererRecordBinding((LinearLayout) rootView,
          itemAnswererRecordIvState, uibaseItemAnswererRecordTvSelected,
          uibaseItemAnswererRecordTvTime, uibaseItemAnswererRecordTvTitle);
    }
    // getResourceName gives the full package, type and entry name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
