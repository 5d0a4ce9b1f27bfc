/*
 * Abstract base fragment for live-room settings pages. onCreateView inflates getLayoutId(), or
 * uses getContentView() when the id is 0, wraps the result in QueryPlus, and then calls init.
 * Nearly every getter and switch delegates to the LiveRoom held by the RouterViewModel, so
 * setRouterViewModel must run before any of them. checkClickable throttles repeated actions per
 * message for two seconds. onDestroy disposes the timer, clears the gates, runs the subclass
 * dispose hook and drops $.
 */
package com.baijiayun.liveuibase.widgets.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.bjyutils.query.QueryPlus;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.bjyutils.screen.DisplayUtils;
import com.baijiayun.bjyutils.toast.ToastCompat;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.ToastUtil;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public abstract class BaseSettingFragment extends Fragment {
    /**
     * Root view returned from onCreateView; showToastMessage takes its Context from here and shows
     * nothing while it is null.
     */
    protected View view;
    protected QueryPlus $;
    protected RouterViewModel routerViewModel;
    /**
     * One click gate per message string, so actions that pass the same error message share a
     * single two-second gate.
     */
    private final Map<String, AtomicBoolean> clickableWithKey = new ConcurrentHashMap<>();
    /**
     * Only the most recently started reset timer is kept here, and onDestroy disposes it.
     */
    private Disposable disposableOfTimer;
    /**
     * Filled from the player's mix-stream CDN list when setRouterViewModel is called.
     */
    protected List<LPLoginModel.LPNetworkCDN> cdnList;
    /**
     * Set in init from the display orientation at the moment the view is created.
     */
    protected boolean isPortrait;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int res = getLayoutId();
        // A layout id of 0 means the subclass builds its own view in getContentView.
        if (res != 0) {
            // Inflating against container with attachToRoot false gives the root layout params
            // from that container without adding the view to it.
            view = inflater.inflate(res, container, false);
            // 宽度撑满，高度自适应
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
        } else {
            // The default getContentView returns null, so a subclass that returns 0 from
            // getLayoutId must override it.
            view = getContentView();
        }
        $ = QueryPlus.with(view);
        // init runs after view and $ are set, so subclasses can look up child views there.
        init(savedInstanceState);
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void dispose();

    protected void init(Bundle savedInstanceState) {
        // Subclasses that override init need to call super, or isPortrait stays false.
        isPortrait = DisplayUtils.isPortrait(requireContext());
    }

    /**
     * getLayoutId 返回 0 时，子类复写此方法提供内容视图
     */
    protected View getContentView() {
        return null;
    }

    public void setRouterViewModel(RouterViewModel routerViewModel) {
        this.routerViewModel = routerViewModel;
        // Reads the live room right away, so routerViewModel and its liveRoom must already be
        // non-null.
        this.cdnList = routerViewModel.liveRoom.getPlayer().getCDNListOfMixStream();
    }

    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return routerViewModel.getLiveRoom().getPartnerConfig();
    }

    public boolean isStudentSpeakApply() {
        int status = routerViewModel.getSpeakApplyStatusValue();
        // True only when the router's speak-apply status value equals 2.
        return status == 2;
    }

    public int getWebrtcType() {
        return routerViewModel.getLiveRoom().getRoomInfo().webRTCType;
    }

    protected boolean isClassStart() {
        return routerViewModel.getLiveRoom().isClassStarted();
    }

    protected boolean isReplaceCamera() {
        return routerViewModel.getLiveRoom().getSpeakQueueVM().isReplacedUser();
    }

    protected void showBleDialog() {
        routerViewModel.getActionShowBleDialog().setValue(Unit.INSTANCE);
    }

    protected void setRemarksEnable(boolean isEnable) {
        routerViewModel.getRemarkEnable().setValue(isEnable);
    }

    protected void switchForbidAllAudio(boolean forbidAllAudio) {
        routerViewModel.getLiveRoom().requestForbidAllAudio(forbidAllAudio);
    }

    /**
     * Returns false and shows a toast when permission is lacking; otherwise it asks to set
     * chat-forbid to the opposite of its current state and returns true.
     */
    protected boolean switchForbidStatus() {
        if (!canSwitchForbid()) {
            showSwitchForbid();
            return false;
        } else {
            routerViewModel.getLiveRoom().getChatVM().requestForbidAllChat(!routerViewModel.getLiveRoom().getChatVM().isChatForbidden());
            return true;
        }
    }

    private boolean canSwitchForbid() {
        LiveRoom liveRoom = routerViewModel.getLiveRoom();
        // Allowed unless the user is an Assistant whose admin auth is non-null and has
        // forbidAndKick false; for example, a Teacher always passes, and an Assistant with no
        // admin auth also passes.
        return liveRoom.getCurrentUser().getType() != LPConstants.LPUserType.Assistant || liveRoom.getAdminAuth() == null || liveRoom.getAdminAuth().forbidAndKick;
    }

    protected void showSwitchForbid() {
        showToastMessage(getString(R.string.bjy_base_room_forbid_and_kick_permission_forbid));
    }

    protected void switchForbidRaiseHand() {
        // Toggles the room's current raise-hand forbid state.
        routerViewModel.getLiveRoom().requestForbidRaiseHand(!routerViewModel.getLiveRoom().getForbidRaiseHandStatus());
    }

    public void setBeautyLevel(float level) {
        routerViewModel.getLiveRoom().getRecorder().setBeautyLevel(level);
    }

    public float getBeautyLevel() {
        return routerViewModel.getLiveRoom().getRecorder().getBeautyLevel();
    }

    public void setWhitenessLevel(float level) {
        routerViewModel.getLiveRoom().getRecorder().setWhitenessLevel(level);
    }

    public float getWhitenessLevel() {
        return routerViewModel.getLiveRoom().getRecorder().getWhitenessLevel();
    }

    public boolean isVideoAttached() {
        return routerViewModel.getLiveRoom().getRecorder().isVideoAttached();
    }

    public boolean isTeacherOrAssistant() {
        return routerViewModel.getLiveRoom().isTeacherOrAssistant() || routerViewModel.getLiveRoom().isGroupTeacherOrAssistant();
    }

    public boolean isGroup() {
        // Group 0 counts as not being in a group.
        return routerViewModel.getLiveRoom().getCurrentUser().getGroup() != 0;
    }

    public void switchChangePPTEnable(int index) {
        // Index 1 means forbid. When forbidding while the room has H5 PPT auth, a tip is shown and
        // that auth is revoked first. For example, index 1 with auth gives a toast, then
        // requestH5PPTAuth(false), then the request with true; index 0 sends only the request with
        // false.
        if (routerViewModel.getLiveRoom().hasH5PPTAuth() && index == 1) {
            onChangePPTForbidFailed();
            routerViewModel.getLiveRoom().requestH5PPTAuth(false);
        }
        routerViewModel.getLiveRoom().requestForbidStudentSwitchPPT(index == 1);
    }

    public void onChangePPTForbidFailed() {
        showToastMessage(getString(R.string.bjy_base_cant_change_ppt_fail_tip));
    }

    public void switchAllHorizonMirrorMode(boolean isChecked) {
        // Sets the horizontal flag to isChecked and keeps vertical at the current user's
        // membership in the vertical set; for example, checked while in the vertical set sends
        // (true, true).
        routerViewModel.getLiveRoom().getSpeakQueueVM().requestMirrorModeAllSwitch(isChecked,
                routerViewModel.getLiveRoom().getSpeakQueueVM().getVerticalMirrorModeSet().contains(routerViewModel.getLiveRoom().getCurrentUser().getNumber()));
    }

    public void switchAllVerticalMirrorMode(boolean isChecked) {
        // Mirror of the horizontal switch: horizontal keeps the current user's membership in the
        // horizontal set, and vertical becomes isChecked.
        routerViewModel.getLiveRoom().getSpeakQueueVM().requestMirrorModeAllSwitch(
                routerViewModel.getLiveRoom().getSpeakQueueVM().getHorizontalMirrorModeSet().contains(routerViewModel.getLiveRoom().getCurrentUser().getNumber())
                , isChecked);
    }

    public boolean isAudioAttached() {
        return routerViewModel.getLiveRoom().getRecorder().isAudioAttached();
    }

    public int getSpeakApplyStatus() {
        // Always returns 0 here instead of reading the router, unlike isStudentSpeakApply.
        return 0;
    }

    public boolean getForbidRaiseHandStatus() {
        return routerViewModel.getLiveRoom().getForbidRaiseHandStatus();
    }

    public boolean getForbidAllAudioStatus() {
        return routerViewModel.getLiveRoom().getForbidAllAudioStatus();
    }

    public boolean getForbidStatus() {
        return routerViewModel.getLiveRoom().getChatVM().isChatForbidden();
    }

    public boolean getStudentSwitchPPTState() {
        return routerViewModel.getLiveRoom().getStudentSwitchPPTState();
    }

    public Set<String> getHorizontalMirrorModeSet() {
        return routerViewModel.getLiveRoom().getSpeakQueueVM().getHorizontalMirrorModeSet();
    }

    public Set<String> getVerticalMirrorModeSet() {
        return routerViewModel.getLiveRoom().getSpeakQueueVM().getVerticalMirrorModeSet();
    }

    public LPConstants.LPResolutionType getVideoDefinition() {
        return routerViewModel.getLiveRoom().getRecorder().getVideoDefinition();
    }

    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType resolutionType) {
        return routerViewModel.getLiveRoom().getRecorder().setCaptureVideoDefinition(resolutionType);
    }


    public LPConstants.TemplateType getTemplateType() {
        return routerViewModel.getLiveRoom().getTemplateType();
    }

    public LPConstants.LPRoomType getRoomType() {
        return routerViewModel.getLiveRoom().getRoomInfo().roomType;
    }

    public boolean lastEnableBeauty() {
        return routerViewModel.getLiveRoom().getPartnerConfig().enableBeauty;
    }

    public void setEnableBeauty(boolean isEnableBeauty) {
        // Writes the flag directly on the room's partner config object, which is what
        // lastEnableBeauty reads back.
        routerViewModel.getLiveRoom().getPartnerConfig().enableBeauty = isEnableBeauty;
    }

    public boolean isMusicModeOn() {
        return routerViewModel.getLiveRoom().getRecorder().isMusicModeOn();
    }

    public void changeMusicMode(boolean open) {
        routerViewModel.getLiveRoom().getRecorder().changeMusicModeOn(open);
    }

    /**
     * The first call for a message creates an open gate. While the gate is open, the call closes
     * it, starts a 2-second timer to reopen it, and returns true; otherwise it shows the message
     * as a toast and returns false. For example, clicks at 0 s, 1 s and 2.5 s give true, false
     * with a toast, and true.
     */
    protected boolean checkClickable(final String errorMessage) {
        if (!clickableWithKey.containsKey(errorMessage)) {
            clickableWithKey.put(errorMessage, new AtomicBoolean(true));
        }

        final AtomicBoolean clickable = clickableWithKey.get(errorMessage);
        if (clickable != null && clickable.get()) {
            clickable.set(false);
            // 2秒后重置
            disposableOfTimer = Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe((Consumer<Long>) aLong -> {
                        clickable.set(true);
                    });
            return true;
        } else {
            showToastMessage(errorMessage);
            return false;
        }
    }

    protected void showToastMessage(String message) {
        // view is null before onCreateView, or when getLayoutId is 0 and getContentView returns
        // null.
        if (view != null && view.getContext() != null) {
            new ToastUtil(view.getContext())
                    .setText(message)
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void showToast(String msg) {
        // Skips the toast once the activity is gone or destroyed.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            ToastCompat.showToastCenter(getContext(), msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending reset timer, clears all click gates, and then lets the subclass
        // release its own resources.
        RxUtils.dispose(disposableOfTimer);
        clickableWithKey.clear();
        dispose();
        // Drops the QueryPlus wrapper so it no longer refers to the view.
        $ = null;
    }

}
