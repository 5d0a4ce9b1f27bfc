/*
 * Holds typed references to the fourteen child views of the bjy_base_fragment_device_testing
 * layout. inflate builds the view tree and passes its root to bind, or a caller can hand an
 * existing tree to bind directly. bind resolves the children one at a time in a fixed order and
 * returns a binding only when every one is found. Otherwise it stops at the first missing view and
 * throws a NullPointerException naming that view's resource id. getRoot returns the
 * ConstraintLayout root that the children were found under.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

public final class BjyBaseFragmentDeviceTestingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all fourteen lookups pass, so a root of
   * another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView fields accept any ImageView subclass in the layout. A view of an unrelated type
   * under the same id fails with ClassCastException on assignment in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingCameraCheckIv;

  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingCameraCheckResultIv;

  /**
   * Resolved by id among the root's descendants, so it must not be the root itself.
   */
  @NonNull
  public final FrameLayout bjyBaseFragmentDeviceTestingContainer;

  /**
   * This is a separate ConstraintLayout below the root and not the root, which is held only in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout bjyBaseFragmentDeviceTestingIvContainer;

  /**
   * The Line1, Line2 and Line3 fields are plain View, so any view type under their ids satisfies
   * bind. They are checked only for presence.
   */
  @NonNull
  public final View bjyBaseFragmentDeviceTestingLine1;

  @NonNull
  public final View bjyBaseFragmentDeviceTestingLine2;

  @NonNull
  public final View bjyBaseFragmentDeviceTestingLine3;

  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingMicCheckIv;

  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingMicCheckResultIv;

  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingNetCheckIv;

  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingNetCheckResultIv;

  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingSpeakerCheckIv;

  @NonNull
  public final ImageView bjyBaseFragmentDeviceTestingSpeakerCheckResultIv;

  /**
   * This is the last lookup in bind, so it is reported as missing only if all thirteen earlier
   * views were found.
   */
  @NonNull
  public final TextView bjyBaseFragmentDeviceTestingTitleTv;

  /**
   * Only bind calls this, once every lookup has returned a view, so none of these references is
   * null.
   */
  private BjyBaseFragmentDeviceTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bjyBaseFragmentDeviceTestingCameraCheckIv,
      @NonNull ImageView bjyBaseFragmentDeviceTestingCameraCheckResultIv,
      @NonNull FrameLayout bjyBaseFragmentDeviceTestingContainer,
      @NonNull ConstraintLayout bjyBaseFragmentDeviceTestingIvContainer,
      @NonNull View bjyBaseFragmentDeviceTestingLine1, @NonNull View bjyBaseFragmentDeviceTestingLine2,
      @NonNull View bjyBaseFragmentDeviceTestingLine3,
      @NonNull ImageView bjyBaseFragmentDeviceTestingMicCheckIv,
      @NonNull ImageView bjyBaseFragmentDeviceTestingMicCheckResultIv,
      @NonNull ImageView bjyBaseFragmentDeviceTestingNetCheckIv,
      @NonNull ImageView bjyBaseFragmentDeviceTestingNetCheckResultIv,
      @NonNull ImageView bjyBaseFragmentDeviceTestingSpeakerCheckIv,
      @NonNull ImageView bjyBaseFragmentDeviceTestingSpeakerCheckResultIv,
      @NonNull TextView bjyBaseFragmentDeviceTestingTitleTv) {
    this.rootView = rootView;
    this.bjyBaseFragmentDeviceTestingCameraCheckIv = bjyBaseFragmentDeviceTestingCameraCheckIv;
    this.bjyBaseFragmentDeviceTestingCameraCheckResultIv = bjyBaseFragmentDeviceTestingCameraCheckResultIv;
    this.bjyBaseFragmentDeviceTestingContainer = bjyBaseFragmentDeviceTestingContainer;
    this.bjyBaseFragmentDeviceTestingIvContainer = bjyBaseFragmentDeviceTestingIvContainer;
    this.bjyBaseFragmentDeviceTestingLine1 = bjyBaseFragmentDeviceTestingLine1;
    this.bjyBaseFragmentDeviceTestingLine2 = bjyBaseFragmentDeviceTestingLine2;
    this.bjyBaseFragmentDeviceTestingLine3 = bjyBaseFragmentDeviceTestingLine3;
    this.bjyBaseFragmentDeviceTestingMicCheckIv = bjyBaseFragmentDeviceTestingMicCheckIv;
    this.bjyBaseFragmentDeviceTestingMicCheckResultIv = bjyBaseFragmentDeviceTestingMicCheckResultIv;
    this.bjyBaseFragmentDeviceTestingNetCheckIv = bjyBaseFragmentDeviceTestingNetCheckIv;
    this.bjyBaseFragmentDeviceTestingNetCheckResultIv = bjyBaseFragmentDeviceTestingNetCheckResultIv;
    this.bjyBaseFragmentDeviceTestingSpeakerCheckIv = bjyBaseFragmentDeviceTestingSpeakerCheckIv;
    this.bjyBaseFragmentDeviceTestingSpeakerCheckResultIv = bjyBaseFragmentDeviceTestingSpeakerCheckResultIv;
    this.bjyBaseFragmentDeviceTestingTitleTv = bjyBaseFragmentDeviceTestingTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentDeviceTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree built here is unattached, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyBaseFragmentDeviceTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the layout root, and any parent given only
    // provides its layout params.
    View root = inflater.inflate(R.layout.bjy_base_fragment_device_testing, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyBaseFragmentDeviceTestingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name it.
    int id;
    // Every lookup below that returns null breaks out of this block. Falling past its end
    // therefore means that exactly one view, the first one missing, is reported.
    missingId: {
      id = R.id.bjy_base_fragment_device_testing_camera_check_iv;
      // findChildViewById searches beneath rootView, so each id here must belong to a descendant
      // of the root rather than to the root.
      ImageView bjyBaseFragmentDeviceTestingCameraCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingCameraCheckIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_camera_check_result_iv;
      ImageView bjyBaseFragmentDeviceTestingCameraCheckResultIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingCameraCheckResultIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_container;
      FrameLayout bjyBaseFragmentDeviceTestingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingContainer == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_iv_container;
      ConstraintLayout bjyBaseFragmentDeviceTestingIvContainer = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingIvContainer == null) {
        break missingId;
      }

      // The three line views are checked in the order 1, 2, 3, so if more than one is missing,
      // only the lowest-numbered one appears in the message.
      id = R.id.bjy_base_fragment_device_testing_line_1;
      View bjyBaseFragmentDeviceTestingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingLine1 == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_line_2;
      View bjyBaseFragmentDeviceTestingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingLine2 == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_line_3;
      View bjyBaseFragmentDeviceTestingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingLine3 == null) {
        break missingId;
      }

      // For example, if the mic check view is absent, the seven lookups before it pass, id becomes
      // R.id.bjy_base_fragment_device_testing_mic_check_iv, and the exception names that id.
      id = R.id.bjy_base_fragment_device_testing_mic_check_iv;
      ImageView bjyBaseFragmentDeviceTestingMicCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingMicCheckIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_mic_check_result_iv;
      ImageView bjyBaseFragmentDeviceTestingMicCheckResultIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingMicCheckResultIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_net_check_iv;
      ImageView bjyBaseFragmentDeviceTestingNetCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingNetCheckIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_net_check_result_iv;
      ImageView bjyBaseFragmentDeviceTestingNetCheckResultIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingNetCheckResultIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_speaker_check_iv;
      ImageView bjyBaseFragmentDeviceTestingSpeakerCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingSpeakerCheckIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_speaker_check_result_iv;
      ImageView bjyBaseFragmentDeviceTestingSpeakerCheckResultIv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingSpeakerCheckResultIv == null) {
        break missingId;
      }

      id = R.id.bjy_base_fragment_device_testing_title_tv;
      TextView bjyBaseFragmentDeviceTestingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bjyBaseFragmentDeviceTestingTitleTv == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a missing child is reported before a wrong
      // root type would be.
      return new BjyBaseFragmentDeviceTestingBinding((ConstraintLayout) rootView,
          bjyBaseFragmentDeviceTestingCameraCheckIv, bjyBaseFragmentDeviceTestingCameraCheckResultIv,
          bjyBaseFragmentDeviceTestingContainer, bjyBaseFragmentDeviceTestingIvContainer,
          bjyBaseFragmentDeviceTestingLine1, bjyBaseFragmentDeviceTestingLine2,
          bjyBaseFragmentDeviceTestingLine3, bjyBaseFragmentDeviceTestingMicCheckIv,
          bjyBaseFragmentDeviceTestingMicCheckResultIv, bjyBaseFragmentDeviceTestingNetCheckIv,
          bjyBaseFragmentDeviceTestingNetCheckResultIv,
          bjyBaseFragmentDeviceTestingSpeakerCheckIv,
          bjyBaseFragmentDeviceTestingSpeakerCheckResultIv, bjyBaseFragmentDeviceTestingTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown only on the failure path; reaching it means one child lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
