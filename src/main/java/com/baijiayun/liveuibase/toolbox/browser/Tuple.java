/*
 * Holds values for listeners: either a document id with an H5 flag, or a "move" or "scale" action
 * with a window id and two ints, which are position for a move and size for a scale.
 */
package com.baijiayun.liveuibase.toolbox.browser;

public class Tuple {
    public static final String PPT_WINDOW_MOVE = "move";
    public static final String PPT_WINDOW_SCALE = "scale";
    public int width;
    public int height;
    public String docId;
    public boolean isH5PPT;
    public String action;

    public Tuple(String docId) {
        this(docId, false);
    }
    public Tuple(String docId, boolean isH5PPT) {
        this.docId = docId;
        this.isH5PPT = isH5PPT;
    }

    public Tuple(String action, String docId, int width, int height) {
        this.action = action;
        this.docId = docId;
        this.width = width;
        this.height = height;
    }
}
