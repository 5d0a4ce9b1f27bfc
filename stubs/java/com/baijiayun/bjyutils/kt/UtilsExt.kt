// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: extension forms of
// UtilsKt functions (own file: same JVM signatures).
package com.baijiayun.bjyutils.kt

fun Int.getDp(): Int = getDp(this)

fun Float.getDp(): Float = getDp(this)

fun String.getEncodePhoneNumber(): String = getEncodePhoneNumber(this)
