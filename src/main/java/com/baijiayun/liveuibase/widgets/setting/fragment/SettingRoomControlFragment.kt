package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPConstants.LPForbidChatType
import com.baijiayun.livecore.models.LPMirrorModeModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SettingRoomControlFragment : BaseSettingFragment() {
  private var subscriptionOfForbidAllAudio: Disposable? = null
  private var subscriptionOfForbidRaiseHand: Disposable? = null
  private var subscriptionOfForbidAllChat: Disposable? = null
  private var disposableOfMirrorModeSwitch: Disposable? = null
  private var lastMirrorModeModel = LPMirrorModeModel()

  private val mmkv by lazy {
    MMKV.mmkvWithID("pip")
  }

  override fun getLayoutId(): Int {
    return R.layout.bjy_base_layout_setting_room_control
  }

  override fun dispose() {
    RxUtils.dispose(subscriptionOfForbidAllChat)
    RxUtils.dispose(subscriptionOfForbidRaiseHand)
    RxUtils.dispose(subscriptionOfForbidAllAudio)
    RxUtils.dispose(disposableOfMirrorModeSwitch)
  }

  override fun init(savedInstanceState: Bundle?) {
    initRoomControlContainer()
  }

  private fun initRoomControlContainer() {
    `$`.clearRefCache()
    if (isTeacherOrAssistant && roomType != LPConstants.LPRoomType.Multi) { //非大班课静音所有选项
      when (roomType) {
        LPConstants.LPRoomType.SmallGroup, LPConstants.LPRoomType.NewSmallGroup, LPConstants.LPRoomType.DoubleTeachers -> {
          `$`.id(R.id.bjy_base_setting_forbid_all_audio_text).visibility(View.VISIBLE)
          `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).visibility(View.VISIBLE)
          `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
          `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
          if (roomType == LPConstants.LPRoomType.NewSmallGroup) {
            `$`.id(R.id.bjy_base_setting_auto_pip_text).visibility(View.GONE)
            `$`.id(R.id.bjy_base_setting_auto_pip_switch).visibility(View.GONE)
          } else {
            `$`.id(R.id.bjy_base_setting_auto_pip_text).visibility(View.VISIBLE)
            `$`.id(R.id.bjy_base_setting_auto_pip_switch).visibility(View.VISIBLE)
          }
        }
        LPConstants.LPRoomType.Single, LPConstants.LPRoomType.OneOnOne -> {
          `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
          `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
        }
        else -> {
        }
      }
    }
    if (!isClassStart) {
      setForbidAllAudioEnable(false)
      setForbiddenEnable(false)
      setForbidRaiseHandEnable(false)
    } else {
      setForbidAllAudioEnable(true)
      setForbidRaiseHandEnable(true)
    }
    if (webrtcType == 0 || !routerViewModel.liveRoom.partnerConfig.enableSwitchMirrorMode) {
      hideMirrorMenu()
    }
    if (!isTeacherOrAssistant) {
      hideRoomControlMenu()
    }
    showForbidRaiseHand(forbidRaiseHandStatus)
    showForbidden(forbidStatus)
    onMirrorModeChange(null, horizontalMirrorModeSet, verticalMirrorModeSet)
    showForbidAllAudio(forbidAllAudioStatus)
    (`$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).view() as SettingSwitch)
      .setOnCheckedChangeListener { _, _ ->
        switchForbidRaiseHand()
      }
    (`$`.id(R.id.bjy_base_setting_forbid_all_switch).view() as SettingSwitch)
      .setOnCheckedChangeListener { _, _ ->
        if (!switchForbidStatus()) {
          showForbidden(false)
        }
      }
    (`$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).view() as SettingSwitch)
      .setOnCheckedChangeListener { _, checkedPosition ->
        switchForbidAllAudio(checkedPosition == 0)
      }
    (`$`.id(R.id.bjy_base_setting_auto_pip_switch).view() as SettingSwitch).setCheckedStatus(mmkv.decodeBool("pip", true))
    (`$`.id(R.id.bjy_base_setting_auto_pip_switch).view() as SettingSwitch).setOnCheckedChangeListener { _, checkedPosition ->
      mmkv.encode("pip", checkedPosition == 0)
    }
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).clicked {
      switchAllHorizonMirrorMode(true)
    }
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).clicked {
      switchAllHorizonMirrorMode(false)
    }
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).clicked {
      switchAllVerticalMirrorMode(true)
    }
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).clicked {
      switchAllVerticalMirrorMode(false)
    }
    subscriptionOfForbidAllChat = routerViewModel.liveRoom.chatVM.observableOfForbidAllChatStatus
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { lpRoomForbidChatResult ->
        if (lpRoomForbidChatResult.type == LPForbidChatType.TYPE_ALL && routerViewModel.liveRoom.currentUser.group != 0) {
          setForbiddenEnable(!lpRoomForbidChatResult.isForbid)
        }
        showForbidden(lpRoomForbidChatResult.isForbid)
      }
    subscriptionOfForbidRaiseHand = routerViewModel.liveRoom.observableOfForbidRaiseHand
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { aBoolean: Boolean -> showForbidRaiseHand(aBoolean) }
    subscriptionOfForbidAllAudio = routerViewModel.liveRoom.observableOfForbidAllAudioStatus
      .subscribe { aBoolean: Boolean ->
        if (routerViewModel.liveRoom.isTeacherOrAssistant) {
          showForbidAllAudio(aBoolean)
        } else {
          if (aBoolean && routerViewModel.liveRoom.recorder.isAudioAttached) {
            routerViewModel.liveRoom.recorder.detachAudio()
          }
        }
      }
    disposableOfMirrorModeSwitch = routerViewModel.liveRoom.speakQueueVM.observableOfMirrorMode
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { lpMirrorModeModel ->
        onMirrorModeChange(
          lpMirrorModeModel,
          routerViewModel.liveRoom.speakQueueVM.horizontalMirrorModeSet,
          routerViewModel.liveRoom.speakQueueVM.verticalMirrorModeSet
        )
      }
  }

  private fun onMirrorModeChange(mirrorModeModel: LPMirrorModeModel?, horizontalSet: Set<String>, verticalSet: Set<String>) {
    if (mirrorModeModel != null && mirrorModeModel.isToAll) {
      if (mirrorModeModel.horizonMirrorMode == 1) {
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(false)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(true)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).setSelected(false)
      } else {
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(false)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(false)
      }
      if (mirrorModeModel.verticalMirrorMode == 1) {
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(false)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(true)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).setSelected(false)
      } else {
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(false)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).setSelected(true)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(false)
      }
    } else {
      when (mirrorModeModel) {
        null -> {
          `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true)
          `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(false)
          `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true)
          `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(false)
        }
        else -> {
          if (mirrorModeModel.horizonMirrorMode == lastMirrorModeModel.horizonMirrorMode) {
            `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true)
          }
          if (mirrorModeModel.verticalMirrorMode == lastMirrorModeModel.verticalMirrorMode) {
            `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true)
          }
        }
      }
      `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(!horizontalSet.isEmpty())
      `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(!verticalSet.isEmpty())
    }
    if (mirrorModeModel != null) {
      lastMirrorModeModel = mirrorModeModel
    }
  }

  private fun setForbidAllAudioEnable(isEnable: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).enable(isEnable)
  }

  private fun setForbiddenEnable(isEnable: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_all_switch).enable(isEnable)
  }

  private fun setForbidRaiseHandEnable(isEnable: Boolean) {
    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).enable(isEnable)
  }

  private fun hideMirrorMenu() {
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).visibility(View.GONE)
  }

  private fun hideRoomControlMenu() {
    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_forbid_all_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_forbid_all_switch).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_text).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).visibility(View.GONE)
    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).visibility(View.GONE)
  }

  private fun showForbidRaiseHand(forbidRaiseHandStatus: Boolean) {
    (`$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).view() as SettingSwitch).setCheckedStatus(forbidRaiseHandStatus)
  }

  private fun showForbidAllAudio(forbidAllAudioStatus: Boolean) {
    (`$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).view() as SettingSwitch).setCheckedStatus(forbidAllAudioStatus)
  }

  private fun showForbidden(isForbid: Boolean) {
    (`$`.id(R.id.bjy_base_setting_forbid_all_switch).view() as SettingSwitch).setCheckedStatus(isForbid)
  }

}
