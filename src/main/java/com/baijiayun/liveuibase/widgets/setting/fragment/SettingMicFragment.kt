package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Microphone page: turns the local mic on (position 0) or off, and follows changes made elsewhere.
 */
class SettingMicFragment : BaseSettingFragment() {
    private var disposableOfMicOn: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_setting_mic
    }

    override fun dispose() {
        RxUtils.dispose(disposableOfMicOn)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val micSwitch = `$`.id(R.id.bjy_base_setting_mic_open_switch).view<SettingSwitch>()
        val recorder = routerViewModel.liveRoom.recorder
        micSwitch.setCheckedStatus(isAudioAttached)
        micSwitch.setOnCheckedChangeListener { _, position ->
            if (position == 0) recorder.attachAudio() else recorder.detachAudio()
        }
        disposableOfMicOn = recorder.observableOfMicOn
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { micSwitch.setCheckedStatus(it) }
    }
}
