/*
 * Declares the contract between a courseware presenter and its view, plus a callback for file
 * transfer requests. The view asks the presenter to upload images, documents, cloud files and
 * homework, to play or preview documents, and to fetch cloud folders and homework lists. The
 * presenter answers through the view methods with upload, translate and download progress and with
 * refreshed lists. Upload and translate updates are keyed by local file path, and download updates
 * by document id. subscribe hands the presenter the LiveRoom it works against, and unSubscribe and
 * destroy end that link.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPDocModel;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.IFileModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BaseCourseWareContract {
    /**
     * Outcome callback for requestFileTransfer: onSuccess hands over the resulting document model,
     * while onWaitForDocAdd is the other outcome and carries no document.
     */
    public interface IOnRequestTransferListener {
        void onSuccess(LPDocModel docModel);

        void onWaitForDocAdd();
    }

    public interface BaseCourseWarePresenter {
        LPConstants.LPRoomType getRoomType();

        void sendImageShape(String path, boolean isAnim);

        void sendChatImageShape(String path);

        void sendPPTDocument(String path, boolean isAnim);

        void cancelUpload(String filePath);

        void sendPPTCloudFile(String fid, boolean isAnim, boolean isHomeWork);

        void sendHomeWork(String path, boolean isAnim);

        void deleteHomework(String homeworkId, LPUploadHomeworkUserModel userModel);

        void deleteTranslating(UploadDocModel uploadDocModel);

        void downloadHomework(LPHomeworkModel homeworkModel, File openFolder);

        void requestCloudFileInDir(LPCloudFileModel parent);

        void requestSearchHomework(String keyword);

        void cancelDownloadHomework(File file);

        void requestHomeworkSupport();

        void requestFileTransfer(IFileModel fileModel, IOnRequestTransferListener listener);

        /**
         * Unlike the other play methods this one returns a boolean, so the caller can tell whether
         * the document was played.
         */
        boolean playDoc(LPDocModel docModel);

        void playMediaCourseware(LPMediaCoursewareModel coursewareModel);

        void playBds(LPDocModel docModel);

        void previewDoc(LPDocModel docModel);

        boolean enableImageShowAsDoc();

        void subscribe(LiveRoom liveRoom);

        void unSubscribe();

        void destroy();

    }

    public interface BaseCourseWareView {
        /**
         * Returns a boolean so the presenter can learn whether the view accepted the new upload
         * entry.
         */
        boolean addUploadModel(LPUploadingDocumentModel uploadingDocumentModel);

        void removeUploadDocument(String filePath);

        void uploadProgress(String filePath, int progress);

        void startTranslate(LPUploadingDocumentModel uploadingDocumentModel);

        void translateProgress(String filePath, int translateProgress);

        void uploadFailure(LPUploadingDocumentModel uploadingDocumentModel, String msg);

        void translateFailure(LPUploadingDocumentModel uploadingDocumentModel, LPDocTranslateProgressModel failureModel);

        void onDownloadSuccess(String docId);

        void onDownloadProgress(String docId, float progress);

        void onDownloadFailed(String docId, String msg);

        /**
         * docList is marked NotNull, so an empty list rather than null stands for no documents;
         * the same holds for allModel in updateAllHomework.
         */
        void updateAllDocList(@NotNull List<LPDocModel> docList);

        void updateMediaCoursewareList(List<LPMediaCoursewareModel> models);

        void updateAllHomework(@NotNull LPResHomeworkAllModel allModel);

        void updateHomeworkSearchRst(LPResHomeworkAllModel homeworkAllModel);

        void updateAllCloudFile(List<LPCloudFileModel> fileModels);

        void updateHomeworkSupport(boolean isSupport);

        void updateAllowUpdateHomework(boolean isAllow);

        void updateCloudDirRecord(List<LPCloudFileModel> records);
    }
}
