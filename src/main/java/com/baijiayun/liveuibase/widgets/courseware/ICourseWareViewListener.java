/*
 * Callbacks a courseware view raises to its host, covering closing, reminders, deletion of each
 * kind of file, cancelling transfers, the homework upload switch and paging by lastId.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

public interface ICourseWareViewListener {
    void onClose();

    void onPlayImg(LPUploadDocModel uploadDocModel);

    void onReminderMsg(String message);

    void onRemindHomeworkSupport();

    void onDeleteDoc(String docId, boolean isEnableGroup);

    void onDeleteMediaCourseware(String docId);

    void onDeleteCloudFile(LPCloudFileModel fileModel);

    void onDeleteHomework(String homeworkId);

    void onCancelTransfer(UploadDocModel uploadDocModel);

    void onUpdateAllowUploadHomework(boolean allowUpload);

    void requestLoadNextPage(String lastId);
}
