package com.baijiayun.liveuibase.widgets.courseware.models;

/**
 * The courseware window's tabs: room documents, homework and cloud files.
 */
public enum TabState {
    DocFile,
    HomeworkFile,
    CloudFile
}
