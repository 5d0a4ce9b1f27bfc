// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();

    /** The group number as text ("0" for the whole room). */
    String getGroup();
}
