package com.baijiayun.liveuibase.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {

    /**
     * IPv4 address of this device on the active network, or null when no network is connected.
     * On Wi-Fi it is the address Wi-Fi reports; otherwise the first one of an interface that is up.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getIPAddress(context: Context?): String? {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val info = connectivityManager.activeNetworkInfo
        if (info == null || !info.isConnected) return null
        if (info.type == ConnectivityManager.TYPE_WIFI) {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The int holds the four bytes lowest first.
            val ip = wifiManager.connectionInfo?.ipAddress ?: 0
            return if (ip == 0) null
            else "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        }
        for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return null) {
            if (!networkInterface.isUp || networkInterface.isLoopback) continue
            for (address in networkInterface.inetAddresses) {
                if (address is Inet4Address && !address.isLoopbackAddress) return address.hostAddress
            }
        }
        return null
    }
}
