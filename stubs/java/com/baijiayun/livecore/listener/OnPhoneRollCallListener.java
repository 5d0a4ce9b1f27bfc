// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.listener;

public interface OnPhoneRollCallListener {
    void onRollCall(int time, RollCall rollCall);
    void onRollCallTimeOut();

    /** Answers the roll call for the current user. */
    interface RollCall { void call(); }
}
