/*
 * Shows the live-room chat pane: the message list, pinned (sticky) messages, private-chat status,
 * quoted-message preview, @-mention and new-message reminders, the command-lottery countdown and a
 * translation-language menu. The fragment owns only views and forwards user actions to a shared
 * router view model and its own ChatViewModel, which it creates in init. Most wiring waits until
 * routerViewModel.actionNavigateToMain emits true; only then does initSuccess attach the list
 * adapter, subscribe the ChatViewModel and start observing its notify LiveData. Three of those
 * observers and the navigate observer are registered forever, so onDestroyView must remove them
 * and dispose the Rx timers before dropping the binding.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livebase.utils.LPChatMessageParser
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livebase.widgets.dialog.preview.ChatPictureViewFragment
import com.baijiayun.livebase.widgets.dialog.preview.ChatSavePicDialogFragment
import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.livecore.models.LPMessageReferenceModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.chat.floating.FloatingStudentMessageAdapter
import com.baijiayun.liveuibase.databinding.FragmentPadChatListBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.widgets.chat.TextLineHeightSpan

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

class ChatPadFragment : BasePadFragment() {

    companion object {
        const val IS_CHAT_PAD = "is_chat_pad"

        /**
         * Stores the mode flag in the arguments Bundle so it survives fragment re-creation; init
         * reads it back and falls back to true when it is absent.
         */
        fun newInstance(isChatPadMode:Boolean = true): ChatPadFragment {
            val args = Bundle()
            val fragment = ChatPadFragment()
            args.putBoolean(IS_CHAT_PAD, isChatPadMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the most recently shown language menu so onDestroyView can dismiss it.
     */
    private var languageSelectPopupWindow: PopupWindow? = null

    /**
     * Created on first access, which happens in initSuccess, sticky rendering or reference
     * building, all after the view is bound.
     */
    internal val messageAdapter by lazy { createMessageAdapter(this) }

    /**
     * Yields null if first read while the fragment has no context, and lazy then keeps returning
     * that null; callers use safe calls for this reason.
     */
    private val floatingAdapter by lazy {
        context?.let { population ->
            FloatingStudentMessageAdapter(population, routerViewModel.liveRoom, floatingAdapterCallback(this)
            )
        }
    }

    /**
     * Registered with observeForever, so it outlives view lifecycles until onDestroyView removes
     * it; each true value runs initSuccess.
     */
    private val navigateToMainObserver by lazy {
        Observer<Boolean> {
            if (it == true) {
                initSuccess()
            }
        }
    }
    /**
     * Besides announcing the inserted row, it re-evaluates the empty-list label, because an insert
     * can be the first message.
     */
    private val notifyItemInsertObserver by lazy {
        Observer<Int?> {
            if (it != null) {
                messageAdapter.notifyItemInserted(it)
                binding.chatNoMessageTv.visibility = if (chatViewModel.count > 0) View.GONE else View.VISIBLE
            }
        }
    }
    /**
     * A null position is ignored, so the view model can clear the LiveData without causing a
     * refresh.
     */
    private val notifyItemChangeObserver by lazy {
        Observer<Int?> {
            if (it != null) {
                messageAdapter.notifyItemChanged(it)
            }
        }
    }
    /**
     * Runs after each bulk reload and decides whether to follow the tail. Messages the user sent
     * always scroll; for others the list follows only when it is already near the bottom and new
     * messages arrived, otherwise the new-message reminder appears.
     */
    private val notifyDataSetChangeObserver by lazy {
        Observer<Unit> {
            binding.refreshLayout.isRefreshing = false

            val msgCount = chatViewModel.receivedNewMsgNum

            var needScroll = false
            if (chatViewModel.receiveMsgType == ChatViewModel.MsgType.Me) {
                needScroll = true
            } else {
                // Example: with 50 messages the list follows when the last visible row is 48 or
                // 49; at 47 or above it stays put.
                val layoutManager = binding.chatRecyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                if (lastVisiblePosition >= chatViewModel.count - 2 && msgCount > 0) {
                    needScroll = true
                }
            }
            // Resets the sender type so the next reload is judged on its own messages, not on this
            // one.
            chatViewModel.receiveMsgType = ChatViewModel.MsgType.None

            if (!needScroll) {
                if (chatViewModel.receivedNewMsgNum > 0) {
                    showMessageReminder(true)
                }
            }
            messageAdapter.notifyDataSetChanged()
            // initSuccess installs a LinearLayoutWrapManager, so the jump with zero offset is the
            // normal path; smooth scrolling applies only if another layout manager has been set.
            if (needScroll && messageAdapter.itemCount > 0) {
                val wrapManager = binding.chatRecyclerView.layoutManager
                if (wrapManager is LinearLayoutWrapManager) {
                    wrapManager.scrollToPositionWithOffset(messageAdapter.itemCount - 1, 0)
                } else {
                    binding.chatRecyclerView.smoothScrollToPosition(messageAdapter.itemCount - 1)
                }

            }
            binding.chatNoMessageTv.visibility = if (chatViewModel.count > 0) View.GONE else View.VISIBLE
            // The first non-empty load is scrolled once more after layout has run, because
            // positions requested before the first layout pass may not land at the end.
            if (!isInit && messageAdapter.itemCount != 0) {
                isInit = true
                binding.chatRecyclerView.post {
                    val wrapManager = binding.chatRecyclerView.layoutManager
                    if (wrapManager is LinearLayoutWrapManager) {
                        wrapManager.scrollToPositionWithOffset(messageAdapter.itemCount - 1, 0)
                    } else {
                        binding.chatRecyclerView.smoothScrollToPosition(messageAdapter.itemCount - 1)
                    }
                }
            }
        }
    }

    /**
     * Row order in the language menu follows this list, and a clicked position is mapped back to
     * its language code through it; the code is what gets compared with
     * chatViewModel.languageTranslateTo.
     */
    private val supportTranslateLanguageArray by lazy {
        listOf(
            Pair("hkm", resources.getString(R.string.bjy_live_translate_language_cambodian)),
            Pair("en", resources.getString(R.string.bjy_live_translate_language_english)),
            Pair("jp", resources.getString(R.string.bjy_live_translate_language_japanese)),
            Pair("vie", resources.getString(R.string.bjy_live_translate_language_vietnamese)),
            Pair("id", resources.getString(R.string.bjy_live_translate_language_indonesian)),
            Pair("zh", resources.getString(R.string.bjy_live_translate_language_simplified_chinese)),
            Pair("cht", resources.getString(R.string.bjy_live_translate_language_traditional_chinese)),
        )
    }

    /**
     * Set once the first non-empty reload has scrolled to the bottom, so later reloads follow only
     * the reminder rules.
     */
    private var isInit = false
    lateinit var chatViewModel: ChatViewModel
    private var savePictureDisposable: Disposable? = null
    private var lotteryTimerDispose: Disposable? = null
    private var _binding: FragmentPadChatListBinding? = null
    /**
     * Kept in the same order as the child views added to the sticky item container, so detail-mode
     * changes can reach every item.
     */
    private val stickyItems = arrayListOf<StickyItemLinearLayout>()

    /**
     * Remembers whether pinned messages are expanded, so setChatSticky can restore that state
     * after rebuilding the items.
     */
    var isDetail = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_pad_chat_list
    }

    /**
     * Throws a NullPointerException outside the window between init and onDestroyView, since
     * _binding is null before and after.
     */
    internal val binding: FragmentPadChatListBinding
        get() = _binding!!

    override fun init(view: View) {
        _binding = FragmentPadChatListBinding.bind(view)
        // The factory passes the shared router view model into ChatViewModel; ViewModelProvider
        // returns the same instance for this fragment across configuration changes.
        chatViewModel = ViewModelProvider(this, BaseViewModelFactory {
            ChatViewModel(routerViewModel)
        }).get(ChatViewModel::class.java)
        chatViewModel.isChatPadMode = arguments?.getBoolean(IS_CHAT_PAD) ?: true
        // Filtering starts on only in floating (non-pad) mode; in pad mode all messages show until
        // filterMessage(true) is called.
        chatViewModel.filterMessage = !chatViewModel.isChatPadMode
        // Starts from the device language code; a menu row gets the check mark only when its code
        // equals this value exactly, so when none matches no row is marked.
        chatViewModel.languageTranslateTo=Locale.getDefault().language

        binding.fragmentChatStickyContainer.visibility = View.GONE
        binding.activityLiveRoomNewMessageReminderContainer.background = DrawableBuilder()
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_live_product_color
                )
            )
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .build()
        // Tapping the reminder jumps to the newest message and clears both the local unread count
        // and the red dot shown elsewhere.
        binding.activityLiveRoomNewMessageReminderContainer.setOnClickListener {
            if(chatViewModel.count>0){
                binding.chatRecyclerView.smoothScrollToPosition(chatViewModel.count - 1)
            }
            chatViewModel.receivedNewMsgNum = 0
            routerViewModel.redPointNumber.value = 0
        }
        binding.sendMessageBtn.background = getInputBG()
        binding.sendMessageBtn.setOnClickListener {
            // The empty string is only a signal; whoever observes this LiveData opens the message
            // input.
            routerViewModel.actionShowSendMessageFragment.value = ""
        }
        binding.sendMessageBtnBack.setOnClickListener {
            routerViewModel.action2Chat.value = false
        }
        binding.fragmentChatPrivateEndBtn.setOnClickListener {
            context?.let {
                // Clearing the user fires the privateChatUser observer in initSuccess, which
                // switches the pane back out of private mode.
                routerViewModel.privateChatUser.value = null
                showToastMessage(it.getString(R.string.live_room_private_chat_cancel))
                messageAdapter.notifyDataSetChanged()
            }
        }
        binding.fragmentChatFilterClose.setOnClickListener {
            filterMessage(false)
        }
        binding.chatPrivateStart.setOnClickListener {
            // Marks that the input should first let the user pick a private-chat target, then
            // opens it.
            routerViewModel.setChoosePrivateChatUser(true)
            routerViewModel.actionShowSendMessageFragment.value = ""
        }
        binding.chatPrivateStart.background = getInputBG()
        binding.fragmentChatCommandBubbleContainer.setOnClickListener {
            // Sends the lottery command text as an ordinary chat message, which is how a viewer
            // joins a command lottery.
            routerViewModel.liveRoom.chatVM.sendMessage(binding.tvCommand.text.toString())
        }
        binding.fragmentChatCommandBubbleContainer.background = DrawableBuilder()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(
                context,
                R.attr.base_theme_brand_container_color
            ))
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeWidth(1)
            .strokeColor(ContextCompat.getColor(requireContext(), R.color.base_bg_stroke))
            .build()

        // The translation menu exists only when the partner config enables chat translation.
        binding.languageSelectBtn.visibility = if (routerViewModel.liveRoom.partnerConfig.isEnableChatTranslation) View.VISIBLE else View.GONE
        binding.languageSelectBtn.setOnClickListener {
            binding.languageSelectBtn.isSelected = true
            // A new popup and adapter are built on every click; the button stays selected until
            // the popup is dismissed.
            languageSelectPopupWindow = PopupWindow(context)
            languageSelectPopupWindow?.apply {
                // Focusable together with the transparent background lets a touch outside the
                // popup dismiss it.
                isFocusable = true
                width = 100.dp
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                height = WindowManager.LayoutParams.WRAP_CONTENT
                setOnDismissListener {
                    // Reads _binding rather than binding so the listener does not throw if it
                    // fires once the view is gone.
                    _binding?.languageSelectBtn?.isSelected = false
                }
                val context = requireContext()
                val menuAdapter = LanguageSelectMenuAdapter(context)
                val listView = ListView(context)
                listView.background = GradientDrawable().apply {
                    setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        listView.context, R.attr.base_theme_window_bg_color))
                    cornerRadius = 3f
                    setStroke(1, ContextCompat.getColor(requireContext(), R.color.base_bg_stroke_10))
                }
                listView.adapter = menuAdapter
                listView.dividerHeight = 0
                listView.setOnItemClickListener { _, _, position, _ ->
                    val goodId = supportTranslateLanguageArray[position].first
                    menuAdapter.updateTranslateLanguage(goodId)
                    dismiss()
                }
                contentView = listView
                val location = IntArray(2)
                binding.languageSelectBtn.getLocationOnScreen(location)
                val contentSize = DisplayUtils.atMostViewSize(listView)

                // show the menu above and to the left of the button
                val y = location[1] - contentSize[1] - 5
                showAtLocation(binding.languageSelectBtn, Gravity.NO_GRAVITY, location[0] - 100.dp, y)
            }
        }

        // Pull-to-refresh pages older whisper messages; the spinner stops when
        // notifyLoadDataComplete or notifyDataSetChange fires.
        binding.refreshLayout.setOnRefreshListener {
            chatViewModel.loadMoreWhisperList()
        }
        // Stays off until handlePrivateChatUser enables it in private-chat mode.
        binding.refreshLayout.isEnabled = false

        initReference()
        if (routerViewModel.liveRoom.chatVM.enableUserAtUser()) {
            initAtUser()
        }
        // Floating mode shows the student floating list instead of private-chat controls.
        if(!chatViewModel.isChatPadMode){
            filterMessageForFloating()
        }
    }

    /**
     * Wires the "someone mentioned you" badge: its colour, its visibility through
     * showAtUserReminder, tapping to jump to the message, and clearing the badge once the message
     * scrolls into view.
     */
    private fun initAtUser() {
        binding.bjyBaseSomeoneAtYouContainer.background = DrawableBuilder()
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_live_product_color
                )
            )
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .build()
        routerViewModel.showAtUserReminder.observe(
            this,
            atUserReminderHandler(binding)
        )
        binding.bjyBaseSomeoneAtYouContainer.setOnClickListener {
            val position = chatViewModel.getMessagePosition(routerViewModel.showAtUserReminder.value)
            // Scrolls only when the mentioned message's position lies between 1 and itemCount - 1;
            // the reminder is cleared either way.
            if (position > 0 && position < messageAdapter.itemCount && messageAdapter.itemCount > 0) {
                binding.chatRecyclerView.smoothScrollToPosition(position)
            }
            routerViewModel.showAtUserReminder.value = null
        }

        binding.chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Visibility is checked only while action2ChatBottom holds true.
                if (routerViewModel.action2ChatBottom.value == true) {
                    checkAtUserMessageVisible()
                }
            }
        })
    }

    /**
     * Styles the quoted-message bar above the input, lets its close button clear the quote and
     * renders whatever routerViewModel.referenceModel holds.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initReference() {
        binding.layoutReference.apply {
            // Returning true consumes every touch on the bar, so taps do not fall through to the
            // list beneath it.
            root.setOnTouchListener { v, event -> true }
            root.background = DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_blackboard_color
                ))
                .cornerRadii(2.dp, 2.dp, 0, 0)
                .strokeColor(ContextCompat.getColor(requireContext(), R.color.base_bg_stroke))
                .strokeWidth(1)
                .build()
            closeIv.setOnClickListener {
                routerViewModel.referenceModel.value = null
            }
            // Long quotes are cut to two lines ending in an ellipsis.
            contentTv.maxLines = 2
            contentTv.ellipsize = TextUtils.TruncateAt.END
            routerViewModel.referenceModel.observe(this@ChatPadFragment, referenceHandler(this, this@ChatPadFragment))
        }
    }

    /**
     * Builds the quote text using the message adapter's renderers: rewards get reward text,
     * anything else gets mixed text/emoji content plus a 20-unit line-height span when the content
     * is not empty.
     */
    internal fun getReferenceContent(referenceModel: LPMessageReferenceModel): SpannableStringBuilder {
        val referenceMessageSsb = SpannableStringBuilder()
        if (referenceModel.messageType == LPConstants.MessageType.Reward) {
            referenceMessageSsb.append(messageAdapter.getRewardText(referenceModel, binding.layoutReference.contentTv))
        } else {
            referenceMessageSsb.append(messageAdapter.getMixText(referenceModel.content, binding.layoutReference.contentTv))
            if (!TextUtils.isEmpty(referenceModel.content)) {
                val fontMetrics = binding.layoutReference.contentTv.paint.fontMetricsInt
                val lineHeightSpan = TextLineHeightSpan(fontMetrics, 20)
                referenceMessageSsb.setSpan(lineHeightSpan, 0, referenceModel.content.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return referenceMessageSsb
    }

    /**
     * Only the enabled state has a drawable in the list, so the themed fill and stroke apply to
     * enabled buttons.
     */
    private fun getInputBG(): Drawable {
        val stateListDrawable = StateListDrawable()

        val stateNormal = IntArray(1) { android.R.attr.state_enabled }
        val btnNorBg = DrawableBuilder()
            .solidColor(ThemeDataUtil.getColorFromThemConfigByColorId(
                context,
                R.color.base_main_color_layer_10
            ))
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeColor(ContextCompat.getColor(requireContext(), R.color.base_bg_stroke))
            .strokeWidth(1)
            .build()

        stateListDrawable.addState(stateNormal, btnNorBg)
        return stateListDrawable
    }

    /**
     * Called by the base fragment to register observers; only the navigate observer is
     * unconditional.
     */
    override fun observeActions() {
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
        // Only students or visitors in floating mode with identity-distinguished chat react to
        // discussion toggles: entering a discussion hides the floating list and leaving it
        // re-applies the filter.
        if (!chatViewModel.isChatPadMode && isCurrentStudentOrVisitor() && routerViewModel.liveRoom.partnerConfig.distinguishChatIdentity) {
            routerViewModel.action2Discussion.observe(this, Observer {
                if (it) {
                    hideFloating()
                } else {
                    filterMessageForFloating()
                }
            })
        }
    }

    /**
     * Runs once the router reports the room is ready; it attaches the list, subscribes the view
     * model and hooks every chat, lottery and private-chat signal to the views.
     */
    private fun initSuccess() {
        binding.sendMessageBtn.text = getChatEnterTip()
        binding.chatPrivateStart.visibility =
            if (routerViewModel.liveRoom.chatVM.canWhisper()) View.VISIBLE else View.GONE
        binding.chatRecyclerView.layoutManager = LinearLayoutWrapManager(context)
        binding.chatRecyclerView.adapter = messageAdapter
        // Subscribing before the observers are attached means updates that the view model sends to
        // LiveData still reach them, since LiveData passes its latest value to new observers.
        chatViewModel.subscribe()
        chatViewModel.notifyDataSetChange.observeForever(notifyDataSetChangeObserver)
        chatViewModel.notifyLoadDataComplete.observe(this, Observer {
            if (it != null) {
                binding.refreshLayout.isRefreshing = false
            }
        })
        chatViewModel.notifyItemChange.observeForever(notifyItemChangeObserver)
        chatViewModel.notifyItemInsert.observeForever(notifyItemInsertObserver)
        chatViewModel.notifyStickyMessage.observe(this, Observer {
            setChatSticky(it)
        })
        chatViewModel.onlineUserGroup.observe(this, Observer {
            messageAdapter.notifyDataSetChanged()
        })
        chatViewModel.showBigChatPicture.observe(this, Observer {
            showBigChatPic(it)
        })
        chatViewModel.startStickyWarningAnim.observe(this, Observer {
            startStickyWarningAnim()
        })
        chatViewModel.referenceModel.observe(this, referenceModelHandler(chatViewModel, this))
        chatViewModel.showMessageReminder.observe(this@ChatPadFragment, Observer {
            showMessageReminder(it)
        })
        // Single and one-on-one rooms never offer private chat; the back button appears there only
        // on phones.
        if (routerViewModel.liveRoom.roomInfo.roomType == LPConstants.LPRoomType.Single || routerViewModel.liveRoom.roomInfo.roomType == LPConstants.LPRoomType.OneOnOne) {
            if (!DisplayUtils.isPad(requireContext())) {
                binding.sendMessageBtnBack.visibility = View.VISIBLE
            }
            binding.chatPrivateStart.visibility = View.GONE
        }
        routerViewModel.notifyForbidChat.observe(this, Observer {
            it?.let { showForbidChatState(it) }
        })
        routerViewModel.notifyLotteryEnd.observe(this, Observer {
            it?.let {
                binding.fragmentChatCommandBubbleContainer.visibility = View.GONE
                showToastMessage(getString(R.string.live_lottery_command_participated))
            }
        })
        // In pad mode the pane switches in place; in floating mode a private chat sends the user
        // to the discussion view instead.
        routerViewModel.privateChatUser.observe(this@ChatPadFragment, Observer {
            if(chatViewModel.isChatPadMode){
                handlePrivateChatUser()
            }else{
                handlePrivateChatToDiscussion()
            }
        })
        routerViewModel.sendPictureMessage.observe(this, Observer {
            if (it != null) {
                chatViewModel.sendImageMessage(it)
            }
        })
        routerViewModel.showSavePicDialog.observe(this, Observer {
            if (it != null) {
                showSavePicDialog(it)
            }
        })
        // Any non-null value scrolls to the newest message after checking whether the mention
        // reminder can be cleared.
        routerViewModel.action2ChatBottom.observe(this, Observer {
            if (it != null) {
                if (messageAdapter.itemCount > 0) {
                    checkAtUserMessageVisible()
                    binding.chatRecyclerView.scrollToPosition(messageAdapter.itemCount - 1)
                }
            }
        })
        routerViewModel.actionCommandLotteryStart.observe(this, Observer {
            if (it != null) {
                // Remaining seconds = start + duration - now. Example: beginTime 1000, duration
                // 60, now 1030 gives 30; at 1060 or later nothing is shown.
                val time = it.beginTime + it.duration - (System.currentTimeMillis() / 1000)
                if (time > 0) {
                    routerViewModel.setLotterying(true)
                    showToastMessage(getString(R.string.live_lottery_command_start))
                    // In the EE variant only the lottery flag and toast are set; the bubble and
                    // countdown stay hidden.
                    if (!routerViewModel.isLiveEE()) {
                        binding.fragmentChatCommandBubbleContainer.visibility =
                            if (it.showCommand) View.VISIBLE else View.GONE
                        binding.fragmentChatCommandCountdownContainer.visibility = View.VISIBLE
                        binding.tvCommand.text = it.command
                        binding.fragmentChatCommandCountdownTv.text = time.toString()
                        startLotteryTimer(time)
                    }
                }
            }
        })
        // Only lotteryType 1 ends the command-lottery UI early; other types are ignored here.
        routerViewModel.action2Lottery.observe(this, Observer {
            if (it != null) {
                if (it.lotteryType == 1) {
                    routerViewModel.setLotterying(false)
                    binding.fragmentChatCommandBubbleContainer.visibility = View.GONE
                    binding.fragmentChatCommandCountdownContainer.visibility = View.GONE
                    RxUtils.dispose(lotteryTimerDispose)
                }
            }
        })
        // Sets the initial state once; admins never start in the forbidden state, and later
        // changes arrive through notifyForbidChat.
        showForbidChatState(!isAdmin(routerViewModel.liveRoom) && routerViewModel.liveRoom.chatVM.isChatForbidden)
    }

    /**
     * Switches the pane to match routerViewModel.privateChatUser. Entering private mode loads the
     * first whisper page, shows the partner and drops any filter; leaving hides the status bar.
     */
    private fun handlePrivateChatUser() {
        if (chatViewModel.isPrivateChatMode) {
            chatViewModel.loadFirstWhisperList()
            // Relies on privateChatUser being non-null whenever the view model reports
            // private-chat mode, otherwise this throws.
            showHavingPrivateChat(routerViewModel.privateChatUser.value!!)
            filterMessage(false)
        } else {
            showNoPrivateChat()
        }
        binding.refreshLayout.isEnabled = chatViewModel.isPrivateChatMode
        messageAdapter.notifyDataSetChanged()
        binding.chatNoMessageTv.visibility = if (chatViewModel.count > 0) View.GONE else View.VISIBLE
    }

    /**
     * Only entering private mode has an effect; leaving it does not close the discussion view.
     */
    private fun handlePrivateChatToDiscussion(){
        if(chatViewModel.isPrivateChatMode){
            routerViewModel.action2Discussion.value=true
        }
    }

    /**
     * Clears the mention reminder once the mentioned message is between the first and last visible
     * rows, both inclusive.
     */
    private fun checkAtUserMessageVisible() {
        val layoutManager = binding.chatRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        val position = chatViewModel.getMessagePosition(routerViewModel.showAtUserReminder.value)
        if (position in firstVisibleIndex..lastVisibleIndex) {
            routerViewModel.showAtUserReminder.value = null
        }
    }

    /**
     * With useSecretMsgSendForbid the controls are left untouched, so a silenced sender still sees
     * an enabled input.
     */
    private fun showForbidChatState(forbidChat: Boolean) {
        if (routerViewModel.liveRoom.partnerConfig.useSecretMsgSendForbid) {
            return
        }
        binding.sendMessageBtn.isEnabled = !forbidChat
        binding.sendMessageBtn.text = if (forbidChat) getString(R.string.live_chat_enter_forbid_tip) else getChatEnterTip()
        // Private chat is off when this user is personally forbidden; under a room-wide ban it
        // depends on whether whispering to the teacher is still allowed; otherwise it is on.
        binding.chatPrivateStart.isEnabled = if (chatViewModel.isSelfForbidden) {
            false
        } else {
            if (forbidChat) {
                chatViewModel.canWhisperTeacherInForbidAllMode()
            } else {
                true
            }
        }
    }

    /**
     * Uses the partner's custom tab title inside the hint when one is set, else the default hint.
     */
    private fun getChatEnterTip() =
        if (!TextUtils.isEmpty(routerViewModel.liveRoom.partnerConfig.messageTabTitle)) {
            getString(R.string.live_input_chat_1, routerViewModel.liveRoom.partnerConfig.messageTabTitle)
        } else {
            getString(R.string.live_input_chat)
        }

    /**
     * Drives the once-a-second countdown. Example: time 30 shows 30 after one second, then 29 and
     * so on, reaching 0 at the 31st tick, where the emission value equals time and the bubble and
     * countdown are hidden.
     */
    private fun startLotteryTimer(time: Long) {
        // Disposing first keeps a restarted lottery from running two timers that both write the
        // label.
        RxUtils.dispose(lotteryTimerDispose)
        lotteryTimerDispose = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.fragmentChatCommandCountdownTv.text = (time - it).toString()
                if (it == time) {
                    routerViewModel.setLotterying(false)
                    binding.fragmentChatCommandBubbleContainer.visibility = View.GONE
                    binding.fragmentChatCommandCountdownContainer.visibility = View.GONE
                    RxUtils.dispose(lotteryTimerDispose)
                }
            }
    }

    /**
     * Shows the "too many pinned messages" warning, then hides it after about two seconds.
     */
    private fun startStickyWarningAnim() {
        binding.fragmentChatStickyOutOf3.visibility = View.VISIBLE
        binding.fragmentChatStickyOutOf3.alpha = 1f
        // API levels above Lollipop fade out over 500 ms after a 2000 ms delay; older ones just
        // hide after 2000 ms.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val anim = ObjectAnimator.ofFloat(
                binding.fragmentChatStickyOutOf3, "alpha", 1f, 0f
            )
            anim.duration = 500
            anim.startDelay = 2000

            anim.addListener(stickyWarningAnimatorListener(binding))
            anim.start()
        } else {
            binding.fragmentChatStickyOutOf3.postDelayed({
                _binding?.fragmentChatStickyOutOf3?.visibility = View.GONE
            }, 2000)
        }
    }

    private fun updateAllStickyItemDetail(isDetail: Boolean) {
        stickyItems.forEach {
            it.updateLayoutForDetail(isDetail)
        }
    }

    /**
     * Rebuilds every pinned item from scratch. An empty list hides the container and collapses
     * detail mode; otherwise each message is parsed for expressions, labelled with name and role,
     * and only the first item shows the total count.
     */
    private fun setChatSticky(stickyMessages: List<LPMessageModel>) {
        binding.fragmentChatStickyItemContainer.removeAllViews()
        stickyItems.clear()
        if (stickyMessages.isEmpty()) {
            binding.fragmentChatStickyContainer.visibility = View.GONE
            setChatStickyState(false)
            return
        }

        for ((index, msg) in stickyMessages.withIndex()) {
            msg.parse(LPChatMessageParser(chatViewModel.expressions_2))
            val userName =
                messageAdapter.getNameFromMessage(msg) + messageAdapter.getRoleFromMessage(msg)
            val item = StickyItemLinearLayout(requireContext(), index).initListener(
                stickyItemListener(index, this, msg)
            ).initValue(
                userName, msg, msg.type == LPConstants.MessageType.Image
            ).setCancelStickyVisibility(
                (routerViewModel.liveRoom.isTeacherOrAssistant
                        || routerViewModel.liveRoom.isGroupTeacherOrAssistant)
            )
            if (index == 0) {
                item.setStickyCount(stickyMessages.size)
            }
            binding.fragmentChatStickyItemContainer.addView(item.contentView)
            stickyItems.add(item)
        }

        // Reapplies the stored isDetail so an update does not collapse an expanded list.
        setChatStickyState(isDetail)
        binding.fragmentChatStickyContainer.visibility = View.VISIBLE
        binding.fragmentChatStickyPackUp.setOnClickListener {
            setChatStickyState(false)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setChatStickyState(isDetail: Boolean) {
        this.isDetail = isDetail
        updateAllStickyItemDetail(isDetail)
        binding.fragmentChatStickyPackUp.visibility = if (isDetail) View.VISIBLE else View.GONE

        val lp = binding.fragmentChatPrivateStatusContainer.layoutParams as RelativeLayout.LayoutParams
        if (isDetail) {
            lp.removeRule(RelativeLayout.BELOW)
        } else {
            lp.addRule(RelativeLayout.BELOW, binding.fragmentChatStickyContainer.id)
        }
        binding.fragmentChatPrivateStatusContainer.layoutParams = lp
    }

    /**
     * Saving from the preview goes through routerViewModel.showSavePicDialog, whose observer opens
     * the save dialog.
     */
    private fun showBigChatPic(url: String) {
        showDialogFragment(ChatPictureViewFragment.newInstance(arrayListOf(url)).apply {
            setCallback(object : ChatPictureViewFragment.SimpleChatPicCallback() {
                override fun save(url: String) {
                    routerViewModel.showSavePicDialog.value = url
                }
            })
        })
    }

    private fun showSavePicDialog(url: String) {
        showDialogFragment(ChatSavePicDialogFragment(url))
    }

    private fun showNoPrivateChat() {
        binding.fragmentChatPrivateStatusContainer.visibility = View.GONE
    }

    /**
     * Shows the private-chat banner with the part from index 2 onward in the theme colour; nothing
     * changes when whispering is not allowed.
     */
    private fun showHavingPrivateChat(privateChatUser: IUserModel) {
        if (!routerViewModel.liveRoom.chatVM.canWhisper()) {
            return
        }
        context?.let {
            binding.fragmentChatPrivateStatusContainer.visibility = View.VISIBLE
            val content = getString(R.string.live_private_chat) + privateChatUser.name
            val spannableString = SpannableString(content)
            if (content.length >= 3) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(
                            it,
                            R.attr.base_theme_live_product_color
                        )
                    ),
                    2, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.fragmentChatPrivateUser.text = spannableString
        }
    }

    /**
     * Switches filtering, refreshes the list, toggles the filter banner and, when filtering ends,
     * scrolls to the newest message.
     */
    private fun filterMessage(filter: Boolean) {
        chatViewModel.filterMessage = filter
        messageAdapter.notifyDataSetChanged()
        binding.fragmentChatFilter.visibility = if (filter) View.VISIBLE else View.GONE
        if(!filter&&messageAdapter.itemCount>0){
            binding.chatRecyclerView.smoothScrollToPosition(messageAdapter.itemCount-1)
        }
    }

    /**
     * Hiding the reminder resets the unread count; the shared red dot is reset only while the chat
     * tab is the active one.
     */
    private fun showMessageReminder(needShow: Boolean) {
        if (!needShow) {
            binding.activityLiveRoomNewMessageReminderContainer.visibility = View.GONE
            chatViewModel.receivedNewMsgNum = 0
            if (routerViewModel.action2Chat.value == true) {
                routerViewModel.redPointNumber.value = 0
            }

        } else {
            binding.activityLiveRoomNewMessageReminderContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the floating student list. The adapter is attached and subscribed only when the
     * recycler has none yet, so repeated calls just refresh it; inside a discussion the list is
     * hidden instead.
     */
    private fun filterMessageForFloating() {
        if (routerViewModel.action2Discussion.value == true) {
            hideFloating()
            return
        }
        binding.apply {
            fragmentChatPrivateStatusContainer.visibility = View.GONE
            refreshLayout.isEnabled = false
            if (isCurrentStudentOrVisitor() && routerViewModel.liveRoom.partnerConfig.distinguishChatIdentity) {
                floatingContainer.visibility = View.VISIBLE
                if (floatingRecycler.adapter == null) {
                    floatingAdapter?.subscribe()
                    floatingRecycler.layoutManager = LinearLayoutManager(requireContext())
                    floatingRecycler.adapter = floatingAdapter
                    // limit the floating list to 60% of its container's height
                    floatingRecycler.post {
                        floatingRecycler.layoutParams = (floatingRecycler.layoutParams as ConstraintLayout.LayoutParams).apply {
                            matchConstraintMaxHeight = (floatingContainer.height * 0.6).toInt()
                        }
                    }
                }
                floatingAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun hideFloating() {
        binding.floatingContainer.visibility = View.GONE
    }

    /**
     * Undoes the forever-registrations and the Rx work before clearing the binding, so none of
     * them can touch views once they are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        floatingAdapter?.unSubscribe()
        languageSelectPopupWindow?.dismiss()
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        chatViewModel.notifyItemChange.removeObserver(notifyItemChangeObserver)
        chatViewModel.notifyItemInsert.removeObserver(notifyItemInsertObserver)
        chatViewModel.notifyDataSetChange.removeObserver(notifyDataSetChangeObserver)
        RxUtils.dispose(savePictureDisposable)
        RxUtils.dispose(lotteryTimerDispose)
        _binding = null
    }


  /**
   * Backs the language popup, one row per entry in supportTranslateLanguageArray. Each getView
   * inflates a fresh row, so the selected row's check mark and colour never carry over to another
   * row; updateTranslateLanguage stores the choice in the view model and redraws the rows.
   */
  inner  class LanguageSelectMenuAdapter(private val _context: Context) : BaseAdapter() {
        override fun getCount(): Int {
            return supportTranslateLanguageArray.size
        }

        override fun getItem(position: Int): Any {
            return supportTranslateLanguageArray[position].second
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View{
            val view = LayoutInflater.from(_context).inflate(R.layout.bjy_language_select_menu, null)
            view.findViewById<TextView>(R.id.tv_language).text=supportTranslateLanguageArray[position].second
            // Every row starts in the normal text colour; the selected row then switches to the
            // theme colour and shows its check mark.
            view.findViewById<TextView>(R.id.tv_language).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color))
            if (supportTranslateLanguageArray[position].first==chatViewModel.languageTranslateTo){
                view.findViewById<ImageView>(R.id.ic_language_is_selected).visibility=View.VISIBLE
                view.findViewById<TextView>(R.id.tv_language).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            }
            return view
        }

        /**
         * Writes the choice straight to the view model, which the chat rows read when translating.
         */
        fun updateTranslateLanguage(language:String){
            chatViewModel.languageTranslateTo = language
            notifyDataSetChanged()
        }
    }
}
