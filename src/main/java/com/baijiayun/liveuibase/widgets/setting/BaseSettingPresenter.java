/*
 * Abstract presenter that implements most of the settings contract by delegating to the LiveRoom
 * passed to subscribe(LiveRoom). Until that call liveRoom is null. In that state isReplaceCamera,
 * isVideoAttached and isAudioAttached return false, while the other room getters dereference the
 * room directly and need it set first. The view passed to the constructor is ignored, the
 * no-argument lifecycle methods do nothing, and showBleDialog is not implemented here.
 */
package com.baijiayun.liveuibase.widgets.setting;

import android_serialport_api.ZXYBDeviceInfo;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPBleDevice;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;

import java.util.List;
import java.util.Set;

public abstract class BaseSettingPresenter implements BaseSettingContract.BaseSettingPresenter {

    /**
     * Null until subscribe(LiveRoom) runs; each later call replaces it.
     */
    private LiveRoom liveRoom;

    /**
     * The view argument is not stored, so this presenter never calls back into the view.
     */
    public BaseSettingPresenter(BaseSettingContract.BaseSettingView settingView) {
    }

    @Override
    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    @Override
    public String getRoomId() {
        // The room id is turned into text with String.valueOf.
        return String.valueOf(liveRoom.getRoomInfo().roomId);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void subscribe(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public void destroy() {
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return liveRoom.getPartnerConfig();
    }

    @Override
    public int getWebrtcType() {
        return liveRoom.getRoomInfo().webRTCType;
    }

    @Override
    public boolean isClassStart() {
        return liveRoom.isClassStarted();
    }

    @Override
    public List<LPBleDevice> getRecentBleDevices() {
        return liveRoom.getZXYBVM().getRecentBleDevices();
    }

    @Override
    public ZXYBDeviceInfo getConnectedDevice() {
        return liveRoom.getZXYBVM().getConnectedDevice();
    }

    @Override
    public boolean isReplaceCamera() {
        // The null check makes this return false before a room is subscribed instead of failing.
        return liveRoom != null && liveRoom.getSpeakQueueVM().isReplacedUser();
    }

    @Override
    public void setBeautyLevel(float level) {
        liveRoom.getRecorder().setBeautyLevel(level);
    }

    @Override
    public float getBeautyLevel() {
        return liveRoom.getRecorder().getBeautyLevel();
    }

    @Override
    public void setWhitenessLevel(float level) {
        liveRoom.getRecorder().setWhitenessLevel(level);
    }

    @Override
    public float getWhitenessLevel() {
        return liveRoom.getRecorder().getWhitenessLevel();
    }

    @Override
    public boolean isVideoAttached() {
        return liveRoom != null && liveRoom.getRecorder().isVideoAttached();
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return liveRoom.isTeacherOrAssistant() || liveRoom.isGroupTeacherOrAssistant();
    }

    @Override
    public boolean isGroup() {
        // Uses the same rule as the fragment: group 0 means not in a group.
        return liveRoom.getCurrentUser().getGroup() != 0;
    }

    @Override
    public boolean isAudioAttached() {
        return liveRoom != null && liveRoom.getRecorder().isAudioAttached();
    }

    @Override
    public Set<String> getHorizontalMirrorModeSet() {
        return liveRoom.getSpeakQueueVM().getHorizontalMirrorModeSet();
    }

    @Override
    public Set<String> getVerticalMirrorModeSet() {
        return liveRoom.getSpeakQueueVM().getVerticalMirrorModeSet();
    }

    @Override
    public LPConstants.LPResolutionType getVideoDefinition() {
        return liveRoom.getRecorder().getVideoDefinition();
    }

    @Override
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType resolutionType) {
        return liveRoom.getRecorder().setCaptureVideoDefinition(resolutionType);
    }

    @Override
    public LPConstants.LPRoomType getRoomType() {
        return liveRoom.getRoomInfo().roomType;
    }

    @Override
    public boolean enableBeauty() {
        // Reads the partner config flag, not any recorder state.
        return liveRoom.getPartnerConfig().enableBeauty;
    }

    @Override
    public boolean isMusicModeOn() {
        return liveRoom.getRecorder().isMusicModeOn();
    }

    @Override
    public void changeMusicMode(boolean open) {
        liveRoom.getRecorder().changeMusicModeOn(open);
    }
}
