// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import android.content.Context;
import android.text.TextUtils;

import android_serialport_api.ZXYBDeviceInfo;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.models.LPBleDevice;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The handwriting board: a device the stand-in does not drive; it keeps scan and connection state and emits it. */
public class ZXYBVM {
    /** Device settings: how the board is attached, and whether a wired (USB/serial) board is plugged in. */
    public LPConstants.ZXYBConnectType connectType = LPConstants.ZXYBConnectType.TYPE_BLE;
    public boolean wiredBoardPlugged;
    private LPConstants.ZXYBConnectStatus status = LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN;
    private boolean inited, scanning, working;
    private ZXYBDeviceInfo connected;
    private final List<BleDevice> scanned = new ArrayList<>();
    private final List<LPBleDevice> recent = new ArrayList<>();
    private final PublishSubject<Boolean> scanStatus = PublishSubject.create();
    private final PublishSubject<BleDevice> scanDevice = PublishSubject.create();
    private final PublishSubject<LPConstants.ZXYBConnectStatus> connectStatus = PublishSubject.create();

    public void initZXYB(Context context) { inited = true; }
    public boolean isInited() { return inited; }
    public void startScan() { scanned.clear(); scanning = true; scanStatus.onNext(true); }
    public void stopScan() { if (scanning) { scanning = false; scanStatus.onNext(false); } }
    /** A wired board, or the BLE board used last. */
    public void connectZXYB() {
        if (connectType != LPConstants.ZXYBConnectType.TYPE_BLE) { status(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING); connected(wiredBoardPlugged ? new ZXYBDeviceInfo() : null); }
        else connectZXYB(recent.isEmpty() ? null : recent.get(0).address);
    }
    /** Succeeds for a board found by the last scan. */
    public void connectZXYB(String bleAddress) {
        status(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING);
        BleDevice found = null;
        for (BleDevice d : scanned) if (TextUtils.equals(d.address, bleAddress)) found = d;
        if (found == null) { connected(null); return; }
        ZXYBDeviceInfo info = new ZXYBDeviceInfo();
        info.bleAdress = bleAddress;
        LPBleDevice device = new LPBleDevice(found);
        device.updateConnectTime();
        recent.remove(device);
        recent.add(0, device);
        connected(info);
    }
    private void connected(ZXYBDeviceInfo info) { connected = info; working = info != null; status(info == null ? LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL : LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS); }
    private void status(LPConstants.ZXYBConnectStatus s) { status = s; connectStatus.onNext(s); }
    public void closeZXYB() { if (connected != null) { connected = null; status(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_DISCONNECT); } }
    /** Wakes (true) or lets sleep (false) the connected board. */
    public void setWorkState(boolean work) { if (connected != null && work != working) { working = work; status(work ? LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS : LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP); } }

    public LPConstants.ZXYBConnectType getConnectType() { return connectType; }
    public LPConstants.ZXYBConnectStatus getConnectStatus() { return status; }
    public ZXYBDeviceInfo getConnectedDevice() { return connected; }
    public List<LPBleDevice> getRecentBleDevices() { return recent; }

    public Observable<Boolean> getObservableOfScanStatus() { return scanStatus; }
    public Observable<BleDevice> getObservableOfScanDevice() { return scanDevice; }
    public Observable<LPConstants.ZXYBConnectStatus> getObservableOfConnectStatus() { return connectStatus; }

    // boards nearby (RoomFeed)
    public void onBoardFound(BleDevice device) { if (scanning) { scanned.add(device); scanDevice.onNext(device); } }
    /** The board sleeps by itself after idling. */
    public void onBoardSleep() { setWorkState(false); }
    /** The connected board is lost (out of range, battery flat). */
    public void onBoardLost() { if (connected != null) connected(null); }
}
