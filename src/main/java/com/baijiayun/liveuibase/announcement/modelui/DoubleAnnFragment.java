/*
 * Shows up to two announcement sections and keeps the last class announcement and the last group
 * notice it was given. Any change of a notice, the display type or the height redraws both
 * sections through render. The presenter's subscribe, which onViewCreated calls, pushes the type
 * first and then any cached notice, so setPresenter has to run before the view is created. A
 * notice that arrives while there is no view is kept and drawn by the render in onViewCreated.
 */
package com.baijiayun.liveuibase.announcement.modelui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.livebase.base.BaseFragment;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.R;

/**
 * Announcement display: the class announcement (group "0") above the group notice.
 */
public class DoubleAnnFragment extends BaseFragment implements DoubleAnnContract.View {
    private DoubleAnnContract.Presenter presenter;
    private IAnnouncementModel classNotice;
    private IAnnouncementModel groupNotice;
    /**
     * Until setType is called, 1003 draws both sections at wrap-content height.
     */
    private int type = 1003;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Override
    public int getLayoutId() {
        return R.layout.bjy_fragment_announcement_double;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.subscribe();
        render();
    }

    @Override
    public void onDestroyView() {
        presenter.unSubscribe();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(DoubleAnnContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setNoticeInfo(IAnnouncementModel model) {
        // A group of "0", null or "" counts as the class announcement. For example, group "5"
        // replaces the group notice, and a second class announcement replaces the first.
        if ("0".equals(model.getGroup()) || TextUtils.isEmpty(model.getGroup())) {
            classNotice = model;
        } else {
            groupNotice = model;
        }
        render();
    }

    @Override
    public void setType(int type, int height) {
        this.type = type;
        this.height = height;
        render();
    }

    private void render() {
        // Before onViewCreated or after onDestroyView the notices are only stored.
        View root = getView();
        if (root == null) {
            return;
        }
        // Type 1002 passes null for the class section and type 1001 passes null for the group
        // section, and showSection hides a section that gets null.
        showSection(root.findViewById(R.id.ll_announcement_class), R.id.tv_announcement_class_content,
                R.id.tv_announcement_class_link, type != 1002 ? classNotice : null);
        showSection(root.findViewById(R.id.ll_announcement_group), R.id.tv_announcement_group_content,
                R.id.tv_announcement_group_link, type != 1001 ? groupNotice : null);
    }

    private void showSection(View section, int contentId, int linkId, IAnnouncementModel model) {
        // A notice with empty content hides its section just as a missing notice does.
        if (model == null || TextUtils.isEmpty(model.getContent())) {
            section.setVisibility(View.GONE);
            return;
        }
        section.setVisibility(View.VISIBLE);
        // The height given to setType goes to the section container, not to its text views.
        section.getLayoutParams().height = height;
        ((TextView) section.findViewById(contentId)).setText(model.getContent());
        TextView link = section.findViewById(linkId);
        link.setText(model.getLink());
        // The link text is set even when it is empty, but its view is gone in that case.
        link.setVisibility(TextUtils.isEmpty(model.getLink()) ? View.GONE : View.VISIBLE);
    }
}
