/*
 * Every change rebuilds the list from onlineUserVM.userList through refresh: on loadMore, on
 * searchByName, and on each user-in or user-out event. router has to be set before subscribe,
 * since subscribe and refresh read it. unSubscribe drops the stream subscriptions and, for private
 * chat, the forever observer; destroy also empties the list.
 */
package com.baijiayun.liveuibase.chat.privatechat

import androidx.lifecycle.Observer
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages through the room's online users (other than oneself), PAGE_SIZE more on each loadMore,
 * keeping only names that contain the search text. For private chat (isAtUser false) it also
 * follows the router's privateChatUser.
 */
class ChatUsersPresenter(private val view: ChatUsersContract.View, private val isAtUser: Boolean) : ChatUsersContract.Presenter {
    companion object {
        private const val PAGE_SIZE = 20
    }

    override lateinit var router: RouterViewModel
    override var isLoading = false
    private val users = ArrayList<IUserModel>()
    private var keyword = ""
    /**
     * Starts at 0, so the list stays empty until the first loadMore.
     */
    private var pageCount = 0
    private val disposables = CompositeDisposable()
    private val privateChatUserObserver = Observer<IUserModel?> {
        view.privateChatUserChanged(it == null)
        view.showPrivateChatLabel(it?.name)
    }

    override fun subscribe() {
        val onlineUserVM = router.liveRoom.onlineUserVM
        disposables.add(onlineUserVM.observableOfUserIn.observeOn(AndroidSchedulers.mainThread()).subscribe { refresh() })
        disposables.add(onlineUserVM.observableOfUserOut.observeOn(AndroidSchedulers.mainThread()).subscribe { refresh() })
        if (!isAtUser) {
            // observeForever is not tied to a lifecycle, so unSubscribe must remove it.
            router.privateChatUser.observeForever(privateChatUserObserver)
        }
    }

    override fun loadMore() {
        isLoading = true
        pageCount++
        refresh()
        isLoading = false
    }

    override fun searchByName(name: String) {
        keyword = name
        // A new search starts again at one page.
        pageCount = 1
        refresh()
    }

    private fun refresh() {
        users.clear()
        // Drops the current user by userId and keeps names containing the keyword, where an empty
        // keyword keeps all. The result is capped at pageCount * 20: with 45 matches and pageCount
        // 2, 40 are kept.
        users.addAll(router.liveRoom.onlineUserVM.userList.filter { it.userId != router.liveRoom.currentUser?.userId && it.name.contains(keyword) }.take(pageCount * PAGE_SIZE))
        view.notifyDataChanged()
    }

    override fun getCount() = users.size

    override fun getUser(position: Int) = users[position]

    override fun unSubscribe() {
        // clear, unlike dispose, leaves the container usable for a later subscribe.
        disposables.clear()
        if (!isAtUser) {
            router.privateChatUser.removeObserver(privateChatUserObserver)
        }
    }

    override fun destroy() {
        unSubscribe()
        users.clear()
    }
}
