// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.graphiclive;

import java.util.List;

/** One page of posts; page 1 is the oldest. */
public class LPGraphicLiveDataModel {
    public int page;
    public List<LPGraphicLiveContentModel> list;
}
