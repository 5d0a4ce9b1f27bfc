/*
 * Binds the bonus-points list layout, whose root must be a ConstraintLayout holding layout_empty,
 * layout_single and a ListView. The two sections are bound by handing their views to
 * UibaseLayoutEmptyBonusPointsBinding.bind and UibaseLayoutBonusPointsMyBinding.bind, so this
 * binding holds nested bindings rather than plain views. inflate creates the view tree, optionally
 * adds it to a parent, and passes it to bind.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseLayoutBonusPointsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UibaseLayoutEmptyBonusPointsBinding layoutEmpty;

  @NonNull
  public final UibaseLayoutBonusPointsMyBinding layoutSingle;

  @NonNull
  public final ListView listView;

  private UibaseLayoutBonusPointsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UibaseLayoutEmptyBonusPointsBinding layoutEmpty,
      @NonNull UibaseLayoutBonusPointsMyBinding layoutSingle, @NonNull ListView listView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutSingle = layoutSingle;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutBonusPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseLayoutBonusPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout parameters. Attaching is done separately
    // by addView, so passing attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.uibase_layout_bonus_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseLayoutBonusPointsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If a view is missing inside the empty
      // section, it throws with that inner ID before layout_single or list_view is checked.
      UibaseLayoutEmptyBonusPointsBinding binding_layoutEmpty = UibaseLayoutEmptyBonusPointsBinding.bind(layoutEmpty);

      id = R.id.layout_single;
      View layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }
      UibaseLayoutBonusPointsMyBinding binding_layoutSingle = UibaseLayoutBonusPointsMyBinding.bind(layoutSingle);

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new UibaseLayoutBonusPointsListBinding((ConstraintLayout) rootView,
          binding_layoutEmpty, binding_layoutSingle, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
