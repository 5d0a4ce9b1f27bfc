// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;

public class LPHomeworkModel {
    public String homeworkId;
    public String fid;
    public String name;
    /** e.g. ".pdf" */
    public String fext;
    public long size;
    /** seconds */
    public long lastModifiedTime;
    public int bindSource;
    public boolean canPreview;
    public boolean isAnim;
    public LPUploadHomeworkUserModel userModel;

    public String getHomeworkId() { return homeworkId; }

    public String getFid() { return fid; }

    public String getName() { return name; }

    public String getFext() { return fext; }

    public long getSize() { return size; }

    public long getLastModifiedTime() { return lastModifiedTime; }

    public int getBindSource() { return bindSource; }

    public boolean isCanPreview() { return canPreview; }

    public boolean isAnim() { return isAnim; }

    public LPUploadHomeworkUserModel getUserModel() { return userModel; }
}
