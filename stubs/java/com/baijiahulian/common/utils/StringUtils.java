// Stand-in for the maker's common library (com.baijiahulian.common), which can't be had: string helpers.
package com.baijiahulian.common.utils;

public class StringUtils {
    public static String toString(int value) {
        return String.valueOf(value);
    }
}
