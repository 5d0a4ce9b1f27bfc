// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.courseware;

import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;

public class LPMediaCoursewareModel extends LPCoursewareModel {
    public LPMediaCoursewareModel(LPCloudFileModel file) {
        coursewareType = LPCoursewareType.MEDIA;
        name = file.getName();
        ext = file.getFExt();
        number = file.getFileId();
        size = file.getSize();
        lastModified = file.getCreateTime();
    }
}
