/*
 * Wraps the layout R.layout.bjy_dialog_share_room, whose LinearLayout root holds one required
 * RecyclerView. inflate inflates the layout and passes its root to bind. bind finds the
 * RecyclerView by id and builds the binding, or throws a NullPointerException naming
 * lp_dialog_share_recycler if that view is absent.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyDialogShareRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lpDialogShareRecycler;

  private BjyDialogShareRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lpDialogShareRecycler) {
    this.rootView = rootView;
    this.lpDialogShareRecycler = lpDialogShareRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyDialogShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyDialogShareRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the layout root rather than parent; parent,
    // if given, only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bjy_dialog_share_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyDialogShareRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.lp_dialog_share_recycler;
      RecyclerView lpDialogShareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lpDialogShareRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BjyDialogShareRoomBinding((LinearLayout) rootView, lpDialogShareRecycler);
    }
    // With a single lookup, the name produced here can only be that of lp_dialog_share_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
