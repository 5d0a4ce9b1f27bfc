/*
 * A dialog fragment that shows a QR code for the "url" string argument, with a close icon. The
 * bitmap is generated on an IO thread and set on the main thread. The subscription is held in
 * `qrCodeDispose` and disposed in `onDestroyView`, so a result that arrives late is not delivered
 * after the view is gone. Without a "url" argument the image stays empty.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.zxing.ZxingUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QRcodeDialog : BaseDialogFragment() {


    override fun getLayoutId(): Int {
        return R.layout.bjy_base_qrcode_dialog
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
    }
    /**
     * Holds the QR generation subscription until `onDestroyView` disposes it.
     */
    private var qrCodeDispose : Disposable? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()
        arguments?.getString("url")?.let {
            // Using the same value for width and height yields a square bitmap.
            val qrSize = view.resources.getDimensionPixelSize(R.dimen.bjy_base_ascamera_qrcode_size)
            // Generate the QR code off the main thread, then show it
            qrCodeDispose = Observable.create<Bitmap> { emitter ->
                ZxingUtils.generateQRCodeBitmap(it, qrSize, qrSize)?.let {
                    // If the generator returns null, nothing is emitted and the image view is left
                    // blank.
                    emitter.onNext(it)
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bitmap ->
                    requireView().findViewById<AppCompatImageView>(R.id.ivQRcode).setImageBitmap(bitmap)
                }
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // The window size comes from dimension resources rather than from the layout.
        windowParams.width = resources.getDimensionPixelSize(R.dimen.bjy_base_zxing_qrcode_container_width)
        windowParams.height = resources.getDimensionPixelSize(R.dimen.bjy_base_zxing_qrcode_container_height)
        windowParams.gravity = Gravity.CENTER
    }

    override fun onStart() {
        super.onStart()
        // Outside touches do not close the dialog, so only the close icon does.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(DrawableBuilder()
            .rectangle()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
            .cornerRadius(4.dp)
            .build())
    }

    override fun hasWindowAnim(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxUtils.dispose(qrCodeDispose)
    }
}
