/*
 * Shows the QR code dialog for a url and proves that the rendered image encodes that url by
 * decoding it with the ZXing reader. The io scheduler is swapped for a trampoline, so work
 * scheduled on it runs at once on the calling thread. The paused main looper is then idled, so the
 * show transaction and main-thread work finish before the image is read.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.baijiayun.liveuibase.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class QRcodeDialogTest {
    /**
     * Puts RxJava's scheduler hooks back so that the trampoline swap does not leak into later
     * tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun showsAQRCodeOfItsUrl() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The url carries a query and non-ASCII text, so a successful decode shows the whole
        // string survives the round trip.
        val url = "bjy://room?code=c1&name=摄像头&replace_user_number=100"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = QRcodeDialog().apply { arguments = Bundle().apply { putString("url", url) } }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val image = dialog.requireView().findViewById<AppCompatImageView>(R.id.ivQRcode)!!
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val size = activity.resources.getDimensionPixelSize(R.dimen.bjy_base_ascamera_qrcode_size)
        assertEquals(size, bitmap.width)
        // getPixels fills the array row by row in ARGB. The luminance source turns it into grey
        // levels, and decode throws if it finds no QR code, which fails the test.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
