package com.baijiayun.liveuibase.widgets.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.baijiayu.liveuiee.setting.Navigation2OtherFragmentListener
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseComplexWindow
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingBeautyFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingCameraFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingMicFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingNavigationFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingOtherFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingPPTFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingRoomControlFragment

class SettingWindow(context: Context, fragmentManager: FragmentManager) :
    BaseComplexWindow(context, fragmentManager), Navigation2OtherFragmentListener {
    override fun setExitListener() {
        `$`.id(R.id.iv_complex_window_exit).clicked {
            routerListener!!.onDismissSetting()
        }
    }

    override fun setBackListener() {
        `$`.id(R.id.iv_complex_window_back).clicked { toNavigation() }
    }

    private lateinit var settingNavigationFragment: SettingNavigationFragment
    private lateinit var settingCameraFragment: SettingCameraFragment
    private lateinit var settingMicFragment: SettingMicFragment
    private lateinit var settingRoomControlFragment: SettingRoomControlFragment
    private lateinit var settingPPTFragment: SettingPPTFragment
    private lateinit var settingBeautyFragment: SettingBeautyFragment
    private lateinit var settingOtherFragment: SettingOtherFragment
    private lateinit var clipboardManager: ClipboardManager
    private var lastFragment: Fragment? = null

    override fun getDefaultWindowTitle(): String {
        return getString(R.string.bjy_base_setting_title)
    }

    override fun isShowRefreshBtn(): Boolean {
        return false
    }

    override fun isShowBackBtn(): Boolean {
        return false
    }

    override fun onCreateContainerView(context: Context?) {
        val view = LayoutInflater.from(context).inflate(R.layout.uibase_setting_fragment, complexContainer)
        if (isLiveEE) {
            view.background = ThemeDataUtil.getBiggerHalfCornerWindowBg(context)
        }
        allowTouch = false
    }

    private fun initFragment() {
        settingNavigationFragment = SettingNavigationFragment(this)
        settingNavigationFragment.setRouterViewModel(mRouterViewModel)
        settingCameraFragment = SettingCameraFragment()
        settingCameraFragment.setRouterViewModel(mRouterViewModel)
        settingMicFragment = SettingMicFragment()
        settingMicFragment.setRouterViewModel(mRouterViewModel)
        settingRoomControlFragment = SettingRoomControlFragment()
        settingRoomControlFragment.setRouterViewModel(mRouterViewModel)
        settingPPTFragment = SettingPPTFragment()
        settingPPTFragment.setRouterViewModel(mRouterViewModel)
        settingBeautyFragment = SettingBeautyFragment.newInstance()
        settingBeautyFragment.setRouterViewModel(mRouterViewModel)
        settingOtherFragment = SettingOtherFragment()
        settingOtherFragment.setRouterViewModel(mRouterViewModel)
    }

    override fun initView() {
        initFragment()
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        showNavigationFragment()
        val roomID = `$`.id(R.id.bjy_base_setting_room_id_textview).view<TextView>()
        val context = context
        (roomID as TextView).text =
            context.resources.getString(R.string.bjy_base_setting_class_id, roomId)
        `$`.id(R.id.bjy_base_setting_copy_room_id).clicked {
            val clipData = ClipData.newPlainText("roomId", roomID.getText().toString())
            clipboardManager.setPrimaryClip(clipData)
            showToastMessage(context.resources.getString(R.string.bjy_base_setting_copy_class_id))
        }
    }

    fun setMusicModeChangeListener(musicModeChangeListener: SettingOtherFragment.MusicModeChangeListener) {
        settingOtherFragment.setMusicModeChangeListener(musicModeChangeListener)
    }

    private val roomId: String
        private get() = mRouterViewModel.liveRoom.getRoomInfo().roomId.toString()

    public override fun toNavigation() {
        if (isLiveEE || isPortrait) {
            showNavigationFragment()
        }
        setBackBtnVisibility(View.GONE)
        setTitle(R.string.bjy_base_setting_title)
        removeFragment(lastFragment)
    }

    override fun toCamera() {
        showContainer(settingCameraFragment, R.string.bjy_base_setting_type_camera)
    }

    override fun toMic() {
        showContainer(settingMicFragment, R.string.bjy_base_setting_type_mic)
    }

    override fun toRoomControl() {
        showContainer(
            settingRoomControlFragment,
            R.string.bjy_base_setting_type_room_control
        )
    }

    public override fun toCoursewareRelated() {
        showContainer(
            settingPPTFragment,
            R.string.bjy_base_setting_type_courseware_related
        )
    }

    public override fun toRoomBeauty() {
        showContainer(
            settingBeautyFragment,
            R.string.bjy_base_setting_type_room_beauty
        )
    }

    public override fun toOther() {
        showContainer(settingOtherFragment, R.string.bjy_base_setting_type_other)
    }

    private fun showContainer(fragment: Fragment, title: Int) {
        if (isLiveEE) {
            `$`.id(R.id.bjy_base_setting_type_container).visibility(View.GONE)
        }
        `$`.id(R.id.bjy_base_setting_container).visibility(View.VISIBLE)
        showFragment(fragment)
        setBackBtnVisibility(View.VISIBLE)
        setTitle(title)
        lastFragment = fragment
    }

    private fun showNavigationFragment() {
        val fragmentTransaction = mFragmentManager.beginTransaction()
        if (isLiveEE || isPortrait) {
            fragmentTransaction.replace(
                R.id.fl_setting_container,
                settingNavigationFragment
            ).commit()
        } else {
            fragmentTransaction.replace(
                R.id.fl_navigation_container,
                settingNavigationFragment
            ).commit()
        }
    }

    override fun showFragment(fragment: Fragment?) {
        val fragmentTransaction = mFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_setting_container, fragment!!).commit()
    }

    override fun removeFragment(fragment: Fragment?) {
        if (fragment == null) return
        val fragmentTransaction = mFragmentManager.beginTransaction()
        fragmentTransaction.remove(fragment).commitAllowingStateLoss()
    }
}
