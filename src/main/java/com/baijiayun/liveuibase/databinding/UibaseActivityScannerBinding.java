/*
 * Binds the uibase_activity_scanner layout under a ConstraintLayout root: a DecoratedBarcodeView
 * from the ZXing Android Embedded library, a back image and a text view. inflate produces the
 * views and bind collects them, throwing if any of the three ids is absent, so an instance is
 * always fully populated.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class UibaseActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class never starts or pauses the scanner; it only keeps the reference found by bind.
   */
  @NonNull
  public final DecoratedBarcodeView dbarcodeView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvScanner;

  private UibaseActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView dbarcodeView, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvScanner) {
    this.rootView = rootView;
    this.dbarcodeView = dbarcodeView;
    this.ivBack = ivBack;
    this.tvScanner = tvScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView runs on it after inflation
    // without a check.
    View root = inflater.inflate(R.layout.uibase_activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UibaseActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    // Order is barcode view, back image, then text. The first null breaks out with id still set,
    // so the message names that view.
    missingId: {
      id = R.id.dbarcode_view;
      DecoratedBarcodeView dbarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (dbarcodeView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_scanner;
      TextView tvScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvScanner == null) {
        break missingId;
      }

      return new UibaseActivityScannerBinding((ConstraintLayout) rootView, dbarcodeView, ivBack,
          tvScanner);
    }
    // The resource name, not the raw integer, goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
