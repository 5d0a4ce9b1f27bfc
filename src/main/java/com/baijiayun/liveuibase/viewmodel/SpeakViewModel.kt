/*
 * Subscribes to the live room's speak-queue, toolbox and online-user streams and republishes their
 * events as LiveData, mostly on RouterViewModel, plus the view model's own singleSpeakerChange.
 * Nothing is delivered until subscribe() runs, and each subscription is a DisposingObserver. Most
 * streams switch to the Android main thread before values are set. The presenter-change handler
 * does the heavy work: it turns a presenter id into a media model by scanning the current speak
 * queue, building a placeholder model, or looking the user up among online users. Award data is
 * kept in routerViewModel.awardRecord, seeded at subscribe time and replaced on each award event.
 */
package com.baijiayun.liveuibase.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData

import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPMediaModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserInModel
import com.baijiayun.liveuibase.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class SpeakViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {

    /**
     * The first value is true when a student joins and false when a student or visitor leaves; the
     * second is that user.
     */
    val singleSpeakerChange = MutableLiveData<Pair<Boolean, IUserModel>>()

    override fun subscribe() {

        /**
         * 接收上下讲消息监听.
         */
        routerViewModel.liveRoom.speakQueueVM.observableOfActiveUsers
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposingObserver<List<IMediaModel>>() {
                    // Each active user's media is set in turn on the same LiveData, one value per
                    // model, so observers handle streams one at a time rather than as a list.
                    override fun onNext(list: List<IMediaModel>) {
                        for (mediaModel in list) {
                            routerViewModel.notifyRemotePlayableChanged.value = mediaModel
                            // Extra streams are forwarded only for non-mixed models, and only
                            // ExtCamera or ExtScreenShare extras; other extra source types are
                            // skipped.
                            if (!mediaModel.isMixedStream && mediaModel.hasExtraStreams()) {
                                for (extMediaModel in mediaModel.extraStreams) {
                                    if (extMediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtCamera || extMediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtScreenShare) {
                                        routerViewModel.notifyRemotePlayableChanged.value = extMediaModel
                                    }
                                }
                            }
                        }
                    }
                })

        /**
         * 接收新人上台，正在播放改变的消息监听
         */
        routerViewModel.liveRoom.speakQueueVM.observableOfMediaPublish
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposingObserver<IMediaModel>() {
                    override fun onNext(t: IMediaModel) {
                        routerViewModel.notifyRemotePlayableChanged.value = t
                    }
                })

        /**
         * 接收presenterChange消息监听
         */
        routerViewModel.liveRoom.speakQueueVM.observableOfPresenterChange
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposingObserver<String>() {
                    override fun onNext(presenterId: String) {
                        LPLogger.d("LPSpeakQueueViewModel", "observableOfPresenterChange:$presenterId")
                        // An empty or null presenter id means no presenter; it is sent with a
                        // blank LPMediaModel.
                        if (TextUtils.isEmpty(presenterId)) {
                            routerViewModel.notifyPresenterChange.value = presenterId to LPMediaModel()
                            return
                        }
                        // The first queue entry of the presenter with MainCamera wins and ends the
                        // scan; other entries of that user are kept in otherModel, the last one
                        // seen winning. For presenter A with queue [A screen share, A main
                        // camera], model is the main camera; with [A screen share, A ext camera],
                        // model stays null and otherModel is the ext camera.
                        var model: IMediaModel? = null
                        var otherModel: IMediaModel? = null
                        val models = routerViewModel.liveRoom.speakQueueVM.speakQueueList
                        var i = 0
                        val n = models.size
                        while (i < n) {
                            val mediaModel = models[i]
                            if (mediaModel.user.userId == presenterId) {
                                if (mediaModel.mediaSourceType == LPConstants.MediaSourceType.MainCamera) {
                                    model = mediaModel
                                    break
                                } else {
                                    otherModel = mediaModel
                                }
                            }
                            i++
                        }

                        // Without a main-camera entry, a new LPMediaModel is built; if the
                        // presenter has another stream, it takes that user, id and keep-alive
                        // flag, with audio and video off and an empty mediaId.
                        if (model == null) {
                            if (otherModel == null) {
                                model = LPMediaModel()
                            } else {
                                model = LPMediaModel()
                                (model as LPMediaModel).user = otherModel.user as LPUserModel?
                                model.userId = otherModel.user.userId
                                model.keepAlive = otherModel.isKeepAlive
                                model.audioOn = false
                                model.videoOn = false
                                model.mediaId = ""
                            }
                        }
                        // If no entry of the presenter was found at all, the user is looked up
                        // among online users; only when that fails and the id is "-1" are the user
                        // and audio/video flags taken from the mixed streaming model.
                        if (model!!.user == null) {
                            var user: IUserModel? = routerViewModel.liveRoom.onlineUserVM.getUserById(presenterId)
                            if (user == null && presenterId.equals("-1", ignoreCase = true)) {
                                user = routerViewModel.liveRoom.speakQueueVM.mixedStreamingModel.user
                                (model as LPMediaModel).videoOn = routerViewModel.liveRoom.speakQueueVM.mixedStreamingModel.isVideoOn
                                (model as LPMediaModel).audioOn = routerViewModel.liveRoom.speakQueueVM.mixedStreamingModel.isAudioOn
                            }
                            (model as LPMediaModel).user = user as LPUserModel?
                        }
                        LPLogger.d("LPSpeakQueueViewModel", "observableOfPresenterChange:" + (model!!.user == null))
                        // If no user could be resolved, the change is sent with an empty id
                        // instead of presenterId.
                        if (model!!.user == null){
                            routerViewModel.notifyPresenterChange.value = "" to model
                        } else {
                            routerViewModel.notifyPresenterChange.value = presenterId to model
                        }
                    }
                })

        /**
         * 接收奖励消息监听
         */
        routerViewModel.liveRoom.toolBoxVM.observableOfAward
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposingObserver<LPInteractionAwardModel>() {
                    override fun onNext(awardModel: LPInteractionAwardModel) {
                        // The record is cleared before being refilled, so keys missing from the
                        // new award model do not survive.
                        routerViewModel.awardRecord.clear()
                        routerViewModel.awardRecord.putAll(awardModel.value.recordAward)
                        routerViewModel.notifyAward.value = awardModel
                    }
                })

        /**
         * 接收学生信息改变的监听
         */
        val observableOfUserIn = routerViewModel.liveRoom.onlineUserVM.observableOfUserIn
        // Only Student joins are forwarded, and their values are set on the main thread.
        observableOfUserIn
                .filter { iUserInModel -> iUserInModel.user.type == LPConstants.LPUserType.Student }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposingObserver<IUserInModel>() {
                    override fun onNext(iUserInModel: IUserInModel) {
                        singleSpeakerChange.value = true to iUserInModel.user
                    }
                })

        val observableOfUserOut = routerViewModel.liveRoom.onlineUserVM.observableOfUserOut
        // Unlike the join stream, leaves of both Students and Visitors pass this filter.
        observableOfUserOut
                .filter { userModel -> userModel.type == LPConstants.LPUserType.Student || userModel.type == LPConstants.LPUserType.Visitor }
                .subscribe(object : DisposingObserver<IUserModel>() {
                    override fun onNext(iUserModel: IUserModel) {
                        singleSpeakerChange.value = false to iUserModel
                    }
                })

        // Seeds awardRecord with the toolbox's current award value when one exists; unlike the
        // award handler, it adds entries without clearing the map first.
        if (routerViewModel.liveRoom.toolBoxVM.awardValue != null) {
            routerViewModel.awardRecord.putAll(routerViewModel.liveRoom.toolBoxVM.awardValue.value.recordAward)
        }
    }

}
