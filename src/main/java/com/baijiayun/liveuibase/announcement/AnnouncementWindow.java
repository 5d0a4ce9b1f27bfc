/*
 * Shows the room announcement inside a pop-up window and swaps one fragment at a time into
 * R.id.fl_announcement as the presenter asks. Fragment and presenter are kept as a pair: a
 * blank-tips view, a read-only DoubleAnnFragment for announcement types 1001 to 1003, or an
 * EditAnnFragment opened by the edit button. The window's presenter must be set by setPresenter
 * before any button is used, because each click handler calls it. Sending an edit saves it through
 * the presenter, then asks it to switch back to the read-only view.
 */
package com.baijiayun.liveuibase.announcement;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.livebase.base.BaseFragment;
import com.baijiayun.livebase.base.BasePresenter;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.announcement.modelui.BlankTipsFragment;
import com.baijiayun.liveuibase.announcement.modelui.DoubleAnnContract;
import com.baijiayun.liveuibase.announcement.modelui.DoubleAnnFragment;
import com.baijiayun.liveuibase.announcement.modelui.DoubleAnnPresenter;
import com.baijiayun.liveuibase.announcement.modelui.EditAnnContract;
import com.baijiayun.liveuibase.announcement.modelui.EditAnnFragment;
import com.baijiayun.liveuibase.announcement.modelui.EditAnnPresenter;
import com.baijiayun.liveuibase.announcement.modelui.IAnnouncementUI;
import com.baijiayun.liveuibase.announcement.modelui.NoticeInfo;
import com.baijiayun.liveuibase.base.BaseWindow;

public class AnnouncementWindow extends BaseWindow implements AnnouncementContract.View {

    private AnnouncementContract.Presenter mPresenter;
    protected FragmentManager mFragmentManager;
    /**
     * The current fragment and its presenter are replaced together. The send button reads
     * mCurrPresenter as an IAnnouncementUI.
     */
    private BaseFragment mCurrFragment;
    private BasePresenter mCurrPresenter;
    /**
     * This is the announcement for the user's own group, handed to EditAnnPresenter when editing
     * begins. It is null after showBlankTips.
     */
    private IAnnouncementModel mIAnnModel;

    public AnnouncementWindow(Context context, FragmentManager fragmentManager) {
        super(context);
        this.mFragmentManager = fragmentManager;
        initView();
    }

    @Override
    protected View onCreateView(Context context) {
        setNeedShowShadow(true);
        // Passes touches to the window.
        allowTouch = true;
        return View.inflate(context, getLayoutId(), null);
    }

    protected int getLayoutId() {
        return R.layout.bjy_dialog_announcement;
    }

    protected void initView() {
        // Starting state: the edit button is shown and the cancel/send bar is hidden. The edit
        // click handler swaps them.
        $.id(R.id.tv_announcement_edit_button).visible();
        $.id(R.id.tv_announcement_edit_layout).gone();
        $.id(R.id.tv_announcement_edit_button).clicked(v -> {
            // A user without notice permission only gets a toast, and the current fragment stays.
            if (!mPresenter.canOperateNotice()) {
                showToastMessage(getString(R.string.live_room_notice_permission_forbid));
            } else {
                if (mCurrFragment != null) {
                    removeFragment(mCurrFragment);
                }
                mCurrFragment = null;
                mCurrPresenter = null;
                mCurrFragment = new EditAnnFragment();
                mCurrPresenter = new EditAnnPresenter((EditAnnFragment)mCurrFragment, mIAnnModel);
                ((EditAnnFragment) mCurrFragment).setPresenter((EditAnnContract.Presenter) mCurrPresenter);
                showFragment(mCurrFragment);
                // A teacher or assistant gets the room announcement title (1); anyone else gets
                // the group notice title (2).
                if (mPresenter.getRouter().getLiveRoom().isTeacherOrAssistant()) {
                    setTitle(1);
                } else {
                    setTitle(2);
                }
                // invisible, not gone, keeps the button's space, so the header does not shift
                // while the edit bar shows.
                $.id(R.id.tv_announcement_edit_button).invisible();
                $.id(R.id.tv_announcement_edit_layout).visible();
            }
        });
        $.id(R.id.tv_announcement_edit_cancel).clicked(v -> {
            if (mAnnEditListener == null) {
                return;
            }
            mAnnEditListener.cancel();
            setTitle(1);
        });
        $.id(R.id.tv_announcement_edit_send).clicked(v -> {
            NoticeInfo info = ((IAnnouncementUI) mCurrPresenter).getNotice();
            if (info == null) {
                return;
            }
            // A notice with no link may be sent even with empty content. With a link, content is
            // required: link "x" and content "" sends nothing.
            if (TextUtils.isEmpty(info.link)) {
                //不发送链接
            } else {
                if (TextUtils.isEmpty(info.content)) {
                    return;
                }
            }
            // Null fields become "" so saveAnnouncement never gets null text.
            if (info.link == null) {
                info.link = "";
            }
            if (info.content == null) {
                info.content = "";
            }
            mPresenter.saveAnnouncement(info.content, info.link);
            // After saving, the presenter switches back to the read-only view, and the header goes
            // back to its starting state.
            mPresenter.switchUI();
            $.id(R.id.tv_announcement_edit_button).visible();
            $.id(R.id.tv_announcement_edit_layout).gone();
            setTitle(1);
        });
        $.id(R.id.announcement_exit).clicked(v -> {
            routerListener.onDismissAnnouncement();
        });
    }

