// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.file.homework;

import java.util.ArrayList;
import java.util.List;

public class LPResHomeworkAllModel {
    public List<LPHomeworkModel> homeworkModelList = new ArrayList<>();

    public List<LPHomeworkModel> getHomeworkModelList() { return homeworkModelList; }
}
