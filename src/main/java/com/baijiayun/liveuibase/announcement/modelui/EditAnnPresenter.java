/*
 * Holds the announcement to edit and hands it to the fragment on subscribe and on each
 * setNoticeInfo, and each call refills the fields. getNotice returns what the fields hold now, not
 * the stored model, so it is null while the fragment has no view.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import com.baijiayun.livecore.models.imodels.IAnnouncementModel;

/**
 * Fills the editor from the current announcement (null: empty editor) and reads the edit back.
 */
public class EditAnnPresenter implements EditAnnContract.Presenter, IAnnouncementUI {
    private final EditAnnContract.View view;
    private IAnnouncementModel model;

    public EditAnnPresenter(EditAnnFragment view, IAnnouncementModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void subscribe() {
        view.initInfo(model);
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void destroy() {
        model = null;
    }

    @Override
    public void setNoticeInfo(IAnnouncementModel model) {
        this.model = model;
        view.initInfo(model);
    }

    @Override
    public NoticeInfo getNotice() {
        return view.getNoticeInfo();
    }
}
