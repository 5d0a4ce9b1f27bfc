// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPDocModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The room's documents and homework; requests emit what they find. */
public class DocListVM {
    private final List<LPDocModel> docs = new ArrayList<>();
    private final List<LPHomeworkModel> homework = new ArrayList<>();
    private final PublishSubject<List<LPDocModel>> refreshDocList = PublishSubject.create();
    private final PublishSubject<List<LPHomeworkModel>> homeworkList = PublishSubject.create();

    public void requestDocAllReq() { refreshDocList.onNext(new ArrayList<>(docs)); }
    /** Homework whose name holds the keyword ("" for all). */
    public void requestHomeworkAllList(String keyword) {
        List<LPHomeworkModel> list = new ArrayList<>();
        for (LPHomeworkModel h : homework) if (keyword == null || (h.getName() != null && h.getName().contains(keyword))) list.add(h);
        homeworkList.onNext(list);
    }
    public List<LPDocModel> getDocList() { return docs; }
    public Observable<List<LPDocModel>> getObservableOfRefreshDocList() { return refreshDocList; }
    public Observable<List<LPHomeworkModel>> getObservableOfHomeworkList() { return homeworkList; }

    // what others upload (RoomFeed)
    public void onDocs(List<LPDocModel> list) { docs.clear(); docs.addAll(list); refreshDocList.onNext(new ArrayList<>(docs)); }
    public void onHomework(List<LPHomeworkModel> list) { homework.clear(); homework.addAll(list); }
}
