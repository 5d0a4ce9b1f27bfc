package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon.VideoMirrorMode
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.context.LPConstants.LPMediaType
import com.baijiayun.livebase.context.LPConstants.LPUserType
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.enableVideoPreviewBeforeClass
import com.baijiayun.liveuibase.utils.getResolutionList
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SettingCameraFragment : BaseSettingFragment() {
    private var subscriptionOfCamera: Disposable? = null
    private var subscriptionOfLocalMirrorModel: Disposable? = null
    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_setting_camera
    }

    override fun dispose() {
        RxUtils.dispose(subscriptionOfCamera)
        RxUtils.dispose(subscriptionOfLocalMirrorModel)
    }

    override fun init(savedInstanceState: Bundle?) {
        initCameraContainer()
    }

    private fun initCameraContainer() {
        `$`.clearRefCache()
        routerViewModel?.let {
            if (it.liveRoom.currentUser.type == LPUserType.Teacher){
                `$`.id(R.id.bjy_base_setting_camera_mirror_text).visibility(View.VISIBLE)
                `$`.id(R.id.bjy_base_setting_camera_mirror_switch).visibility(View.VISIBLE)
            } else {
                `$`.id(R.id.bjy_base_setting_camera_mirror_text).visibility(View.GONE)
                `$`.id(R.id.bjy_base_setting_camera_mirror_switch).visibility(View.GONE)
            }

            if (it.enableVideoPreviewBeforeClass()) {
                setCameraEnable(true)
                showCamera(it.shouldAttachVideoValue)
                showWhichCamera(getCameraOrientation())
                showCameraSwitchStatus(it.shouldAttachVideoValue)
                setDefinitionEnable(it.shouldAttachVideoValue)
                it.shouldAttachVideo.observe(this) { aBoolean ->
                    setDefinitionEnable(aBoolean)
                    setWhichCameraEnable(aBoolean)
                    setCameraMirrorEnable(aBoolean)
                }
            } else {
                if (isClassStart && !it.liveRoom.isBroadcasting) {
                    setCameraEnable(true)
                    setDefinitionEnable(true)
                    setWhichCameraEnable(true)
                    setCameraMirrorEnable(true)
                } else {
                    setCameraEnable(false)
                    setDefinitionEnable(false)
                    setWhichCameraEnable(false)
                    setCameraMirrorEnable(false)
                }
                if (!isTeacherOrAssistant) {
                    showStudentsHandsUp(isStudentSpeakApply && !it.liveRoom.isBroadcasting)
                    `$`.id(R.id.bjy_base_setting_camera_quality_switch).enable(isVideoAttached && isStudentSpeakApply && !it.liveRoom.isBroadcasting)
                    `$`.id(R.id.bjy_base_setting_camera_orientation_switch).enable(isVideoAttached && isStudentSpeakApply && !it.liveRoom.isBroadcasting)
                }
                showCamera(isVideoAttached)
                showWhichCamera(getCameraOrientation())
                showCameraSwitchStatus(isVideoAttached)
                setDefinitionEnable(isVideoAttached && !it.liveRoom.speakQueueVM.isReplacedUser)
                subscriptionOfCamera = it.liveRoom.recorder.observableOfCameraOn
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { aBoolean: Boolean ->
                        setDefinitionEnable(aBoolean && !it.liveRoom.speakQueueVM.isReplacedUser)
                        setWhichCameraEnable(aBoolean && !it.liveRoom.speakQueueVM.isReplacedUser)
                        showCamera(aBoolean)
                    })
            }
            (`$`.id(R.id.bjy_base_setting_camera_open_switch).view() as SettingSwitch).setOnCheckedChangeListener { button, position ->
                if (it.enableVideoPreviewBeforeClass()) {
                    it.shouldAttachVideo.value = position == 0
                } else {
                    changeCamera()
                }
                // Block repeated toggling for a short while
                button?.run {
                    isEnabled = false
                    postDelayed({ isEnabled = true }, 2000)
                }
            }

            (`$`.id(R.id.bjy_base_setting_camera_quality_switch).view() as SettingSwitch).apply {
                val resolutionTypeList = getResolutionList(it.liveRoom)
                setSubOptionList(getResolutionList(this@SettingCameraFragment.context!!, it.liveRoom))
                setCheckedPosition(resolutionTypeList.indexOf(getVideoDefinition()))
                setOnCheckedChangeListener{_, checkedPosition ->
                    setCaptureVideoDefinition(resolutionTypeList[checkedPosition])?.run {
                        showToastMessage(message)
                    }
                }
            }

            (`$`.id(R.id.bjy_base_setting_camera_orientation_switch).view() as SettingSwitch).setOnCheckedChangeListener { _, checkedPosition ->
                switchCamera(checkedPosition == 0)
                showCameraMirrorState(isHorizonMirrorMode(it.liveRoom.recorder.localVideoMirrorMode))
            }
            (`$`.id(R.id.bjy_base_setting_camera_mirror_switch).view() as SettingSwitch).setOnCheckedChangeListener {_, checkedPosition ->
                it.liveRoom.recorder.setLocalVideoMirrorMode(getHorizonMirrorMode(checkedPosition == 0, it.liveRoom.recorder.localVideoMirrorMode))
            }

            showCameraMirrorState(isHorizonMirrorMode(it.liveRoom.recorder.localVideoMirrorMode))
            // 监听镜像变化
            subscriptionOfLocalMirrorModel = it.liveRoom.recorder.observableOfLocalVideoMirrorMode
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { _: VideoMirrorMode? ->
                    showCameraMirrorState(isHorizonMirrorMode(it.liveRoom.recorder.localVideoMirrorMode))
                })
        }
    }

    private fun isHorizonMirrorMode(videoMirrorMode: VideoMirrorMode?): Boolean{
        return videoMirrorMode == VideoMirrorMode.HORIZONTAL_MIRROR ||
                videoMirrorMode == VideoMirrorMode.HORIZONTAL_VERTICAL_MIRROR
    }

    private fun getHorizonMirrorMode(isHorizonMirror: Boolean, videoMirrorMode: VideoMirrorMode?): VideoMirrorMode{
        videoMirrorMode?.run{
            return if(isHorizonMirror){
                when(this){
                    VideoMirrorMode.AUTO_MIRROR -> VideoMirrorMode.HORIZONTAL_MIRROR
                    VideoMirrorMode.VERTICAL_MIRROR -> VideoMirrorMode.HORIZONTAL_VERTICAL_MIRROR
                    else -> this
                }
            }else{
                when(this){
                    VideoMirrorMode.HORIZONTAL_MIRROR -> VideoMirrorMode.AUTO_MIRROR
                    VideoMirrorMode.HORIZONTAL_VERTICAL_MIRROR -> VideoMirrorMode.VERTICAL_MIRROR
                    else -> this
                }
            }
        }
        return VideoMirrorMode.AUTO_MIRROR
    }

    private fun setCameraEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_open_switch).enable(isEnable)
    }

    private fun setCameraMirrorEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_mirror_switch).enable(isEnable)
    }

    private fun setDefinitionEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_quality_switch).enable(isEnable)
    }

    private fun setWhichCameraEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_camera_orientation_switch).enable(isEnable)
    }

    private fun showStudentsHandsUp(isEnable: Boolean) {
        setCameraEnable(isEnable)
    }

    private fun showCamera(videoAttached: Boolean) {
        (`$`.id(R.id.bjy_base_setting_camera_open_switch).view() as SettingSwitch).setCheckedStatus(videoAttached)
    }

    private fun showWhichCamera(cameraOrientation: Boolean) {
        (`$`.id(R.id.bjy_base_setting_camera_orientation_switch).view() as SettingSwitch).setCheckedStatus(cameraOrientation)
    }

    private fun showCameraMirrorState(isHorizontalMirror: Boolean){
        (`$`.id(R.id.bjy_base_setting_camera_mirror_switch).view() as SettingSwitch).setCheckedStatus(isHorizontalMirror)
    }

    private fun showCameraSwitchStatus(whetherShow: Boolean) {
        setCameraAboutEnable(whetherShow)
    }

    private fun setCameraAboutEnable(isEnable: Boolean) {
        setWhichCameraEnable(isEnable && !isReplaceCamera)
    }

    private fun changeCamera() {
        val liveRoom = routerViewModel.liveRoom
        val recorder = liveRoom.recorder
        if (liveRoom.roomMediaType === LPMediaType.Audio) {
            return
        }
        val type = liveRoom.currentUser.type
        if (type === LPUserType.Teacher || type === LPUserType.Assistant) {
            recorder.publish()
            if (recorder.isVideoAttached) {
                showCameraSwitchStatus(!recorder.isVideoAttached)
                detachLocalVideo()
            } else {
                showCameraSwitchStatus(!recorder.isVideoAttached)
                attachLocalVideo()
            }
        } else if (type === LPUserType.Student) {
            if (recorder.isVideoAttached) {
                detachLocalVideo()
            } else {
                attachLocalVideo()
            }
            showCameraSwitchStatus(recorder.isVideoAttached)
        } else if (type === LPUserType.Visitor) {
            return
        }
    }

    private fun detachLocalVideo() {
        routerViewModel.actionAttachLocalVideo.value = false
    }

    private fun attachLocalVideo() {
        routerViewModel.actionAttachLocalVideo.value = true
    }

    private fun switchCamera(asFront: Boolean) {
        val recorder: LPRecorder? = routerViewModel.liveRoom.recorder
        if (recorder != null && asFront != recorder.cameraOrientation) {
            recorder.switchCamera()
            showWhichCamera(recorder.cameraOrientation)
        }
    }

    private fun getCameraOrientation(): Boolean {
        return routerViewModel.liveRoom.recorder.cameraOrientation
    }
}
