// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.file.cloudfile;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.models.file.IFileModel;

public class LPCloudFileModel implements IFileModel {
    public String fileId;
    public String name;
    /** e.g. ".mp4" */
    public String fExt;
    public LPConstants.LPFileType fileType;
    public long size;
    /** seconds */
    public long createTime;
    public boolean isDirectory;
    public boolean isPublicFile;
    /** The search word that listed this directory, if any. */
    public String searchKey;
    /** Non-null for audio/video files. */
    public Object videoInfo;

    public String getFileId() { return fileId; }

    public String getName() { return name; }

    public String getFExt() { return fExt; }

    public LPConstants.LPFileType getFileType() { return fileType; }

    public long getSize() { return size; }

    public long getCreateTime() { return createTime; }

    public boolean isDirectory() { return isDirectory; }

    public boolean isPublicFile() { return isPublicFile; }

    public String getSearchKey() { return searchKey; }
}
