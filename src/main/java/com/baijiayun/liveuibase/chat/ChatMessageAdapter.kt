/*
 * Binds chat messages to a RecyclerView of text or image rows and hosts the long-press action menu
 * for a message. Each row inflates a shared item layout and fills its chat container with either a
 * text body or an image body, chosen by getItemViewType. For text rows, onBindViewHolder builds
 * one SpannableStringBuilder in order: a private-chat label, then a reward line or emoji-and-@
 * mixed text. It then sets bubble colours, the translation toggle and an optional quoted
 * reference. GIF emoji drawables made while binding are cached on the TextViewHolder and released
 * in onViewRecycled. Menu actions are sent on to ChatViewModel and RouterViewModel LiveData.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.copy
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.kt.getEncodePhoneNumber
import com.baijiayun.bjyutils.kt.isOnlyEmojis
import com.baijiayun.bjyutils.text.HyperLinkHelper
import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.engine.DiskCacheStrategy
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.LPUserModel
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livebase.utils.AliCloudImageUtil
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livebase.utils.URLImageParser
import com.baijiayun.livebase.widgets.view.RoundImageView
import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.livecore.models.LPMessageReferenceModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.ItemPadChatBinding
import com.baijiayun.liveuibase.utils.reportProductLinkEvent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.chat.BitmapCropTarget
import com.baijiayun.liveuibase.widgets.chat.CenterImageSpan
import com.baijiayun.liveuibase.widgets.chat.ChatImageUtil
import com.baijiayun.liveuibase.widgets.chat.ChatMessageView
import com.baijiayun.liveuibase.widgets.chat.GifCropTarget
import com.baijiayun.liveuibase.widgets.chat.RadiusBackgroundSpan
import com.baijiayun.liveuibase.widgets.courseware.models.UploadingImageModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * The adapter is also the ChatMessageView listener for every text row, so long presses on text
 * reach showMenu here. Image rows reach it through PressListener.
 */
