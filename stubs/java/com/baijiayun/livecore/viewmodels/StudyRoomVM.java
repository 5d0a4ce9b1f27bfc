// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

public class StudyRoomVM {
    /** Room setting. */
    public boolean studyRoom;

    public boolean isStudyRoom() { return studyRoom; }
}
