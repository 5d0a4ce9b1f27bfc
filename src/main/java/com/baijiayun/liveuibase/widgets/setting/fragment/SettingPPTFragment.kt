package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class SettingPPTFragment : BaseSettingFragment() {

    private var subscriptionOfChangePPT: Disposable? = null

    private var mRemarksEnable = false

    override fun getLayoutId(): Int =
            R.layout.bjy_base_layout_setting_ppt

    override fun dispose() {
        RxUtils.dispose(subscriptionOfChangePPT)
    }

    override fun init(savedInstanceState: Bundle?) {
        initPPTContainer()
    }

    private fun initPPTContainer() {
        `$`.clearRefCache()
        if (isClassStart) {
            setRemarkSettingEnable(true)
            setPPTShowWayEnable(true)
            setPPTViewTypeEnable(true)
            setChangePPTEnable(true)
        }
        if (routerViewModel.liveRoom.isBroadcasting || !isClassStart) {
            setRemarkSettingEnable(false)
            setPPTShowWayEnable(false)
            setPPTViewTypeEnable(false)
            setChangePPTEnable(false)
        }
        if (!isTeacherOrAssistant) {//助教和老师有权限设置PPT类型和备注
            hidePPTMenu()
        }
        if (!isTeacherOrAssistant || templateType == LPConstants.TemplateType.VIDEO) {//视频课不需要显示切换ppt开启/关闭选项
            hidePPTChangeMenu()
        }
        if (routerViewModel.ppt.isHavePPT) {
            if (routerViewModel.ppt.didRoomContainsAnimPPT()) {
                if (routerViewModel.ppt.didRoomContainsH5PPT()) {
                    setAnimPPTChecked(true)
                    setPPTViewTypeEnable(false)
                } else {
                    setAnimPPTChecked(routerViewModel.ppt.targetPPTViewType == LPConstants.PPTViewType.ANIM)
                }
            } else {//不包含动态PPT
                setAnimPPTChecked(false)
                setPPTViewTypeEnable(false)
            }
        } else {
            setAnimPPTChecked(false)
            setPPTViewTypeEnable(false)
        }
        mRemarksEnable = routerViewModel.ppt.isRemarksEnable
        (`$`.id(R.id.bjy_base_setting_ppt_remark_switch).view() as SettingSwitch).setCheckedStatus(mRemarksEnable)
        (`$`.id(R.id.bjy_base_setting_ppt_show_way_switch).view() as SettingSwitch).setCheckedStatus(routerViewModel.ppt.pptShowWay == LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN)
        setPPTPreviewEnable(!studentSwitchPPTState)
        if (partnerConfig.PPTAnimationDisable == 1) {
            (`$`.id(R.id.bjy_base_setting_ppt_view_type_switch).view() as SettingSwitch).setCheckedStatus(false)
            setPPTViewTypeEnable(false)
        }
        (`$`.id(R.id.bjy_base_setting_ppt_remark_switch).view() as SettingSwitch).setOnCheckedChangeListener { _, _ ->
            setRemarksEnable(!mRemarksEnable)
            mRemarksEnable = !mRemarksEnable
            (`$`.id(R.id.bjy_base_setting_ppt_remark_switch).view() as SettingSwitch).setCheckedStatus(mRemarksEnable)
        }

        (`$`.id(R.id.bjy_base_setting_ppt_view_type_switch).view() as SettingSwitch).setOnCheckedChangeListener { _, selectedPosition ->
            if (checkClickable(getString(R.string.bjy_base_frequent_error_switch_ppt))) {
                if (selectedPosition == 0) {
                    if (!routerViewModel.ppt.setAnimPPTEnable(true)) {
                        showSwitchPPTFail()
                    }
                } else {
                    if (!routerViewModel.ppt.setAnimPPTEnable(false)) {
                        showSwitchPPTFail()
                    }
                }
            }
        }
        (`$`.id(R.id.bjy_base_setting_student_preview_switch).view() as SettingSwitch).setOnCheckedChangeListener { _, selectedPosition ->
            switchChangePPTEnable(selectedPosition)
        }
        (`$`.id(R.id.bjy_base_setting_ppt_show_way_switch).view() as SettingSwitch).setOnCheckedChangeListener { _, selectedPosition ->
            routerViewModel.ppt.setPPTShowWay(if (selectedPosition == 0)
                LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN else LPConstants.LPPPTShowWay.SHOW_COVERED)
        }

        subscriptionOfChangePPT = routerViewModel.liveRoom.observableOfForbidStudentSwitchPPT.observeOn(AndroidSchedulers.mainThread())
                .subscribe { isEnable -> setPPTPreviewEnable(!isEnable!!) }
    }

    private fun setRemarkSettingEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_ppt_remark_switch).enable(isEnable)
    }

    fun setChangePPTEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_student_preview_switch).enable(isEnable)
    }

    private fun hidePPTMenu() {
        `$`.id(R.id.bjy_base_setting_ppt_view_type_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_ppt_view_type_switch).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_ppt_remark_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_ppt_remark_switch).visibility(View.GONE)
    }

    private fun hidePPTChangeMenu() {
        `$`.id(R.id.bjy_base_setting_student_preview_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_student_preview_switch).visibility(View.GONE)
    }

    private fun setPPTViewTypeEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_ppt_view_type_switch).enable(isEnable)
    }

    private fun setAnimPPTChecked(isAnim: Boolean) {
        (`$`.id(R.id.bjy_base_setting_ppt_view_type_switch).view() as SettingSwitch).setCheckedStatus(isAnim)
    }

    private fun setPPTShowWayEnable(isEnable: Boolean) {
        `$`.id(R.id.bjy_base_setting_ppt_show_way_switch).enable(isEnable)
    }

    private fun setPPTPreviewEnable(isEnable: Boolean) {
        (`$`.id(R.id.bjy_base_setting_student_preview_switch).view() as SettingSwitch).setCheckedStatus(isEnable)
    }

    private fun showSwitchPPTFail() {
        showToastMessage(getString(R.string.bjy_base_ppt_from_teacher_tip))
    }
}
