/*
 * Shows the list of settings categories and passes a tap to the listener method for that category,
 * marking the tapped row as selected. init needs the fragment view, since the binding is made from
 * it. There is nothing to release, so dispose is empty.
 */
package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import com.baijiayu.liveuiee.setting.Navigation2OtherFragmentListener
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.FragmentSettingNavigationBinding
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

/**
 * Setting categories; a tap opens that category's page through the listener (SettingWindow).
 */
class SettingNavigationFragment(private val listener: Navigation2OtherFragmentListener) : BaseSettingFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_navigation
    }

    override fun dispose() {
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val binding = FragmentSettingNavigationBinding.bind(view)
        // Room control is for teachers and assistants only.
        binding.bjyBaseSettingTypeRoomControl.visibility = if (isTeacherOrAssistant) View.VISIBLE else View.GONE
        // Each pair holds a row and a bound listener reference; keeping them in one list lets
        // every click handler reach all the rows.
        val entries = listOf(binding.bjyBaseSettingTypeCamera to listener::toCamera,
            binding.bjyBaseSettingTypeMic to listener::toMic,
            binding.bjyBaseSettingTypeRoomControl to listener::toRoomControl,
            binding.bjyBaseSettingTypePpt to listener::toCoursewareRelated,
            binding.bjyBaseSettingTypeBeauty to listener::toRoomBeauty,
            binding.bjyBaseSettingTypeOther to listener::toOther)
        for ((entry, open) in entries) {
            entry.setOnClickListener {
                // Selects only the tapped row and clears the others before the page opens; for
                // example, tapping Mic after Camera unselects Camera.
                entries.forEach { it.first.isSelected = it.first == entry }
                open()
            }
        }
    }
}
