/*
 * Shows a dialog that lists Bluetooth devices found by the live room's ZXYB view-model and
 * connects to one, either when a row is tapped or automatically. setData seeds the list with
 * recent devices followed by a divider marker. onViewCreated then subscribes to the scan-status,
 * scanned-device and connect-status streams and starts a scan. Scanned devices are appended to
 * bleDeviceList, the one list the adapter renders, while the whitelist and otherDeviceQueue record
 * which entries came from the recent list and which did not. A one-second timer stops the scan
 * after ten ticks and drops devices not seen for five seconds. onDestroyView stops scanning and
 * disposes the timer and every stream subscription.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import android_serialport_api.ZXYBDeviceInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.bjyutils.log.LPLogger;
import com.baijiayun.bjyutils.reactivex.RxUtils;
import com.baijiayun.livebase.base.BaseDialogFragment;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPBleDevice;
import com.baijiayun.liveuibase.R;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import static com.baijiayun.livebase.context.LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING;
import static com.baijiayun.livebase.context.LPConstants.ZXYBConnectStatus.CONNECT_STATUS_DISCONNECT;
import static com.baijiayun.livebase.context.LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL;
import static com.baijiayun.livebase.context.LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS;
import static com.baijiayun.livebase.context.LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNIT;

public class BluetoothDeviceDialog extends BaseDialogFragment {
    /**
     * Created with the fragment, so setData can notify it before the view exists; the inner
     * adapter reads bleDeviceList directly.
     */
    private final BluetoothAdapter bluetoothAdapter = new BluetoothAdapter();
    private final LiveRoom liveRoom;
    private Context context;
    private static final String TAG = "zxyb-ble";
    /**
     * Number of one-second timer ticks after which startScan's timer stops the scan.
     */
    private static final int BLUETOOTH_SCAN_TIMEOUT = 10;
    /**
     * Seconds without a fresh sighting after which a device that is not connected is removed from
     * the rows.
     */
    private static final int BLUETOOTH_SCAN_CHECK_TIME = 5;
    private CompositeDisposable disposables;
    /**
     * Rows shown by the adapter in display order: recent devices, the divider marker, then newly
     * scanned devices, with connectDevice moving the chosen device to the front.
     */
    private final List<LPBleDevice> bleDeviceList = new ArrayList<>();
    /**
     * Devices given to setData, in the given order; index 0 is connected as soon as it is scanned,
     * and isActive marks entries seen during this dialog's scanning.
     */
    private final List<LPBleDevice> bleDeviceWhitelist = new ArrayList<>();
    /**
     * Devices sighted at least once; a repeat sighting is what triggers the fallback auto-connect
     * in onScanDevice.
     */
    private final List<LPBleDevice> scanningBleDeviceList = new ArrayList<>();
    /**
     * Scanned devices not in the whitelist; the comparator ranks every pair equal, so the queue is
     * used only for add, remove and contains.
     */
    private final PriorityQueue<LPBleDevice> otherDeviceQueue = new PriorityQueue<>(11, (o1, o2) -> 0);
    /**
     * Address and name of the marker entry that getItemViewType renders as the divider row.
     */
    private static final String BLUETOOTH_DIV_TAG = "tag";
    private Disposable timerDisposable;
    /**
     * Set by startScan and by the scan-status stream; it gates the stale-device check and whether
     * the divider spinner shows.
     */
    private boolean isScanning = false;
    /**
     * Last divider animator bound by the adapter, kept so onDestroyView can cancel it.
     */
    private ObjectAnimator dividerAnimator;

    public BluetoothDeviceDialog(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title(context.getString(R.string.base_live_bluetooth));
        showCross();
        RecyclerView recyclerView = $.id(R.id.base_bluetooth_recyclerView).view();

        recyclerView.setAdapter(bluetoothAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The disposable container must exist before intZXYBListener adds to it, and the
        // subscriptions are in place before the scan begins.
        disposables = new CompositeDisposable();
        intZXYBListener();
        startScan();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uibase_bluetooth_list_dialog;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Neither the back key nor a tap outside closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(
                    new DrawableBuilder()
                            .rectangle()
                            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                            .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                            .build());
            // The title gets only its top corners rounded, with the same radius as the window, so
            // it sits flush with the window's rounded top.
            setTitleBackground(
                    new DrawableBuilder()
                            .rectangle()
                            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                            .topLeftRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                            .topRightRadius(context.getResources().getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                            .build());
        }

    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        // Fixed 460 x 285 dp, centered on screen.
        windowParams.width = UtilsKt.getDp(460);
        windowParams.height = UtilsKt.getDp(285);
        windowParams.gravity = Gravity.CENTER;
    }

    private void startScan() {
        LPLogger.d(TAG, "startScan");
        liveRoom.getZXYBVM().startScan();
        isScanning = true;
        // Disposes any earlier timer so that refresh() never leaves two timers running.
        RxUtils.dispose(timerDisposable);
        timerDisposable = Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks start at 0 one second after subscribing, so tick 9 arrives ten seconds
                    // after startScan; the scan is stopped and the timer disposed, ending the
                    // checks it drives.
                    if (aLong == BLUETOOTH_SCAN_TIMEOUT - 1) {
                        LPLogger.d(TAG, "10s stopScan");
                        liveRoom.getZXYBVM().stopScan();
                        RxUtils.dispose(timerDisposable);
                    }
                    if (isScanning) {
                        checkBleDeviceAvailable();
                    }
                });
    }

    /**
     * Restarts the scan and its ten-second timer; the current rows and whitelist are kept.
     */
    public void refresh() {
        startScan();
    }

    private void checkBleDeviceAvailable() {
        boolean isChange = false;
        Iterator<LPBleDevice> deviceIterator = bleDeviceList.iterator();
        while (deviceIterator.hasNext()) {
            LPBleDevice bleDevice = deviceIterator.next();
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a device last scanned at 1000 ms is removed at 6500 ms (5500 > 5000) but
            // kept at 5800 ms. The divider and a connected device are never removed here.
            if (!BLUETOOTH_DIV_TAG.equals(bleDevice.address) && (currentTimeMillis - bleDevice.getScanTimestamp()) > 1000 * BLUETOOTH_SCAN_CHECK_TIME && bleDevice.status != CONNECT_STATUS_SUCCESS) {
                deviceIterator.remove();
                otherDeviceQueue.remove(bleDevice);
                // The matching whitelist entry goes inactive so the fallback auto-connect skips
                // it.
                int index = bleDeviceWhitelist.indexOf(bleDevice);
                if (index != -1) {
                    bleDeviceWhitelist.get(index).isActive = false;
                }
                isChange = true;
            }
        }
        if (isChange) {
            bluetoothAdapter.notifyDataSetChanged();
        }
    }


    public BluetoothDeviceDialog setData(List<LPBleDevice> recentConnectDevices) {
        bleDeviceList.clear();
        otherDeviceQueue.clear();
        bleDeviceWhitelist.clear();
        long currentTimeMillis = System.currentTimeMillis();
        for (LPBleDevice lpBleDevice : recentConnectDevices) {
            // Stamped with the current time so recent devices survive the stale check for five
            // seconds even before they are scanned.
            lpBleDevice.setScanTimestamp(currentTimeMillis);
        }
        bleDeviceWhitelist.addAll(recentConnectDevices);

        bleDeviceList.addAll(recentConnectDevices);
        // marker entry rendered as the divider row after the recent devices
        bleDeviceList.add(new LPBleDevice(BLUETOOTH_DIV_TAG, BLUETOOTH_DIV_TAG));
        bluetoothAdapter.notifyDataSetChanged();
        // Returns this so the call can be chained when building the dialog.
        return this;
    }

    private void intZXYBListener() {
        disposables.add(liveRoom.getZXYBVM()
                .getObservableOfScanStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LPLogger.d(TAG, "scan:" + aBoolean);
                    if (aBoolean) {
                        isScanning = true;
                    } else {
                        // When scanning ends the timer is disposed so stale checks stop, and the
                        // refresh hides the divider spinner.
                        RxUtils.dispose(timerDisposable);
                        isScanning = false;
                    }
                    bluetoothAdapter.notifyDataSetChanged();
                }));

        disposables.add(liveRoom.getZXYBVM()
                .getObservableOfScanDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scannedDevice -> onScanDevice(((BleDevice) scannedDevice))));

        disposables.add(liveRoom.getZXYBVM()
                .getObservableOfConnectStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zxybConnectStatus -> {
                    // The connected row is found by comparing each row's address with the reported
                    // bleAdress, and every other row is reset; nothing changes if no connected
                    // device is reported.
                    if (zxybConnectStatus == CONNECT_STATUS_SUCCESS) {
                        ZXYBDeviceInfo deviceInfo = liveRoom.getZXYBVM().getConnectedDevice();
                        if (deviceInfo == null) return;
                        for (LPBleDevice lpBleDevice : bleDeviceList) {
                            lpBleDevice.status = lpBleDevice.address.equals(deviceInfo.bleAdress) ? CONNECT_STATUS_SUCCESS : CONNECT_STATUS_UNIT;
                        }
                        bluetoothAdapter.notifyDataSetChanged();
                    } else if (zxybConnectStatus == CONNECT_STATUS_FAIL || zxybConnectStatus == CONNECT_STATUS_DISCONNECT) {
                        for (LPBleDevice lpBleDevice : bleDeviceList) {
                            lpBleDevice.status = CONNECT_STATUS_UNIT;
                        }
                        bluetoothAdapter.notifyDataSetChanged();
                    }
                }));
    }


    private void onScanDevice(BleDevice bleDevice) {
        LPLogger.d(TAG, "scan:" + (bleDevice.name + "----" + bleDevice.address));
        // A new wrapper is built for each event; lookups in the lists depend on LPBleDevice
        // equality, so a known device updates its existing entry.
        LPBleDevice lpBleDevice = new LPBleDevice(bleDevice);

        long currentTimeMillis = System.currentTimeMillis();
        lpBleDevice.setScanTimestamp(currentTimeMillis);

        // First sighting: a device not in the whitelist goes into the queue, a whitelisted one is
        // marked active, and either way a row is appended.
        if (!bleDeviceList.contains(lpBleDevice)) {
            if (!otherDeviceQueue.contains(lpBleDevice) && !bleDeviceWhitelist.contains(lpBleDevice)) {
                otherDeviceQueue.add(lpBleDevice);
            }
            if (bleDeviceWhitelist.contains(lpBleDevice)) {
                int index = bleDeviceWhitelist.indexOf(lpBleDevice);
                LPBleDevice whitelistDevice = bleDeviceWhitelist.get(index);
                whitelistDevice.isActive = true;
            }
            bleDeviceList.add(lpBleDevice);
            bluetoothAdapter.notifyDataSetChanged();
        } else {
            // Repeat sighting: the listed entry's timestamp is refreshed so the stale check keeps
            // it.
            int index = bleDeviceList.indexOf(lpBleDevice);
            if (index != -1) {
                LPBleDevice listedDevice = bleDeviceList.get(index);
                listedDevice.setScanTimestamp(currentTimeMillis);
            }
            // Removing and re-adding swaps the freshly stamped wrapper into the queue; otherwise a
            // whitelisted device is refreshed and marked active.
            boolean remove = otherDeviceQueue.remove(lpBleDevice);
            if (remove) {
                otherDeviceQueue.add(lpBleDevice);
            } else {
                if (bleDeviceWhitelist.contains(lpBleDevice)) {
                    int i = bleDeviceWhitelist.indexOf(lpBleDevice);
                    if (i != -1) {
                        LPBleDevice whitelistDevice = bleDeviceWhitelist.get(i);
                        whitelistDevice.setScanTimestamp(currentTimeMillis);
                        whitelistDevice.isActive = true;
                    }
                }

            }
        }
        boolean isConnect = false;
        // The whitelist head, placed there by setData or by the last connectDevice, is connected
        // at once and the scan stopped.
        int index = bleDeviceWhitelist.indexOf(lpBleDevice);
        if (index == 0) {
            connectDevice(lpBleDevice);
            liveRoom.getZXYBVM().stopScan();
            isConnect = true;
        }
        // Example: with whitelist [A, B], if B has been scanned and then any device other than A
        // is seen a second time, the first active entry, B, is connected.
        if (!scanningBleDeviceList.contains(lpBleDevice)) {
            scanningBleDeviceList.add(lpBleDevice);
        } else {
            if (isConnect) {
                return;
            }
            if (!bleDeviceWhitelist.isEmpty()) {
                LPBleDevice autoConnectDevice = null;
                for (LPBleDevice device : bleDeviceWhitelist) {
                    if (device.isActive) {
                        autoConnectDevice = device;
                        break;
                    }
                }
                if (autoConnectDevice != null) {
                    connectDevice(autoConnectDevice);
                    liveRoom.getZXYBVM().stopScan();
                }
            }
        }
    }

    private void insertConnectedDevice(LPBleDevice bleDevice) {
        // Moves the device to the front of both the rows and the whitelist, so it shows first and
        // is the device auto-connected on its next sighting.
        bleDevice.updateConnectTime();
        otherDeviceQueue.remove(bleDevice);
        bleDeviceList.remove(bleDevice);
        bleDeviceWhitelist.add(0, bleDevice);
        bleDeviceList.add(0, bleDevice);
        bluetoothAdapter.notifyDataSetChanged();
    }

    private void connectDevice(LPBleDevice bleDevice) {
        // Statuses are set before insertConnectedDevice notifies the adapter, so the refresh shows
        // the spinner on the chosen row only.
        bleDevice.status = CONNECT_STATUS_CONNECTING;
        for (LPBleDevice lpBleDevice : bleDeviceList) {
            if (!bleDevice.equals(lpBleDevice)) {
                lpBleDevice.status = CONNECT_STATUS_UNIT;
            }
        }
        insertConnectedDevice(bleDevice);
        // The result comes back through the connect-status stream subscribed in intZXYBListener.
        liveRoom.getZXYBVM().connectZXYB(bleDevice.address);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onDestroyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown: stop scanning, dispose the timer and all stream subscriptions, clear the
        // scanning flag and stop the divider spinner.
        liveRoom.getZXYBVM().stopScan();
        RxUtils.dispose(timerDisposable);
        RxUtils.dispose(disposables);
        isScanning = false;
        if (dividerAnimator != null) {
            dividerAnimator.cancel();
        }
    }

    /**
     * Adapter positions map one to one onto bleDeviceList indexes.
     */
    public class BluetoothAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int DIVIDER_TYPE = 0;
        private static final int BLUETOOTH_TYPE = 1;


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            if (viewType == DIVIDER_TYPE) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.uibase_bluetooth_divider, parent, false);
                return new DividerViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.uibase_bluetooth_item, parent, false);
                return new ViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == BLUETOOTH_TYPE) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The row's look follows its status: check mark when connected, spinner while
                // connecting, otherwise the initial state.
                LPBleDevice bleDevice = bleDeviceList.get(position);
                viewHolder.deviceNameTv.setText(bleDevice.name);
                if (bleDevice.status == CONNECT_STATUS_SUCCESS) {
                    viewHolder.showConnected();
                } else if (bleDevice.status == CONNECT_STATUS_CONNECTING) {
                    viewHolder.showLoading();
                } else {
                    viewHolder.showInitStatus(bleDevice);
                }
                // Tapping a row connects to that device whatever its current status.
                viewHolder.itemView.setOnClickListener(v -> {
                    connectDevice(bleDevice);
                });
            } else {
                DividerViewHolder viewHolder = (DividerViewHolder) holder;
                // On each rebind, which every scan-status notification triggers, the spinner
                // follows isScanning.
                dividerAnimator = viewHolder.animator;
                if (isScanning) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.animator.start();
                } else {
                    viewHolder.imageView.setVisibility(View.GONE);
                    viewHolder.animator.cancel();
                }
            }
        }

        @Override
        public int getItemCount() {
            return bleDeviceList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The divider marker is recognised only by its address.
            return BLUETOOTH_DIV_TAG.equals(bleDeviceList.get(position).address) ? DIVIDER_TYPE : BLUETOOTH_TYPE;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView deviceNameTv;
            TextView connectStatusTv;
            AppCompatImageView connectStatusIv;
            RotateAnimation animator;

            public ViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                deviceNameTv = itemView.findViewById(R.id.ui_base_ble_device_name);
                connectStatusTv = itemView.findViewById(R.id.ui_base_ble_device_status_tv);
                connectStatusIv = itemView.findViewById(R.id.ui_base_ble_device_status_iv);
                // Rotates about its center, one turn per 1.5 s at constant speed, repeating
                // forever; it is started only by showLoading.
                animator = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animator.setDuration(1500);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(Animation.INFINITE);
            }


            public void showLoading() {
                connectStatusIv.setVisibility(View.VISIBLE);
                connectStatusIv.setImageResource(R.drawable.base_course_ware_loading);
                connectStatusTv.setVisibility(View.GONE);
                connectStatusIv.setAnimation(animator);
                animator.start();
            }

            public void showConnected() {
                connectStatusIv.setVisibility(View.VISIBLE);
                connectStatusIv.setImageResource(R.drawable.base_live_connected_checkbox);
                connectStatusTv.setVisibility(View.GONE);
                animator.cancel();
                connectStatusIv.clearAnimation();
            }

            public void showInitStatus(LPBleDevice bleDevice) {
                connectStatusIv.setVisibility(View.GONE);
                connectStatusTv.setText(context.getString(R.string.base_live_not_connected));
                // The not-connected label shows only on rows whose isWhitelistDevice returns true.
                connectStatusTv.setVisibility(bleDevice.isWhitelistDevice() ? View.VISIBLE : View.GONE);
                animator.cancel();
                connectStatusIv.clearAnimation();
            }
        }

        class DividerViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            ObjectAnimator animator;

            public DividerViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.window_course_ware_loading);
                // Spins the divider's image through its rotation property, one turn per 1.5 s,
                // repeating until cancelled.
                animator = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360.0f);
                animator.setRepeatCount(Animation.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(1500);
            }
        }
    }
}
