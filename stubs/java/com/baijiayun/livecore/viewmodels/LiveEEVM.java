// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPRoomInfo;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Graphic live: the host's posts, oldest first, in pages from 1 (oldest) to the newest. */
public class LiveEEVM {
    public static final int PAGE_SIZE = 20;
    private final LPRoomInfo roomInfo;
    private final List<LPGraphicLiveContentModel> posts = new ArrayList<>();
    private final PublishSubject<LPGraphicConfigModel> configChange = PublishSubject.create();
    private final PublishSubject<LPGraphicLiveContentModel> newMessage = PublishSubject.create();
    private final PublishSubject<LPGraphicLiveContentModel> deleteMessage = PublishSubject.create();

    public LiveEEVM(LPRoomInfo roomInfo) { this.roomInfo = roomInfo; }

    public LPGraphicConfigModel getGraphicConfig() { return roomInfo.graphicLiveConfig; }

    /** One page of posts; page 0 asks for the newest page. */
    public Observable<LPGraphicLiveDataModel> requestGraphicLiveData(int page) {
        return Observable.fromCallable(() -> {
            LPGraphicLiveDataModel data = new LPGraphicLiveDataModel();
            int pages = Math.max(1, (posts.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            data.page = page <= 0 || page > pages ? pages : page;
            int from = (data.page - 1) * PAGE_SIZE;
            data.list = new ArrayList<>(posts.subList(from, Math.min(from + PAGE_SIZE, posts.size())));
            return data;
        });
    }

    public Observable<LPGraphicConfigModel> getObservableOfGraphicLiveConfigChange() { return configChange; }
    public Observable<LPGraphicLiveContentModel> getObservableOfGraphicLiveNewMessage() { return newMessage; }
    public Observable<LPGraphicLiveContentModel> getObservableOfGraphicLiveDeleteMessage() { return deleteMessage; }

    // the host's doings (RoomFeed)
    public void onConfig(LPGraphicConfigModel config) { roomInfo.graphicLiveConfig = config; configChange.onNext(config); }
    public void onPost(LPGraphicLiveContentModel post) { posts.add(post); newMessage.onNext(post); }
    public void onDeletePost(LPGraphicLiveContentModel post) { posts.remove(post); deleteMessage.onNext(post); }
}
