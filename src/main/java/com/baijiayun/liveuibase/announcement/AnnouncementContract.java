package com.baijiayun.liveuibase.announcement;

import androidx.annotation.StringRes;

import com.baijiayun.livebase.base.BasePresenter;
import com.baijiayun.livebase.base.BaseView;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.base.RouterListener;

/**
 * Announcement window contract: the window shows, the presenter loads, saves and picks the UI.
 */
public class AnnouncementContract {
    public interface View extends BaseView<Presenter> {
        void editButtonEnable(boolean enable, @StringRes int resourceId);

        void showBlankTips();

        /**
         * 1 selects the announcement title, any other value the group notice title.
         */
        void setTitle(int id);

        void showCurrUI(int type, int groupId);

        void setNoticeInfo(IAnnouncementModel model);
    }

    public interface Presenter extends BasePresenter {
        boolean canOperateNotice();

        RouterListener getRouter();

        void saveAnnouncement(String content, String link);

        void switchUI();
    }
}
