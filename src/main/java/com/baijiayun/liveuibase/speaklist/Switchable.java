package com.baijiayun.liveuibase.speaklist;

import android.view.View;

/**
 * Something shown in one of the switchable places (see SwitchableStatus) that can move between
 * them: the courseware, the placeholder and the speakers' videos.
 */
public interface Switchable extends SpeakItem {

    View getView();

    SwitchableType getSwitchableType();

    SwitchableStatus getSwitchableStatus();

    void setSwitchableStatus(SwitchableStatus status);

    boolean isPlaceholderItem();

    boolean isInFullScreen();

    void switchToFullScreen(boolean isFullScreen);

    void switchToMaxScreen();

    /**
     * Takes the place of switchable (the main video slot unless that one is in max screen).
     */
    void replaceVideoSync(Switchable switchable);

    void showOptionDialog();

    /**
     * Swaps this item with the courseware in the max-screen area.
     */
    void switchPPTVideoSync();
}
