package com.baijiayun.liveuibase.utils;

/**
 * Negative values mean no usable connection; mobile codes 2 to 5 equal the generation number.
 */
public interface PConst {

    // 未连接网络
    int NETWORK_STATE_NONE = -1;
    // 连接中
    int NETWORK_STATE_CONNECTING = -2;
    // WIFI
    int NETWORK_STATE_WIFI = 1;
    // 2G
    int NETWORK_STATE_2G = 2;
    // 3G
    int NETWORK_STATE_3G = 3;
    // 4G
    int NETWORK_STATE_4G = 4;
    // 5G
    int NETWORK_STATE_5G = 5;
    // 其他未识别的移动网络
    int NETWORK_STATE_MOBILE_UNKNOWN = 6;
}
