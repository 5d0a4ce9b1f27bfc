/*
 * Keeps an ImageView icon in step with the connection state of a writing board reached through
 * liveRoom.zxybvm, and turns taps on that icon into actions: requesting Bluetooth permissions and
 * listing devices, confirming a manual disconnect, or waking or connecting a wired board. The
 * constructor subscribes at once to the view model's scan-status, scanned-device and
 * connection-status streams, all observed on the main thread. Scan events go to
 * deviceScanCallback. Connection events first redraw the icon and then reach connectStateCallback.
 * No icon is drawn and no click listener is set until config is assigned with all six resource ids
 * filled in. Every subscription is held in disposables or permissionDisposable, and onDestroy
 * disposes both.
 */
package com.baijiayun.liveuibase.toolbox.zxyb

import android.Manifest
import android.os.Build
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.toast.ToastCompat
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPConstants.ZXYBConnectType
import com.baijiayun.livebase.widgets.dialog.CommonDialog
import com.baijiayun.livebase.widgets.dialog.CommonDialog.ChoiceMode
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.dialog.BluetoothDeviceDialog
import com.zxyb.zxybbaselib.ble.entity.BleDevice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * context supplies the resources, the dialogs and the fragment manager for the device list, and
 * icon is the only view this class changes.
 */
class WritingBoardWrapper(private val context: AppCompatActivity, private val liveRoom: LiveRoom, private val icon: ImageView) {

    /**
     * Holds the subscription of the latest permission request, so onDestroy can dispose it
     * together with disposables.
     */
    private var permissionDisposable: Disposable? = null
    /**
     * Collects the three SDK stream subscriptions and each delayed subscription that opens the
     * device list.
     */
    private val disposables = CompositeDisposable()
    val tag = "zyxb-ble"

    /**
     * Both callbacks are optional; while one is null, its events are still logged and then
     * dropped.
     */
    var deviceScanCallback: DeviceScanCallback? = null
    var connectStateCallback: ConnectStateCallback? = null

    /**
     * Created on first use and then reused, so repeated openings refresh the same dialog instead
     * of building new ones.
     */
    private val bleDialog: BluetoothDeviceDialog by lazy {
        BluetoothDeviceDialog(liveRoom)
    }

    /**
     * Every assignment reruns initView, so setting config after construction still draws the icon
     * and attaches the click listener; a null or incomplete value leaves the icon untouched.
     */
    var config: Config? = null
        set(value) {
            field = value
            initView()
        }

    /**
     * Subscribing here means status events that arrive before config is complete skip the icon
     * update and the callback; they are not replayed later.
     */
    init {
        subscribeZXYBSDK()
    }

