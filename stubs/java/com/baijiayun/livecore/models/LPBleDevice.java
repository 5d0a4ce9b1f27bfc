// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models;

import com.baijiayun.livebase.context.LPConstants;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

/** A writing-board device; equal when the addresses are. Devices once connected are the recent (white-listed) ones. */
public class LPBleDevice {
    public String address;
    public String name;
    public LPConstants.ZXYBConnectStatus status = LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNIT;
    public boolean isActive;
    private long scanTimestamp;
    private long connectTime;

    public LPBleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public LPBleDevice(BleDevice device) {
        this(device.address, device.name);
    }

    public long getScanTimestamp() { return scanTimestamp; }

    public void setScanTimestamp(long scanTimestamp) { this.scanTimestamp = scanTimestamp; }

    public void updateConnectTime() { connectTime = System.currentTimeMillis(); }

    public boolean isWhitelistDevice() { return connectTime > 0; }

    @Override
    public boolean equals(Object o) {
        return o instanceof LPBleDevice && java.util.Objects.equals(address, ((LPBleDevice) o).address);
    }

    @Override
    public int hashCode() { return address == null ? 0 : address.hashCode(); }
}
