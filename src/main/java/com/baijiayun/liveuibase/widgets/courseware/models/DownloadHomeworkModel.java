/*
 * Holds the download state of one homework file together with the list row that shows it.
 */
package com.baijiayun.liveuibase.widgets.courseware.models;

import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.widgets.courseware.BaseCourseWareFileViewHolder;

public class DownloadHomeworkModel {
    LPHomeworkModel homeworkModel;
    float progress;
    /**
     * Starts as NotExit, and callers move it to other states with setDownloadState.
     */
    BaseUIConstant.HomeworkDownloadState downloadState = BaseUIConstant.HomeworkDownloadState.NotExit;
    BaseCourseWareFileViewHolder itemView;
    public DownloadHomeworkModel(LPHomeworkModel homeworkModel, BaseCourseWareFileViewHolder itemView) {
        // Progress is -1 until setProgress is first called.
        this.progress = -1;
        this.homeworkModel = homeworkModel;
        this.itemView = itemView;
    }

    public LPHomeworkModel getHomeworkModel() {
        return homeworkModel;
    }

    public BaseCourseWareFileViewHolder getItemView() {
        return itemView;
    }

    /**
     * The row can be swapped out, while the homework model stays fixed because it has no setter.
     */
    public void setItemView(BaseCourseWareFileViewHolder itemView) {
        this.itemView = itemView;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public BaseUIConstant.HomeworkDownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(BaseUIConstant.HomeworkDownloadState downloadState) {
        this.downloadState = downloadState;
    }
}
