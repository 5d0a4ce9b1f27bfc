/*
 * Handles key-value updates for the custom webpage key, and opens or closes a webpage through the
 * router depending on the object's action field.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPKVModel
import com.baijiayun.liveuibase.base.BaseViewModel
import com.google.gson.JsonObject

internal class CustomWebpageObserver(private val liveRoomViewModel: LiveRoomViewModel) :
        BaseViewModel.DisposingObserver<LPKVModel>(liveRoomViewModel) {

    override fun onNext(t: LPKVModel) {
        val value = t.value
        // Other keys, and values that are not JSON objects, are ignored.
        if ("custom_webpage" == t.key && value is JsonObject) {
            // An action string other than the two below matches no branch and changes nothing.
            val asString = value.get("action").asString
            when (asString) {
                "student_open_webpage" -> liveRoomViewModel.routerViewModel.actionShowWebpage.value = value.get("url").asString
                "student_close_webpage" -> liveRoomViewModel.routerViewModel.actionCloseWebpage.value = ""
            }
        }
    }

}
