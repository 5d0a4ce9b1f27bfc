/*
 * Contract pairing an announcement view with a presenter that adds nothing to BasePresenter; the
 * view receives an announcement model plus a type and a height.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import com.baijiayun.livebase.base.BasePresenter;
import com.baijiayun.livebase.base.BaseView;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;

public class DoubleAnnContract {
    public interface Presenter extends BasePresenter {}
    public interface View extends BaseView<Presenter> {
        void setNoticeInfo(IAnnouncementModel model);
        void setType(int type, int height);

    }
}
