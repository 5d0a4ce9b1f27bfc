/*
 * Turns teacher media updates into status changes on the live room view model. Extra camera, extra
 * screen share and main screen share sources only publish their source type paired with the video
 * flag. Other media compares the new audio and video flags with teacherVideoOn and teacherAudioOn
 * to choose a MediaStatus, and then hands the model to setTeacherMedia.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.liveuibase.base.BaseViewModel

class ExtraMediaObserver(
    private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<IMediaModel>() {
    override fun onNext(iMediaModel: IMediaModel) {
        // extra camera and screen share only report their video state
        if (iMediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtCamera ||
            iMediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtScreenShare ||
            iMediaModel.mediaSourceType == LPConstants.MediaSourceType.MainScreenShare
        ) {
            liveRoomViewModel.extraMediaChange.value =
                iMediaModel.mediaSourceType to iMediaModel.isVideoOn
            return
        }
        // With both on, the status is VIDEO_AUDIO_ON if neither was on before, otherwise the one
        // that was off, with audio checked first; if both were already on, nothing is set.
        if (iMediaModel.isVideoOn && iMediaModel.isAudioOn) {
            if (!liveRoomViewModel.teacherVideoOn && !liveRoomViewModel.teacherAudioOn) {
                liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.VIDEO_AUDIO_ON)
            } else {
                if (!liveRoomViewModel.teacherAudioOn) {
                    liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.AUDIO_ON)
                } else if (!liveRoomViewModel.teacherVideoOn) {
                    liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.VIDEO_ON)
                }
            }
        } else if (iMediaModel.isVideoOn) {
            // With video only: both on before gives AUDIO_CLOSE, video off before gives VIDEO_ON,
            // and video on with audio off before sets nothing.
            if (liveRoomViewModel.teacherAudioOn && liveRoomViewModel.teacherVideoOn) {
                liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.AUDIO_CLOSE)
            } else {
                if (!liveRoomViewModel.teacherVideoOn) {
                    liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.VIDEO_ON)
                }
            }
        } else if (iMediaModel.isAudioOn) {
            // With audio only, this mirrors the video branch: both on before gives VIDEO_CLOSE,
            // audio off before gives AUDIO_ON, otherwise nothing.
            if (liveRoomViewModel.teacherAudioOn && liveRoomViewModel.teacherVideoOn) {
                liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.VIDEO_CLOSE)
            } else {
                if (!liveRoomViewModel.teacherAudioOn) {
                    liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.AUDIO_ON)
                }
            }
        } else {
            // When both are off, VIDEO_AUDIO_CLOSE is always published, whatever was on before.
            liveRoomViewModel.mediaStatus.setValue(LiveRoomViewModel.MediaStatus.VIDEO_AUDIO_CLOSE)
        }
        // Reached only for non-extra sources, and only after the status is chosen, so the checks
        // above read the teacher flags before this call.
        liveRoomViewModel.setTeacherMedia(iMediaModel)
    }
}
