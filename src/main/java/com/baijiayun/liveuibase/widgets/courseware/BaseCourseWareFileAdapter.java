/*
 * Backs a RecyclerView that shows one of three tabs (documents plus media courseware, homework,
 * cloud files), followed by the uploads that belong to the tab on screen. Callers push fresh lists
 * through the update methods. Each one rebuilds its backing list and refreshes the view only when
 * the change concerns the visible tab or any tab. onBindViewHolder maps low positions to
 * getShowList and the remaining positions to the upload queue, then attaches a per-kind click
 * listener that forwards actions to the presenter or to ICourseWareViewListener. setPresenter must
 * run before any view holder is created, and destroy drops most state along with the presenter.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.utils.FileUtils;
import com.baijiayun.livecore.models.LPDocModel;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.courseware.LPCoursewareModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.models.file.homework.LPUploadHomeworkModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.courseware.listeners.BaseCourseWareItemClickListener;
import com.baijiayun.liveuibase.widgets.courseware.models.DownloadHomeworkModel;
import com.baijiayun.liveuibase.widgets.courseware.models.TabState;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BaseCourseWareFileAdapter extends
        RecyclerView.Adapter<BaseCourseWareFileViewHolder> {
    /**
     * Receives reminders, delete requests and image playback. Several listener paths null-check
     * it, but some call it directly.
     */
    private ICourseWareViewListener courseWareViewListener;
    /**
     * Does the actual playing, previewing, transferring, uploading and downloading. It is null
     * until setPresenter and again after destroy, so guarded paths then do nothing.
     */
    private BaseCourseWareContract.BaseCourseWarePresenter presenter;
    private Context context;
    /**
     * Selects which source getShowList and getUploadQueue read. Changing it through updateTabState
     * always triggers a full refresh.
     */
    private TabState mTabState = TabState.DocFile;
    /**
     * The merged and ordered document tab list that sortCourseware rebuilds from docCopy and
     * mediaCoursewareCopy whenever either source changes.
     */
    private List<LPCoursewareModel> mCoursewareList = new ArrayList<>();
    /**
     * Deduplicated document models from the last updateAllDocList call. It is kept separately so a
     * media update can re-merge without losing documents.
     */
    private List<LPCoursewareModel> docCopy = new ArrayList<>();
    private List<LPCoursewareModel> mediaCoursewareCopy = new ArrayList<>();
    /**
     * Homework items deduplicated by homework id, with the first occurrence kept.
     */
    private List<LPHomeworkModel> mHomeworkModelList = new ArrayList<>();
    /**
     * Server-side homework search results, shown instead of mHomeworkModelList while searching.
     */
    private List<LPHomeworkModel> mHomeworkSearchRstList = new ArrayList<>();
    private List<LPCloudFileModel> mCloudFileList = new ArrayList<>();

    // 等待加入到ppt播放列表的文件
    private List<String> mWaitAddToPlayList = new ArrayList<>();
    // 等待加入到预览列表的文件
    private List<String> mWaitAddToPreviewList = new ArrayList<>();
    // 记录正在上传的文件
    private LinkedHashMap<String, UploadDocModel> mUploadDocQueue = new LinkedHashMap<>();
    /**
     * Keyed by homework id. It keeps download state and progress across view recycling so a
     * rebound holder can show the right progress.
     */
    private Map<String, DownloadHomeworkModel> downloadHomeworkQueue = new HashMap<>();

    /**
     * While true, documents are filtered by docSearchKeyword, homework shows search results, and
     * upload rows are hidden from every tab.
     */
    private boolean mIsOnSearching = false;
    private String docSearchKeyword = "";
    /**
     * Passed to each view holder. The holder decides which actions to show.
     */
    private boolean isTeacherOrAssistant;

    public BaseCourseWareFileAdapter(ICourseWareViewListener courseWareViewListener, boolean isTeacherOrAssistant, Context context) {
        this.courseWareViewListener = courseWareViewListener;
        this.isTeacherOrAssistant = isTeacherOrAssistant;
        this.context = context;
    }

    /**
     * Must be called before the list lays out, because onCreateViewHolder reads the room type from
     * the presenter.
     */
    public void setPresenter(BaseCourseWareContract.BaseCourseWarePresenter presenter) {
        this.presenter = presenter;
    }


    @NonNull
    @Override
    public BaseCourseWareFileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The same layout serves every row kind. The holder switches content through its
        // initDocModel overloads.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.uibase_courseware_file_item_layout, viewGroup, false);
        return new BaseCourseWareFileViewHolder(view, isTeacherOrAssistant, presenter.getRoomType() == LPConstants.LPRoomType.NewSmallGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCourseWareFileViewHolder viewHolder, int position) {
        // The list is rebuilt on every bind. It is cheap for typical sizes but costs O(n) per row.
        List<Object> showList = getShowList();
        // Clears leftovers from the previous model bound to this recycled holder before new
        // content is applied.
        viewHolder.resetView();
        if (position < showList.size()) {
            Object fileModel = showList.get(position);
            if (fileModel instanceof LPCoursewareModel) {
                viewHolder.initDocModel((LPCoursewareModel) fileModel);
                viewHolder.setOnItemClickListener(new DocItemClickListener((LPCoursewareModel) fileModel));
            } else if (fileModel instanceof LPHomeworkModel) {
                LPHomeworkModel lpHomeworkModel = (LPHomeworkModel) fileModel;
                viewHolder.initDocModel(lpHomeworkModel);
                viewHolder.setOnItemClickListener(new HomeworkItemClickListener(lpHomeworkModel));
                // Only homework rows take part in the download queue, so the holder's progress is
                // linked to the persistent download entry here.
                checkAndInitDownloadQueue(lpHomeworkModel, viewHolder);
            } else if (fileModel instanceof LPCloudFileModel) {
                LPCloudFileModel lpCloudFileModel = (LPCloudFileModel) fileModel;
                viewHolder.initDocModel(lpCloudFileModel);
                viewHolder.setOnItemClickListener(new CloudItemClickListener(lpCloudFileModel));
            }
        } else {
            // Positions past the show list index into the filtered upload queue. For example, 5
            // visible files and 2 uploads for this tab give positions 5 and 6, which map to upload
            // indices 0 and 1. LinkedHashMap keeps insertion order, so that mapping is stable
            // between binds.
            LinkedHashMap<String, UploadDocModel> uploadMap = getUploadQueue();
            UploadDocModel[] values = new UploadDocModel[uploadMap.size()];
            uploadMap.values().toArray(values);
            UploadDocModel uploadDocModel = values[position - showList.size()];
            viewHolder.initDocModel(uploadDocModel);
            viewHolder.setOnItemClickListener(new UploadItemClickListener(uploadDocModel));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseCourseWareFileViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the holder's pending permission subscription once its view leaves the window, so
        // its result cannot land on a view that has been recycled.
        RxUtils.dispose(holder.disposableOfPermission);
    }

    @Override
    public int getItemCount() {
        // Upload rows are excluded during search, and onBindViewHolder never reaches its upload
        // branch in that state.
        if (mIsOnSearching) {
            return getShowList().size();
        }
        return getShowList().size() + getUploadQueue().size();
    }

    @NotNull
    private List<Object> getShowList() {
        List<Object> totalList = new ArrayList<>();
        switch (mTabState) {
            case DocFile:
                if (mIsOnSearching) {
                    for (LPCoursewareModel courseware : mCoursewareList) {
                        // The filter is a case-sensitive substring test. An empty keyword matches
                        // every name, because String.contains("") is true.
                        if (courseware.name.contains(docSearchKeyword)) {
                            totalList.add(courseware);
                        }
                    }

                } else {
                    totalList.addAll(mCoursewareList);
                }
                break;
            case HomeworkFile:
                if (mIsOnSearching) {
                    // The homework filter is not applied locally. Results arrive already filtered
                    // through updateHomeworkSearchRst.
                    totalList.addAll(mHomeworkSearchRstList);
                } else {
                    totalList.addAll(mHomeworkModelList);
                }
                break;
            case CloudFile:
                // The cloud tab has no search filtering.
                totalList.addAll(mCloudFileList);
                break;
        }
        return totalList;
    }

    // 获取当前需要展示的传输列表
    private LinkedHashMap<String, UploadDocModel> getUploadQueue() {
        LinkedHashMap<String, UploadDocModel> showUploadMap = new LinkedHashMap<>();
        for (Map.Entry<String, UploadDocModel> map : mUploadDocQueue.entrySet()) {
            // An upload belongs to exactly one tab. Entries flagged neither homework nor cloud
            // file fall on the document tab.
            boolean showHomework = mTabState == TabState.HomeworkFile && map.getValue().isHomeWork();
            boolean showCloudFile = mTabState == TabState.CloudFile && map.getValue().isCloudFile();
            boolean showNormalDoc = mTabState == TabState.DocFile && !map.getValue().isHomeWork() && !map.getValue().isCloudFile();
            if (showHomework || showNormalDoc || showCloudFile) {
                showUploadMap.put(map.getKey(), map.getValue());
            } else {
                // 清理不显示的参数view参数
                map.getValue().setItemView(null);
            }
        }
        return showUploadMap;
    }

    public void notifyDataWithTab(TabState reqTab) {
        // A null tab means the change touches the current tab whatever it is, so the refresh is
        // unconditional.
        if (reqTab == mTabState || reqTab == null) {
            notifyDataSetChanged();
        }
    }

    public void updateAllDocList(List<LPDocModel> allDocList) {
        // Iterates over a copy, so the caller's list is not read while it might be modified
        // elsewhere.
        List<LPDocModel> tmpList = new ArrayList<>(allDocList);
        docCopy.clear();
        for (LPDocModel docModel : tmpList) {
            // Skips documents whose docId is the string "0" and any model equal to one already
            // added. Each newly kept document is also checked against the pending play and preview
            // lists.
            if (!"0".equals(docModel.docId) && !docCopy.contains(docModel)) {
                docCopy.add(docModel);
                checkSyncList(docModel);
            }
        }
        // Merges with the media list before refreshing, so both sources always appear in the
        // combined order.
        sortCourseware();
        notifyDataWithTab(null);
    }


    public void updateMediaCoursewareList(List<LPMediaCoursewareModel> mediaCoursewareModelList) {
        mediaCoursewareCopy.clear();
        mediaCoursewareCopy.addAll(mediaCoursewareModelList);
        sortCourseware();
        notifyDataWithTab(null);
    }

    private void sortCourseware() {
        mCoursewareList.clear();
        // Both sources are sorted by lastModified ascending before the merge, and the sort
        // reorders the copy lists in place.
        Collections.sort(mediaCoursewareCopy, (o1, o2) -> Long.compare(o1.lastModified, o2.lastModified));
        Collections.sort(docCopy, (o1, o2) -> Long.compare(o1.lastModified, o2.lastModified));
        // Builds the order in four passes: media with bindSource 1, documents with bindSource 1,
        // media with bindSource 0, then documents with bindSource 0. For example, media A
        // (bindSource 0, t=5), doc B (bindSource 1, t=9) and doc C (bindSource 1, t=3) produce C,
        // B, A. Items with any other bindSource value are left out.
        for (LPCoursewareModel coursewareModel : mediaCoursewareCopy) {
            if (coursewareModel.bindSource == 1) {
                mCoursewareList.add(coursewareModel);
            }
        }
        for (LPCoursewareModel coursewareModel : docCopy) {
            if (coursewareModel.bindSource == 1) {
                mCoursewareList.add(coursewareModel);
            }
        }
        for (LPCoursewareModel coursewareModel : mediaCoursewareCopy) {
            if (coursewareModel.bindSource == 0) {
                mCoursewareList.add(coursewareModel);
            }
        }
        for (LPCoursewareModel coursewareModel : docCopy) {
            if (coursewareModel.bindSource == 0) {
                mCoursewareList.add(coursewareModel);
            }
        }
    }

    // 检查是否有等待打开文档中
    private void checkSyncList(LPDocModel docModel) {
        // Completes a play request whose transfer answered onWaitForDocAdd. The waiting id is
        // compared with the arriving docId and removed after use, so each request fires once.
        for (String fId : mWaitAddToPlayList) {
            if (fId.equals(docModel.docId)) {
                playCourseware(docModel);
                mWaitAddToPlayList.remove(fId);
                // Breaking right after the removal keeps the for-each from continuing over the
                // list it just changed.
                break;
            }
        }
        if (!mWaitAddToPreviewList.isEmpty()) {
            for (String id : mWaitAddToPreviewList) {
                if (id.equals(docModel.docId)) {
                    // A document can satisfy both a pending play and a pending preview in the same
                    // call. Only the first matching preview id is handled.
                    presenter.previewDoc(docModel);
                    mWaitAddToPreviewList.remove(id);
                    return;
                }
            }
        }
    }

    public void updateAllHomework(LPResHomeworkAllModel homeworkAll) {
        List<String> fids = new ArrayList<>();
        mHomeworkModelList.clear();
        for (LPHomeworkModel homeworkModel : homeworkAll.getHomeworkModelList()) {
            // A linear contains check is enough here. The fids list only serves deduplication
            // within this call.
            if (!fids.contains(homeworkModel.getHomeworkId())) {
                fids.add(homeworkModel.getHomeworkId());
                mHomeworkModelList.add(homeworkModel);
            }
        }
        notifyDataWithTab(TabState.HomeworkFile);
    }

    /**
     * The lookup key must match the homework id used when checkAndInitDownloadQueue created the
     * entry. Updates for unknown ids are ignored, so nothing happens before that homework row has
     * been bound once.
     */
    public void updateDownloadState(String ownerId, BaseUIConstant.HomeworkDownloadState downloadState, float progress) {
        DownloadHomeworkModel downloadHomeworkModel = downloadHomeworkQueue.get(ownerId);
        if (downloadHomeworkModel != null) {
            downloadHomeworkModel.setProgress(progress);
            downloadHomeworkModel.setDownloadState(downloadState);
            // The model always records progress and state. The view is only touched while a holder
            // is attached, and a later bind restores it from the model.
            if (downloadHomeworkModel.getItemView() != null) {
                downloadHomeworkModel.getItemView().updateDownloadProgress(progress);
                if (downloadState == BaseUIConstant.HomeworkDownloadState.HasDownload) {
                    // On completion the holder re-checks the local file, which refreshes its
                    // downloaded display.
                    downloadHomeworkModel.getItemView().checkHomeworkFile(downloadHomeworkModel.getHomeworkModel());
                } else if (downloadState == BaseUIConstant.HomeworkDownloadState.DownloadFailed) {
                    downloadHomeworkModel.getItemView().showDownLoadFailed();
                }
            }
        }
    }

    public void cancelDownload(String ownerId) {
        DownloadHomeworkModel downloadHomeworkModel = downloadHomeworkQueue.get(ownerId);
        if (downloadHomeworkModel != null) {
            downloadHomeworkModel.setProgress(0.0f);
            // Resets to the not-yet-downloaded state at zero progress, so the row offers a
            // download again.
            downloadHomeworkModel.setDownloadState(BaseUIConstant.HomeworkDownloadState.NotExit);
            if (downloadHomeworkModel.getItemView() != null) {
                downloadHomeworkModel.getItemView().updateDownloadProgress(0.0f);
            }
        }
    }

    private void checkAndInitDownloadQueue(LPHomeworkModel lpHomeworkModel, BaseCourseWareFileViewHolder viewHolder) {
        // The holder derives the download state from the local file returned here. That state is
        // read after the check, so it reflects the file on disk.
        DownloadHomeworkModel downloadHomeworkModel = downloadHomeworkQueue.get(lpHomeworkModel.getHomeworkId());
        File file = viewHolder.checkHomeworkFile(lpHomeworkModel);
        BaseUIConstant.HomeworkDownloadState homeworkDownloadState = viewHolder.getHomeworkDownloadState();
        // First bind for this homework: a fresh entry is created from what is on disk.
        if (downloadHomeworkModel == null) {
            downloadHomeworkModel = new DownloadHomeworkModel(lpHomeworkModel, viewHolder);
            downloadHomeworkModel.setDownloadState(homeworkDownloadState);
            // A Downloading state with no queue entry means the file was left by an earlier
            // session, not by a running download. It is removed and reported as failed.
            if (homeworkDownloadState == BaseUIConstant.HomeworkDownloadState.Downloading && file != null) {
                // 遗留的下载中文件，删除后标示下载失败
                boolean deleteRst = file.delete();
                if (deleteRst) {
                    LPLogger.d("lzdTest", "删除了遗留的下载任务文件");
                    // Re-checks the file after deletion, so the holder's own state matches the
                    // now-missing file.
                    viewHolder.checkHomeworkFile(lpHomeworkModel);
                }
                downloadHomeworkModel.setDownloadState(BaseUIConstant.HomeworkDownloadState.DownloadFailed);
            }
            downloadHomeworkQueue.put(lpHomeworkModel.getHomeworkId(), downloadHomeworkModel);
        } else {
            // Later binds restore the live progress or failure display from the stored entry, then
            // point the entry at this holder so updateDownloadState reaches the visible row.
            if (homeworkDownloadState == BaseUIConstant.HomeworkDownloadState.Downloading) {
                viewHolder.updateDownloadProgress(downloadHomeworkModel.getProgress());
            } else if (homeworkDownloadState == BaseUIConstant.HomeworkDownloadState.DownloadFailed) {
                viewHolder.showDownLoadFailed();
            }
            downloadHomeworkModel.setItemView(viewHolder);
        }
        viewHolder.setDownloadHomeworkModel(downloadHomeworkModel);
    }

    public void setOnSearching(boolean isOnSearching) {
        // Refreshes only on a real change, avoiding a redundant full rebind.
        if (mIsOnSearching != isOnSearching) {
            mIsOnSearching = isOnSearching;
            notifyDataWithTab(null);
        }
    }

    public void updateDocSearchKeyword(String keyword) {
        docSearchKeyword = keyword;
        notifyDataWithTab(null);
    }

    public void updateHomeworkSearchRst(LPResHomeworkAllModel homeworkModeList) {
        List<String> fids = new ArrayList<>();
        mHomeworkSearchRstList.clear();
        // A null result clears the search list, and the homework tab then shows no rows while
        // searching.
        if (homeworkModeList == null) {
            notifyDataWithTab(TabState.HomeworkFile);
            return;
        }
        for (LPHomeworkModel homeworkModel : homeworkModeList.getHomeworkModelList()) {
            if (!fids.contains(homeworkModel.getHomeworkId())) {
                fids.add(homeworkModel.getHomeworkId());
                mHomeworkSearchRstList.add(homeworkModel);
            }
        }
        notifyDataWithTab(TabState.HomeworkFile);
    }

    public void updateAllCloudFile(List<LPCloudFileModel> allCloudFile) {
        // Replaced with a fresh copy rather than cleared in place, so the caller's list is never
        // aliased.
        mCloudFileList = new ArrayList<>(allCloudFile);
        notifyDataWithTab(TabState.CloudFile);
    }

    public void updateUploadState(LPUploadingDocumentModel updatingDocModel, BaseUIConstant.FileUploadState newState, LPDocTranslateProgressModel errorModel) {
        // Uploads are matched by file path, the same key used in addUploadModel. States for paths
        // that were removed or never added are dropped.
        UploadDocModel uploadingDocModel = mUploadDocQueue.get(updatingDocModel.getFilePath());
        if (uploadingDocModel != null) {
            // Repeated notifications of the same state return early, without overwriting the ids
            // or refreshing.
            if (newState == uploadingDocModel.getNowState()) {
                return;
            }
            uploadingDocModel.setFileId(updatingDocModel.getFileId());
            // Server ids are copied on each change, so later actions such as a re-upload have the
            // file id.
            uploadingDocModel.setHomeworkId(updatingDocModel.getHomeworkId());
            uploadingDocModel.setNowState(newState);
            if (uploadingDocModel.getItemView() != null) {
                uploadingDocModel.getItemView().setFileState(uploadingDocModel.getNowState());
            }
            if (errorModel != null) {
                uploadingDocModel.setErrorModel(errorModel);
            }
            // Refreshes only the tab that owns this upload. Rows of other tabs are not rebound.
            if (uploadingDocModel.isHomeWork()) {
                notifyDataWithTab(TabState.HomeworkFile);
            } else if (uploadingDocModel.isCloudFile()) {
                notifyDataWithTab(TabState.CloudFile);
            } else {
                notifyDataWithTab(TabState.DocFile);
            }
        }
    }

    public void addUploadModel(LPUploadingDocumentModel model) {
        // Homework is tested first, so a model flagged both homework and cloud file is queued as
        // homework. Re-adding an existing path replaces its model but keeps its original queue
        // position.
        if (model.isHomework()) {
            mUploadDocQueue.put(model.getFilePath(), new UploadDocModel(model.getFilePath(), true, false));
            notifyDataWithTab(TabState.HomeworkFile);
        } else if (model.isCloudFile()) {
            mUploadDocQueue.put(model.getFilePath(), new UploadDocModel(model.getFilePath(), false, model.isAnimPPT(), true));
            notifyDataWithTab(TabState.CloudFile);
        } else {
            mUploadDocQueue.put(model.getFilePath(), new UploadDocModel(model.getFilePath(), model.isAnimPPT()));
            notifyDataWithTab(TabState.DocFile);
        }
    }

    public void removeUpload(String path) {
        // Removing an unknown path is a no-op and triggers no refresh.
        UploadDocModel removeModel = mUploadDocQueue.remove(path);
        if (removeModel == null) {
            return;
        }
        if (removeModel.isHomeWork()) {
            notifyDataWithTab(TabState.HomeworkFile);
        } else if (removeModel.isCloudFile()) {
            notifyDataWithTab(TabState.CloudFile);
        } else {
            notifyDataWithTab(TabState.DocFile);
        }
    }

    public void updateTabState(TabState tabState) {
        if (mTabState != tabState) {
            mTabState = tabState;
            notifyDataSetChanged();
        }
    }

    // 断网时，将传输中的文件标记为失败
    public void onRoomLoseConnect() {
        // Only entries still Uploading are flipped to failed, with code -1 and a re-upload
        // message. No refresh is triggered here, so the change shows on the next bind or notify.
        for (UploadDocModel model : mUploadDocQueue.values()) {
            if (model.getNowState() == BaseUIConstant.FileUploadState.Uploading) {
                model.setNowState(BaseUIConstant.FileUploadState.UploadFailed);
                LPDocTranslateProgressModel progressModel = new LPDocTranslateProgressModel(-1, context.getString(R.string.base_course_manage_upload_fail_please_reupload));
                model.setErrorModel(progressModel);
            }
        }
    }

    // 文档点击相关监听
    class DocItemClickListener extends BaseCourseWareItemClickListener implements BaseCourseWareFileViewHolder.IOnDocItemClickListener {
        LPCoursewareModel coursewareModel;

        public DocItemClickListener(LPCoursewareModel coursewareModel) {
            this.coursewareModel = coursewareModel;
        }

        @Override
        public void onPlay() {
            if (coursewareModel.coursewareType == LPCoursewareModel.LPCoursewareType.DOC) {
                // checkCanPlay returns 0 when the extension may be opened. Otherwise it returns a
                // string resource id, which is shown as a reminder.
                int checkCode = checkCanPlay(coursewareModel.ext);
                if (checkCode != 0) {
                    courseWareViewListener.onReminderMsg(context.getString(checkCode));
                    return;
                }
            }
            playCourseware(coursewareModel);
        }

        @Override
        public void onDelete(String fileId) {
            if (courseWareViewListener != null) {
                if (coursewareModel.coursewareType == LPCoursewareModel.LPCoursewareType.DOC) {
                    // Documents are deleted by docId with the flag false, while media courseware
                    // is deleted by its number.
                    courseWareViewListener.onDeleteDoc(((LPDocModel) coursewareModel).docId, false);
                } else {
                    courseWareViewListener.onDeleteMediaCourseware(coursewareModel.number);
                }
            }
        }

        @Override
        public void onPreview() {
            // Assumes a document row. A media courseware model would fail this cast.
            presenter.previewDoc((LPDocModel) coursewareModel);
        }
    }

    // 服务器文件点击相关事件
    class CloudItemClickListener extends BaseCourseWareItemClickListener implements BaseCourseWareFileViewHolder.IOnCloudItemClickListener {
        LPCloudFileModel cloudFileModel;

        public CloudItemClickListener(LPCloudFileModel cloudFileModel) {
            this.cloudFileModel = cloudFileModel;
        }

        @Override
        public void onPlay() {
            // Directories only react to onClickDirectory.
            if (cloudFileModel.isDirectory()) {
                return;
            }
            int checkCode = checkCanPlay(cloudFileModel.getFExt());
            if (checkCode != 0) {
                // An extension that fails the check but carries video info is still played,
                // wrapped as media courseware.
                if (cloudFileModel.videoInfo != null) {
                    presenter.playMediaCourseware(new LPMediaCoursewareModel(cloudFileModel));
                } else {
                    courseWareViewListener.onReminderMsg(context.getString(checkCode));
                }
                return;
            }
            // A file id already waiting for its document is not requested again, which avoids
            // duplicate transfers.
            if (mWaitAddToPlayList.contains(cloudFileModel.getFileId()) || presenter == null) {
                return;
            }
            // 转换为普通的课件
            presenter.requestFileTransfer(cloudFileModel, new BaseCourseWareContract.IOnRequestTransferListener() {
                @Override
                public void onSuccess(LPDocModel docModel) {
                    playCourseware(docModel);
                    // Refreshes the cloud tab so rows reflect the transfer.
                    notifyDataWithTab(TabState.CloudFile);
                }

                @Override
                public void onWaitForDocAdd() {
                    // The transferred document has not reached the list yet. updateAllDocList will
                    // play it through checkSyncList when a doc whose docId equals this file id
                    // arrives.
                    mWaitAddToPlayList.add(cloudFileModel.getFileId());
                }
            });
        }

        @Override
        public void onDelete(String id) {
            courseWareViewListener.onDeleteCloudFile(cloudFileModel);
        }

        @Override
        public void onPreview() {

        }

        @Override
        public void onClickDirectory() {
            if (!cloudFileModel.isDirectory()) {
                return;
            }
            // 进入文件夹
            presenter.requestCloudFileInDir(cloudFileModel);
        }
    }

    // 文件传输列表点击事件
    class UploadItemClickListener implements BaseCourseWareFileViewHolder.IOnUploadItemClickListener {
        /**
         * Holds the queue entry itself, so actions use its path and flags as they are when
         * clicked.
         */
        private UploadDocModel uploadDocModel;

        public UploadItemClickListener(UploadDocModel uploadDocModel) {
            this.uploadDocModel = uploadDocModel;
        }

        @Override
        public void onPlay() {

        }

        @Override
        public void onDelete(String fileId) {
            // Removes the row locally only. Compare onCancelUpload, which also tells the presenter
            // to stop the upload.
            removeUpload(uploadDocModel.getPath());
        }

        @Override
        public void onPreview() {

        }

        @Override
        public void onUploadByNormal() {
            if (presenter != null) {
                // Resends the same file with the flag false.
                presenter.sendPPTDocument(uploadDocModel.getPath(), false);
            }
        }

        @Override
        public void onReUpload(String fileId) {
            if (courseWareViewListener != null) {
                // Deletes the document created by the failed attempt, with the flag true, before
                // sending the file again with its original anim flag.
                courseWareViewListener.onDeleteDoc(fileId, true);
            }
            if (presenter != null) {
                presenter.sendPPTDocument(uploadDocModel.getPath(), uploadDocModel.isAnim());
            }
        }

        @Override
        public void onCancelUpload() {
            // The local row is removed first, so the refresh happens before the presenter cancels.
            // The listener and the presenter are not null-checked here.
            removeUpload(uploadDocModel.getPath());
            courseWareViewListener.onReminderMsg(context.getString(R.string.base_course_manage_cancel_upload));
            presenter.cancelUpload(uploadDocModel.getPath());
        }

        @Override
        public void onCancelTransfer() {
            // Delegated entirely to the view listener, which receives the queue entry.
            courseWareViewListener.onCancelTransfer(uploadDocModel);
        }
    }

    // 作业item事件
    class HomeworkItemClickListener extends BaseCourseWareItemClickListener implements BaseCourseWareFileViewHolder.IOnHomeworkItemClickListener {
        private LPHomeworkModel homeworkModel;

        public HomeworkItemClickListener(LPHomeworkModel homeworkModel) {
            this.homeworkModel = homeworkModel;
        }

        @Override
        public void onPlay() {
            int checkCode = checkCanPlay(homeworkModel.getFext());
            if (checkCode != 0) {
                courseWareViewListener.onReminderMsg(context.getString(checkCode));
                return;
            }
            // Homework that cannot be previewed, or whose fid is already waiting, is ignored.
            if (!homeworkModel.isCanPreview() ||
                    mWaitAddToPlayList.contains(homeworkModel.getFid()) || presenter == null) {
                return;
            }
            // 转换为普通的课件
            presenter.requestFileTransfer(LPUploadHomeworkModel.copyData(homeworkModel), new BaseCourseWareContract.IOnRequestTransferListener() {
                @Override
                public void onSuccess(LPDocModel docModel) {
                    playCourseware(docModel);
                    notifyDataWithTab(TabState.HomeworkFile);
                }

                @Override
                public void onWaitForDocAdd() {
                    mWaitAddToPlayList.add(homeworkModel.getFid());
                }
            });

        }

        @Override
        public void onDelete(String homeworkId) {
            // An empty id is ignored, so no delete request is sent without a target.
            if (TextUtils.isEmpty(homeworkId)) {
                return;
            }
            courseWareViewListener.onDeleteHomework(homeworkId);
        }

        @Override
        public void onPreview() {
            int checkCode = checkCanPlay(homeworkModel.getFext());
            if (checkCode != 0) {
                courseWareViewListener.onReminderMsg(context.getString(checkCode));
                return;
            }
            // Uses the separate preview wait list, so one homework can have a pending play and a
            // pending preview at the same time.
            if (!homeworkModel.isCanPreview() ||
                    mWaitAddToPreviewList.contains(homeworkModel.getFid()) || presenter == null) {
                return;
            }
            // 转换为普通的课件
            presenter.requestFileTransfer(LPUploadHomeworkModel.copyData(homeworkModel), new BaseCourseWareContract.IOnRequestTransferListener() {
                @Override
                public void onSuccess(LPDocModel docModel) {
                    presenter.previewDoc(docModel);
                    notifyDataWithTab(TabState.HomeworkFile);
                }

                @Override
                public void onWaitForDocAdd() {
                    // When the document arrives later, checkSyncList opens it with previewDoc
                    // instead of playing it.
                    mWaitAddToPreviewList.add(homeworkModel.getFid());
                }
            });
        }


        @Override
        public void onDownload(File file) {
            if (presenter != null) {
                // The holder supplies the target file. Progress comes back through
                // updateDownloadState.
                presenter.downloadHomework(homeworkModel, file);
            }
        }

        @Override
        public void onCancelDownload(File file) {
            if (presenter != null) {
                presenter.cancelDownloadHomework(file);
            }
        }
    }

    private void playCourseware(LPCoursewareModel coursewareModel) {
        if (presenter == null) {
            return;
        }
        // The .bds extension is tested before the courseware type and is handled by playBds. Such
        // a model must be an LPDocModel, or the cast fails.
        if (coursewareModel.ext != null && coursewareModel.ext.endsWith(".bds")) {
            LPDocModel docModel = (LPDocModel) coursewareModel;
            presenter.playBds(docModel);
        } else if (coursewareModel.coursewareType == LPCoursewareModel.LPCoursewareType.DOC) {
            LPDocModel docModel = (LPDocModel) coursewareModel;
            // Images go to the image path only when the presenter does not allow images to show as
            // documents. Otherwise they open like any other document.
            if (FileUtils.isImageFile(docModel.ext) &&
                    !presenter.enableImageShowAsDoc()) {
                LPUploadDocModel uploadDocModel = new LPUploadDocModel();
                // A zero width is treated as no size known, and the fallback is a 100 dp square. A
                // known size is truncated to int.
                if (docModel.width != 0) {
                    uploadDocModel.width = (int) docModel.width;
                    uploadDocModel.height = (int) docModel.height;
                } else {
                    int size = UtilsKt.getDp(100);
                    uploadDocModel.width = size;
                    uploadDocModel.height = size;
                }
                uploadDocModel.url = docModel.url;
                try {
                    // A docId that is not numeric, such as "abc", gives fileId 0.
                    uploadDocModel.fileId = Long.parseLong(docModel.docId);
                } catch (NumberFormatException e) {
                    uploadDocModel.fileId = 0L;
                    e.printStackTrace();
                }
                if (courseWareViewListener != null) {
                    courseWareViewListener.onPlayImg(uploadDocModel);
                }
            } else if (!presenter.playDoc(docModel)) {
                return;
            }
            // Reached after both the image path and a successful playDoc, so either way the user
            // sees the opened-document reminder.
            if (courseWareViewListener != null) {
                courseWareViewListener.onReminderMsg(context.getString(R.string.base_course_manage_has_open_doc));
            }
        } else {
            // Any non-document type is assumed to be media courseware.
            presenter.playMediaCourseware((LPMediaCoursewareModel) coursewareModel);
        }
    }


    /**
     * Clears queues, search state and pending requests, then drops the presenter. Listener paths
     * that check the presenter stop forwarding afterwards.
     */
    public void destroy() {
        mCoursewareList.clear();
        mHomeworkModelList.clear();
        mHomeworkSearchRstList.clear();
        mUploadDocQueue.clear();
        downloadHomeworkQueue.clear();
        mIsOnSearching = false;
        docSearchKeyword = "";
        mWaitAddToPlayList.clear();
        mWaitAddToPreviewList.clear();
        presenter = null;
    }
}
