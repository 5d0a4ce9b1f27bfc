package com.baijiayun.liveuibase.announcement;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.base.RouterListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The live room's presenter of the announcement window: follows the room's announcement, and lets
 * teachers and assistants change it.
 */
public class AnnouncementPresenter implements AnnouncementContract.Presenter {
    private final AnnouncementContract.View view;
    private final RouterListener router;
    private Disposable disposable;
    private IAnnouncementModel announcement;

    public AnnouncementPresenter(AnnouncementContract.View view, RouterListener router) {
        this.view = view;
        this.router = router;
    }

    @Override
    public boolean canOperateNotice() {
        LiveRoom liveRoom = router.getLiveRoom();
        return liveRoom.isTeacherOrAssistant() || liveRoom.isGroupTeacherOrAssistant();
    }

    @Override
    public RouterListener getRouter() {
        return router;
    }

    @Override
    public void saveAnnouncement(String content, String link) {
        router.getLiveRoom().requestAnnouncementChange(content, link);
    }

    /**
     * A user outside the groups sees the class announcement only; a group member sees both.
     */
    @Override
    public void switchUI() {
        int groupId = router.getLiveRoom().getCurrentUser().getGroup();
        view.showCurrUI(groupId == 0 ? 1001 : 1003, groupId);
        // The fresh UI gets the announcement the room already has.
        if (announcement != null) view.setNoticeInfo(announcement);
    }

    @Override
    public void subscribe() {
        disposable = router.getLiveRoom().getObservableOfAnnouncementChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> view.setNoticeInfo(announcement = model));
    }

    @Override
    public void unSubscribe() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void destroy() {
        unSubscribe();
    }
}
