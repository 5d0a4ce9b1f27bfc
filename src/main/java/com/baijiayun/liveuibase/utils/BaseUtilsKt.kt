/*
 * Top-level helpers that the live-room UI calls to decide which features the current user may use,
 * by reading room type, user role and partner configuration from a LiveRoom or RouterViewModel.
 * Several predicates build on each other: isAdmin feeds enableRollCall, hideFunctionXunlong and
 * isLiveEETemplate2, and isGroupAuthInParentRoom feeds isEnableDrawing. Other helpers detach
 * switchable views, request the Bluetooth-connect permission, open or save files, build resolution
 * choices capped by the recorder's maximum definition, and set up the HTTP cache and SVGA player.
 * The two top-level vars hold roll-call status and responder records as process-wide mutable
 * state.
 */
@file:JvmName("BaseUtilsKt")

package com.baijiayun.liveuibase.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.net.http.HttpResponseCache
import android.os.Build
import android.os.Environment
import android.view.ViewGroup
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.kt.isBluetoothEnable
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livebase.utils.FileUtils
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.utils.LPMediaIdUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.providers.HomeworkProvider
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.toolbox.responder.model.ResponderRecordModel
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGASoundManager
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * True only for a non-null switchable whose type is PPT or MainItem; a null argument makes both
 * safe calls yield null, so the result is false.
 */
fun isMainVideoItem(switchable: Switchable?): Boolean =
    switchable?.switchableType == SwitchableType.PPT || switchable?.switchableType == SwitchableType.MainItem

/**
 * Detaches the switchable's view from its current parent so it can be added to another container;
 * nothing happens when the view or its parent is null, and the cast assumes the parent is a
 * ViewGroup.
 */
fun Switchable.removeSwitchableFromParent() {
    view?.let { view ->
        view.parent?.apply {
            (this as ViewGroup).removeView(view)
        }
    }
}

fun hasParentView(switchable: Switchable): Boolean = switchable.view?.parent != null

/**
 * New small-group rooms show the tab except in study-room mode. Rooms with newGroupLive 1 or 2
 * show it to teachers or assistants, hide it from group teachers or assistants, and in the parent
 * room show it only when group users may not publish. Every other room hides it. The when tests
 * teacher or assistant first, so that role wins over the group roles.
 */
fun showBonusPointsTab(liveRoom: LiveRoom?): Boolean {
    if (liveRoom == null) return false
    return if (liveRoom.roomInfo.roomType == LPConstants.LPRoomType.NewSmallGroup) {
        !liveRoom.studyRoomVM.isStudyRoom
    } else if (liveRoom.roomInfo.newGroupLive == 1 || liveRoom.roomInfo.newGroupLive == 2) {
        when {
            liveRoom.isTeacherOrAssistant -> true
            liveRoom.isGroupTeacherOrAssistant -> false
            liveRoom.isParentRoom -> !liveRoom.onlineUserVM.enableMyGroupUsersPublish()
            else -> false
        }
    } else {
        false
    }
}

/**
 * Outside new small-group rooms, newGroupLive 1 with assistant roll call enabled lets the group
 * teacher or assistant check decide; otherwise the teacher or assistant check decides. For
 * example, newGroupLive 2 falls to isTeacherOrAssistant even when assistant roll call is on.
 */
fun enableRollCall(liveRoom: LiveRoom?): Boolean {
    if (liveRoom == null) return false
    return if (liveRoom.roomInfo.roomType == LPConstants.LPRoomType.NewSmallGroup) {
        // 新小组课模式，仅管理员(主讲老师、助教)权限可发起点名，不含小组长权限
        isAdmin(liveRoom)
    } else {
        if (liveRoom.roomInfo.newGroupLive == 1 && liveRoom.toolBoxVM.enableAssistantRollCall()) {
            liveRoom.isGroupTeacherOrAssistant
        } else {
            liveRoom.isTeacherOrAssistant
        }
    }
}

/**
 * Role checks by user type alone: isAdmin reads the current user, while isUserAdmin and isTeacher
 * take any user model.
 */
fun isAdmin(liveRoom: LiveRoom): Boolean = liveRoom.currentUser.type == LPConstants.LPUserType.Teacher || liveRoom.currentUser.type == LPConstants.LPUserType.Assistant
fun isGroupAuthInParentRoom(liveRoom: LiveRoom): Boolean = liveRoom.isGroupTeacherOrAssistant
fun isUserAdmin(user: IUserModel): Boolean = user.type == LPConstants.LPUserType.Teacher || user.type == LPConstants.LPUserType.Assistant
fun isTeacher(user: IUserModel): Boolean = user.type == LPConstants.LPUserType.Teacher

