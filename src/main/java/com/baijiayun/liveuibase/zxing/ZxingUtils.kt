/*
 * Turns a string into a QR code bitmap. QRCodeWriter builds the module matrix at the requested
 * size, and each cell becomes one black or white pixel.
 */
package com.baijiayun.liveuibase.zxing

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object ZxingUtils {
    /**
     * Returns a black-on-white QR code of content, width x height pixels, or null if it cannot be
     * encoded.
     */
    fun generateQRCodeBitmap(content: String, width: Int, height: Int): Bitmap? {
        if (content.isEmpty() || width <= 0 || height <= 0) {
            return null
        }
        // UTF-8 lets non-ASCII text encode, and MARGIN 1 keeps a quiet zone one module wide.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Pixels are stored row by row: with width 200, cell (3, 2) lands at index 403.
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
