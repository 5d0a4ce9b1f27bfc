/*
 * Builds a small focusable popup list below the anchor view, holding the actions that chatVM
 * allows on another user. A tap sets a value on the router view model for other screens to
 * observe. The list may hold zero, one or two entries, and with none no popup is created.
 */
package com.baijiayun.liveuibase.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * Menu on a chat user's name or avatar: private chat with them, or @ them (if showAtUser). Nothing
 * is offered on one's own messages.
 */
object ChatOptMenuHelper {
    fun showOptMenu(context: Context, routerViewModel: RouterViewModel, anchor: View, user: LPUserModel, showAtUser: Boolean) {
        val liveRoom = routerViewModel.liveRoom
        if (user.userId == liveRoom.currentUser.userId) {
            return
        }
        val items = ArrayList<String>()
        if (liveRoom.chatVM.canWhisper()) items.add(context.getString(R.string.bjy_base_chat_private_chat))
        if (showAtUser && liveRoom.chatVM.enableUserAtUser()) items.add(context.getString(R.string.bjy_base_chat_at_user))
        // Both permissions off leaves the list empty, and returning here avoids showing an empty
        // popup.
        if (items.isEmpty()) {
            return
        }
        val popupWindow = PopupWindow(context)
        popupWindow.isFocusable = true
        popupWindow.width = getDp(80)
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val listView = ListView(context)
        listView.setBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
        listView.adapter = ArrayAdapter(context, R.layout.bjy_menu_chat_message, items)
        listView.dividerHeight = 0
        // The tapped row is matched by its label, not its index, because when private chat is not
        // allowed the @ item sits at position 0.
        listView.setOnItemClickListener { _, _, position, _ ->
            if (items[position] == context.getString(R.string.bjy_base_chat_private_chat)) {
                routerViewModel.privateChatUser.value = user
            } else {
                // chooseAtUser is set before actionShowSendMessageFragment fires, so an observer
                // of the latter can already read the chosen user; the empty string carries no
                // data.
                routerViewModel.chooseAtUser.value = user
                routerViewModel.actionShowSendMessageFragment.value = ""
            }
            popupWindow.dismiss()
        }
        popupWindow.contentView = listView
        // Drops below the anchor with no offset, aligned to the anchor's start edge.
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START)
    }
}
