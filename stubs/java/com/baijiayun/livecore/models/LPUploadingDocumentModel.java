// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

/** A local file on its way up; fileId/homeworkId are set once the server has it. */
public class LPUploadingDocumentModel {
    public String filePath;
    public String fileId;
    public String homeworkId;
    public boolean isHomework;
    public boolean isCloudFile;
    public boolean isAnimPPT;

    public String getFilePath() { return filePath; }

    public String getFileId() { return fileId; }

    public String getHomeworkId() { return homeworkId; }

    public boolean isHomework() { return isHomework; }

    public boolean isCloudFile() { return isCloudFile; }

    public boolean isAnimPPT() { return isAnimPPT; }
}