class ChatMessageAdapter(val context: Context,
                              val chatViewModel: ChatViewModel,
                              val routerViewModel: RouterViewModel) : RecyclerView.Adapter<ViewHolder>(), ChatMessageView.IChatMessageListener {

    /**
     * Formats message timestamps as hour:minute in the device locale, for example 14:05.
     */
    private val simpleDataFormat by lazy { SimpleDateFormat("HH:mm",Locale.getDefault()) }

    /**
     * Matches bracketed emoji tokens made of ASCII letters, digits or CJK ideographs, such as
     * "[smile]". A token is only treated as an emoji when the expression map has it as a key.
     */
    private val emojiPattern = Pattern.compile("\\[[a-zA-Z0-9\u4E00-\u9FA5]+\\]")
    private val atPattern = Pattern.compile("@[^\\t^@]*\\t")

    companion object {
        // The only two view types; every message type other than Image falls back to the text
        // layout.
        private const val MESSAGE_TYPE_TEXT = 0
        private const val MESSAGE_TYPE_IMAGE = 1
    }

    /**
     * Half-transparent colour used as both placeholder and error drawable for chat images. It is
     * created once on first use.
     */
    private val failedColorDrawable by lazy {
        ColorDrawable(
                ContextCompat.getColor(
                        context, R.color.live_half_transparent))
    }

    /**
     * Inflates the common item binding, then inflates the type-specific body straight into its
     * chatContainer. Both holders therefore share the binding's name, avatar and group views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding: ItemPadChatBinding = DataBindingUtil.inflate<ItemPadChatBinding>(
                LayoutInflater.from(parent.context), R.layout.item_pad_chat, parent, false)

        val messageContainer = dataBinding.chatContainer
        return when (viewType) {
            MESSAGE_TYPE_TEXT -> {
                LayoutInflater.from(context).inflate(R.layout.item_pad_chat_text, messageContainer)
                TextViewHolder(dataBinding, dataBinding.root)
            }
            MESSAGE_TYPE_IMAGE -> {
                LayoutInflater.from(context).inflate(R.layout.bjy_item_chat_image, messageContainer)
                ImageViewHolder(dataBinding, dataBinding.root)
            }
            else -> {
                // An unknown view type gets a TextViewHolder with no body layout inflated into the
                // container.
                val textViewHolder = TextViewHolder(dataBinding, dataBinding.root)
                textViewHolder
            }
        }
    }

    override fun getItemCount(): Int {
        return chatViewModel.getCount()
    }

    @SuppressLint("ClickableViewAccessibility", "RecyclerView")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Guards against stale positions, since itemCount comes live from the view model.
        if (position < 0 || position >= itemCount) return
        // 更新 最后一条提醒
        if (position == chatViewModel.getCount() -1) {
            // Binding the last row means the newest message is on screen, so the "new message"
            // reminder is turned off.
            chatViewModel.showMessageReminder.value = false
        }
        val message = chatViewModel.getMessage(position)
        // Wires the name and avatar clicks to the user menu; it does nothing for senders that are
        // not LPUserModel.
        showOptMenu(viewHolder, message.from)

        val ssb = SpannableStringBuilder()
        // 设置私聊模式

        if (!chatViewModel.isPrivateChatMode() && message.isPrivateChat) {
            // When whispering is not allowed, the method returns here and nothing else of the row
            // is bound.
            if (!routerViewModel.liveRoom.chatVM.canWhisper()) return
            // Sent and received are checked on their own, so a message from and to the current
            // user gets both label lines.
            val isFromMe = message.from.userId == currentUserId()
            val isToMe = message.to == currentUserId()
            // Uses the encoded display name of the recipient when the user model is present,
            // otherwise the raw recipient id in message.to.
            val toName = message.toUser?.run {
                getEncodedName(this)
            } ?: message.to

            if (isFromMe) {
                // Only the recipient name after the two-space prefix is coloured white. For
                // example, a prefix of 4 characters and the name "Amy" give a span from 4 to 7.
                val source_prefix = "私聊  "
                val spanText = SpannableString("${source_prefix}$toName")
                spanText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_white)),
                    source_prefix.length,
                    source_prefix.length + (toName?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append(spanText).append("\n")
            }
            // Messages to the current user get the same prefix followed by the single "me"
            // character, coloured with the theme product colour.
            if (isToMe) {
                val source_prefix = "私聊  "
                val spanText = SpannableString("${source_prefix}我")
                spanText.setSpan(ForegroundColorSpan(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)),
                    source_prefix.length,
                    "${source_prefix}我".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append(spanText).append("\n")
            }
        }

        // The label lines already in ssb come before the message body for text rows only; image
        // rows ignore ssb.
        when (viewHolder) {
            is TextViewHolder -> {
                bindData(viewHolder.dataBinding, message)
                // The group line is shown only when showGroupName allows it; a missing group map
                // or group entry gives an empty name.
                if (showGroupName(message.getFrom().getGroup())) {
                    viewHolder.dataBinding.chatGroupName.visibility = View.VISIBLE
                    viewHolder.dataBinding.chatGroupName.text =
                        String.format(
                            context.getString(R.string.live_chat_group),
                            routerViewModel.liveRoom.onlineUserVM.groupMap?.get(message.from.group)?.groupItemModel?.name ?: ""
                        )
                } else {
                    viewHolder.dataBinding.chatGroupName.visibility = View.GONE
                }
                val chatMessageView = viewHolder.chatMessageView
                // Registered on each bind because recycled holders may have belonged to another
                // adapter state.
                chatMessageView.setChatMessageListener(this)

                // Reward messages are rendered from their gift or cash data rather than from
                // content.
                if (message.messageType == LPConstants.MessageType.Reward) {
                    ssb.append(getRewardText(message, chatMessageView.textView))
                } else {
                    ssb.append(
                        getMixText(message.content, chatMessageView.textView, viewHolder, message)
                    )
                }
                if (!TextUtils.isEmpty(ssb)) {
                    // The line-height span covers 0 to length-1, so for "ab" it spans 0..1. With
                    // EXCLUSIVE_INCLUSIVE it still grows over text appended at its end.
                    ssb.setSpan(chatMessageView.lineHeightSpan, 0, ssb.length -1 ,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                chatMessageView.textView.text = ssb
                // A wall-state message gets the wall look only for teachers or assistants, or for
                // the sender. Other viewers see the normal bubble.
                val showMsgWall = message.getWallState() ==1 && (
                    routerViewModel.getLiveRoom().isTeacherOrAssistant()
                        || TextUtils.equals(
                        routerViewModel.getLiveRoom().getCurrentUser().getNumber(),
                        message.getFrom().getNumber())
                    )
                if (showMsgWall) {
                    chatMessageView.setMessageContainerBackground(getMsgWallBG(), true)
                    chatMessageView.setTextColor(ContextCompat.getColor(chatMessageView.context, R.color.base_white))
                } else {
                    // The bubble colour depends on whether the sender's number matches the current
                    // user: product colour for own messages, a 20% layer colour for others.
                    chatMessageView.setMessageContainerBackground(
                        if (message.getFrom().getNumber() == routerViewModel.getLiveRoom().getCurrentUser().getNumber()) getMySelfMsgBG() else getOtherMsgBG()
                        , false
                    )
                    if (message.getFrom().number == routerViewModel.liveRoom.currentUser.number) {
                        chatMessageView.setTextColor(ContextCompat.getColor(chatMessageView.context, R.color.base_white))
                    } else {
                        chatMessageView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(chatMessageView.context, R.attr.base_theme_window_main_text_color))
                    }
                }
                // The divider colour follows the same self or other split as the bubble, even for
                // wall messages.
                chatMessageView.setDivideLineColor(
                    if (message.getFrom().getNumber() == routerViewModel.getLiveRoom().getCurrentUser().getNumber())
                        ContextCompat.getColor(chatMessageView.context, R.color.base_divider_line_myself)
                    else ContextCompat.getColor(chatMessageView.context, R.color.base_divider_line_other)
                )
                // The text view gives up focus and clicks so that touches go to ChatMessageView,
                // which drives the long-press menu.
                chatMessageView.textView.isFocusable = false
                chatMessageView.textView.isClickable = false
                chatMessageView.textView.isLongClickable = false
                // Translation is offered only when the partner config enables it and the message
                // is not an emoji, named emoji or reward.
                chatMessageView.enableTranslation(routerViewModel.liveRoom.partnerConfig.isEnableChatTranslation
                        && message.messageType != LPConstants.MessageType.Emoji
                        && message.messageType != LPConstants.MessageType.EmojiWithName
                        && message.messageType != LPConstants.MessageType.Reward)
                chatMessageView.setMessageModel(message)
                // Hides the translate button when nothing is left after known emoji tokens are
                // removed, or when the content is emoji only.
                chatMessageView.setTranslateButtonVisibility(
                        getTranslateText(message.content).isNotEmpty() && !message.content.isOnlyEmojis()
                )
                // The reference view is removed on every bind so that a recycled row does not keep
                // an old quote.
                chatMessageView.removeReference()
                if (message.reference != null) {
                    chatMessageView.addReferenceMessage()
                    val rs = message.reference.content
                    val referenceMessageSsb = SpannableStringBuilder()
                    if (message.getReference().getMessageType() == LPConstants.MessageType.Reward) {
                        referenceMessageSsb.append(getRewardText(message.getReference(), chatMessageView.tvReference))
                    } else {
                        // No message model is passed for the quote, so handleAtUser skips @
                        // highlighting inside references.
                        referenceMessageSsb.append(getMixText(rs, chatMessageView.tvReference, viewHolder))
                        if (!TextUtils.isEmpty(rs)) {
                            referenceMessageSsb.setSpan(chatMessageView.lineHeightSpan, 0, rs.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                    }
                    // The quote colour uses the same self or other split as the outer bubble.
                    if (message.getFrom().getNumber() == routerViewModel.getLiveRoom().getCurrentUser().getNumber()) {
                        chatMessageView.tvReference.setTextColor(ContextCompat.getColor(chatMessageView.context, R.color.bjy_base_assistant_reference_text_color_self))
                    } else {
                        chatMessageView.tvReference.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(chatMessageView.context, R.attr.base_theme_window_assistant_text_color))
                    }
                    chatMessageView.tvReference.text = referenceMessageSsb
                }
                // Any translation view from a previous bind is cleared, then the stored result for
                // this position is shown again.
                chatMessageView.removeTranslate()
                chatMessageView.addTranslateMessage(chatViewModel.getTranslateResult(position))
                // Runs when the translate control is pressed and acts as a toggle for this
                // message.
                chatMessageView.setOnProgressListener {
                    // 翻译
                    val from = "auto"
                    var to = chatViewModel.getLanguageTranslateTo()
                    // A blank target language falls back to "zh". If the message is already
                    // translated to that language and showing, the press removes the translation
                    // and its stored result.
                    val toLanguage =
                            if (to.isBlank()) "zh"
                            else to
                    if ((message as LPMessageModel).translateLanguage == toLanguage && chatMessageView.isTranslate) {
                        chatMessageView.removeTranslate()
                        chatViewModel.removeTranslateResult(message)
                    } else {
                        // Records the requested language before the request. The request key is
                        // the sender id joined with the timestamp in milliseconds, so the same
                        // sender at the same millisecond gives the same key.
                        message.translateLanguage = toLanguage
                        chatViewModel.translateMessage(
                                getTranslateText(message.content),
                                message.from.userId + message.getTimestamp().time,
                                from,
                                toLanguage
                        )
                    }
                }
                // Only teacher and assistant messages get clickable URL spans and product-link
                // reporting.
                if (message.from.type == LPConstants.LPUserType.Teacher
                        || message.from.type == LPConstants.LPUserType.Assistant) {
                    HyperLinkHelper.applyUrlSpan(chatMessageView.textView)
                    routerViewModel.liveRoom.reportProductLinkEvent(chatMessageView.textView)
                } else {
                    // Other senders get autoLinkMask 0, so their text gets no automatic links.
                    chatMessageView.textView.autoLinkMask = 0
                }
            }
            is ImageViewHolder -> {
                bindData(viewHolder.dataBinding, message)
                if (showGroupName(message.getFrom().getGroup())) {
                    viewHolder.dataBinding.chatGroupName.visibility = View.VISIBLE
                    viewHolder.dataBinding.chatGroupName.text =
                        String.format(
                            context.getString(R.string.live_chat_group),
                            routerViewModel.liveRoom.onlineUserVM.groupMap?.get(message.from.group)?.groupItemModel?.name ?: ""
                        )
                } else {
                    viewHolder.dataBinding.chatGroupName.visibility = View.GONE
                }
                // Clears listeners left by the previous bind of this recycled holder before new
                // ones are set.
                viewHolder.ivImg.setOnClickListener(null)
                viewHolder.ivImg.setOnTouchListener(null)

                // A local upload in progress: the image is read from the file path, not from a
                // remote URL.
                if (message is UploadingImageModel) {
                    val options = BitmapFactory.Options()
                    // inJustDecodeBounds reads only the width and height from the file header,
                    // without loading pixels into memory.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(message.url, options)
                    val size = intArrayOf(options.outWidth, options.outHeight)
                    // The size array is passed to calculateImageSize with 100dp and 50dp and then
                    // read back as the Glide override size.
                    ChatImageUtil.calculateImageSize(size, getDp(100), getDp(50))
                    val requestOptions = RequestOptions()
                        .override(size[0], size[1])
                        .placeholder(failedColorDrawable)
                        .error(failedColorDrawable)
                    Glide.with(context)
                        .load(File(message.url))
                        .apply(requestOptions)
                        .into(viewHolder.ivImg)
                    // Status 0 shows the mask. Status 1 shows the exclamation mark and makes a tap
                    // restart the upload queue. Any other status leaves both views as they were.
                    when (message.status) {
                        0 -> {
                            viewHolder.tvMask.visibility = View.VISIBLE
                            viewHolder.tvExclamation.visibility = View.GONE
                        }
                        1 -> {
                            viewHolder.tvMask.visibility = View.GONE
                            viewHolder.tvExclamation.visibility = View.VISIBLE
                            viewHolder.ivImg.setOnClickListener {
                                chatViewModel.continueUploadQueue()
                            }
                        }
                    }
                } else {
                    // Remote images are requested at 300×300 and share the failed placeholder and
                    // error drawable.
                    val options = RequestOptions()
                        .override(300, 300)
                        .placeholder(failedColorDrawable)
                        .error(failedColorDrawable)
                    // GIF detection is by a ".gif" suffix with exact case; any other URL goes down
                    // the bitmap path.
                    if (message.url.endsWith(".gif")) {
                        Glide.with(context).asGif()
                            .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .load(message.url)
                            .into(GifCropTarget(viewHolder.ivImg, 100, 50))
                    } else {
                        // Bitmaps are fetched through a scaled URL of 300×300 in "m_mfit" mode and
                        // handed to a cropping target with 100 and 50 as arguments.
                        Glide.with(context).asBitmap()
                            .load(
                                AliCloudImageUtil.getScaledUrl(
                                    message.url,
                                    "m_mfit",
                                    300,
                                    300
                                )
                            )
                            .apply(options)
                            .into(BitmapCropTarget(viewHolder.ivImg, 100, 50))
                    }
                    viewHolder.tvMask.visibility = View.GONE
                    viewHolder.tvExclamation.visibility = View.GONE
                    // Long press opens the message menu and a single tap opens the large picture,
                    // both through PressListener.
                    val gestureDetectorCompat = GestureDetectorCompat(context, PressListener(message, viewHolder, true))
                    // Returning true uses up every touch on the image, so all gestures go only to
                    // the detector.
                    viewHolder.ivImg.setOnTouchListener { _, event ->
                        gestureDetectorCompat.onTouchEvent(event)
                        true
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Releases the GIF emoji drawables and parsers cached for the text row being recycled.
        if (holder is TextViewHolder) {
            holder.clearGifCache()
        }
    }

    /**
     * Returns false unless the partner config value is 1 and the group is not 0. Teachers and
     * assistants then always see it. Group teachers or assistants see it for every group, or only
     * for their own group when enableMyGroupUsersPublish is on. Everyone else never sees it.
     */
    private fun showGroupName(group: Int): Boolean {
        return if (routerViewModel.getLiveRoom().getPartnerConfig().liveChatShowGroupName == 1 && group != 0) {
            if (routerViewModel.getLiveRoom().isTeacherOrAssistant()) {
                return true
            } else if (routerViewModel.getLiveRoom().isGroupTeacherOrAssistant()) {
                return if (routerViewModel.getLiveRoom().getOnlineUserVM().enableMyGroupUsersPublish()) {
                    routerViewModel.getLiveRoom().getCurrentUser().getGroup() == group
                } else {
                    true
                }
            }
            false
        } else false
    }

    /**
     * A new rounded drawable is built on every call; the corner radius is 8dp for all three bubble
     * kinds.
     */
    private fun getOtherMsgBG(): Drawable = DrawableBuilder()
        .solidColor(
            ContextCompat.getColor(
                context,
                R.color.base_main_color_layer_20
            )
        )
        .cornerRadius(getDp(8))
        .build()

    private fun getMySelfMsgBG(): Drawable = DrawableBuilder()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            .cornerRadius(getDp(8))
            .build()

    /**
     * Fixed wall colour of #CC1E5EFF, that is, blue with alpha CC.
     */
    private fun getMsgWallBG(): Drawable = DrawableBuilder()
            .solidColor(Color.parseColor("#CC1E5EFF"))
            .cornerRadius(getDp(8))
            .build()

    /**
     * Both the name and the avatar open the same user menu for the sender.
     */
    private fun showOptMenu(
            viewHolder: ViewHolder,
            userModel: IUserModel
    ) {
        if (userModel !is LPUserModel) {
            return
        }
        viewHolder.itemView.findViewById<TextView>(R.id.chat_user_name).setOnClickListener { v ->
            ChatOptMenuHelper.showOptMenu(context, routerViewModel, v, userModel, true)
        }
        viewHolder.itemView.findViewById<RoundImageView>(R.id.chat_user_avatar).setOnClickListener { v ->
            ChatOptMenuHelper.showOptMenu(
                context,
                routerViewModel,
                v,
                userModel,
                true
            )
        }
    }

    /**
     * Reads the message at the position, so the position must be valid in the view model.
     */
    override fun getItemViewType(position: Int): Int {
        return when (chatViewModel.getMessage(position).messageType) {
            LPConstants.MessageType.Text,
            LPConstants.MessageType.Emoji,
            LPConstants.MessageType.EmojiWithName,
            LPConstants.MessageType.Reward -> MESSAGE_TYPE_TEXT
            LPConstants.MessageType.Image -> MESSAGE_TYPE_IMAGE
            else -> MESSAGE_TYPE_TEXT
        }
    }

    /**
     * Gives the item binding the message and this adapter, so the layout can call the adapter's
     * public helper methods.
     */
    private fun bindData(dataBinding: ItemPadChatBinding, message: IMessageModel) {
        dataBinding.message = message
        dataBinding.adapter = this
    }


    private fun currentUserId(): String {
        return routerViewModel.liveRoom.currentUser.userId
    }

    private fun getEncodedName(iUserModel: IUserModel): String {
        return iUserModel.name.getEncodePhoneNumber()
    }

    /**
     * Maps the sender's end type to a client icon; any type not listed gets the unknown-client
     * icon.
     */
    fun getClientTypeRes(message: IMessageModel): Drawable? {
        return when (message.getFrom().getEndType()) {
            LPConstants.LPEndType.Android -> ContextCompat.getDrawable(context,
                    R.drawable.ic_chat_client_android)
            LPConstants.LPEndType.iOS -> ContextCompat.getDrawable(context,
                    R.drawable.ic_chat_client_ios)
            LPConstants.LPEndType.PC_Client -> ContextCompat.getDrawable(context,
                    R.drawable.ic_chat_client_pc)
            LPConstants.LPEndType.PC_H5 -> ContextCompat.getDrawable(context,
                    R.drawable.ic_chat_client_phone_h5)
            LPConstants.LPEndType.PC_HTML -> ContextCompat.getDrawable(context,
                    R.drawable.ic_chat_client_pc_web)
            LPConstants.LPEndType.PC_MAC_Client -> ContextCompat.getDrawable(context,
                    R.drawable.ic_chat_client_mac)
            else -> {
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_unkown)
            }
        }
    }

    /**
     * Teacher and assistant get a custom label when one is set, otherwise the default string. It
     * is wrapped as "[ label ]", for example "[ Teacher ]". Other roles get an empty string.
     */
    fun getRoleFromMessage(message: IMessageModel): String {
        var role = ""
        if (message.getFrom().getType() == LPConstants.LPUserType.Teacher) {
            role = if (TextUtils.isEmpty(routerViewModel.liveRoom.customizeTeacherLabel)) context.getString(R.string.live_teacher) else routerViewModel.liveRoom.customizeTeacherLabel
        }
        if (message.getFrom().getType() == LPConstants.LPUserType.Assistant) {
            role = if (TextUtils.isEmpty(routerViewModel.liveRoom.customizeAssistantLabel)) context.getString(R.string.live_assistant) else routerViewModel.liveRoom.customizeAssistantLabel
        }
        if (role.isNotEmpty()) {
            role = "[ $role ]"
        }
        return role
    }

    /**
     * Removes every known emoji token from the text to be translated. With "[smile]" in the map,
     * "hi[smile]there" becomes "hithere".
     */
    fun getTranslateText(srcContent: String): String {
        var content = srcContent
        val m = emojiPattern.matcher(content)
        // The matcher runs over the original string, so removing text from content does not
        // disturb the scan.
        while (m.find()) { //有表情, 看看是否存在
            val imgUrl = m.group()
            if (chatViewModel.getExpressions().containsKey(imgUrl)) { //存在则从译文中去掉
                content=content.replace(imgUrl,"")
            }
        }
        return content
    }

    /**
     * Builds display text in which known emoji tokens become centred image spans, then adds @
     * highlighting when a message model is given.
     */
    fun getMixText(srcContent: String, textView: TextView, textViewHolder: TextViewHolder? = null, iMessageModel: IMessageModel? = null): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(srcContent)
        val m = emojiPattern.matcher(ssb.toString())
        var cacheDrawables: MutableList<URLImageParser.GlideGifDrawable>? = null
        var imageParserList: MutableList<URLImageParser>? = null
        // Unknown bracket tokens such as "[abc]" stay as plain text.
        while (m.find()) { //有表情, 看看是否存在
            val imgUrl = m.group()
            // The image span replaces exactly the matched range, for example 5..12 for "[smile]"
            // at index 5.
            if (chatViewModel.getExpressions().containsKey(imgUrl)) { //存在则由表情资源覆盖
                val parser = URLImageParser(textView, textView.textSize)
                val gifDrawable = parser.getDrawable(chatViewModel.getExpressions()[imgUrl])
                val imageSpan = CenterImageSpan(gifDrawable, ImageSpan.ALIGN_BASELINE)
                ssb.setSpan(imageSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                ssb.removeSpan(imgUrl)
                // GIF drawables and their parsers are collected only when a holder is given, so
                // that holder can destroy them when it is recycled.
                if (textViewHolder != null && gifDrawable is URLImageParser.GlideGifDrawable) {
                    if (cacheDrawables == null) {
                        cacheDrawables = ArrayList()
                    }
                    cacheDrawables.add(gifDrawable)
                    if (imageParserList == null) {
                        imageParserList = ArrayList()
                    }
                    imageParserList.add(parser)
                }
            }
        }


        // Highlighting uses the same source text, so match offsets line up with ssb.
        handleAtUser(srcContent, iMessageModel, ssb)

        // Both lists are filled together, so either both are null or both are non-null.
        if (cacheDrawables != null && imageParserList != null && textViewHolder != null) {
            textViewHolder.setGifCache(cacheDrawables, imageParserList)
        }
        return ssb
    }

    /**
     * Changes ssb in place and also returns it. It does nothing unless the message has an @ list
     * and @ mentions are enabled in the room.
     */
    private fun handleAtUser(srcContent: String, iMessageModel: IMessageModel?, ssb: SpannableStringBuilder): SpannableStringBuilder {
        // 处理@高亮
        if (iMessageModel?.getAtUserList() != null
            && routerViewModel.getLiveRoom().getChatVM().enableUserAtUser()
        ) {
            // Highlighting is decided per message: it is always on for your own message with at
            // least one mention. For others it is on only when you or the number "all" is among
            // the mentioned users.
            var showHighlight: Boolean
            val currentUserNumber = iMessageModel.getFrom().getNumber() ==
                routerViewModel.getLiveRoom().getCurrentUser().getNumber()

            if (currentUserNumber) {
                showHighlight = iMessageModel.getAtUserList().isNotEmpty()
            } else {
                showHighlight = false
                // Stops at the first matching entry; an empty list leaves the highlight off.
                for (atUser in iMessageModel.getAtUserList()) {
                    val atUserNumber = atUser.number
                    if ("all" == atUserNumber
                        || TextUtils.equals(
                            routerViewModel.getLiveRoom().getCurrentUser().getNumber(),
                            atUserNumber
                        )
                    ) {
                        showHighlight = true
                        break
                    }
                }
            }
            // 判断给出的@名字是否真实存在
            if (showHighlight) {
                // Known mentions are rebuilt in the same "@name\t" form that atPattern matches, so
                // only real mentioned users can be highlighted.
                val userNameList = ArrayList<String>()
                for (atUser in iMessageModel.getAtUserList()) {
                    userNameList.add("@" + atUser.name + "\t")
                }
                val m = atPattern.matcher(srcContent)
                while (m.find()) {
                    val imgUrl = m.group()
                    // In others' messages, only the @all token or your own name is highlighted,
                    // and the @all comparison ignores case. In your own message, every listed
                    // mention is highlighted.
                    if ((currentUserNumber
                                || imgUrl.equals("@" + context.getString(R.string.bjy_base_at_all) + "\t", true)
                                || imgUrl == "@" + routerViewModel.getLiveRoom().getCurrentUser().getName() + "\t")
                        && userNameList.contains(imgUrl)) {
                        // Own messages use a white chip with product-coloured text; others use a
                        // product-coloured chip with the dialog positive text colour.
                        val backgroundColor = if (currentUserNumber) {
                            ContextCompat.getColor(context, R.color.base_white)
                        } else {
                            ThemeDataUtil.getColorFromThemeConfigByAttrId(
                                context,
                                R.attr.base_theme_live_product_color
                            )
                        }
                        val foregroundColor = if (currentUserNumber) {
                            ContextCompat.getColor(context, R.color.base_theme_live_product)
                        } else {
                            ThemeDataUtil.getColorFromThemeConfigByAttrId(
                                context,
                                R.attr.base_theme_dialog_positive_text_color
                            )
                        }
                        // The span ends at end-1 so the trailing tab is not part of the chip. For
                        // "@Tom\t" at index 0 it covers 0..4.
                        ssb.setSpan(
                            RadiusBackgroundSpan(
                                backgroundColor,
                                foregroundColor,
                                getDp(2f).toInt()
                            ),
                            m.start(), m.end() - 1,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
        return ssb
    }

    /**
     * Builds either a cash line or a gift line; an empty gift name selects cash.
     */
    fun getRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val gift_prefix = context.getString(R.string.bjy_live_reward_gift_prefix)
        val cash_prefix = context.getString(R.string.bjy_live_reward_cash_prefix)
        val cash_suffix = context.getResources().getString(R.string.bjy_live_reward_cash_suffix)

        if (TextUtils.isEmpty(message.data.giftName)) {
            // The text is "prefix ￥price suffix" and bold covers the symbol and the amount. With a
            // 2-character prefix and price "10", bold spans 3..6, which is "￥10".
            ssb.append(cash_prefix).append(" ").append("￥").append(message.data.price).append(" ").append(cash_suffix).setSpan(StyleSpan(Typeface.BOLD),
                cash_prefix.length + 1,
                cash_prefix.length +
                        message.data.price.length + 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            // The gift name right after the prefix is bold, from prefix.length to prefix.length
            // plus the name length.
            ssb.append(gift_prefix).append(message.data.giftName).setSpan(StyleSpan(Typeface.BOLD),
                gift_prefix.length,
                gift_prefix.length +
                        message.data.giftName.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // The suffix text is appended only to make room for the gift image span placed over
            // it.
            ssb.append(" ").append(cash_suffix)
            val parser = URLImageParser(textView, textView.textSize)
            val gifDrawable = parser.getDrawable(message.data.giftImg)
            val imageSpan = CenterImageSpan(gifDrawable, ImageSpan.ALIGN_BASELINE)
            // The image covers exactly the suffix. With a 2-character prefix, a 1-character name
            // and a 4-character suffix, the space is at 3 and the image spans 4..8.
            ssb.setSpan(imageSpan,
                gift_prefix.length + message.data.giftName.length + 1,
                gift_prefix.length +
                        message.data.giftName.length + cash_suffix.length + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            ssb.removeSpan(cash_suffix)
        }
        return ssb
    }

    /**
     * Shares one lazily created formatter across all rows.
     */
    fun getMessageTime(message: IMessageModel): String {
        return simpleDataFormat.format(message.getTimestamp())
    }

    /**
     * The sender name goes through the same getEncodePhoneNumber step as recipient names in
     * private labels.
     */
    fun getNameFromMessage(message: IMessageModel): String {
        return message.from.name.getEncodePhoneNumber()
    }


    /**
     * Menu items are built from the message and the viewer, shown as a ListView in an 80dp popup,
     * and each click acts on the message and then dismisses the popup.
     */
    override fun showMenu(x: Int, y: Int, parentView: View, iMessageModel: IMessageModel, isImage: Boolean) {
        val popupWindow = PopupWindow(context)
        popupWindow.isFocusable = true
        popupWindow.width = getDp(80)
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val items = ArrayList<String>()
        // Recall status 1 adds the recall item and 2 adds delete; any other value adds neither.
        val status = chatViewModel.getRecallStatus(iMessageModel)
        if (status == 1) items.add(context.getString(R.string.live_chat_recall))
        if (status == 2) items.add(context.getString(R.string.live_chat_delete))
        items.add(context.getString(R.string.live_chat_copy))
        // Only full or group teachers and assistants can pin a message, and the item switches
        // between pin and unpin.
        if (routerViewModel.liveRoom.isTeacherOrAssistant || routerViewModel.liveRoom.isGroupTeacherOrAssistant) {
            if (chatViewModel.containsMessageInSticky(iMessageModel)) {
                items.add(context.getString(R.string.live_chat_sticky_cancel))
            } else {
                items.add(context.getString(R.string.live_chat_sticky))
            }
        }
        // 自己不能举报自己
        if (iMessageModel.from?.number != routerViewModel.liveRoom.currentUser?.number) {
            items.add(context.getString(R.string.bjy_base_chat_report))
        }
        // 如果是私聊中 禁用回复按钮
        if (routerViewModel.privateChatUser.value == null && !iMessageModel.isPrivateChat) {
            // 图片也不能回复
            if (iMessageModel.messageType != LPConstants.MessageType.Image) {
                // Reply is offered only outside private chat, for messages that are not private
                // and not images.
                items.add(context.getString(R.string.bjy_base_chat_reference))
            }
        }
        // The rounded background with a 1px stroke is built in code because the ListView is
        // created without a layout.
        val listView = ListView(context)
        val bgDrawable = GradientDrawable()
        bgDrawable.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(listView.context, R.attr.base_theme_window_bg_color))
        bgDrawable.setStroke(1, ContextCompat.getColor(listView.context, R.color.base_bg_stroke))
        bgDrawable.cornerRadius = listView.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius).toFloat()
        listView.background = bgDrawable
        listView.adapter = ArrayAdapter(listView.context, R.layout.bjy_menu_chat_message, items.toTypedArray())
        listView.dividerHeight = 0
        listView.setPadding(0, getDp(2), 0, getDp(2))
        // Clicks are matched by label text, so every label must be distinct.
        listView.setOnItemClickListener { _, _, position, _ ->
            if (items[position] == listView.resources.getString(R.string.live_chat_copy)) {
                if (isImage) {
                    listView.context.copy("[img:" + iMessageModel.url + "]")
                } else {
                    listView.context.copy(iMessageModel.content)
                }
            } else
                if (items[position] == context.getString(R.string.live_chat_sticky)) {
                    chatViewModel.addSticky(iMessageModel)
                } else if (items[position] == context.getString(R.string.live_chat_sticky_cancel)) {
                    chatViewModel.cancelSticky(iMessageModel)
                } else if (items[position] == context.getString(R.string.bjy_base_chat_report)) {
                    routerViewModel.action2Report.postValue(iMessageModel)
                } else if (items[position] == context.getString(R.string.bjy_base_chat_reference)) {
                    routerViewModel.actionShowSendMessageFragment.value = ""
                    val referenceModel = LPMessageReferenceModel()
                    referenceModel.setReferenceModel(iMessageModel)
                    chatViewModel.getReferenceModel().value = referenceModel
                } else {
                    // The fallback handles both recall and delete labels, so both call
                    // reCallMessage.
                    chatViewModel.reCallMessage(iMessageModel)
                }
            popupWindow.dismiss()
        }
        popupWindow.contentView = listView
        // Centres the popup horizontally on the touch. height is still WRAP_CONTENT (-2) here, so
        // the popup top is placed at y + 2.
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, x - popupWindow.width / 2, y - popupWindow.height)
    }

    /**
     * 长按手势
     */
    inner class PressListener(private val iMessageModel: IMessageModel?, holder: ViewHolder, private var isImage: Boolean) :
            GestureDetector.SimpleOnGestureListener() {
        /**
         * The row view and adapter position are taken once, when the listener is made during
         * binding.
         */
        private var parent: View? = null
        private var position = 0

        init {
            parent = holder.itemView
            position = holder.adapterPosition
        }

        /**
         * Opens the menu at the raw screen coordinates of the press.
         */
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)

            // Needs both a row view and a message; if either is missing, no menu is shown.
            parent?:return
            iMessageModel?:return
            showMenu(e.rawX.toInt(), e.rawY.toInt(), parent!!, iMessageModel!!, isImage)
        }

        /**
         * Always reports the tap as handled. Only image messages publish their URL to open the
         * large picture.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return if (isImage && iMessageModel != null) {
                chatViewModel.showBigChatPicture.value = iMessageModel!!.url
                true
            } else {
                true
            }
        }
    }

    /**
     * Holds the text row's message view and the GIF emoji resources made while binding it.
     */
    class TextViewHolder(val dataBinding: ItemPadChatBinding, itemView: View) : ViewHolder(itemView) {
        val chatMessageView = itemView.findViewById<ChatMessageView>(R.id.chat_message_content)
        /**
         * Set only by getMixText when emoji GIFs were found; otherwise it stays as it was.
         */
        private var gifDrawables: List<URLImageParser.GlideGifDrawable>? = null
        private var imageParserList: List<URLImageParser>? = null

        /**
         * Replaces the stored lists without destroying the previous ones.
         */
        fun setGifCache(drawables: List<URLImageParser.GlideGifDrawable>, imageParserList: List<URLImageParser>) {
            this.gifDrawables = drawables
            this.imageParserList = imageParserList
        }

        /**
         * Calls onDestroy on each cached GIF drawable and parser; null lists are skipped.
         */
        fun clearGifCache() {
            gifDrawables?.forEach {
                it.onDestroy()
            }

            imageParserList?.forEach {
                it.onDestroy()
            }
        }
    }

    /**
     * Holds the image body views; the row's own name label is always hidden.
     */
    class ImageViewHolder(val dataBinding: ItemPadChatBinding, itemView: View) : ViewHolder(itemView) {
        private val tvName = itemView.findViewById<TextView>(R.id.item_chat_image_name)
        val tvExclamation = itemView.findViewById<TextView>(R.id.item_chat_image_exclamation)
        val ivImg = itemView.findViewById<ImageView>(R.id.item_chat_image)
        val tvMask = itemView.findViewById<TextView>(R.id.item_chat_image_mask)

        init {
            tvName.visibility = View.GONE
        }
    }

}