/**
 * Global roll-call state held at file level, so it lasts for the life of the process until a
 * caller sets it back to None.
 */
var rollCallStatus: RollCallStatus = RollCallStatus.None
/**
 * Global responder records; the declared type is a read-only List, so callers replace the whole
 * list instead of mutating it through this property.
 */
var responderRecord: List<ResponderRecordModel> = arrayListOf()

/**
 * Teachers can always start class. Assistants need the classStartEnd admin right (a null adminAuth
 * counts as no right), must be in group 0, and the room must be neither mock live nor push live.
 * Any other user type gets false.
 */
fun enableStartClass(liveRoom: LiveRoom): Boolean =
    if (liveRoom.currentUser.type == LPConstants.LPUserType.Teacher) {
        true
    } else {
        if (liveRoom.currentUser.type == LPConstants.LPUserType.Assistant) {
            liveRoom.adminAuth?.classStartEnd == true && liveRoom.currentUser.group == 0 && !liveRoom.roomInfo.isMockLive && !liveRoom.roomInfo.isPushLive
        } else {
            false
        }
    }

/**
 * All three must hold: webrtcType equal to 5, Android 12 (API S) or later, where BLUETOOTH_CONNECT
 * is a runtime permission, and isBluetoothEnable returning true for the possibly null context.
 */
fun shouldRequestBluetoothConnectPermission(context: Context?, webrtcType: Int): Boolean {
    return webrtcType == 5 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.isBluetoothEnable()
}

/**
 * When the request is needed, returns the permission result as an observable, shown with a tip
 * view for BLUETOOTH_CONNECT; otherwise emits true at once, so subscribers handle both paths the
 * same way.
 */
fun getBluetoothObservable(activity: Activity?, webrtcType: Int): Observable<Boolean> {
    return if (shouldRequestBluetoothConnectPermission(activity, webrtcType)) {
        AppPermissions.newPermissions(activity).request(
                PermissionTipBuilderFactory.createPermissionTipsView(
                    activity, Manifest.permission.BLUETOOTH_CONNECT
                ),
                Manifest.permission.BLUETOOTH_CONNECT
        )
    } else Observable.just(true)
}

/**
 * Only a teacher outside the LiveEE template, before class has started and with the partner
 * preview flag on, may preview video.
 */
fun enableVideoPreviewBeforeClass(routerViewModel: RouterViewModel): Boolean = (!routerViewModel.isLiveEE && !routerViewModel.liveRoom.isClassStarted && routerViewModel.liveRoom.partnerConfig.enableVideoPreviewBeforeClass) && routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Teacher

/**
 * Does nothing for a null or finishing activity, so no dialog is attached to an activity that is
 * going away. The text comes from mapType2String, and the single button only dismisses.
 */
fun showSystemSettingDialog(activity: Activity?, type: Int) {
    activity?.takeIf {!it.isFinishing}?.apply {
        ThemeMaterialDialogBuilder(this)
                .title(getString(R.string.live_sweet_hint))
                .content(mapType2String(this, type))
                .positiveText(getString(R.string.live_quiz_dialog_confirm))
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                }
                .canceledOnTouchOutside(true)
                .build()
                .show()
    }
}

/**
 * Only type 12345 has a message; every other type maps to an empty string.
 */
private fun mapType2String(context: Context, type: Int): String {
    return when (type) {
        12345 -> context.getString(R.string.live_no_write_permission)
        else -> ""
    }
}

