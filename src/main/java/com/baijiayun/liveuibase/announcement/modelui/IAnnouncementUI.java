/*
 * Lets a UI take an announcement model in and return edits as NoticeInfo.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import com.baijiayun.livecore.models.imodels.IAnnouncementModel;

public interface IAnnouncementUI {
    void setNoticeInfo(IAnnouncementModel model);
    NoticeInfo getNotice();
}
