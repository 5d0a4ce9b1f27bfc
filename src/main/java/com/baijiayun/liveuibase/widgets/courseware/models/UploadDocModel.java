/*
 * Tracks one file being uploaded as courseware, homework or a cloud file, along with its list row
 * and its upload state. The path and the three flags are fixed at construction. The state, error
 * model, file id, homework id and row are filled in later through setters.
 */
package com.baijiayun.liveuibase.widgets.courseware.models;

import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareFileViewHolder;

public class UploadDocModel {
    String path;
    boolean isHomeWork;
    boolean isCloudFile;
    boolean isAnim;
    String fileId;
    BaseCourseWareFileViewHolder itemView;
    /**
     * Every new entry starts in Uploading, and errorModel, fileId and homeworkId stay null until
     * they are set.
     */
    BaseUIConstant.FileUploadState nowState = BaseUIConstant.FileUploadState.Uploading;
    LPDocTranslateProgressModel errorModel;
    String homeworkId;


    /**
     * Shortest form, for an entry that is neither homework nor a cloud file. The constructors
     * chain down to the four-argument one, and only that one assigns the fields.
     */
    public UploadDocModel(String path, boolean isAnim) {
        this(path, false, isAnim);
    }

    /**
     * Homework form, still not a cloud file.
     */
    public UploadDocModel(String path, boolean isHomeWork, boolean isAnim) {
        this(path, isHomeWork, isAnim, false);
    }

    public UploadDocModel(String path, boolean isHomeWork, boolean isAnim, boolean isCloudFile) {
        this.path = path;
        this.isHomeWork = isHomeWork;
        this.isAnim = isAnim;
        this.isCloudFile = isCloudFile;
    }

    public String getPath() {
        return path;
    }

    public boolean isHomeWork() {
        return isHomeWork;
    }

    public boolean isCloudFile() {
        return isCloudFile;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void setItemView(BaseCourseWareFileViewHolder itemView) {
        this.itemView = itemView;
    }

    public BaseCourseWareFileViewHolder getItemView() {
        return itemView;
    }

    public void setNowState(BaseUIConstant.FileUploadState nowState) {
        this.nowState = nowState;
    }

    public BaseUIConstant.FileUploadState getNowState() {
        return nowState;
    }

    public void setErrorModel(LPDocTranslateProgressModel errorModel) {
        this.errorModel = errorModel;
    }

    public LPDocTranslateProgressModel getErrorModel() {
        return errorModel;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }
}
