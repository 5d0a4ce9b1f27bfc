package com.baijiayun.liveuibase.widgets.setting.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.baijiayun.bjyutils.drawable.StateListDrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.enableVideoPreviewBeforeClass
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

class SettingBeautyFragment : BaseSettingFragment() {

    private var beautyIcon: AppCompatImageView? = null
    private var whitenessIcon: AppCompatImageView? = null

    private var beautySeekbar: AppCompatSeekBar? = null
    private var whitenessSeekbar: AppCompatSeekBar? = null
    private var beautySwitch: SettingSwitch? = null

    companion object {

        var lastBeautyLevel: Float = 0.5f

        var lastWhitenessLevel: Float = 0.5f

        private const val IS_SMALL_SIZE = "is_small_size"

        fun newInstance(isSmallSize:Boolean = false): SettingBeautyFragment {
            val args = Bundle().apply {
                putBoolean(IS_SMALL_SIZE, isSmallSize)
            }
            val fragment = SettingBeautyFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun getLayoutId(): Int = R.layout.bjy_base_layout_setting_beauty

    override fun init(savedInstanceState: Bundle?) {
        initBeautyContainer()
        arguments?.getBoolean(IS_SMALL_SIZE)?.let {
            if (it) {
                (`$`.id(R.id.bjy_base_setting_beauty_seekbar).view<AppCompatSeekBar>().layoutParams).apply {
                    width = 200.dp
                }
                (`$`.id(R.id.bjy_base_setting_whiteness_seekbar).view<AppCompatSeekBar>().layoutParams).apply {
                    width = 200.dp
                }
            }
        }
    }

    override fun dispose() {

    }

    private fun initBeautyContainer() {
        `$`.clearRefCache()
        context?.let { context ->
            beautySwitch = `$`.id(R.id.bjy_base_setting_beauty_switch).view() as SettingSwitch?
            beautyIcon = `$`.id(R.id.bjy_base_setting_beauty_icon).view() as AppCompatImageView?
            beautyIcon?.let {
                val beautyDrawable = StateListDrawableBuilder()
                        .normal(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_beauty_off)!!)
                        .selected(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_beauty_on))
                        .build()
                it.setImageDrawable(beautyDrawable)
            }

            whitenessIcon = `$`.id(R.id.bjy_base_setting_whiteness_icon).view() as AppCompatImageView?
            whitenessIcon?.let {
                val whitenessDrawable = StateListDrawableBuilder()
                        .normal(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_whiteness_off)!!)
                        .selected(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_whiteness_on))
                        .build()
                it.setImageDrawable(whitenessDrawable)
            }

            beautySeekbar = `$`.id(R.id.bjy_base_setting_beauty_seekbar).view() as AppCompatSeekBar?
            beautySeekbar?.let {
                it.setThumb(AppCompatResources.getDrawable(context, R.drawable.bjy_base_seekbar_thumb))
                it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        setBeautyLevel(seekBar.progress * 1.0f / seekBar.max)
                        lastBeautyLevel = getBeautyLevel()
                    }
                })
            }

            whitenessSeekbar = `$`.id(R.id.bjy_base_setting_whiteness_seekbar).view() as AppCompatSeekBar?
            whitenessSeekbar?.let {
                it.setThumb(AppCompatResources.getDrawable(context, R.drawable.bjy_base_seekbar_thumb))
                it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        setWhitenessLevel(seekBar.progress * 1.0f / seekBar.max)
                        lastWhitenessLevel = getWhitenessLevel()
                    }
                })
            }
            if (!isVideoAttached() && !enableVideoPreviewBeforeClass(routerViewModel)) {
                beautySwitch?.setCheckedStatus(false)
                beautySwitch?.isEnabled = false
                updateBeautyStatus(false)
            } else {
                beautySwitch?.isEnabled = true
                if (lastEnableBeauty()) {
                    beautySwitch?.setCheckedStatus(true)
                    beautySeekbar?.setProgress((lastBeautyLevel * 100).toInt())
                    setBeautyLevel(lastBeautyLevel)
                    whitenessSeekbar?.setProgress((lastWhitenessLevel * 100).toInt())
                    setWhitenessLevel(lastWhitenessLevel)
                    updateBeautyStatus(true)
                } else {
                    beautySwitch?.setCheckedStatus(false)
                    updateBeautyStatus(false)
                }
            }
            // checkedPosition 0 means beauty is switched on
            beautySwitch?.setOnCheckedChangeListener { _, checkedPosition ->
                if (checkedPosition == 0) {
                    beautySeekbar?.setProgress((lastBeautyLevel * 100).toInt())
                    setBeautyLevel(lastBeautyLevel)
                    whitenessSeekbar?.setProgress((lastWhitenessLevel * 100).toInt())
                    setWhitenessLevel(lastWhitenessLevel)
                } else {
                    beautySeekbar?.let {
                        it.setProgress(0)
                        setBeautyLevel(0F)
                    }
                    whitenessSeekbar?.let {
                        it.setProgress(0)
                        setWhitenessLevel(0F)
                    }
                }
                updateBeautyStatus(checkedPosition == 0)
                setEnableBeauty(checkedPosition == 0)
            }
        }
    }

    private fun updateBeautyStatus(enable: Boolean) {
        whitenessIcon!!.isSelected = enable
        beautyIcon!!.isSelected = enable
        beautySeekbar!!.isEnabled = enable
        whitenessSeekbar!!.isEnabled = enable
        context?.let { context ->
            if (enable) {
                beautySeekbar!!.setThumb(AppCompatResources.getDrawable(context, R.drawable.bjy_base_seekbar_thumb))
                whitenessSeekbar!!.setThumb(AppCompatResources.getDrawable(context, R.drawable.bjy_base_seekbar_thumb))
            } else {
                beautySeekbar!!.setThumb(ColorDrawable(Color.TRANSPARENT))
                whitenessSeekbar!!.setThumb(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }


}
