/*
 * Two edit fields hold the content and the link of one announcement. initInfo fills them from a
 * model, and getNoticeInfo reads them back together with that model's group. The fields are filled
 * by the presenter's subscribe, which onViewCreated calls once the view exists, so setPresenter
 * has to run before the view is created.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.livebase.base.BaseFragment;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.R;

/**
 * Announcement editor: content and link.
 */
public class EditAnnFragment extends BaseFragment implements EditAnnContract.View {
    private EditAnnContract.Presenter presenter;
    private String group;

    @Override
    public int getLayoutId() {
        return R.layout.bjy_fragment_announcement_edit;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        presenter.unSubscribe();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(EditAnnContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initInfo(IAnnouncementModel currentDoc) {
        // The group is kept even when there is no view yet. The edit read back later therefore
        // carries the group of the announcement it started from, and a null model leaves the group
        // null.
        group = currentDoc == null ? null : currentDoc.getGroup();
        // Without a view or a model the fields keep their current text, so a null model does not
        // clear what was typed.
        if (getView() == null || currentDoc == null) {
            return;
        }
        ((EditText) getView().findViewById(R.id.et_announcement_content)).setText(currentDoc.getContent());
        ((EditText) getView().findViewById(R.id.et_announcement_link)).setText(currentDoc.getLink());
    }

    /**
     * Null while the editor has no view.
     */
    @Override
    public NoticeInfo getNoticeInfo() {
        if (getView() == null) {
            return null;
        }
        NoticeInfo info = new NoticeInfo();
        info.group = group;
        // The fields are read on each call, so the result is what is typed at that moment.
        info.content = ((EditText) getView().findViewById(R.id.et_announcement_content)).getText().toString();
        info.link = ((EditText) getView().findViewById(R.id.et_announcement_link)).getText().toString();
        return info;
    }
}
