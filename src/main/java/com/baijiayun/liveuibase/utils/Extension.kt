/*
 * Collects extension helpers for the live UI: toasts, a permission-gated file picker,
 * lifecycle-bound Rx subscriptions, activity-scoped view models, product-link click reporting,
 * speaker closing and cent formatting. The Int toast and the picker's error path both end in the
 * String toast, which moves its work to the UI thread.
 */
package com.baijiayun.liveuibase.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.text.HyperLinkHelper
import com.baijiayun.bjyutils.toast.ToastCompat
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPProductLinkClickEventModel
import com.baijiayun.livecore.viewmodels.SpeakQueueVM
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.math.BigDecimal

fun Activity.showToastMessage(message: String) {
    if (TextUtils.isEmpty(message)) return
    runOnUiThread {
        // Checked inside the posted block, since it may run after the activity has started
        // finishing.
        if (isFinishing || isDestroyed) return@runOnUiThread
        ToastCompat.showToastCenter(applicationContext, message, Toast.LENGTH_SHORT)
    }
}

fun Activity.showToastMessage(resId: Int) {
    resources.getString(resId).apply {
        showToastMessage(this)
    }
}

/**
 * 打开系统文件管理器
 */
fun Fragment.openSystemFileManager(requestCode: Int, withFragment: Boolean = false) {
    //申请权限
    @Suppress("INACCESSIBLE_TYPE")
    AppPermissions.newPermissions(activity).apply {
        // Android 13 (TIRAMISU) and later ask for image media access instead of general external
        // storage read.
        request(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

        )
            .subscribe {
                // True means granted; on denial the picker is not opened and
                // showSystemSettingDialog runs instead.
                if (it) {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "*/*"
                        addCategory(Intent.CATEGORY_OPENABLE)
                        try {
                            if (withFragment) {
                                // With withFragment the result comes back to this fragment's
                                // onActivityResult, otherwise to the host activity's.
                                this@openSystemFileManager.startActivityForResult(this, requestCode)
                            } else {
                                activity?.startActivityForResult(this, requestCode)
                            }
                        } catch (ex: ActivityNotFoundException) {
                            activity?.showToastMessage("亲，木有文件管理器啊-_-!!")
                        }
                    }
                } else {
                    showSystemSettingDialog(activity, 12345)
                }

            }
    }
}


/**
 * Callers must subscribe on the returned proxy; that subscription is disposed when the owner
 * reaches ON_DESTROY.
 */
inline fun <T> Observable<T>.disposeUntilDestroy(lifecycleOwner: LifecycleOwner): ObservableSubscribeProxy<T> {
    return `as`(
        AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        )
    )
}

fun BaseDialogFragment.getRouterViewModel(): RouterViewModel? {
    // Scoped to the host activity, so every fragment of that activity shares one instance; null
    // when detached.
    return activity?.run {
        ViewModelProvider(this).get(RouterViewModel::class.java)
    }
}

//商品链接数据上报
fun LiveRoom.reportProductLinkEvent(textView: TextView) {
    // With reporting disabled the text view is untouched; otherwise its text is replaced by a copy
    // carrying link listeners.
    if (partnerConfig.enableProductLinkClickDataReport) {
        val spannableString = SpannableString(textView.text)
        HyperLinkHelper.setClickListener(
            spannableString
        ) { _, link ->

            val productLinkClickEventModel = LPProductLinkClickEventModel()

            // Room and user fields are read when the link is clicked, not when the listener is
            // set.
            productLinkClickEventModel.productLink = link
            productLinkClickEventModel.roomId = roomInfo.roomId.toString()
            productLinkClickEventModel.groupId = currentUser.group
            productLinkClickEventModel.userName = currentUser.name
            productLinkClickEventModel.userNumber = currentUser.number

            liveShowVM.uploadProductLinkClickEvent(productLinkClickEventModel)
        }
        textView.text = spannableString
    }
}

fun SpeakQueueVM.closeAllSpeakers() {
    activeUserList?.apply {
        if (isEmpty()) return

        // Presenters keep speaking; every other active speaker is closed by user id, and a null or
        // empty list does nothing.
        forEach { speakQueueItemModel ->
            if (isPresenterUser(speakQueueItemModel.user)) {
                return@forEach
            }
            closeOtherSpeak(speakQueueItemModel.user.userId)

        }
    }
}

/**
 * 入参单位为分
 */
fun Number.formatString(): String {
    // Goes through toString so a Double keeps its decimal text; 1234 gives "12.34", 150 gives
    // "1.5", and 1000 gives "10", not the 1E+1 form.
    return BigDecimal(this.toString()).multiply(BigDecimal("0.01")).stripTrailingZeros()
        .toPlainString();
}
