// Stand-in for the handwriting-board library (android_serialport_api), which can't be had: a connected board.
package android_serialport_api;

public class ZXYBDeviceInfo {
    /** The board's Bluetooth address (spelt as the library spells it). */
    public String bleAdress;
}
