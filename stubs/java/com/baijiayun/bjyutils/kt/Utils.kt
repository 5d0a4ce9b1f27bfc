// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: the Kotlin helpers
// whose facade Java calls as UtilsKt (extensions whose JVM names clash are in Dp.kt and UtilsExt.kt).
package com.baijiayun.bjyutils.kt

import android.app.ActivityManager
import android.bluetooth.BluetoothManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Process
import android.view.View
import android.view.ViewGroup

fun getDp(value: Int): Int = Math.round(value * Resources.getSystem().displayMetrics.density)

fun getDp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

val Int.getDp: Int get() = getDp(this)

val Float.getDp: Float get() = getDp(this)

fun isOrientationLandscape(context: Context): Boolean =
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

private val MOBILE = Regex("^1[3-9]\\d{9}$")

fun String.isMobileNumber(): Boolean = MOBILE.matches(this)

/** A name that is a mobile number shows only its first 3 and last 4 digits: 138****5678. */
fun getEncodePhoneNumber(name: String?): String {
    if (name == null) return ""
    return if (name.isMobileNumber()) name.substring(0, 3) + "****" + name.substring(7) else name
}

fun String.isOnlyEmojis(): Boolean {
    if (isEmpty()) return false
    var i = 0
    while (i < length) {
        val cp = codePointAt(i)
        val emoji = cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2300..0x23FF ||
            cp in 0x2B00..0x2BFF || cp == 0x200D || cp == 0xFE0F || cp in 0xE0020..0xE007F
        if (!emoji) return false
        i += Character.charCount(cp)
    }
    return true
}

fun Context.copy(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}

fun Context.isAppForeground(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val pid = Process.myPid()
    return am.runningAppProcesses?.any {
        (it.pid == pid || it.processName == packageName) &&
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } == true
}

fun Context?.isBluetoothEnable(): Boolean {
    val manager = this?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    return manager?.adapter?.isEnabled == true
}

fun View.removeViewFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
