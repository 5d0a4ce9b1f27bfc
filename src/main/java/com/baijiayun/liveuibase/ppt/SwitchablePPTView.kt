package com.baijiayun.liveuibase.ppt

import android.content.Context
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The courseware as a Switchable: it starts in the max-screen area, trades places with videos
 * through the router, and gives its place to an extension camera while that one shows.
 */
class SwitchablePPTView(context: Context, private val routerViewModel: RouterViewModel) : PPTView(context), Switchable {

    var pptStatus = SwitchableStatus.MaxScreen
    var closeByExtCamera = false
    var isClosingByExtCamera = false
    val isRemarksEnable get() = routerViewModel.remarkEnable.value == true
    var targetPPTViewType = LPConstants.PPTViewType.STATIC
        private set
    var pptShowWay = LPConstants.LPPPTShowWay.SHOW_COVERED
        private set
    private var fullScreen = false

    private val docList get() = routerViewModel.liveRoom.docListVM.docList

    val isHavePPT get() = docList.isNotEmpty()

    fun didRoomContainsAnimPPT() = docList.any { !it.pptUrl.isNullOrEmpty() }

    fun didRoomContainsH5PPT() = docList.any { it.url?.endsWith(".html") == true }

    /**
     * Animated courseware can be chosen only when the room has some.
     */
    fun setAnimPPTEnable(enable: Boolean): Boolean {
        if (enable && !didRoomContainsAnimPPT()) return false
        targetPPTViewType = if (enable) LPConstants.PPTViewType.ANIM else LPConstants.PPTViewType.STATIC
        return true
    }

    fun setPPTShowWay(showWay: LPConstants.LPPPTShowWay) {
        pptShowWay = showWay
    }

    /**
     * The extension camera's item has taken the courseware's place; the courseware leaves it.
     */
    fun closePPTbyExtCamera() {
        closeByExtCamera = true
        removeSwitchableFromParent()
    }

    /**
     * The courseware goes back to the place the extension camera's item held.
     */
    fun syncPPTExtCamera(switchable: Switchable) {
        replaceVideoSync(switchable)
    }

    fun switch2MaxScreenLocal() {
        removeSwitchableFromParent()
        moveTo(SwitchableStatus.MaxScreen)
    }

    private fun moveTo(target: SwitchableStatus) {
        pptStatus = target
        when (target) {
            SwitchableStatus.MainVideo -> routerViewModel.switch2MainVideo.value = this
            SwitchableStatus.MaxScreen -> routerViewModel.switch2MaxScreen.value = this
            SwitchableStatus.SpeakList -> routerViewModel.switch2SpeakList.value = this
            SwitchableStatus.None -> removeSwitchableFromParent()
        }
    }

    override fun getIdentity() = "PPT"

    override fun getView() = this

    override fun getSwitchableType() = SwitchableType.PPT

    override fun getSwitchableStatus() = pptStatus

    override fun setSwitchableStatus(status: SwitchableStatus) {
        pptStatus = status
    }

    override fun isPlaceholderItem() = false

    override fun isInFullScreen() = fullScreen

    override fun switchToFullScreen(isFullScreen: Boolean) {
        fullScreen = isFullScreen
        routerViewModel.switch2FullScreen.value = isFullScreen to this
    }

    override fun switchToMaxScreen() = switch2MaxScreenLocal()

    override fun replaceVideoSync(switchable: Switchable) {
        moveTo(switchable.switchableStatus.takeIf { it != SwitchableStatus.None } ?: SwitchableStatus.MaxScreen)
    }

    // The courseware has no options of its own.
    override fun showOptionDialog() {}

    override fun switchPPTVideoSync() = switch2MaxScreenLocal()
}
