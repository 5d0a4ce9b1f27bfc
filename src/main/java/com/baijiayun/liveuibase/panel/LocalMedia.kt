package com.baijiayun.liveuibase.panel

import com.baijiayun.liveuibase.base.BasePadFragment

// Turning one's own camera or microphone on or off goes through the router's local-playable
// notices: the speak fragment keeps the local item and attaches the recorder to match.

fun BasePadFragment.attachLocalVideo() {
    routerViewModel.notifyLocalVideoChanged.value = true
}

fun BasePadFragment.detachLocalVideo() {
    routerViewModel.notifyLocalVideoChanged.value = false
}

fun BasePadFragment.attachLocalAVideo() {
    routerViewModel.notifyLocalPlayableChanged.value = true to true
}

fun BasePadFragment.detachLocalAVideo() {
    routerViewModel.notifyLocalPlayableChanged.value = false to false
}

fun BasePadFragment.attachLocalAudio() {
    routerViewModel.notifyLocalPlayableAudioChanged.value = true
}
