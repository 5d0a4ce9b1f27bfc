package com.baijiayun.liveuibase.base

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the videos of the media store once started: a new video whose name tells of a screen
 * recording shows the record warning.
 */
class ScreenRecordDetector(private val activity: LiveRoomActivity) : ContentObserver(Handler(Looper.getMainLooper())) {

    fun startDetection() {
        activity.contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this)
    }

    fun stopDetection() {
        activity.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val name = uri?.let {
            activity.contentResolver.query(it, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
        }?.use { if (it.moveToFirst()) it.getString(0) else null } ?: return
        if (name.contains("record", ignoreCase = true)) {
            activity.showDialogFragment(RecordWarningDialogFactory())
        }
    }
}
