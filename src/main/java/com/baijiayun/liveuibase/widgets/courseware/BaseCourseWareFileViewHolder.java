/*
 * Renders one row of a courseware list in one of four modes: uploaded document, upload or
 * transcode in progress, homework file, or cloud-drive entry. Each mode has its own container
 * inside a single item layout, and the holder toggles which one is shown. The constructor looks up
 * all views and wires all click handlers once. An adapter then calls one initDocModel overload per
 * bind, and resetView before reuse. Clicks go to an IOnDocItemClickListener, cast to the upload,
 * homework or cloud subinterface for mode-specific actions. Homework rows derive a download state
 * from files on disk in checkHomeworkFile, and download, openFile, the overflow popup and
 * showDownLoadFailed all read it.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.permission.AppPermissions;
import com.baijiayun.bjyutils.TimeUtilsKt;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.utils.FileUtils;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.livebase.widgets.view.StateTextView;
import com.baijiayun.livecore.models.LPDocModel;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadDocumentUserModel;
import com.baijiayun.livecore.models.courseware.LPCoursewareModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.base.BaseUIConstant.FileUploadState;
import com.baijiayun.liveuibase.base.BaseUIConstant.HomeworkDownloadState;
import com.baijiayun.liveuibase.utils.BaseUtilsKt;
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;
import com.baijiayun.liveuibase.widgets.courseware.models.DownloadHomeworkModel;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;
import com.baijiayun.liveuibase.widgets.popupwindow.ErrorDesPopupWindow;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BaseCourseWareFileViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = BaseCourseWareFileViewHolder.class.getSimpleName();

    /**
     * Sentinel size that makes setFileSize print "-" instead of a number; the recording-enabled
     * document path passes it.
     */
    private final int undefinedFileSize = -1;

    // adapter回调
    private IOnDocItemClickListener onItemClickListener;

    //-------- 基本info区域 ----
    private View vSticky;
    private ImageView ivFileIcon;
    private TextView tvFileName;
    private TextView tvFileCommonUploadTime;

    //-------- 文档区域 ----
    private RelativeLayout docContainer;// 文档容器
    private ImageView ivDocPlay;// 播放
    private ImageView ivDocDelete;// 删除
    private ImageView ivDocRelate;
    private TextView tvDocSize;// 文件大小
    private TextView tvDocUserName;// 上传者名字
    private ImageView ivDocMore;//点击弹出menu进行播放操作
    private ImageView ivDocPreview;

    /**
     * Looks up the document-mode views and forwards play, delete and preview taps to the listener.
     * It reads mIsNewSmallGroup and mIsTeacherOrAssistant, so the constructor has to assign them
     * before calling this.
     */
    void initDocView() {
        docContainer = findView(R.id.base_course_file_item_doc_container);
        ivDocPlay = findView(R.id.base_course_file_item_doc_play);
        ivDocDelete = findView(R.id.base_course_file_item_doc_delete);
        ivDocRelate = findView(R.id.base_course_file_item_doc_is_relate);
        tvDocSize = findView(R.id.base_course_file_item_doc_size);
        tvDocUserName = findView(R.id.base_course_file_item_doc_user_name);
        ivDocMore = findView(R.id.base_course_file_item_doc_more);
        ivDocPreview = findView(R.id.base_course_file_item_doc_preview);

        ivDocPlay.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPlay();
            }
        });
        ivDocDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // errorModel is only assigned by the UploadDocModel overload, so here the id is
                // empty unless this holder earlier showed an upload that carried an error model.
                onItemClickListener.onDelete(errorModel == null ? "" : errorModel.fid);
            }
        });
        ivDocPreview.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPreview();
            }
        });

        ivDocMore.setOnClickListener(v -> {
            showDocMorePopupWindow();
        });
        // Initial preview visibility for the role; initDocModel(LPCoursewareModel) narrows it per
        // file name for the same role combination.
        ivDocPreview.setVisibility(mIsNewSmallGroup && mIsTeacherOrAssistant ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new popup on every tap. Its play and delete entries dismiss the popup and then
     * replay the row's own button clicks, so all the action logic stays in the handlers wired in
     * initDocView. The download entry and its divider are hidden because document rows have no
     * download.
     */
    protected void showDocMorePopupWindow() {
        View view = View.inflate(mContext, R.layout.popup_window_courseware_item_more_layout, null);
        view.setBackground(ThemeDataUtil.getPopWindowBg(mContext));
        PopupWindow createPopupWindow = new PopupWindow(view);
        view.findViewById(R.id.window_course_ware_play).setOnClickListener(v -> {
            createPopupWindow.dismiss();
            ivDocPlay.performClick();

        });
        view.findViewById(R.id.window_course_ware_delete).setOnClickListener(v -> {
            createPopupWindow.dismiss();
            ivDocDelete.performClick();

        });
        view.findViewById(R.id.window_course_ware_download).setVisibility(View.GONE);
        view.findViewById(R.id.popup_window_divider_line).setVisibility(View.GONE);
        createPopupWindow.setWidth(UtilsKt.getDp(120));
        createPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        createPopupWindow.setFocusable(true);
        createPopupWindow.showAsDropDown(ivDocMore);
        // Called after showAsDropDown because PopupWindow.update only moves a window that is
        // already showing.
        updateWindowPositionWithoutEnoughHeight(createPopupWindow, ivDocMore);
    }


    //-------- 上传区域 ----
    private ViewGroup uploadContainer;// 上传容器
    private StateTextView tvUploadFileState;// 转译情况
    private ImageView ivUploadDelete;// 删除
    private ImageView ivUploadReUpload;// 重新上传
    private ImageView ivUploadByNormal;// 以普通文件上传
    private TextView tvUploadFailDir;// 失败原因
    private TextView tvUploadCancel;// 取消上传

    /**
     * Last state given to setFileState; the upload delete button uses it to choose between
     * cancelling the transfer and deleting by fid.
     */
    private FileUploadState mNowState;// 当前上传状态
    /**
     * Updated through setIsAnim on every bind; setFileType reads it to pick the animated or static
     * ppt icon, and the upload views read it to offer upload-as-normal.
     */
    private boolean isAnim;// 当前文件是否走动态转译
    /**
     * Replaced on every UploadDocModel bind, possibly with null; read by the delete, re-upload and
     * failure-reason handlers and by checkErrorType for custom messages.
     */
    private LPDocTranslateProgressModel errorModel;// 出错时候的info
    /**
     * Created lazily on the first failure-reason tap and reused for later taps on this holder.
     */
    private ErrorDesPopupWindow errorDesPopupWindow;// 显示失败原因的弹框


    /**
     * Looks up the upload-mode views and wires their taps. The cancel, re-upload and
     * upload-as-normal actions exist only on IOnUploadItemClickListener, so those handlers cast
     * the listener.
     */
    void initUploadingView() {
        uploadContainer = findView(R.id.base_course_file_item_uploading_container);
        tvUploadFileState = findView(R.id.base_course_file_item_state);
        ivUploadDelete = findView(R.id.base_course_file_item_delete_uploading);
        ivUploadReUpload = findView(R.id.base_course_file_item_re_upload);
        ivUploadByNormal = findView(R.id.base_course_file_item_upload_by_normal);
        tvUploadFailDir = findView(R.id.base_course_file_item_fail_dir);
        tvUploadCancel = findView(R.id.base_course_file_item_upload_cancel);

        tvUploadCancel.setOnClickListener(v -> ((IOnUploadItemClickListener) onItemClickListener).onCancelUpload());

        ivUploadDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // While Translating, a tap cancels the transfer; in every other state it deletes
                // by errorModel's fid, and does nothing when no error model is bound.
                if (mNowState == FileUploadState.Translating) {
                    ((IOnUploadItemClickListener) onItemClickListener).onCancelTransfer();
                } else {
                    if (errorModel == null) return;
                    onItemClickListener.onDelete(errorModel.fid);
                }
            }
        });

        tvUploadFailDir.setOnClickListener(v -> {
            if (errorModel == null) return;

            if (errorDesPopupWindow == null) {
                errorDesPopupWindow = new ErrorDesPopupWindow(mContext);
            }

            // checkErrorType turns the numeric error type into display text and may also set
            // canReUpload as a side effect.
            errorDesPopupWindow.updateErrorMsg(checkErrorType(errorModel.errorType));
            errorDesPopupWindow.show(tvUploadFailDir);
        });

        ivUploadByNormal.setOnClickListener(v -> {
            if (onItemClickListener instanceof IOnUploadItemClickListener) {
                ((IOnUploadItemClickListener) onItemClickListener).onUploadByNormal();
            }
        });

        ivUploadReUpload.setOnClickListener(v -> {
            if (onItemClickListener instanceof IOnUploadItemClickListener) {
                // Re-upload needs the failed file's fid, so it is skipped when no error model is
                // bound.
                if (errorModel == null) return;
                ((IOnUploadItemClickListener) onItemClickListener).onReUpload(errorModel.fid);
            }
        });
    }


    //-------- 云文件区域 ----
    RelativeLayout cloudContainer;
    private ImageView ivCloudDelete;
    private TextView tvCloudSize;
    private TextView tvCloudTime;
    private ImageView ivCloudPlay;// 这里只有横屏才需要
    private ImageView ivCloudMore;// 点击弹出menu进行播放操作，只有竖屏才需要

    boolean isCloudDirectory;// 当前item是否为目录文件夹
    private boolean isPort;// 当前横竖屏
    /**
     * Set only on the portrait file path of the cloud overload, which is also the only path that
     * shows ivCloudMore, the button that opens the popup reading this flag.
     */
    private boolean isPublicFile = false; // 是否是公共文件夹中的文件
    /**
     * Same popup pattern as the document menu, replaying the cloud play and delete buttons. For
     * public files the delete entry and its divider are hidden, leaving only play.
     */
    protected void showCloudMorePopupWindow() {
        View view = View.inflate(mContext, R.layout.popup_window_courseware_item_more_layout, null);
        view.setBackground(ThemeDataUtil.getPopWindowBg(mContext));
        PopupWindow createPopupWindow = new PopupWindow(view);
        view.findViewById(R.id.window_course_ware_play).setOnClickListener(v -> {
            createPopupWindow.dismiss();
            ivCloudPlay.performClick();

        });
        view.findViewById(R.id.window_course_ware_delete).setOnClickListener(v -> {
            createPopupWindow.dismiss();
            ivCloudDelete.performClick();

        });
        view.findViewById(R.id.window_course_ware_download).setVisibility(View.GONE);
        view.findViewById(R.id.popup_window_divider_line).setVisibility(View.GONE);
        view.findViewById(R.id.window_course_ware_delete).setVisibility( isPublicFile ? View.GONE :View.VISIBLE);
        view.findViewById(R.id.popup_window_divider_line_2).setVisibility( isPublicFile ? View.GONE :View.VISIBLE);
        createPopupWindow.setWidth(UtilsKt.getDp(120));
        createPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        createPopupWindow.setFocusable(true);
        createPopupWindow.showAsDropDown(ivCloudMore);
        updateWindowPositionWithoutEnoughHeight(createPopupWindow, ivCloudMore);
    }
    /**
     * Looks up the cloud-mode views. Play and delete forward to the listener, and the more button
     * opens the portrait popup.
     */
    void initCloudView() {
        cloudContainer = findView(R.id.base_course_file_item_cloud_container);
        ivCloudPlay = findView(R.id.base_course_file_item_cloud_play);
        ivCloudDelete = findView(R.id.base_course_file_item_cloud_delete);
        tvCloudSize = findView(R.id.base_course_file_item_cloud_size);
        tvCloudTime = findView(R.id.base_course_file_item_cloud_upload_time);
        ivCloudMore = findView(R.id.base_course_file_item_cloud_more);

        ivCloudPlay.setOnClickListener(v -> onItemClickListener.onPlay());
        ivCloudDelete.setOnClickListener(v -> onItemClickListener.onDelete(""));
        ivCloudMore.setOnClickListener(v -> {
            showCloudMorePopupWindow();
        });

        // The whole row is the tap target for cloud directories; for files, or for listeners that
        // are not cloud listeners, this handler does nothing.
        mView.setOnClickListener(v -> {
            if (isCloudDirectory && onItemClickListener instanceof IOnCloudItemClickListener) {
                ((IOnCloudItemClickListener) onItemClickListener).onClickDirectory();
            }
        });
    }

    //-------- 作业区域 ----
    private RelativeLayout homeworkContainer;
    private ImageView ivHomeworkDelete, ivHomeworkPlay, ivHomeworkOpenFile;
    private ImageView ivHomeworkDownload;
    private ProgressCircleView ivHomeworkDownloadProgress;

    private TextView tvHomeworkUploadTime, tvHomeworkUserName, tvHomeworkSize;
    private ImageView ivHomeworkMore;//点击弹出menu进行播放操作
    private ImageView ivHomeworkPreview;

    /**
     * Set by the homework overload and read by delete, download, openFile, the popup and
     * updateMoreVisibility.
     */
    private LPHomeworkModel mHomeworkModel;// 当前item的homeworkModel值
    /**
     * Recomputed from disk by each checkHomeworkFile call, which resets it to NotExit first; only
     * showDownLoadFailed sets DownloadFailed.
     */
    private HomeworkDownloadState homeworkDownloadState = HomeworkDownloadState.NotExit;
    private DownloadHomeworkModel downloadHomeworkModel;// 下载model，只是用来传参不参逻辑

    /**
     * Holds the pending permission request started by the open or download buttons; each new tap
     * disposes the previous request before starting another.
     */
    public Disposable disposableOfPermission;// 权限

    /**
     * Looks up the homework-mode views and wires play, delete, open, download, more and preview.
     * Open and download first request storage or media permission when the context is an Activity.
     */
    void initHomeworkView() {
        homeworkContainer = findView(R.id.base_course_file_item_homework_container);
        ivHomeworkDelete = findView(R.id.base_course_file_item_delete_homework);
        ivHomeworkOpenFile = findView(R.id.base_course_file_item_open_file);
        ivHomeworkDownload = findView(R.id.base_course_file_item_download);
        ivHomeworkDownloadProgress = findView(R.id.base_course_file_item_download_progress);
        // The progress ring starts at ratio zero; a zero ratio does not change its visibility.
        updateDownloadProgress(0);
        ivHomeworkPlay = findView(R.id.base_course_file_item_play_homework);

        tvHomeworkUploadTime = findView(R.id.base_course_file_item_homework_upload_time);
        tvHomeworkUserName = findView(R.id.base_course_file_item_homework_upload_user_name);
        tvHomeworkSize = findView(R.id.base_course_file_item_size_homework);
        ivHomeworkMore = findView(R.id.base_course_file_item_homework_more);
        ivHomeworkPreview = findView(R.id.base_course_file_item_preview_homework);

        ivHomeworkPlay.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPlay();
            }
        });
        ivHomeworkDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Uses mHomeworkModel, so it relies on the homework overload having bound a model
                // before the tap.
                onItemClickListener.onDelete(mHomeworkModel.getHomeworkId());
            }
        });

        // Chosen once per holder: on Android 13 (API 33) and later the three granular media-read
        // permissions are requested; on earlier versions write access to external storage is
        // requested. The open and download handlers share this array.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{ Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO }
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ivHomeworkOpenFile.setOnClickListener(v -> {
            if (mContext instanceof Activity) {
                // Disposing first means only the most recent tap's permission result acts; a
                // slower earlier result cannot also open or download.
                RxUtils.dispose(disposableOfPermission);
                disposableOfPermission = AppPermissions.newPermissions(((Activity) mContext))
                        .request(permissions)
                        .subscribe(granted -> {
                            if (granted) {
                                openFile();
                            } else {
                                ToastCompat.showToast(mContext, mContext.getString(R.string.live_no_write_permission), Toast.LENGTH_SHORT);
                            }
                        });
            } else {
                // Contexts that are not Activities cannot host the permission prompt, so the file
                // is opened directly.
                openFile();
            }

        });

        ivHomeworkDownload.setOnClickListener(v -> {
            // The download icon delegates to the progress ring, so both share one handler;
            // download() decides whether that tap starts or cancels.
            ivHomeworkDownloadProgress.performClick();
        });
        ivHomeworkDownloadProgress.setOnClickListener(v -> {
            if (mContext instanceof Activity) {
                RxUtils.dispose(disposableOfPermission);
                disposableOfPermission = AppPermissions.newPermissions(((Activity) mContext))
                        .request(permissions)
                        .subscribe(granted -> {
                            if (granted) {
                                download();
                            } else {
                                ToastCompat.showToast(mContext, mContext.getString(R.string.live_no_write_permission), Toast.LENGTH_SHORT);
                            }
                        });
            }else {
                // Same fallback as openFile: without an Activity the download starts without
                // asking.
                download();
            }

        });
        ivHomeworkMore.setOnClickListener(v -> {
            showHomeworkMorePopupWindow();
        });
        ivHomeworkPreview.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPreview();
            }
        });
        ivHomeworkPreview.setVisibility(mIsNewSmallGroup && mIsTeacherOrAssistant ? View.VISIBLE : View.GONE);

        // Deferred with post. At construction mHomeworkModel is still null, so an immediate call
        // would always hide the button.
        ivHomeworkMore.post(this::updateMoreVisibility);
    }

    /**
     * Shows the more button only in portrait with a bound model, and only when the popup would
     * offer something. Example: a portrait student whose homework cannot be previewed and is
     * already downloaded gets false (INVISIBLE, layout space kept). If the file is not yet
     * downloaded, the download entry keeps the button visible.
     */
    private void updateMoreVisibility() {
        boolean canMoreVisible = isPort && mHomeworkModel != null &&
                (mHomeworkModel.isCanPreview() || homeworkDownloadState != HomeworkDownloadState.HasDownload || mIsTeacherOrAssistant);
        ivHomeworkMore.setVisibility(canMoreVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * checkHomeworkFile refreshes the state before the check. If the finished file is missing or
     * the state is not HasDownload, the ring ratio is reset to zero instead of opening anything.
     */
    private void openFile() {
        File file = checkHomeworkFile(mHomeworkModel);
        if (file == null || homeworkDownloadState != HomeworkDownloadState.HasDownload) {
            updateDownloadProgress(0);
            return;
        }
        BaseUtilsKt.openFileInSystem(mContext, file);
    }

    /**
     * A failed download first restores the normal download icon. The state is then re-derived from
     * disk. An already downloaded file is a no-op, a Downloading state turns the tap into a
     * cancel, and otherwise an empty partial file is created and handed to onDownload.
     */
    private void download(){
        if (homeworkDownloadState == HomeworkDownloadState.DownloadFailed) {
            resetDownLoadProgress();
        }

        File file = checkHomeworkFile(mHomeworkModel);
        if (file == null || homeworkDownloadState == HomeworkDownloadState.HasDownload)
            return;

        if (homeworkDownloadState == HomeworkDownloadState.Downloading) {
            ((IOnHomeworkItemClickListener) onItemClickListener).onCancelDownload(file);
        } else {
            boolean createRst;
            try {
                // createNewFile returns false when the path already exists, so a download is only
                // started for a path this call newly created.
                createRst = file.createNewFile();
                if (createRst && onItemClickListener instanceof IOnHomeworkItemClickListener) {
                    // A small non-zero ratio makes updateDownloadProgress show the ring right
                    // away, before the first real progress update.
                    updateDownloadProgress(0.01f);// 先显示进度，之后进度会随下载更新
                    ((IOnHomeworkItemClickListener) onItemClickListener).onDownload(file);
                } else {
                    LPLogger.d(TAG, "文件创建失败");
                }
            } catch (IOException e) {
                LPLogger.d(TAG, "文件创建失败 : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Homework menu whose entries depend on role and download state; it reads mHomeworkModel, so
     * it may only open after a homework bind. Play needs a teacher or assistant and a previewable
     * file, delete needs a teacher or assistant, and download is hidden once downloaded.
     */
    protected void showHomeworkMorePopupWindow() {
        View view = View.inflate(mContext, R.layout.popup_window_courseware_item_more_layout, null);
        view.setBackground(ThemeDataUtil.getPopWindowBg(mContext));
        PopupWindow createPopupWindow = new PopupWindow(view);
        view.findViewById(R.id.window_course_ware_play).setOnClickListener(v -> {
            createPopupWindow.dismiss();
            ivHomeworkPlay.performClick();

        });
        view.findViewById(R.id.window_course_ware_delete).setOnClickListener(v -> {
            createPopupWindow.dismiss();
            ivHomeworkDelete.performClick();

        });
        view.findViewById(R.id.window_course_ware_download).setOnClickListener(v -> {
            createPopupWindow.dismiss();
            ivHomeworkDownloadProgress.performClick();
        });
        boolean isPlay = mIsTeacherOrAssistant && mHomeworkModel.isCanPreview();
        boolean isDelete = mIsTeacherOrAssistant;
        boolean isDownloaded = homeworkDownloadState == HomeworkDownloadState.HasDownload;

        view.findViewById(R.id.window_course_ware_play).setVisibility(isPlay ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.window_course_ware_delete).setVisibility(isDelete ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.window_course_ware_download).setVisibility(isDownloaded ? View.GONE : View.VISIBLE);
        // The first divider follows the play entry.
        view.findViewById(R.id.popup_window_divider_line).setVisibility(isPlay ? View.VISIBLE : View.GONE);
        // The second divider shows only when both delete and download are visible. Example: a
        // teacher with a downloaded file gets delete alone, so no divider.
        view.findViewById(R.id.popup_window_divider_line_2).setVisibility(isDelete && !isDownloaded ? View.VISIBLE : View.GONE);
        createPopupWindow.setWidth(UtilsKt.getDp(120));
        createPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        createPopupWindow.setFocusable(true);
        createPopupWindow.showAsDropDown(ivHomeworkMore);
        updateWindowPositionWithoutEnoughHeight(createPopupWindow, ivHomeworkMore);
    }

    // 下方空间不够时弹框改为显示在锚点上方
    private void updateWindowPositionWithoutEnoughHeight(PopupWindow window, View dropView) {
        // Measuring with UNSPECIFIED gives the popup's natural height, which its content view has
        // not been laid out to yet.
        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenHeight = DisplayUtils.getScreenHeightPixels(mContext);
        int[] location = new int[2];
        dropView.getLocationOnScreen(location);
        int realWindowHeight = window.getContentView().getMeasuredHeight();
        // Example: screen height 2000, anchor top at y 1800, anchor height 60, popup height 300.
        // Since 1800 + 300 > 2000, the y offset becomes -360. The popup, normally placed below the
        // anchor's bottom at 1860, then spans 1500 to 1800 and ends at the anchor's top. Width and
        // height of -1 keep the current size.
        if (location[1] + realWindowHeight > screenHeight) {
            window.update(dropView, 0, -realWindowHeight - dropView.getHeight(), -1, -1);
        }
    }

    //-------- 数据 ----
    private View mView;
    /**
     * Taken from the item view once; used for inflating popups, resources, toasts and the
     * permission request.
     */
    private Context mContext;
    /**
     * Fixed per holder at construction; they gate preview, delete, play and the homework menu
     * entries.
     */
    private boolean mIsTeacherOrAssistant, mIsNewSmallGroup;

    //-------- 构造 ----


    public BaseCourseWareFileViewHolder(View itemView, boolean isTeacherOrAssistant, boolean isNewSmallGroup) {
        // The fields read by the init methods are assigned before those methods run. initDocView
        // and initHomeworkView read the role flags, findView needs mView, and the posted
        // visibility update reads isPort.
        super(itemView);
        mContext = itemView.getContext();
        mView = itemView;
        mIsTeacherOrAssistant = isTeacherOrAssistant;
        mIsNewSmallGroup = isNewSmallGroup;

        vSticky = findView(R.id.base_course_file_item_sticky_icon);
        ivFileIcon = findView(R.id.base_course_file_item_icon);
        tvFileName = findView(R.id.base_course_file_item_name);
        tvFileCommonUploadTime = findView(R.id.base_course_common_upload_time);

        // Orientation is captured once, so a holder keeps its portrait or landscape layout choices
        // for its whole life. The homework play button instead checks DisplayUtils.isPortrait on
        // each bind.
        isPort = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        initDocView();
        initUploadingView();
        initHomeworkView();
        initCloudView();
    }

    //-------- 逻辑区 ----

    // 文档文件--对外
    public void initDocModel(LPCoursewareModel coursewareModel) {
        // Document mode: exactly this container is shown and the other three are hidden, as in the
        // other overloads.
        docContainer.setVisibility(View.VISIBLE);
        uploadContainer.setVisibility(View.GONE);
        homeworkContainer.setVisibility(View.GONE);
        cloudContainer.setVisibility(View.GONE);

        // bindSource 0 hides the relate marker and enables delete; any other value shows the
        // marker and disables delete.
        initUploadSrc(coursewareModel.bindSource == 0);
        ivDocDelete.setEnabled(coursewareModel.bindSource == 0);

        if (mIsNewSmallGroup && mIsTeacherOrAssistant) {
            // For teachers or assistants in new small groups, preview is offered only for names
            // that FileUtils accepts as previewable or as images; otherwise the button keeps its
            // space but is invisible.
            ivDocPreview.setVisibility(FileUtils.checkPreviewFileValid(coursewareModel.name) ||
                    FileUtils.isImageFile(coursewareModel.name) ? View.VISIBLE : View.INVISIBLE);
        }


        if (coursewareModel.coursewareType == LPCoursewareModel.LPCoursewareType.DOC) {
            LPDocModel lpDocModel = (LPDocModel) coursewareModel;
            // A non-empty pptUrl marks the document as animated; this is set before any
            // setFileType call so the ppt icon variant is right.
            setIsAnim(!TextUtils.isEmpty(lpDocModel.pptUrl));

            // Recording-enabled documents return early with play dimmed and disabled, preview
            // hidden and size shown as "-"; uploader name and upload time are not updated on this
            // path.
            if (lpDocModel.isEnableRecord) {
                setNameAndType(coursewareModel.name);
                ivDocPlay.setEnabled(false);
                ivDocPlay.setAlpha(0.3F);
                ivDocPreview.setVisibility(View.INVISIBLE);

                setFileSize(tvDocSize, undefinedFileSize);
                return;
            }
        } else {
            setIsAnim(false);
        }

        setFileName(coursewareModel.name);
        String ext = coursewareModel.ext;
        // The extension comes from the name's last dot when there is one, overriding the model's
        // ext. Example: "notes.final.PDF" gives ".PDF", which setFileType lowercases to the pdf
        // icon. A name without a dot falls back to ext.
        int index = coursewareModel.name.lastIndexOf(".");
        if (index != -1) {
            ext = coursewareModel.name.substring(index);
        }
        setFileType(ext);

        // Restores the play button, since a recycled holder may still be dimmed from a
        // recording-enabled document.
        ivDocPlay.setEnabled(true);
        ivDocPlay.setAlpha(1f);
        setFileUserName(tvDocUserName, coursewareModel.userModel);
        setFileSize(tvDocSize, coursewareModel.size);
        // lastModified is treated as seconds, as the formatter's name states.
        setTextView(tvFileCommonUploadTime, TimeUtilsKt.formatDataFromSecond(coursewareModel.lastModified));
    }

    // 转译文件--对外
    public void initDocModel(UploadDocModel uploadDocModel) {
        // Upload mode: shows the upload container, derives the display name from the path and
        // applies the upload state and error model.
        docContainer.setVisibility(View.GONE);
        uploadContainer.setVisibility(View.VISIBLE);
        homeworkContainer.setVisibility(View.GONE);
        cloudContainer.setVisibility(View.GONE);

        setIsAnim(uploadDocModel.isAnim());

        try {
            String fullName = uploadDocModel.getPath();
            // Only the last path segment is shown. Example: ".../docs/plan.pptx" gives name "plan"
            // and the pptx icon. Any exception here, such as a null path, falls back to the
            // unknown-file label with the error icon.
            String[] shardNames = fullName.split("/");
            fullName = shardNames[shardNames.length - 1];
            setNameAndType(fullName);
        } catch (Exception e) {
            setFileName("未知文件");
            setFileType("");
        }

        // setFileState sets failure-based visibilities first; the error model below may then
        // replace the re-upload and upload-as-normal visibility.
        setFileState(uploadDocModel.getNowState());
        errorModel = uploadDocModel.getErrorModel();

        if (errorModel != null) {
            // Called for its side effect on canReUpload; the returned message is only used when
            // the failure reason is tapped.
            checkErrorType(errorModel.errorType);
            // GONE rather than INVISIBLE here, so error types that cannot be re-uploaded drop both
            // buttons from the layout.
            ivUploadReUpload.setVisibility(canReUpload ? View.VISIBLE : View.GONE);
            ivUploadByNormal.setVisibility(canReUpload && isAnim ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Accepts the base interface; passing an upload, homework or cloud subinterface enables that
     * mode's extra actions, which the handlers reach through casts.
     */
    public void setOnItemClickListener(IOnDocItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Set to true by checkErrorType for error types other than 10011, 10012 and -1; no code here
     * sets it back to false.
     */
    private boolean canReUpload = false;// 出错后是否可以重新上传

    /**
     * Only sets the animated icon when true. A false value leaves the icon alone, and setFileType
     * or setIcon replace it afterwards.
     */
    private void setIsAnim(boolean isAnim) {
        this.isAnim = isAnim;
        if (isAnim) {
            ivFileIcon.setImageResource(R.drawable.base_course_ware_type_ppt_anim);
        }
    }

    // 上传状态变化的回调
    public void setFileState(FileUploadState state) {
        // Records the state and derives every upload-mode control from it. Uploading hides delete
        // and shows cancel. Any failed state shows re-upload and the failure reason, plus
        // upload-as-normal for animated files, and disables the state label.
        this.mNowState = state;

        ivUploadDelete.setVisibility(state == FileUploadState.Uploading ? View.INVISIBLE : View.VISIBLE);
        ivUploadReUpload.setVisibility(state.isFailed() ? View.VISIBLE : View.INVISIBLE);
        tvUploadFailDir.setVisibility(state.isFailed() ? View.VISIBLE : View.INVISIBLE);
        ivUploadByNormal.setVisibility(state.isFailed() && isAnim ? View.VISIBLE : View.INVISIBLE);
        tvUploadFileState.setEnabled(!state.isFailed());
        tvUploadCancel.setVisibility(state == FileUploadState.Uploading ? View.VISIBLE : View.GONE);

        // States not listed keep the previous label text.
        switch (state) {
            case UploadSuccess:
                setTextView(tvUploadFileState, mContext.getString(R.string.base_course_manage_upload_state_ok));
                break;
            case Translating:
                setTextView(tvUploadFileState, mContext.getString(R.string.base_course_manage_upload_state_translating));
                break;
            case Uploading:
                setTextView(tvUploadFileState, mContext.getString(R.string.base_course_manage_upload_state_uploading));
                break;
            case TranslateFailed:
                setTextView(tvUploadFileState, mContext.getString(R.string.base_course_manage_upload_state_translate_failed));
                break;
            case UploadFailed:
                setTextView(tvUploadFileState, mContext.getString(R.string.base_course_manage_upload_state_upload_failed));
                break;
            default:
                break;
        }
    }

    // 作业--对外
    public void initDocModel(LPHomeworkModel homeworkModel) {
        // Homework mode: fills name, icon, size, uploader and time, decides pinning, then applies
        // role-based visibility of delete, play and preview.
        docContainer.setVisibility(View.GONE);
        uploadContainer.setVisibility(View.GONE);
        homeworkContainer.setVisibility(View.VISIBLE);
        cloudContainer.setVisibility(View.GONE);

        setFileName(homeworkModel.getName());
        setFileType(homeworkModel.getFext());
        setIsAnim(homeworkModel.isAnim());

        setFileSize(tvHomeworkSize, homeworkModel.getSize());
        setTextView(tvHomeworkUserName, homeworkModel.getUserModel().getUserName());
        setTextView(tvHomeworkUploadTime, TimeUtilsKt.formatDataFromSecond(homeworkModel.getLastModifiedTime()));

        setTextView(tvFileCommonUploadTime, TimeUtilsKt.formatDataFromSecond(homeworkModel.getLastModifiedTime()));

        // Play is offered only in landscape and only for previewable homework; it is hidden
        // entirely below for non-teachers.
        ivHomeworkPlay.setVisibility(!DisplayUtils.isPortrait(mContext) && homeworkModel.isCanPreview() ? View.VISIBLE : View.INVISIBLE);

        // A row is pinned when bindSource is 1 or the uploader is a teacher or assistant. Pinning
        // only turns the marker and tinted background on; resetView turns them off before reuse.
        boolean canStick = homeworkModel.getBindSource() == 1 ||
                homeworkModel.getUserModel().getUserType() == LPConstants.LPUserType.Teacher ||
                homeworkModel.getUserModel().getUserType() == LPConstants.LPUserType.Assistant;

        if (canStick) {
            vSticky.setVisibility(View.VISIBLE);
            mView.setBackground(new ColorDrawable(ContextCompat.getColor(mContext, R.color.base_divider_line_other)));
        }

        // Same rule as document rows: only bindSource 0 can be deleted.
        ivHomeworkDelete.setEnabled(homeworkModel.getBindSource() == 0);

        // Stored after the views are filled but before any later checkHomeworkFile or popup reads
        // it.
        mHomeworkModel = homeworkModel;

        if (!mIsTeacherOrAssistant) {
            ivHomeworkDelete.setVisibility(View.GONE);
            ivHomeworkPlay.setVisibility(View.GONE);
        }

        if (mIsNewSmallGroup && mIsTeacherOrAssistant) {
            // Preview needs a name FileUtils accepts, an uploader that is a teacher or assistant
            // or a bindSource of 1, and a model that allows preview.
            boolean canPreview = (FileUtils.checkPreviewFileValid(homeworkModel.getName()) ||
                    FileUtils.isImageFile(homeworkModel.getName()))
                    && (homeworkModel.getUserModel().userType == LPConstants.LPUserType.Teacher ||
                    homeworkModel.getBindSource() == 1 || homeworkModel.getUserModel().userType == LPConstants.LPUserType.Assistant)
                    && homeworkModel.isCanPreview();

            ivHomeworkPreview.setVisibility(canPreview ? View.VISIBLE : View.INVISIBLE);

        }

    }

    // cloud
    public void initDocModel(LPCloudFileModel docModel) {
        // Cloud mode: directories get the folder icon and no size, and files get their type icon,
        // size and play/delete controls by orientation.
        docContainer.setVisibility(View.GONE);
        uploadContainer.setVisibility(View.GONE);
        homeworkContainer.setVisibility(View.GONE);
        cloudContainer.setVisibility(View.VISIBLE);

        setFileName(docModel.getName());
        isCloudDirectory = docModel.isDirectory();

        // The isCloudDirectory flag read by the row click handler is refreshed above on every
        // bind.
        if (docModel.isDirectory()) {
            setIcon(R.drawable.base_course_ware_type_directory);
            setTextView(tvCloudSize, "-");

            // Portrait rows use the more menu and landscape rows use inline buttons. Directories
            // hide whichever applies, and INVISIBLE keeps landscape spacing.
            if (isPort) {
                ivCloudMore.setVisibility(View.GONE);
            } else {
                ivCloudPlay.setVisibility(View.INVISIBLE);
                ivCloudDelete.setVisibility(View.INVISIBLE);
            }
        } else {
            String ext = docModel.getFExt();
            int index = docModel.getName().lastIndexOf(".");
            if (index != -1) {
                ext = docModel.getName().substring(index);
            }
            setFileType(ext);
            setIsAnim(docModel.getFileType() == LPConstants.LPFileType.Anim);

            // If getSize throws, the size stays 0 and shows as "0.00K".
            long size = 0;
            try {
                size = docModel.getSize();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setFileSize(tvCloudSize, size);

            if (isPort) {
                ivCloudMore.setVisibility(View.VISIBLE);
                isPublicFile = docModel.isPublicFile();
            } else {
                ivCloudPlay.setVisibility(View.VISIBLE);
                // Public files keep play but hide delete, matching the portrait popup's rule.
                ivCloudDelete.setVisibility(docModel.isPublicFile() ? View.INVISIBLE : View.VISIBLE);
            }
        }

        // createTime goes to both the cloud-specific and the common time views.
        setTextView(tvCloudTime, TimeUtilsKt.formatDataFromSecond(docModel.getCreateTime()));
        setTextView(tvFileCommonUploadTime, TimeUtilsKt.formatDataFromSecond(docModel.getCreateTime()));
    }

    // 复用前重置
    public void resetView() {
        // The download model's reference to this view is cleared before the holder drops it. After
        // that, no path from that model leads back to a holder about to show another item.
        if (downloadHomeworkModel != null) {
            downloadHomeworkModel.setItemView(null);
            downloadHomeworkModel = null;
        }
        // Resets the per-item visuals that the bind methods only ever turn on: progress ratio, pin
        // marker, row background, relate marker, download icon and the animated flag.
        updateDownloadProgress(0);
        vSticky.setVisibility(View.GONE);
        mView.setBackground(null);
        initUploadSrc(true);
        resetDownLoadProgress();
        setIsAnim(false);
    }

    // 下载信息
    public void setDownloadHomeworkModel(DownloadHomeworkModel downloadHomeworkModel) {
        // Only stored here, and cleared by resetView.
        this.downloadHomeworkModel = downloadHomeworkModel;
    }

    // 更新下载进度
    public void updateDownloadProgress(float progress) {
        // Only a positive ratio shows the ring; zero leaves its visibility as it was, and
        // checkHomeworkFile and showDownLoadFailed are the places that hide it.
        if (progress > 0) {
            ivHomeworkDownloadProgress.setVisibility(View.VISIBLE);
        }
        ivHomeworkDownloadProgress.setRatio(progress);
    }

    // 更新成失败
    public void showDownLoadFailed() {
        // Acts only while the state is Downloading. The partial file is deleted and, if the delete
        // succeeds, the views are refreshed from disk with the ring hidden and the failure icon
        // shown. The state then becomes DownloadFailed in either case, so the next download tap
        // restores the normal icon first.
        File file = checkHomeworkFile(mHomeworkModel);
        if (homeworkDownloadState == HomeworkDownloadState.Downloading) {
            boolean rst = file.delete();
            if (rst) {
                checkHomeworkFile(mHomeworkModel);
                updateDownloadProgress(0);
                ivHomeworkDownloadProgress.setVisibility(View.INVISIBLE);
                ivHomeworkDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.base_ic_course_ware_download_fail));
            }

            // 标记为下载失败
            homeworkDownloadState = HomeworkDownloadState.DownloadFailed;
            updateMoreVisibility();
        }
    }

    // 重置下载状态
    public void resetDownLoadProgress() {
        // 重置
        ivHomeworkDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.base_ic_course_ware_download));
        // Only the ratio is reset; the ring's visibility is unchanged.
        updateDownloadProgress(0);
    }

    //-------- 私有逻辑 ----

    private void setFileSize(TextView tv, long kbSize) {
        // The value is divided by 1024 for K and again for M, using two decimals and half-up
        // rounding. Examples: 1536 gives "1.50K"; 1048576 gives 1024, which is not below 1024, so
        // "1.00M".
        if (kbSize == undefinedFileSize) {
            setTextView(tv, "-");
        } else {
            float size = kbSize / 1024f;// kb
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            if (size < 1024) {
                setTextView(tv, df.format(size) + "K");
            } else {
                size /= 1024;// mb
                setTextView(tv, df.format(size) + "M");
            }
        }
    }

    /**
     * A missing uploader clears the field, so a recycled row does not keep the previous name.
     */
    private void setFileUserName(TextView tv, LPUploadDocumentUserModel userModel) {
        if (userModel == null) {
            setTextView(tv, "");
        } else {
            setTextView(tv, userModel.userName);
        }
    }

    private void setFileName(String fileName) {
        setTextView(tvFileName, fileName);
    }

    /**
     * true hides the relate marker; resetView passes true.
     */
    private void initUploadSrc(boolean uploadByLocal) {
        ivDocRelate.setVisibility(uploadByLocal ? View.GONE : View.VISIBLE);
    }

    private void setFileType(String ext) {
        // Empty strings and strings without a dot get the error icon; setNameAndType passes "" for
        // names without an extension.
        if (TextUtils.isEmpty(ext) || !ext.contains(".")) {
            setIcon(R.drawable.base_course_ware_type_error);
            return;
        }

        // Lowercased so ".PDF" and ".pdf" match the same case. The ppt case reads isAnim, so
        // setIsAnim has to run before this for the animated icon.
        switch (ext.toLowerCase()) {
            case ".ppt":
            case ".pptx":
                if (isAnim) {
                    setIcon(R.drawable.base_course_ware_type_ppt_anim);
                } else {
                    setIcon(R.drawable.base_course_ware_type_ppt_static);
                }
                break;
            case ".txt":
                setIcon(R.drawable.base_course_ware_type_txt);
                break;
            case ".xls":
                setIcon(R.drawable.base_course_ware_type_xls);
                break;
            case ".doc":
            case ".docx":
                setIcon(R.drawable.base_course_ware_type_doc);
                break;
            case ".pdf":
                setIcon(R.drawable.base_course_ware_type_pdf);
                break;
            case ".zip":
            case ".bjon":
                setIcon(R.drawable.base_course_ware_type_zip);
                break;
            case ".png":
            case ".jpg":
            case ".jpeg":
            case ".webp":
            case ".bmp":
                setIcon(R.drawable.base_course_ware_type_img);
                break;
            case ".mp3":
            case ".wav":
            case ".wma":
            case ".aac":
            case ".flac":
            case ".m4a":
            case ".oga":
            case ".opus":
                setIcon(R.drawable.base_course_ware_type_audio);
                break;
            case ".mp4":
            case ".3gp":
            case ".mpg":
            case ".mpeg":
            case ".3g2":
            case ".avi":
            case ".flv":
            case ".wmv":
            case ".h264":
            case ".m4v":
            case ".mj2":
            case ".mov":
            case ".ogg":
            case ".ogv":
            case ".rm":
            case ".rmvb":
            case ".qt":
            case ".webm":
                setIcon(R.drawable.base_course_ware_type_video);
                break;

            case ".html":
                setIcon(R.drawable.base_course_ware_type_h5);
                break;
            case ".bds":
                setIcon(R.drawable.base_course_ware_type_bds);
                break;
            default:
                setIcon(R.drawable.base_course_ware_type_error);
                break;
        }


    }

    private void setIcon(int resId) {
        ivFileIcon.setImageResource(resId);
    }

    /**
     * Null views are skipped, so callers can pass views missing from the layout.
     */
    private void setTextView(TextView textView, String string) {
        if (textView != null) {
            textView.setText(string);
        }
    }

    private void setNameAndType(String wholeName) {
        // Splits on literal dots and treats the last piece as the extension. Example: "a.b.pptx"
        // gives pieces a, b and pptx, name substring(0, 8 - 4 - 1) = "a.b" and type ".pptx".
        // "readme" gives one piece, so the whole name with the error icon. "file." also gives one
        // piece because split drops trailing empty strings.
        String[] values = wholeName.split("\\.");
        if (values.length > 1) {
            setFileName(wholeName.substring(0, wholeName.length() - values[values.length - 1].length() - 1));
            setFileType("." + values[values.length - 1]);
        } else if (values.length > 0) {
            setFileName(wholeName);
            setFileType("");
        }
    }

    private String checkErrorType(int errorType) {
        // 10012, 10011 and -1 leave canReUpload untouched; every other code sets it, including
        // unknown ones.
        if (errorType != 10012 && errorType != 10011 && errorType != -1) {
            canReUpload = true;
        }

        switch (errorType) {
            case 10012:
                return "请删除隐藏页或另存为pptx格式文件";
            case 10011:
                return "文件被加密，请上传非加密文件";
            case -1:// 自定义错误
                // -1 shows the message carried by the error model itself, so this path needs
                // errorModel to be non-null.
                return errorModel.errMsg;
            case 10001:
                return "下载文件失败";
            case 10002:
                return "office转PDF失败";
            case 10003:
                return "pdf转png失败";
            case 10004:
                return "上传静态文件失败";
            case 10005:
                return "动画转html失败";
            case 10006:
                return "打包动画文件失败";
            case 10007:
                return "压缩动画文件失败";
            case 10008:
                return "上传动画压缩文件失败";
            case 10009:
                return "上传动画html失败";
            case 10010:
                return "转码失败";
            default:
                return "未知错误";
        }
    }

    public File checkHomeworkFile(LPHomeworkModel homeworkModel) {
        // Derives the download state from disk and updates the homework controls to match. It
        // returns the finished file when it exists, otherwise the extensionless partial path that
        // download creates and hands to the listener. It returns null when the model is null, the
        // directory cannot be created, or the extension is empty and no finished file exists.
        if (homeworkModel == null) return null;

        // Reset first so every return path leaves a state that reflects this check, not a previous
        // one.
        homeworkDownloadState = HomeworkDownloadState.NotExit;
        String homeworkName = HomeworkSaveUtil.getHomeworkFileName(homeworkModel);

        File file = new File(BaseUIConstant.HOMEWORK_DIR_PATH);
        boolean isDirExist = file.exists();
        if (!isDirExist) {
            isDirExist = file.mkdirs();
        }

        if (!file.exists() && !isDirExist) {
            return null;
        }

        // Finished path = directory + generated name + extension; the partial path below is the
        // same without the extension. Example: name "hw1" and ext ".pdf" give ".../hw1.pdf"
        // finished and ".../hw1" partial.
        File homeworkFile = new File(BaseUIConstant.HOMEWORK_DIR_PATH + homeworkName + homeworkModel.getFext());

        if (homeworkFile.exists()) {// 存在的逻辑
            ivHomeworkDownloadProgress.setVisibility(View.GONE);
            // In landscape the download icon gives up its slot to the open button once downloaded;
            // in portrait its visibility is left to the layout.
            if (!isPort) {
                ivHomeworkDownload.setVisibility(View.INVISIBLE);
            }
            ivHomeworkOpenFile.setVisibility(View.VISIBLE);

            homeworkDownloadState = HomeworkDownloadState.HasDownload;
            updateMoreVisibility();

            return homeworkFile;
        }

        // Without an extension the partial and finished paths would be the same, so no download
        // target is returned.
        if (TextUtils.isEmpty(homeworkModel.getFext())) {
            return null;
        }

        File downloadingFile = new File(BaseUIConstant.HOMEWORK_DIR_PATH + homeworkName);

        // An existing partial file means a download is in progress; this is how download() decides
        // to cancel instead of start.
        if (downloadingFile.exists()) {// 下载中的逻辑
            ivHomeworkDownloadProgress.setVisibility(View.VISIBLE);
            if (!isPort) {
                ivHomeworkDownload.setVisibility(View.VISIBLE);
            }
            ivHomeworkOpenFile.setVisibility(View.GONE);

            homeworkDownloadState = HomeworkDownloadState.Downloading;
        } else {// 未下载的逻辑
            ivHomeworkDownloadProgress.setVisibility(View.GONE);
            if (!isPort) {
                ivHomeworkDownload.setVisibility(View.VISIBLE);
            }
            ivHomeworkOpenFile.setVisibility(View.GONE);
        }

        updateMoreVisibility();

        // Returned in both the Downloading and NotExit cases, so download() can create this path
        // or pass it to onCancelDownload.
        return downloadingFile;
    }

    /**
     * Reflects the last checkHomeworkFile or showDownLoadFailed call, not a fresh disk check.
     */
    public HomeworkDownloadState getHomeworkDownloadState() {
        return homeworkDownloadState;
    }

    /**
     * The return type is inferred at each call site, so field assignments need no casts.
     */
    private <T extends View> T findView(int id) {
        return mView.findViewById(id);
    }

    //-------- 回调接口类 ----
    public interface IOnDocItemClickListener {
        /**
         * Base callbacks for every mode; the holder casts to the subinterfaces below for
         * mode-specific actions.
         */
        void onPlay();// 播放

        void onDelete(String fid);

        void onPreview();// doc预览
    }

    /**
     * Needed for upload rows; the cancel tap casts to this type without checking.
     */
    public interface IOnUploadItemClickListener extends IOnDocItemClickListener {
        void onUploadByNormal();// 以普通文档上传

        void onReUpload(String fid);// 重新上传

        void onCancelUpload();// 取消上传

        void onCancelTransfer();// 转译取消上传
    }

    /**
     * Receives the partial file path produced by checkHomeworkFile for both starting and
     * cancelling.
     */
    public interface IOnHomeworkItemClickListener extends IOnDocItemClickListener {
        void onDownload(File file);// 下载作业

        void onCancelDownload(File file);// 取消下载本作业
    }

    /**
     * Only a listener of this type receives taps on cloud directory rows.
     */
    public interface IOnCloudItemClickListener extends IOnDocItemClickListener {
        void onClickDirectory();// 点击了文件夹
    }
}