fun openFileInSystem(context: Context, file: File?) {
    if (file == null || !file.exists()) return
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    val contentUri: Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HomeworkProvider.getUriForFile(context, context.applicationInfo.processName + ".homeworkProvider", file)
            } else {
                Uri.fromFile(file)
            }
    intent.setDataAndType(contentUri, FileUtils.getMimeType(file.name))
    // When no app can handle the MIME type, the exception is only logged, so the caller sees no
    // error.
    try {
        context.startActivity(Intent.createChooser(intent, "选择浏览工具"))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Writes the drawable's bitmap as a JPEG at quality 100 into the public Pictures/bjhl_lp_image
 * folder, creating the folder when absent. Returns the file on success and null when an
 * IOException occurs while opening or writing.
 */
fun saveChatImageFile(photoView: BitmapDrawable, fileName: String?): File? {
    val appDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bjhl_lp_image")
    if (!appDir.exists()) {
        appDir.mkdir()
    }
    val file = File(appDir, fileName)
    return try {
        val fos = FileOutputStream(file)
        val bitmap = photoView.bitmap
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
        file
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Labels run from lowest to highest, and a prefix is kept up to the recorder's maximum definition;
 * for example, a max of _540 keeps the first four labels, low through super high. An unlisted max
 * yields only the low label. The order mirrors the enum overload below, so index i in one list
 * names the same definition in the other.
 */
fun getResolutionList(context: Context, liveRoom: LiveRoom): List<String> {
    val resolutionList = mutableListOf(
        context.getString(R.string.bjy_base_setting_definition_low),
        context.getString(R.string.bjy_base_setting_definition_360),
        context.getString(R.string.bjy_base_setting_definition_high),
        context.getString(R.string.bjy_base_setting_definition_super_high),
        context.getString(R.string.bjy_base_setting_definition_720),
        context.getString(R.string.bjy_base_setting_definition_1080),
    )
    return when (liveRoom.recorder.getMaxVideoDefinition()) {
        LPConstants.LPResolutionType._360 -> resolutionList.subList(0, 2)
        LPConstants.LPResolutionType.HIGH -> resolutionList.subList(0, 3)
        LPConstants.LPResolutionType._540 -> resolutionList.subList(0, 4)
        LPConstants.LPResolutionType._720 -> resolutionList.subList(0, 5)
        LPConstants.LPResolutionType._1080 -> resolutionList
        else -> listOf(context.getString(R.string.bjy_base_setting_definition_low))
    }.run {
        // 非新小组课且未开启720p支持时，去掉720p选项
        if (liveRoom.roomInfo.roomType != LPConstants.LPRoomType.NewSmallGroup && !liveRoom.partnerConfig.support720p) {
            // Filtering shifts later entries left: with a 1080 max and no 720p support, five
            // entries remain and 1080 sits at index 4.
            filterNot {
                it == context.getString(R.string.bjy_base_setting_definition_720)
            }
        } else this
    }
}

/**
 * Same capping and 720p filtering as the label overload, but returns the enum values; a max of
 * HIGH gives LOW, _360, HIGH.
 */
fun getResolutionList(liveRoom: LiveRoom): List<LPConstants.LPResolutionType> {
    val resolutionList = mutableListOf(
        LPConstants.LPResolutionType.LOW,
        LPConstants.LPResolutionType._360,
        LPConstants.LPResolutionType.HIGH,
        LPConstants.LPResolutionType._540,
        LPConstants.LPResolutionType._720,
        LPConstants.LPResolutionType._1080,
    )
    return when (liveRoom.recorder.getMaxVideoDefinition()) {
        LPConstants.LPResolutionType._360 -> resolutionList.subList(0, 2)
        LPConstants.LPResolutionType.HIGH -> resolutionList.subList(0, 3)
        LPConstants.LPResolutionType._540 -> resolutionList.subList(0, 4)
        LPConstants.LPResolutionType._720 -> resolutionList.subList(0, 5)
        LPConstants.LPResolutionType._1080 -> resolutionList
        else -> listOf(LPConstants.LPResolutionType.LOW)
    }.run {
        // 非新小组课且未开启720p支持时，去掉720p选项
        if (liveRoom.roomInfo.roomType != LPConstants.LPRoomType.NewSmallGroup && !liveRoom.partnerConfig.support720p) {
            filterNot {
                it == LPConstants.LPResolutionType._720
            }
        } else this
    }
}

/**
 * Maps a definition back to its label: _540 shows the super-high label, and LOW or any unlisted
 * value falls back to the low label.
 */
fun getDefinitionString(context: Context, definition: LPConstants.LPResolutionType): String {
    return when (definition) {
        LPConstants.LPResolutionType._360 -> context.getString(R.string.bjy_base_setting_definition_360)
        LPConstants.LPResolutionType.HIGH -> context.getString(R.string.bjy_base_setting_definition_high)
        LPConstants.LPResolutionType._540 -> context.getString(R.string.bjy_base_setting_definition_super_high)
        LPConstants.LPResolutionType._720 -> context.getString(R.string.bjy_base_setting_definition_720)
        LPConstants.LPResolutionType._1080 -> context.getString(R.string.bjy_base_setting_definition_1080)
        else -> context.getString(R.string.bjy_base_setting_definition_low)
    }
}

/**
 * Scans the media ids of the mixed-stream user media map and returns true at the first one whose
 * source type is neither MainCamera nor ExtCamera; an empty map gives false.
 */
fun hasMediaOrScreenShareInMixStream(liveRoom: LiveRoom): Boolean {
    for (mediaId in liveRoom.player.getChmUserMediaModel().keys) {
        if ((LPMediaIdUtils.getMediaSourceType(mediaId) != LPConstants.MediaSourceType.MainCamera) &&
                (LPMediaIdUtils.getMediaSourceType(mediaId) != LPConstants.MediaSourceType.ExtCamera)) {
            return true
        }
    }

    return false
}

/**
 * Video-template rooms never allow drawing. Teachers may draw unless they hold group authority in
 * the parent room; assistants also need the painter admin right, and a null adminAuth counts as
 * allowed. Other users are blocked while broadcast status is true; without drawing authority they
 * may draw only when liveDisableGrantStudentBrush is 1 and speak-apply status is 2; with it they
 * may draw.
 */
fun isEnableDrawing(routerViewModel: RouterViewModel): Boolean {
    val liveRoom = routerViewModel.liveRoom
    if (liveRoom.templateType == LPConstants.TemplateType.VIDEO) {
        return false
    }
    return when (liveRoom.currentUser.type) {
        LPConstants.LPUserType.Teacher -> !isGroupAuthInParentRoom(liveRoom)
        LPConstants.LPUserType.Assistant -> !isGroupAuthInParentRoom(liveRoom) && (liveRoom.adminAuth?.painter ?: true)
        else -> when {
                routerViewModel.broadcastStatus.value == true -> {
                    false
                }
                !routerViewModel.isGetDrawingAuth -> {
                    // 发言申请状态为 2 时允许学生画笔
                    liveRoom.partnerConfig.liveDisableGrantStudentBrush == 1 &&
                            routerViewModel.speakApplyStatus.value == 2
                }
            else -> {
                    true
                }
        }
    }
}

/**
 * Installs an HTTP response cache of 128 * 1024 * 1024 = 134,217,728 bytes under cacheDir/http,
 * then initialises the shared SVGA parser, a file-based SVGA cache and the SVGA sound manager.
 */
fun initSVGAConfig(context: Context) {
    val cacheDirectory = File(context.applicationContext.cacheDir, "http")
    val maxCacheSize = 128 * 1024 * 1024L
    HttpResponseCache.install(cacheDirectory, maxCacheSize)
    SVGAParser.shareParser().init(context)
    SVGACache.onCreate(context, SVGACache.Type.FILE)
    SVGASoundManager.init()
}

/**
 * True only when all three hold: LiveEE template, discuss-template speaking enabled, and
 * isVideoMain equal to 1.
 */
fun isInDiscussMode(routerViewModel: RouterViewModel): Boolean {
    return routerViewModel.isLiveEE && routerViewModel.liveRoom.partnerConfig.enableSpeakUseDiscussTemplate
            && routerViewModel.liveRoom.partnerConfig.isVideoMain == 1
}

/**
 * Admins are never hidden from the feature; for non-admins the partner flag alone decides.
 */
fun hideFunctionXunlong(liveRoom: LiveRoom) = !isAdmin(liveRoom) && liveRoom.partnerConfig.hideFunctionXunlong

/**
 * 是否为 LiveEE 模板 2：非管理员、视频不为主且 H5 模板以 PPT 为主
*/
fun isLiveEETemplate2(routerViewModel: RouterViewModel) = !isAdmin(routerViewModel.liveRoom) && routerViewModel.liveRoom.partnerConfig.isVideoMain == 0 && routerViewModel.isLiveEE && routerViewModel.liveRoom.partnerConfig.isH5TemplateInPPTMajor

/**
 * @return 是 LiveEE 模板 2 且不是直播墙
 */
fun isLiveEETemplate2NotLiveWall(routerViewModel: RouterViewModel) = isLiveEETemplate2(routerViewModel) && routerViewModel.liveRoom.templateType != LPConstants.TemplateType.LIVE_WALL
