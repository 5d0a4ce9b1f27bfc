/*
 * Caches the last notice given to it and forwards it to the fragment. On subscribe it pushes its
 * fixed type with a wrap-content height and then the cached notice, so a recreated view gets back
 * what it showed. getNotice copies the cached notice into a NoticeInfo.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import android.view.ViewGroup;

import com.baijiayun.livecore.models.imodels.IAnnouncementModel;

/**
 * Shows the class announcement and/or the group notice. type: 1001 class announcement only,
 * 1002 group notice only, 1003 both; groupId is the group whose notice this presenter shows.
 */
public class DoubleAnnPresenter implements DoubleAnnContract.Presenter, IAnnouncementUI {
    private final DoubleAnnContract.View view;
    private final int type;
    private final int groupId;
    private IAnnouncementModel model;

    public DoubleAnnPresenter(DoubleAnnFragment view, int type, int groupId) {
        this.view = view;
        this.type = type;
        this.groupId = groupId;
    }

    @Override
    public void subscribe() {
        view.setType(type, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (model != null) {
            view.setNoticeInfo(model);
        }
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void destroy() {
        // Once the model is dropped, a later subscribe shows no notice and getNotice returns null.
        model = null;
    }

    @Override
    public void setNoticeInfo(IAnnouncementModel model) {
        this.model = model;
        view.setNoticeInfo(model);
    }

    @Override
    public NoticeInfo getNotice() {
        // Returns null until a notice has been given, and again after destroy.
        if (model == null) {
            return null;
        }
        NoticeInfo info = new NoticeInfo();
        info.group = model.getGroup();
        info.content = model.getContent();
        info.link = model.getLink();
        return info;
    }
}
