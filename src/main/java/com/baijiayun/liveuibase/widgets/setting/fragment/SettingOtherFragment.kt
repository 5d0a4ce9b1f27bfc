package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

/**
 * Other settings: music mode (position 0 turns it on); the listener hears every change.
 */
class SettingOtherFragment : BaseSettingFragment() {
    private var musicModeChangeListener: MusicModeChangeListener? = null

    interface MusicModeChangeListener {
        fun onMusicModeChange(isMusicMode: Boolean)
    }

    fun setMusicModeChangeListener(musicModeChangeListener: MusicModeChangeListener) {
        this.musicModeChangeListener = musicModeChangeListener
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_setting_other
    }

    override fun dispose() {
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val musicSwitch = `$`.id(R.id.bjy_base_setting_music_mode_switch).view<SettingSwitch>()
        musicSwitch.setCheckedStatus(isMusicModeOn)
        musicSwitch.setOnCheckedChangeListener { _, position ->
            changeMusicMode(position == 0)
            musicModeChangeListener?.onMusicModeChange(position == 0)
        }
    }
}
