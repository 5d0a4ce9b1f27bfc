// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.graphiclive;

import java.util.List;

/** A post of a graphic (text and picture) live. */
public class LPGraphicLiveContentModel {
    public String graphicId;
    /** HTML */
    public String content;
    /** "yyyy-MM-dd HH:mm:ss" */
    public String createTime;
    public List<String> imageUrls;
}
