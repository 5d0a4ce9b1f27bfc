// Stand-in for the maker's dialog library (com.baijia.bjydialog), which can't be had: which button was pressed.
package com.baijia.bjydialog;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
