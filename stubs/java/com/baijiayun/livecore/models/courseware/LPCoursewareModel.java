// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.courseware;

import com.baijiayun.livecore.models.LPUploadDocumentUserModel;

/** A file in the room's courseware list: a document (LPDocModel) or a media file (LPMediaCoursewareModel). */
public class LPCoursewareModel {
    public enum LPCoursewareType { DOC, MEDIA }

    public LPCoursewareType coursewareType;
    public String name;
    /** e.g. ".pdf" */
    public String ext;
    public String number;
    public long size;
    /** seconds */
    public long lastModified;
    /** 1: bound to the room by its owner, 0: uploaded in class. */
    public int bindSource;
    public LPUploadDocumentUserModel userModel;
}
