// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

/** Who answered the roll call (ackList) and who did not (nackList). */
public class LPRoomRollCallResultModel {
    public List<User> ackList = new ArrayList<>();
    public List<User> nackList = new ArrayList<>();

    public static class User {
        public String name;
    }
}
