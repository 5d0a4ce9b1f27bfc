/*
 * Shows a themed confirmation dialog whose prompt depends on whether everyone is in the parent
 * room. It colors the confirm button with the theme's product color and the cancel button with the
 * warning color. The callback runs before the dialog is dismissed.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * Asks for confirmation before switching between the parent room and a group room.
 */
fun showClassSwitchDialog(context: Context, routerViewModel: RouterViewModel, onPositiveAction: () -> Unit) {
    ThemeMaterialDialogBuilder(context)
        .title("")
        .content(if (routerViewModel.liveRoom.isAllInParentRoom()) R.string.bjy_live_switch_group_room_yes_or_no else R.string.bjy_live_switch_parent_room_yes_or_no)
        .positiveText(R.string.base_live_confirm)
        .negativeText(R.string.base_live_cancel)
        .widgetColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
        .positiveColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
        .negativeColor(ContextCompat.getColor(context,R.color.base_warning_color))
        .onPositive { dialog, which ->
            onPositiveAction()
            // The dialog closes only after `onPositiveAction` returns.
            dialog.dismiss()
        }
        .show()
}
