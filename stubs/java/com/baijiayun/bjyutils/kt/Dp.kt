// Stand-in for the maker's utils library (com.baijiayun.bjyutils), which can't be had: dp properties
// (own file: their getters have the JVM names of UtilsKt.getDp).
package com.baijiayun.bjyutils.kt

val Int.dp: Int get() = getDp(this)

val Float.dp: Float get() = getDp(this)
