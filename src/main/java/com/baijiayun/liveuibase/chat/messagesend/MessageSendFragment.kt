/*
 * Everything is set up in onViewCreated. It binds the content view, takes the activity-scoped
 * RouterViewModel, and then reads and writes the router's LiveData (referenceModel,
 * privateChatUser, chooseAtUser) as the state it shares with the rest of the screen. A send picks
 * one of three chatVM.sendMessage forms and then dismisses the dialog. The user list comes from a
 * ChatUsersPresenter feeding a ChatUserAdapter, and the presenter reports back through the View
 * callbacks below. presenter.router has to be assigned before subscribe, which reads it, and the
 * list panel is inflated only the first time it is shown.
 */
package com.baijiayun.liveuibase.chat.messagesend

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.chat.privatechat.ChatUserAdapter
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersContract
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersPresenter
import com.baijiayun.liveuibase.databinding.BjyDialogChatUsersBinding
import com.baijiayun.liveuibase.databinding.BjyDialogMessageSendBinding
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The send panel: types a message to the room, to the private-chat user, or quoting the
 * router's referenceModel. The private-chat button opens the list of online users to pick from.
 */
class MessageSendFragment : BaseDialogFragment(), ChatUsersContract.View {
    companion object {
        @JvmStatic
        fun newInstance() = MessageSendFragment()
    }

    private lateinit var binding: BjyDialogMessageSendBinding
    private lateinit var router: RouterViewModel
    /**
     * Null until the list is first shown, so before that the View callbacks below leave the list
     * panel untouched.
     */
    private var usersBinding: BjyDialogChatUsersBinding? = null
    /**
     * isAtUser false makes the presenter follow router.privateChatUser; being lazy, it is built on
     * first use in onViewCreated.
     */
    private val presenter by lazy { ChatUsersPresenter(this, false) }
    private val adapter by lazy { ChatUserAdapter(context, presenter) }

    override fun getLayoutId() = R.layout.bjy_dialog_message_send

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()
        binding = BjyDialogMessageSendBinding.bind(contentView)
        // Scoped to the activity, so other fragments asking the same provider share this router
        // and its LiveData values.
        router = ViewModelProvider(requireActivity()).get(RouterViewModel::class.java)
        val chatVM = router.liveRoom.chatVM
        binding.dialogMessageSendBtn.setText(R.string.bjy_base_chat_send)
        binding.dialogMessageSendBtn.setOnClickListener {
            val content = binding.dialogMessageSendEt.text.toString()
            // Only a fully empty field is ignored; text made only of spaces is still sent.
            if (content.isEmpty()) return@setOnClickListener
            val reference = router.referenceModel.value?.first
            val privateChatUser = router.privateChatUser.value
            // A quote wins over a private-chat target, which wins over a room message: with both a
            // quote and a private user set, the message goes out as a quote.
            when {
                reference != null -> chatVM.sendMessage(content, reference)
                privateChatUser != null -> chatVM.sendMessage(content, privateChatUser)
                else -> chatVM.sendMessage(content)
            }
            // Only the quote is cleared; privateChatUser stays, so the next message still goes to
            // that user.
            router.referenceModel.value = null
            binding.dialogMessageSendEt.setText("")
            dismissAllowingStateLoss()
        }
        binding.layoutReference.closeIv.setOnClickListener { router.referenceModel.value = null }
        router.referenceModel.observe(viewLifecycleOwner, Observer {
            // A null value, set after a send or by closeIv, hides the bar and blanks its texts.
            binding.layoutReference.root.visibility = if (it?.first == null) View.GONE else View.VISIBLE
            binding.layoutReference.nameTv.text = it?.first?.from?.name ?: ""
            binding.layoutReference.contentTv.text = it?.second ?: ""
        })
        router.chooseAtUser.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            binding.dialogMessageSendEt.append("@" + it.name + "\t")
            // Resetting to null consumes the pick, so a redelivered value does not append the
            // mention twice; the null call this triggers returns early above.
            router.chooseAtUser.value = null
        })
        binding.dialogPrivateChatBtn.visibility = if (chatVM.canWhisper()) View.VISIBLE else View.GONE
        binding.dialogPrivateChatBtn.setOnClickListener {
            showUsers(binding.dialogPrivateChatUsers.visibility != View.VISIBLE)
        }
        presenter.router = router
        setPresenter(presenter)
        presenter.subscribe()
        // If the router flag was set before this dialog opened, the list starts visible; the flag
        // is then cleared so a later opening starts closed.
        showUsers(router.isChoosePrivateChatUser)
        router.setChoosePrivateChatUser(false)
    }

    private fun showUsers(show: Boolean) {
        binding.dialogPrivateChatUsers.visibility = if (show) View.VISIBLE else View.GONE
        // Hiding, or showing again after the first time, only flips visibility; the setup below
        // runs once per view.
        if (!show || usersBinding != null) return
        usersBinding = BjyDialogChatUsersBinding.inflate(layoutInflater, binding.dialogPrivateChatUsers, true).apply {
            dialogChatUserRecyclerView.layoutManager = LinearLayoutManager(context)
            dialogChatUserRecyclerView.adapter = adapter
            endPrivateChatBtn.setText(R.string.bjy_base_chat_private_chat_end)
            endPrivateChatBtn.setOnClickListener { router.privateChatUser.value = null }
        }
        // Picking a row sets the private target and closes the list; the presenter's observer then
        // updates the labels.
        adapter.setItemClickListener { _, user, _ ->
            router.privateChatUser.value = user
            showUsers(false)
        }
        // The first loadMore raises the page count from 0 to 1, so up to 20 users appear.
        presenter.loadMore()
        // Observer calls that came before usersBinding existed could not reach the list panel, so
        // its state is synced here from the current value.
        privateChatUserChanged(router.privateChatUser.value == null)
        showPrivateChatLabel(router.privateChatUser.value?.name)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM
    }

    override fun setPresenter(presenter: ChatUsersContract.Presenter?) {
        super.setBasePresenter(presenter)
    }

    override fun showPrivateChatLabel(chatName: String?) {
        binding.dialogPrivateChatBtn.text = if (chatName == null) getString(R.string.bjy_base_chat_private_chat) else getString(R.string.live_private_chat) + chatName
        usersBinding?.dialogPrivateChatStatusContent?.text = binding.dialogPrivateChatBtn.text
    }

    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
        usersBinding?.noOnlineChat?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun privateChatUserChanged(isEmpty: Boolean) {
        usersBinding?.dialogPrivateChatContainer?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
