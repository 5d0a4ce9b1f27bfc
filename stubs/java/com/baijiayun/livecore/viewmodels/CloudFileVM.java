// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The organisation's cloud files (one level), searched by name; each request emits the files shown. */
public class CloudFileVM {
    private final List<LPCloudFileModel> files = new ArrayList<>();
    private final List<LPCloudFileModel> dirRecord = new ArrayList<>();
    private String keyword = "";
    private final PublishSubject<List<LPCloudFileModel>> shown = PublishSubject.create();

    public void requestCloudFileAll() { keyword = ""; dirRecord.clear(); show(); }
    public void onRefresh() { show(); }
    public void requestSearchFile(String keyword, boolean fromStart) { this.keyword = keyword == null ? "" : keyword; show(); }
    /** Every file is in memory, so the next page holds nothing new. */
    public void loadNextPage(String keyword) { }
    public void requestBackDirRecord(int index) { while (dirRecord.size() > index + 1) dirRecord.remove(dirRecord.size() - 1); show(); }
    public List<LPCloudFileModel> getDirRecord() { return dirRecord; }
    public Observable<List<LPCloudFileModel>> getObservableOfCloudFiles() { return shown; }

    private void show() {
        List<LPCloudFileModel> list = new ArrayList<>();
        for (LPCloudFileModel f : files) if (f.getName() != null && f.getName().contains(keyword)) list.add(f);
        shown.onNext(list);
    }

    // files others upload (RoomFeed)
    public void onFiles(List<LPCloudFileModel> list) { files.clear(); files.addAll(list); }
}