    //检测蓝牙权限再打开设备列表
    fun showBleDialogWithPermission() {
        // From API 31 (S), BLUETOOTH_CONNECT and BLUETOOTH_SCAN are requested with location and
        // admin; older versions ask only for the latter two. A false granted flag shows a
        // single-button tips dialog instead of the device list.
        permissionDisposable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AppPermissions.newPermissions(context).request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            ).subscribe { granted ->
                if (granted) {
                    showBluetoothDevicesDialog()
                } else {
                    CommonDialog(context, ChoiceMode.Double_Blue)
                            .setMainDisplayText(context.resources.getString(R.string.base_live_ble_open_tips))
                            .setPositive(context.resources.getString(R.string.base_live_i_know_ok)) { dialog, _ -> dialog.dismiss() }
                            .show()
                }
            }
        } else {
            AppPermissions.newPermissions(context).request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADMIN
            ).subscribe { granted ->
                if (granted) {
                    showBluetoothDevicesDialog()
                } else {
                    CommonDialog(context, ChoiceMode.Double_Blue)
                            .setMainDisplayText(context.resources.getString(R.string.base_live_ble_open_tips))
                            .setPositive(context.resources.getString(R.string.base_live_i_know_ok)) { dialog, _ -> dialog.dismiss() }
                            .show()
                }
            }
        }
    }

    private fun showBluetoothDevicesDialog() {
        // initZXYB runs immediately, while the list opens one second later on the main thread,
        // reading recentBleDevices at that moment.
        liveRoom.zxybvm.initZXYB(context)
        disposables.add(Observable.just("").delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // If the dialog fragment is already attached, it is only refreshed, which
                    // avoids adding it a second time under the same tag.
                    if (bleDialog.isAdded) {
                        bleDialog.refresh()
                    } else {
                        bleDialog.setData(liveRoom.zxybvm.recentBleDevices).show(context.supportFragmentManager, "BluetoothDeviceDialog")
                    }
                })
    }

    private fun initView() {
        if (config == null) return
        config?.apply {
            // -1 is Config's default, so any id left unset aborts here with no icon and no
            // listener.
            if (bleConnectResId == -1
                    || bleDisconnectResId == -1
                    || bleSleepResId == -1
                    || usbConnectResId == -1
                    || usbDisconnectResId == -1
                    || usbSleepResId == -1) {
                return
            }
        }

        // The first image is always a disconnected one. Serial port shares the USB images, and any
        // other type keeps the current image but still gets the listener.
        when (liveRoom.zxybvm.connectType) {
            ZXYBConnectType.TYPE_BLE -> {
                icon.setImageResource(config!!.bleDisconnectResId)
            }
            ZXYBConnectType.TYPE_USB -> {
                icon.setImageResource(config!!.usbDisconnectResId)
            }
            ZXYBConnectType.TYPE_SERIALPORT -> {
                icon.setImageResource(config!!.usbDisconnectResId)
            }
            else -> {}
        }
        // connectType and connectStatus are read at tap time, not when initView ran.
        icon.setOnClickListener {
            if (liveRoom.zxybvm.connectType == ZXYBConnectType.TYPE_BLE) {
                when (liveRoom.zxybvm.connectStatus) {
                    // Taps are ignored while a BLE connection is in progress.
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING -> {}
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                        CommonDialog(context, ChoiceMode.Double_Blue)
                                .setMainDisplayText(context.resources.getString(R.string.base_live_ble_disconnect_by_hand))
                                .setPositive(context.resources.getString(R.string.base_confirm)) { dialog, _ ->
                                    dialog?.dismiss()
                                    // The icon is set to disconnected right after closeZXYB,
                                    // without waiting for a status event; config?.apply skips this
                                    // if config has since been cleared.
                                    liveRoom.zxybvm.closeZXYB()
                                    config?.apply {
                                        icon.setImageResource(bleDisconnectResId)
                                    }
                                }.setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ ->
                                    dialog?.dismiss()
                                }.show()
                    }
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                        ToastCompat.showToast(context, context.getString(R.string.base_live_usb_awake_tips), 0)
                    }
                    else -> {
                        // Any other BLE status, such as fail or unknown, leads through the
                        // permission request to the device list.
                        showBleDialogWithPermission()
                    }
                }
            } else {
                // This branch covers every non-BLE type, including USB and serial port.
                when (liveRoom.zxybvm.connectStatus) {
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                        CommonDialog(context, ChoiceMode.Double_Blue)
                                .setMainDisplayText(context.resources.getString(R.string.base_live_usb_disconnect_by_hand))
                                .setPositive(context.resources.getString(R.string.base_confirm)) { dialog, _ ->
                                    dialog?.dismiss()
                                    liveRoom.zxybvm.closeZXYB()
                                    config?.apply {
                                        icon.setImageResource(usbDisconnectResId)
                                    }
                                }.setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ ->
                                    dialog?.dismiss()
                                }.show()
                    }
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                        // A sleeping serial-port board is put back to work by calling
                        // setWorkState(true), while a sleeping USB board only gets a toast.
                        if (liveRoom.zxybvm.connectType == ZXYBConnectType.TYPE_SERIALPORT) {
                            // 写字板设置不休眠的功能
                            liveRoom.zxybvm.setWorkState(true)
                        } else if (liveRoom.zxybvm.connectType == ZXYBConnectType.TYPE_USB) {
                            ToastCompat.showToast(context, context.getString(R.string.base_live_usb_awake_tips), 0)
                        }
                    }
                    // Only the unknown status starts a wired connection; fail and any other status
                    // do nothing on tap.
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN -> {
                        liveRoom.zxybvm.connectZXYB()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun subscribeZXYBSDK() {
        // True is logged and reported as scan start; false is reported as scan stop without a log.
        disposables.add(liveRoom.zxybvm.observableOfScanStatus.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                LPLogger.d(tag, "observableOfScanStatus=$it")
                deviceScanCallback?.onStartScan()
            } else {
                deviceScanCallback?.onStopScan()
            }
        })

        // Each scanned device is logged by name and address before it is forwarded.
        disposables.add(liveRoom.zxybvm.observableOfScanDevice.observeOn(AndroidSchedulers.mainThread()).subscribe {
            LPLogger.d(tag, "onScanDevice name=${it.name}, address=${it.address}")
            deviceScanCallback?.onScanDevice(it)
        })

        disposables.add(liveRoom.zxybvm.observableOfConnectStatus.observeOn(AndroidSchedulers.mainThread()).subscribe { connectStatus: LPConstants.ZXYBConnectStatus ->
            LPLogger.d(tag, "connectStatus=$connectStatus")
            // This is the same completeness check as in initView. An incomplete config skips both
            // the icon update and connectStateCallback.
            if (config == null) return@subscribe
            config?.apply {
                if (bleConnectResId == -1
                        || bleDisconnectResId == -1
                        || bleSleepResId == -1
                        || usbConnectResId == -1
                        || usbDisconnectResId == -1
                        || usbSleepResId == -1) {
                    return@subscribe
                }
            }
            // The icon is redrawn before listeners hear of the new status.
            onConnectStatus(connectStatus)
            connectStateCallback?.onConnectState(connectStatus)
        })
    }

    private fun onConnectStatus(connectStatus: LPConstants.ZXYBConnectStatus) {
        when (connectStatus) {
            // connectType is read when the event arrives. Every non-BLE type, serial port
            // included, uses the USB image ids.
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                icon.setImageResource(
                        if (liveRoom.zxybvm.connectType == ZXYBConnectType.TYPE_BLE) {
                            config!!.bleConnectResId
                        } else {
                            config!!.usbConnectResId
                        }
                )
                ToastCompat.showToast(context, context.getString(R.string.base_live_writing_board_connect_success), 0)
            }
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                icon.setImageResource(
                        if (liveRoom.zxybvm.connectType == ZXYBConnectType.TYPE_BLE) {
                            config!!.bleSleepResId
                        } else {
                            config!!.usbSleepResId
                        }
                )
                ToastCompat.showToast(context, context.getString(R.string.base_live_usb_awake_tips), 1)
            }
            // A failure offers a reconnect dialog only for BLE, and the icon is not changed. A
            // wired failure has no visible effect here.
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL -> {
                if (liveRoom.zxybvm.connectType == ZXYBConnectType.TYPE_BLE) {
                    //意外断开还是要弹出连接框的
                    CommonDialog(context, ChoiceMode.Double_Blue)
                            .setMainDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection))
                            .setSubtitleDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection_tips))
                            .setSubtitleTextColor(ContextCompat.getColor(context, R.color.base_live_bluetooth_disconnected_tips))
                            .setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ -> dialog.dismiss() }
                            .setPositive(context.resources.getString(R.string.base_live_reconnect)) { _, _ ->
                                showBluetoothDevicesDialog()
                            }.show()
                }
            }
            else -> {
                // Every remaining status, unknown included, shows the disconnected image for the
                // current type.
                icon.setImageResource(
                        if (liveRoom.zxybvm.connectType == ZXYBConnectType.TYPE_BLE) {
                            config!!.bleDisconnectResId
                        } else {
                            config!!.usbDisconnectResId
                        }
                )
            }
        }
    }

    /**
     * After this, the icon no longer follows the board and neither callback fires; the owner
     * should call it when its screen is torn down.
     */
    fun onDestroy() {
        RxUtils.dispose(disposables)
        RxUtils.dispose(permissionDisposable)
    }

    /**
     * 写字板连接
     */
    interface ConnectStateCallback {
        /**
         * Called on the main thread, after the icon has been updated, and only while config is
         * complete.
         */
        fun onConnectState(connectState: LPConstants.ZXYBConnectStatus)
    }

    /**
     * 写字板扫描设备
     */
    interface DeviceScanCallback {
        /**
         * Called on each true value of the scan-status stream.
         */
        fun onStartScan()
        /**
         * Called on each false value of the scan-status stream.
         */
        fun onStopScan()
        /**
         * Receives every device from the scanned-device stream.
         */
        fun onScanDevice(bleDevice: BleDevice?)
    }

    /**
     * 配置
     */
    class Config {
        /**
         * All six ids must be changed from -1 to real drawable ids before the wrapper draws the
         * icon or handles taps.
         */
        var bleDisconnectResId: Int = -1
        var bleConnectResId: Int = -1
        var bleSleepResId: Int = -1
        var usbDisconnectResId: Int = -1
        var usbConnectResId: Int = -1
        var usbSleepResId: Int = -1
    }
}