    private void initDefaultUI() {
        mCurrFragment = new BlankTipsFragment();
        showFragment(mCurrFragment);
    }

    @Override
    public void setPresenter(AnnouncementContract.Presenter presenter) {
        // The blank placeholder is added before subscribing, so the window already shows a
        // fragment when the presenter starts pushing data.
        this.mPresenter = presenter;
        initDefaultUI();
        this.mPresenter.subscribe();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Adding uses commit, while removeFragment uses commitAllowingStateLoss, so a remove after
        // state is saved does not throw.
        fragmentTransaction
                .add(R.id.fl_announcement, fragment)
                .commit();
    }

    protected void removeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void editButtonEnable(boolean enable, @StringRes int resourceId) {
        // resourceId sets the button's label only when it is enabled; when disabled the button is
        // gone.
        if (enable) {
            $.id(R.id.tv_announcement_edit_button).visibility(View.VISIBLE);
            $.id(R.id.tv_announcement_edit_button).text(context.getResources().getString(resourceId));
        } else {
            $.id(R.id.tv_announcement_edit_button).visibility(View.GONE);
        }
    }

    @Override
    public void showBlankTips() {
        removeCurrFragment();
        // Clearing the model means an edit started from the blank view gets a null announcement.
        mIAnnModel = null;
        mCurrFragment = new BlankTipsFragment();
        showFragment(mCurrFragment);
    }

    @Override
    public void setTitle(int id) {
        // Any id other than 1 shows the group notice title.
        if (id == 1) {
            $.id(R.id.tv_announcement_title).text(context.getResources().getString(R.string.live_announcement));
        } else {
            $.id(R.id.tv_announcement_title).text(context.getResources().getString(R.string.string_notice_group_title));
        }
    }

    private void removeCurrFragment() {
        if (mCurrFragment != null) {
            removeFragment(mCurrFragment);
        }
        mCurrFragment = null;
        mCurrPresenter = null;
    }

    @Override
    public void showCurrUI(int type, int groupId) {
        removeCurrFragment();
        mCurrFragment = new DoubleAnnFragment();
        // Types 1001 and 1002 are passed through; every other value, such as 0, becomes 1003.
        if (type == 1001) {
            mCurrPresenter = new DoubleAnnPresenter((DoubleAnnFragment) mCurrFragment, 1001, groupId);
        } else if (type == 1002) {
            mCurrPresenter = new DoubleAnnPresenter((DoubleAnnFragment) mCurrFragment, 1002, groupId);
        } else {
            mCurrPresenter = new DoubleAnnPresenter((DoubleAnnFragment) mCurrFragment, 1003, groupId);
        }
        ((DoubleAnnFragment) mCurrFragment).setPresenter((DoubleAnnContract.Presenter) mCurrPresenter);
        showFragment(mCurrFragment);
    }

    @Override
    public void setNoticeInfo(IAnnouncementModel IAnnouncementModel) {
        // A notice that arrives while the read-only fragment is not shown first asks the presenter
        // to switch the UI.
        if (!(mCurrFragment instanceof DoubleAnnFragment)) {
            mPresenter.switchUI();
        }
        // If there is still no current presenter, the notice is dropped.
        if (null == mCurrPresenter) {
            return;
        }
        // The model is kept for editing only when its group string equals the user's group number
        // as text, e.g. group 0 matches "0". Every notice is still displayed.
        if (String.valueOf(mPresenter.getRouter().getLiveRoom().getCurrentUser().getGroup()).equals(IAnnouncementModel.getGroup())) {
            mIAnnModel = IAnnouncementModel;
        }
        ((IAnnouncementUI) mCurrPresenter).setNoticeInfo(IAnnouncementModel);
    }

    @Override
    public void onDestroy() {
        // The presenter is unsubscribed before the window tears down, so it stops calling back
        // into this view.
        mPresenter.unSubscribe();
        super.onDestroy();
    }

    private EditAnnContract.OnAnnEditListener mAnnEditListener = new EditAnnContract.OnAnnEditListener() {
        @Override
        public void Success() {

        }

        @Override
        public void cancel() {
            $.id(R.id.tv_announcement_edit_button).visible();
            $.id(R.id.tv_announcement_edit_layout).gone();
            // The title is reset by the cancel click handler, not here; this only restores the
            // header and returns to the read-only view.
            mPresenter.switchUI();
        }

        @Override
        public void onError() {

        }
    };

}
