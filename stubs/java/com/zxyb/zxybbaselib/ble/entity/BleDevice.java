// Stand-in for the handwriting-board library (com.zxyb.zxybbaselib), which can't be had: a board found by a scan.
package com.zxyb.zxybbaselib.ble.entity;

public class BleDevice {
    public String name;
    public String address;

    public BleDevice() {
    }

    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
