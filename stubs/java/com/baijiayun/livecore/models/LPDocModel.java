// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.courseware.LPCoursewareModel;

import java.util.Objects;

/** A document courseware; equal when the doc ids are. */
public class LPDocModel extends LPCoursewareModel {
    public String docId;
    public int width;
    public int height;
    public String url;
    /** Non-empty for animated PPT. */
    public String pptUrl;
    public boolean isEnableRecord;

    public LPDocModel() {
        coursewareType = LPCoursewareType.DOC;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LPDocModel && Objects.equals(docId, ((LPDocModel) o).docId);
    }

    @Override
    public int hashCode() { return docId == null ? 0 : docId.hashCode(); }
}
