// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.wrapper;

import android.content.Intent;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon.VideoMirrorMode;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.context.LPError;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The current user's camera, microphone and screen capture: keeps their state and emits it, captures nothing. */
public class LPRecorder {
    public static final int ERROR_CODE_DEFINITION = -1;
    private boolean published, audioAttached, videoAttached, cameraFront = true, musicMode, screenSharing;
    private float beautyLevel, whitenessLevel;
    private LPConstants.LPResolutionType definition = LPConstants.LPResolutionType.LOW;
    /** Device setting: the highest definition this camera captures. */
    public LPConstants.LPResolutionType maxDefinition = LPConstants.LPResolutionType._1080;
    private VideoMirrorMode mirrorMode = VideoMirrorMode.AUTO_MIRROR;
    private LPCameraView preview;
    private final PublishSubject<Boolean> cameraOn = PublishSubject.create();
    private final PublishSubject<Boolean> micOn = PublishSubject.create();
    private final PublishSubject<LPConstants.LPScreenShareState> screenShareState = PublishSubject.create();
    private final PublishSubject<VideoMirrorMode> mirrorModeSubject = PublishSubject.create();

    public void publish() { published = true; }
    public void stopPublishing() {
        published = false;
        if (videoAttached) { videoAttached = false; cameraOn.onNext(false); }
        if (audioAttached) { audioAttached = false; micOn.onNext(false); }
        if (screenSharing) stopScreenCapture(true);
    }
    public boolean isPublishing() { return published; }
    public void attachAudio() { if (!audioAttached) { audioAttached = true; micOn.onNext(true); } }
    public void detachAudio() { if (audioAttached) { audioAttached = false; micOn.onNext(false); } }
    public void attachVideo() { if (!videoAttached) { videoAttached = true; cameraOn.onNext(true); } }
    public void detachVideo() { if (videoAttached) { videoAttached = false; cameraOn.onNext(false); } }
    public boolean isAudioAttached() { return audioAttached; }
    public boolean isVideoAttached() { return videoAttached; }
    public void switchCamera() { cameraFront = !cameraFront; }
    /** True for the front camera. */
    public boolean getCameraOrientation() { return cameraFront; }
    public void setPreview(LPCameraView view) { preview = view; }
    public LPCameraView getPreview() { return preview; }

    public float getBeautyLevel() { return beautyLevel; }
    public void setBeautyLevel(float level) { beautyLevel = level; }
    public float getWhitenessLevel() { return whitenessLevel; }
    public void setWhitenessLevel(float level) { whitenessLevel = level; }
    public boolean isMusicModeOn() { return musicMode; }
    public void changeMusicModeOn(boolean on) { musicMode = on; }

    public LPConstants.LPResolutionType getVideoDefinition() { return definition; }
    public LPConstants.LPResolutionType getMaxVideoDefinition() { return maxDefinition; }
    /** Null when the camera can capture the definition. */
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType type) {
        if (type == null || type.ordinal() > maxDefinition.ordinal()) return new LPError(ERROR_CODE_DEFINITION, "当前设备不支持该清晰度");
        definition = type;
        return null;
    }

    public VideoMirrorMode getLocalVideoMirrorMode() { return mirrorMode; }
    public void setLocalVideoMirrorMode(VideoMirrorMode mode) { mirrorMode = mode; mirrorModeSubject.onNext(mode); }

    public boolean startScreenCapture(Intent projectionData) { return startScreenCapture(projectionData, videoAttached); }
    public boolean startScreenCapture(Intent projectionData, boolean isVideoOn) {
        screenSharing = true;
        screenShareState.onNext(LPConstants.LPScreenShareState.START);
        return true;
    }
    public void stopScreenCapture(boolean isAppForeground) { if (screenSharing) { screenSharing = false; screenShareState.onNext(LPConstants.LPScreenShareState.STOP); } }
    public boolean isScreenSharing() { return screenSharing; }

    public Observable<Boolean> getObservableOfCameraOn() { return cameraOn; }
    public Observable<Boolean> getObservableOfMicOn() { return micOn; }
    public Observable<LPConstants.LPScreenShareState> getObservableOfScreenShareState() { return screenShareState; }
    public Observable<VideoMirrorMode> getObservableOfLocalVideoMirrorMode() { return mirrorModeSubject; }
}
