/*
 * Pairs the user-list view with its presenter: the presenter owns the router and the filtered
 * list, and it calls back the view through the three View methods whenever the list or the
 * private-chat target changes.
 */
package com.baijiayun.liveuibase.chat.privatechat

import com.baijiayun.livebase.base.BasePresenter
import com.baijiayun.livebase.base.BaseView
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

interface ChatUsersContract {
    interface View : BaseView<Presenter> {
        fun showPrivateChatLabel(chatName: String?)
        fun notifyDataChanged()
        fun privateChatUserChanged(isEmpty: Boolean)
    }

    interface Presenter : BasePresenter {
        var router: RouterViewModel
        val isLoading: Boolean
        fun loadMore()
        fun searchByName(name: String)
        fun getCount(): Int
        fun getUser(position: Int): IUserModel
    }
}
