/*
 * Supplies DataBinding adapters that load a circle-cropped image from a url and fill a round
 * view's background from a user number, plus an HH:mm time formatter. The formatter is created
 * once on first use, with the locale current at that moment, and every call shares it.
 */
package com.baijiayun.liveuibase.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.resource.bitmap.CircleCrop
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livebase.widgets.view.RoundImageView
import com.baijiayun.liveuibase.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 *
 * DataBinding自定义属性扩展函数
 */
class DatabindingUtils {

    @SuppressLint("ConstantLocale")
    companion object {

        /**
         * 全局使用这种格式 24小时制度
         */
        private val simpleDataFormat by lazy {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        }

        @JvmStatic
        @BindingAdapter("imageUrl")
        fun loadImg(imageView: ImageView, url: String?) {
            val roundOptions = RequestOptions.bitmapTransform(CircleCrop())
                .error(R.drawable.base_ic_baijiayun_logo)

            // A null url makes no Glide request, so the view keeps its prior image; the error logo
            // only covers loads that fail.
            url?.apply {
                Glide.with(imageView.context).load(url).apply(roundOptions).into(imageView)
            }
        }

        @JvmStatic
        @BindingAdapter("setCircleBackgroundByUserNumber")
        fun setCircleBackgroundByUserNumber(imageView: RoundImageView, userNumber: String) {
            // ColorUtil returns HSV components, which HSVToColor turns into an ARGB int.
            val color: FloatArray = ColorUtil.getColor(userNumber)
            imageView.setCircleBackgroundColor(Color.HSVToColor(color))
        }

        //返回值格式 HH:mm
        fun formatTime(time: Long): String {
            return simpleDataFormat.format(time)
        }
    }

}
