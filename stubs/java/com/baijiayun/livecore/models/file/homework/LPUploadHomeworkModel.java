// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.file.IFileModel;

/** A homework file handed on for transfer into the courseware list. */
public class LPUploadHomeworkModel implements IFileModel {
    public String homeworkId;
    public String fid;
    public String name;
    public String fext;
    public long size;

    public static LPUploadHomeworkModel copyData(LPHomeworkModel homework) {
        LPUploadHomeworkModel m = new LPUploadHomeworkModel();
        m.homeworkId = homework.getHomeworkId();
        m.fid = homework.getFid();
        m.name = homework.getName();
        m.fext = homework.getFext();
        m.size = homework.getSize();
        return m;
    }
}
