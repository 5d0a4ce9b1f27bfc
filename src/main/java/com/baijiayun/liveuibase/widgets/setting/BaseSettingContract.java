/*
 * Defines the two sides of a live-room settings panel. The presenter gets a LiveRoom through
 * subscribe(LiveRoom) and answers questions about the room, the current user's role and group, and
 * whether audio or video is attached. It also gets and sets beauty, whiteness, capture resolution
 * and music mode, and exposes the mirror-mode sets. The view side receives updates when camera
 * availability, mirror modes or beauty enablement change.
 */
package com.baijiayun.liveuibase.widgets.setting;

import android_serialport_api.ZXYBDeviceInfo;

import com.baijiayun.livebase.base.BasePresenter;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPBleDevice;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;

import java.util.List;
import java.util.Set;

public interface BaseSettingContract {
    interface BaseSettingPresenter extends BasePresenter {
        LiveRoom getLiveRoom();

        String getRoomId();

        List<LPBleDevice> getRecentBleDevices();

        ZXYBDeviceInfo getConnectedDevice();

        /**
         * In BaseSettingPresenter, this stores the room that every other getter reads, so it must
         * be called before them.
         */
        void subscribe(LiveRoom liveRoom);

        void showBleDialog();

        boolean isReplaceCamera();

        void setBeautyLevel(float level);

        float getBeautyLevel();

        void setWhitenessLevel(float level);

        float getWhitenessLevel();

        int getWebrtcType();

        boolean isVideoAttached();

        boolean isTeacherOrAssistant();

        boolean isGroup();

        boolean isClassStart();

        boolean isAudioAttached();

        //获取互动参数
        LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

        /**
         * Holds the numbers of users whose video is mirrored on this axis; callers test membership
         * with the current user's number.
         */
        Set<String> getHorizontalMirrorModeSet();

        Set<String> getVerticalMirrorModeSet();

        LPConstants.LPResolutionType getVideoDefinition();

        /**
         * Returns the outcome as an LPError value instead of throwing.
         */
        LPError setCaptureVideoDefinition(LPConstants.LPResolutionType resolutionType);

        LPConstants.LPRoomType getRoomType();

        boolean enableBeauty();

        boolean isMusicModeOn();

        void changeMusicMode(boolean open);
    }

    /**
     * Callbacks through which state changes reach the settings UI.
     */
    interface BaseSettingView {
        void setWhichCameraEnable(boolean isEnable);

        //镜像模式改变时回调，update ui
        void onMirrorModeChange(LPMirrorModeModel model, Set<String> horizontalSet, Set<String> verticalSet);

        void setEnableBeauty(boolean isEnableBeauty);
    }
}
