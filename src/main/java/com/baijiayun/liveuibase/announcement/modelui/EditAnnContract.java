/*
 * Contract for editing an announcement: the view is filled from the current model and hands the
 * edited text back as a NoticeInfo, while OnAnnEditListener reports success, error or
 * cancellation.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import com.baijiayun.livebase.base.BasePresenter;
import com.baijiayun.livebase.base.BaseView;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;

public class EditAnnContract {

    public interface Presenter extends BasePresenter {}

    public interface View extends BaseView<Presenter> {
        void initInfo(IAnnouncementModel currentDoc);
        NoticeInfo getNoticeInfo();
    }

    public interface OnAnnEditListener{
        void Success();
        void onError();
        void cancel();
    }
}
