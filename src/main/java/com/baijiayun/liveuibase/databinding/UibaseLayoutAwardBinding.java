/*
 * Binds the award layout's four views to fields. inflate puts the layout's content straight into a
 * parent the caller supplies, then binds that parent, so the parent becomes this binding's root.
 * bind looks up the medal image, the medal text, the start image and the golden-light image in
 * that fixed order. It stops at the first one it cannot find and throws a NullPointerException
 * that names that view's resource.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class UibaseLayoutAwardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView awardMedalIv;

  @NonNull
  public final TextView awardMedalText;

  @NonNull
  public final AppCompatImageView awardStartIv;

  @NonNull
  public final AppCompatImageView goldenLightIv;

  private UibaseLayoutAwardBinding(@NonNull View rootView,
      @NonNull AppCompatImageView awardMedalIv, @NonNull TextView awardMedalText,
      @NonNull AppCompatImageView awardStartIv, @NonNull AppCompatImageView goldenLightIv) {
    this.rootView = rootView;
    this.awardMedalIv = awardMedalIv;
    this.awardMedalText = awardMedalText;
    this.awardStartIv = awardStartIv;
    this.goldenLightIv = goldenLightIv;
  }

  /**
   * Returns whichever view bind received. After inflate, this is the parent that was passed in,
   * not a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseLayoutAwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and then bound as the root. A
    // null parent fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uibase_layout_award, parent);
    return bind(parent);
  }

  @NonNull
  public static UibaseLayoutAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that was not found,
    // so the exception names exactly that view. For example, if the medal text is absent, id
    // equals R.id.award_medal_text when the message is built.
    missingId: {
      id = R.id.award_medal_iv;
      AppCompatImageView awardMedalIv = ViewBindings.findChildViewById(rootView, id);
      if (awardMedalIv == null) {
        break missingId;
      }

      id = R.id.award_medal_text;
      TextView awardMedalText = ViewBindings.findChildViewById(rootView, id);
      if (awardMedalText == null) {
        break missingId;
      }

      id = R.id.award_start_iv;
      AppCompatImageView awardStartIv = ViewBindings.findChildViewById(rootView, id);
      if (awardStartIv == null) {
        break missingId;
      }

      id = R.id.golden_light_iv;
      AppCompatImageView goldenLightIv = ViewBindings.findChildViewById(rootView, id);
      if (goldenLightIv == null) {
        break missingId;
      }

      return new UibaseLayoutAwardBinding(rootView, awardMedalIv, awardMedalText, awardStartIv,
          goldenLightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
