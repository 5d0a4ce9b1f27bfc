/*
 * Holds direct references to the child views of the courseware file item layout, so callers can
 * reach them without repeated lookups. A caller gets an instance either through inflate, which
 * builds the layout from R.layout.uibase_courseware_file_item_layout and then calls bind, or
 * through bind alone on a view tree that already exists. bind looks up each child by its resource
 * id in a fixed order and passes the results to the private constructor, which only stores them.
 * The binding keeps no changing state of its own: every field is final, and getRoot returns the
 * root unchanged.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.livebase.widgets.view.StateTextView;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;

/**
 * Implements ViewBinding so generic code can ask for getRoot. The constructor is private, so
 * instances come only from the static factories below, which means every public field was found in
 * the view tree before the object exists.
 */
public final class UibaseCoursewareFileItemLayoutBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to RelativeLayout, so the layout's top element
   * must be that type or a subclass, or bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and marked NonNull, because bind refuses
   * to build the binding when any of these views is absent; callers can therefore use them without
   * null checks.
   */
  @NonNull
  public final TextView baseCourseCommonUploadTime;

  @NonNull
  public final RelativeLayout baseCourseFileItemCloudContainer;

  @NonNull
  public final AppCompatImageView baseCourseFileItemCloudDelete;

  @NonNull
  public final AppCompatImageView baseCourseFileItemCloudMore;

  @NonNull
  public final AppCompatImageView baseCourseFileItemCloudPlay;

  @NonNull
  public final TextView baseCourseFileItemCloudSize;

  @NonNull
  public final TextView baseCourseFileItemCloudUploadTime;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDeleteHomework;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDeleteUploading;

  @NonNull
  public final RelativeLayout baseCourseFileItemDocContainer;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDocDelete;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDocIsRelate;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDocMore;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDocPlay;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDocPreview;

  @NonNull
  public final TextView baseCourseFileItemDocSize;

  @NonNull
  public final TextView baseCourseFileItemDocUserName;

  @NonNull
  public final AppCompatImageView baseCourseFileItemDownload;

  /**
   * ProgressCircleView comes from this library's widgets package. bind assigns the result of the
   * generic lookup to this type, so if the layout declares a different class under this id, the
   * implicit cast fails with ClassCastException.
   */
  @NonNull
  public final ProgressCircleView baseCourseFileItemDownloadProgress;

  @NonNull
  public final TextView baseCourseFileItemFailDir;

  @NonNull
  public final RelativeLayout baseCourseFileItemHomeworkContainer;

  /**
   * Declared as plain View, so the layout may use any view class under this id without breaking
   * bind.
   */
  @NonNull
  public final View baseCourseFileItemHomeworkGuideView;

  @NonNull
  public final AppCompatImageView baseCourseFileItemHomeworkMore;

  @NonNull
  public final TextView baseCourseFileItemHomeworkUploadTime;

  @NonNull
  public final TextView baseCourseFileItemHomeworkUploadUserName;

  @NonNull
  public final AppCompatImageView baseCourseFileItemIcon;

  @NonNull
  public final TextView baseCourseFileItemName;

  @NonNull
  public final RelativeLayout baseCourseFileItemNameContainer;

  @NonNull
  public final AppCompatImageView baseCourseFileItemOpenFile;

  @NonNull
  public final AppCompatImageView baseCourseFileItemPlayHomework;

  @NonNull
  public final AppCompatImageView baseCourseFileItemPreviewHomework;

  @NonNull
  public final AppCompatImageView baseCourseFileItemReUpload;

  @NonNull
  public final TextView baseCourseFileItemSizeHomework;

  /**
   * StateTextView comes from the livebase widgets package and has the same type-match requirement:
   * the layout's element under this id must be that class or a subclass.
   */
  @NonNull
  public final StateTextView baseCourseFileItemState;

  @NonNull
  public final AppCompatImageView baseCourseFileItemStickyIcon;

  @NonNull
  public final AppCompatImageView baseCourseFileItemUploadByNormal;

  @NonNull
  public final TextView baseCourseFileItemUploadCancel;

  /**
   * The only ConstraintLayout among the fields; the other container fields are RelativeLayout.
   * Changing a container's type in the layout requires changing its field, its constructor
   * parameter and its local in bind together.
   */
  @NonNull
  public final ConstraintLayout baseCourseFileItemUploadingContainer;

  /**
   * Private, so only bind creates instances. Parameters arrive in the same order bind passes them,
   * and because many share a type, the compiler would not catch two arguments that were swapped.
   */
  private UibaseCoursewareFileItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baseCourseCommonUploadTime,
      @NonNull RelativeLayout baseCourseFileItemCloudContainer,
      @NonNull AppCompatImageView baseCourseFileItemCloudDelete,
      @NonNull AppCompatImageView baseCourseFileItemCloudMore,
      @NonNull AppCompatImageView baseCourseFileItemCloudPlay,
      @NonNull TextView baseCourseFileItemCloudSize, @NonNull TextView baseCourseFileItemCloudUploadTime,
      @NonNull AppCompatImageView baseCourseFileItemDeleteHomework,
      @NonNull AppCompatImageView baseCourseFileItemDeleteUploading,
      @NonNull RelativeLayout baseCourseFileItemDocContainer,
      @NonNull AppCompatImageView baseCourseFileItemDocDelete,
      @NonNull AppCompatImageView baseCourseFileItemDocIsRelate,
      @NonNull AppCompatImageView baseCourseFileItemDocMore,
      @NonNull AppCompatImageView baseCourseFileItemDocPlay,
      @NonNull AppCompatImageView baseCourseFileItemDocPreview, @NonNull TextView baseCourseFileItemDocSize,
      @NonNull TextView baseCourseFileItemDocUserName, @NonNull AppCompatImageView baseCourseFileItemDownload,
      @NonNull ProgressCircleView baseCourseFileItemDownloadProgress, @NonNull TextView baseCourseFileItemFailDir,
      @NonNull RelativeLayout baseCourseFileItemHomeworkContainer, @NonNull View baseCourseFileItemHomeworkGuideView,
      @NonNull AppCompatImageView baseCourseFileItemHomeworkMore,
      @NonNull TextView baseCourseFileItemHomeworkUploadTime,
      @NonNull TextView baseCourseFileItemHomeworkUploadUserName, @NonNull AppCompatImageView baseCourseFileItemIcon,
      @NonNull TextView baseCourseFileItemName, @NonNull RelativeLayout baseCourseFileItemNameContainer,
      @NonNull AppCompatImageView baseCourseFileItemOpenFile,
      @NonNull AppCompatImageView baseCourseFileItemPlayHomework,
      @NonNull AppCompatImageView baseCourseFileItemPreviewHomework,
      @NonNull AppCompatImageView baseCourseFileItemReUpload, @NonNull TextView baseCourseFileItemSizeHomework,
      @NonNull StateTextView baseCourseFileItemState, @NonNull AppCompatImageView baseCourseFileItemStickyIcon,
      @NonNull AppCompatImageView baseCourseFileItemUploadByNormal,
      @NonNull TextView baseCourseFileItemUploadCancel,
      @NonNull ConstraintLayout baseCourseFileItemUploadingContainer) {
    // Plain assignments with no checks: the NonNull guarantee comes entirely from bind, which
    // rejects null lookups before calling here.
    this.rootView = rootView;
    this.baseCourseCommonUploadTime = baseCourseCommonUploadTime;
    this.baseCourseFileItemCloudContainer = baseCourseFileItemCloudContainer;
    this.baseCourseFileItemCloudDelete = baseCourseFileItemCloudDelete;
    this.baseCourseFileItemCloudMore = baseCourseFileItemCloudMore;
    this.baseCourseFileItemCloudPlay = baseCourseFileItemCloudPlay;
    this.baseCourseFileItemCloudSize = baseCourseFileItemCloudSize;
    this.baseCourseFileItemCloudUploadTime = baseCourseFileItemCloudUploadTime;
    this.baseCourseFileItemDeleteHomework = baseCourseFileItemDeleteHomework;
    this.baseCourseFileItemDeleteUploading = baseCourseFileItemDeleteUploading;
    this.baseCourseFileItemDocContainer = baseCourseFileItemDocContainer;
    this.baseCourseFileItemDocDelete = baseCourseFileItemDocDelete;
    this.baseCourseFileItemDocIsRelate = baseCourseFileItemDocIsRelate;
    this.baseCourseFileItemDocMore = baseCourseFileItemDocMore;
    this.baseCourseFileItemDocPlay = baseCourseFileItemDocPlay;
    this.baseCourseFileItemDocPreview = baseCourseFileItemDocPreview;
    this.baseCourseFileItemDocSize = baseCourseFileItemDocSize;
    this.baseCourseFileItemDocUserName = baseCourseFileItemDocUserName;
    this.baseCourseFileItemDownload = baseCourseFileItemDownload;
    this.baseCourseFileItemDownloadProgress = baseCourseFileItemDownloadProgress;
    this.baseCourseFileItemFailDir = baseCourseFileItemFailDir;
    this.baseCourseFileItemHomeworkContainer = baseCourseFileItemHomeworkContainer;
    this.baseCourseFileItemHomeworkGuideView = baseCourseFileItemHomeworkGuideView;
    this.baseCourseFileItemHomeworkMore = baseCourseFileItemHomeworkMore;
    this.baseCourseFileItemHomeworkUploadTime = baseCourseFileItemHomeworkUploadTime;
    this.baseCourseFileItemHomeworkUploadUserName = baseCourseFileItemHomeworkUploadUserName;
    this.baseCourseFileItemIcon = baseCourseFileItemIcon;
    this.baseCourseFileItemName = baseCourseFileItemName;
    this.baseCourseFileItemNameContainer = baseCourseFileItemNameContainer;
    this.baseCourseFileItemOpenFile = baseCourseFileItemOpenFile;
    this.baseCourseFileItemPlayHomework = baseCourseFileItemPlayHomework;
    this.baseCourseFileItemPreviewHomework = baseCourseFileItemPreviewHomework;
    this.baseCourseFileItemReUpload = baseCourseFileItemReUpload;
    this.baseCourseFileItemSizeHomework = baseCourseFileItemSizeHomework;
    this.baseCourseFileItemState = baseCourseFileItemState;
    this.baseCourseFileItemStickyIcon = baseCourseFileItemStickyIcon;
    this.baseCourseFileItemUploadByNormal = baseCourseFileItemUploadByNormal;
    this.baseCourseFileItemUploadCancel = baseCourseFileItemUploadCancel;
    this.baseCourseFileItemUploadingContainer = baseCourseFileItemUploadingContainer;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing ViewBinding's View return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UibaseCoursewareFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the parent.addView branch is never
    // taken from this overload, and the root is inflated with no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UibaseCoursewareFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, passing parent only so the root's layout params
    // are generated for that parent. Attaching is done separately below, so that the inflated
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.uibase_courseware_file_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, such as a reused item view. Each lookup goes
   * through ViewBindings.findChildViewById, which searches below rootView.
   */
  @NonNull
  public static UibaseCoursewareFileItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported after the block.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with break, leaving id set to the id that was not found. Example: if the cloud container is
    // absent, the first lookup succeeds, the second sets id to
    // base_course_file_item_cloud_container and breaks, and the exception names that id.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing, only the
      // first one in this order is reported; fixing it may reveal the next.
      id = R.id.base_course_common_upload_time;
      TextView baseCourseCommonUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseCommonUploadTime == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_cloud_container;
      RelativeLayout baseCourseFileItemCloudContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemCloudContainer == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_cloud_delete;
      AppCompatImageView baseCourseFileItemCloudDelete = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemCloudDelete == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_cloud_more;
      AppCompatImageView baseCourseFileItemCloudMore = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemCloudMore == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_cloud_play;
      AppCompatImageView baseCourseFileItemCloudPlay = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemCloudPlay == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_cloud_size;
      TextView baseCourseFileItemCloudSize = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemCloudSize == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_cloud_upload_time;
      TextView baseCourseFileItemCloudUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemCloudUploadTime == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_delete_homework;
      AppCompatImageView baseCourseFileItemDeleteHomework = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDeleteHomework == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_delete_uploading;
      AppCompatImageView baseCourseFileItemDeleteUploading = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDeleteUploading == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_container;
      RelativeLayout baseCourseFileItemDocContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocContainer == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_delete;
      AppCompatImageView baseCourseFileItemDocDelete = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocDelete == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_is_relate;
      AppCompatImageView baseCourseFileItemDocIsRelate = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocIsRelate == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_more;
      AppCompatImageView baseCourseFileItemDocMore = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocMore == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_play;
      AppCompatImageView baseCourseFileItemDocPlay = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocPlay == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_preview;
      AppCompatImageView baseCourseFileItemDocPreview = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocPreview == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_size;
      TextView baseCourseFileItemDocSize = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocSize == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_doc_user_name;
      TextView baseCourseFileItemDocUserName = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDocUserName == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_download;
      AppCompatImageView baseCourseFileItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDownload == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_download_progress;
      // The generic lookup takes its return type from this local, so a type mismatch in the layout
      // shows up here as ClassCastException, not as the missing-view error.
      ProgressCircleView baseCourseFileItemDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemDownloadProgress == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_fail_dir;
      TextView baseCourseFileItemFailDir = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemFailDir == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_homework_container;
      RelativeLayout baseCourseFileItemHomeworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemHomeworkContainer == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_homework_guide_view;
      View baseCourseFileItemHomeworkGuideView = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemHomeworkGuideView == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_homework_more;
      AppCompatImageView baseCourseFileItemHomeworkMore = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemHomeworkMore == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_homework_upload_time;
      TextView baseCourseFileItemHomeworkUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemHomeworkUploadTime == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_homework_upload_user_name;
      TextView baseCourseFileItemHomeworkUploadUserName = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemHomeworkUploadUserName == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_icon;
      AppCompatImageView baseCourseFileItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemIcon == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_name;
      TextView baseCourseFileItemName = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemName == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_name_container;
      RelativeLayout baseCourseFileItemNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemNameContainer == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_open_file;
      AppCompatImageView baseCourseFileItemOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemOpenFile == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_play_homework;
      AppCompatImageView baseCourseFileItemPlayHomework = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemPlayHomework == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_preview_homework;
      AppCompatImageView baseCourseFileItemPreviewHomework = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemPreviewHomework == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_re_upload;
      AppCompatImageView baseCourseFileItemReUpload = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemReUpload == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_size_homework;
      TextView baseCourseFileItemSizeHomework = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemSizeHomework == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_state;
      StateTextView baseCourseFileItemState = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemState == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_sticky_icon;
      AppCompatImageView baseCourseFileItemStickyIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemStickyIcon == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_upload_by_normal;
      AppCompatImageView baseCourseFileItemUploadByNormal = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemUploadByNormal == null) {
        break missingId;
      }

      id = R.id.base_course_file_item_upload_cancel;
      TextView baseCourseFileItemUploadCancel = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemUploadCancel == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only after this one succeeds too.
      id = R.id.base_course_file_item_uploading_container;
      ConstraintLayout baseCourseFileItemUploadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseCourseFileItemUploadingContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView to RelativeLayout
      // happens here, after all children are found.
      return new UibaseCoursewareFileItemLayoutBinding((RelativeLayout) rootView,
          baseCourseCommonUploadTime, baseCourseFileItemCloudContainer, baseCourseFileItemCloudDelete,
          baseCourseFileItemCloudMore, baseCourseFileItemCloudPlay, baseCourseFileItemCloudSize,
          baseCourseFileItemCloudUploadTime, baseCourseFileItemDeleteHomework,
          baseCourseFileItemDeleteUploading, baseCourseFileItemDocContainer,
          baseCourseFileItemDocDelete, baseCourseFileItemDocIsRelate, baseCourseFileItemDocMore,
          baseCourseFileItemDocPlay, baseCourseFileItemDocPreview, baseCourseFileItemDocSize,
          baseCourseFileItemDocUserName, baseCourseFileItemDownload, baseCourseFileItemDownloadProgress,
          baseCourseFileItemFailDir, baseCourseFileItemHomeworkContainer,
          baseCourseFileItemHomeworkGuideView, baseCourseFileItemHomeworkMore,
          baseCourseFileItemHomeworkUploadTime, baseCourseFileItemHomeworkUploadUserName,
          baseCourseFileItemIcon, baseCourseFileItemName, baseCourseFileItemNameContainer,
          baseCourseFileItemOpenFile, baseCourseFileItemPlayHomework, baseCourseFileItemPreviewHomework,
          baseCourseFileItemReUpload, baseCourseFileItemSizeHomework, baseCourseFileItemState,
          baseCourseFileItemStickyIcon, baseCourseFileItemUploadByNormal, baseCourseFileItemUploadCancel,
          baseCourseFileItemUploadingContainer);
    }
    // Converts the numeric id back to its package:type/name form for the message; getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout
    // mismatch. The message names the missing view's resource id, not the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
