/*
 * A base RecyclerView adapter for a floating chat overlay. It keeps a bounded queue of recent chat
 * messages and renders each one as a text row or an image row. subscribe() seeds the queue and
 * starts listening to the room's incoming-message and revoke streams, plus a once-per-second
 * expiry timer; all of them run on the main thread and change the same queue before calling
 * notifyDataSetChanged. Subclasses supply the capacity, the display lifetime, the acceptance
 * filter, the row background and the concrete view holders, and can hook into click and bind
 * handling.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.engine.DiskCacheStrategy
import com.baijiayun.glide.load.resource.bitmap.RoundedCorners
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.utils.AliCloudImageUtil
import com.baijiayun.livebase.utils.LimitedQueue
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livebase.utils.URLImageParser
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPMessageRevoke
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.courseware.models.UploadingImageModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

abstract class FloatChatMessageCommonAdapter(
    val context: Context,
    protected val liveRoom: LiveRoom
) : RecyclerView.Adapter<FloatChatMessageCommonAdapter.BaseViewHolder>() {
    /**
     * View type ids: onCreateViewHolder treats any type other than MESSAGE_TYPE_TEXT as an image
     * row.
     */
    private var MESSAGE_TYPE_TEXT = 0
    private val MESSAGE_TYPE_IMAGE = 1
    /**
     * Lazy, so the subclass's maxChatCount() is first called on use rather than while the base
     * constructor runs, when the subclass's own fields may not be set yet.
     */
    private val messageModels: LimitedQueue<IMessageModel> by lazy {
        LimitedQueue(maxChatCount())
    }
    /**
     * Maps a bracketed token such as "[name]" or "[key]" to the image URL of a room expression;
     * replaceWithEmoji looks tokens up here.
     */
    private val expressions = HashMap<String, String>()
    private var disposableOfMessageList: Disposable? = null
    private var disposableOfInterval: Disposable? = null
    private var disposableOfReceiveMessage: Disposable? = null
    private var disposableOfMsgRevoke: Disposable? = null
    
    /**
     * Starts listening with nothing preloaded.
     */
    fun subscribe() {
        subscribe(ArrayList())
    }

    /**
     * Seeds the queue only with messages younger than setDisplayTime() milliseconds; for example,
     * with 5000 ms a message sent 6000 ms ago is skipped. Seeded messages do not pass through
     * filterWhenMsgAdd.
     */
    fun subscribe(messageList: List<IMessageModel>) {
        // Clears the queue and disposes earlier streams, so repeated calls don't stack
        // subscriptions or duplicate messages.
        unSubscribe()
        if (messageList.isNotEmpty()) {
            for (e in messageList) {
                if (System.currentTimeMillis() - e.timestamp.time < setDisplayTime()) {
                    messageModels.add(e)
                }
            }
        }
        disposableOfReceiveMessage = liveRoom.chatVM.observableOfReceiveMessage
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Overwrites the message's timestamp with the local receipt time, so the
                    // expiry timer counts from arrival on this device rather than from the
                    // sender's clock.
                    it.timestamp.time = System.currentTimeMillis()
                    if (filterWhenMsgAdd(it)) {
                        messageModels.add(it)
                        notifyDataSetChanged()
                    }
                }
        // A revoke event can name one messageId, a batch of ids and a set of user numbers. A
        // message is dropped if its id is listed or its sender's number is listed, which clears
        // every message from that user.
        disposableOfMsgRevoke = liveRoom.chatVM.observableOfMsgRevoke
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { lpMessageRevoke: LPMessageRevoke ->
                    val ids = arrayListOf<String?>()
                    val numbers = arrayListOf<String?>()
                    if (lpMessageRevoke.messageId != null) {
                        ids.add(lpMessageRevoke.messageId)
                    }
                    if (lpMessageRevoke.ids != null) {
                        ids.addAll(lpMessageRevoke.ids)
                    }
                    if (lpMessageRevoke.userNumbers != null) {
                        numbers.addAll(lpMessageRevoke.userNumbers)
                    }
                    // Compares sizes so that the list is refreshed only when the revoke actually
                    // removed something.
                    val messageSize = messageModels.size
                    messageModels.removeAll { ids.contains(it.id) || numbers.contains(it.from.number) }
                    if (messageSize != messageModels.size) {
                        notifyDataSetChanged()
                    }
                }

        // Int.MAX_VALUE means messages never expire, so no timer is started. Otherwise, each
        // second every message whose age has reached the display time is removed, and the timer is
        // skipped while the queue is empty.
        if (setDisplayTime() < Int.MAX_VALUE) {
            disposableOfInterval = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { messageModels.size > 0 }
                    .subscribe {
                        var isChange = false
                        // Removes through the iterator so entries can be dropped while walking the
                        // queue.
                        val iterator = messageModels.iterator()
                        while (iterator.hasNext()) {
                            val messageModel = iterator.next()
                            if (System.currentTimeMillis() - messageModel.timestamp.time >= setDisplayTime()) {
                                iterator.remove()
                                isChange = true
                            }
                        }
                        if (isChange) {
                            notifyDataSetChanged()
                        }
                    }

        }
    }

    /**
     * Stops all streams and empties the queue; it does not notify the adapter itself.
     */
    fun unSubscribe() {
        RxUtils.dispose(disposableOfReceiveMessage)
        RxUtils.dispose(disposableOfMessageList)
        RxUtils.dispose(disposableOfInterval)
        RxUtils.dispose(disposableOfMsgRevoke)
        messageModels.clear()
        disposableOfMessageList = null
    }

    /**
     * Registers each room expression under both its name and its key, so either bracketed form in
     * a message becomes the same image.
     */
    init {
        for (expression in liveRoom.expressions) {
            expressions["[" + expression.name + "]"] = expression.url
            expressions["[" + expression.key + "]"] = expression.url
            expressions["[" + expression.name + "]"] = expression.url
        }
    }

    /**
     * Capacity passed to the message queue.
     */
    abstract fun maxChatCount(): Int
    /**
     * Lifetime of a message in milliseconds, measured from when it was received; Int.MAX_VALUE
     * disables expiry.
     */
    abstract fun setDisplayTime(): Int
    /**
     * When true, the sender's name and a colon are put in front of the text content, coloured with
     * the theme's product colour.
     */
    abstract fun shouldNameAppendToTextContent(): Boolean
    /**
     * Returns true to accept a live incoming message into the queue.
     */
    abstract fun filterWhenMsgAdd(message: IMessageModel): Boolean
    
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Fills the shared parts first (background, avatar, name label, click listener), then the
        // content, then calls doOnBind.
        val messageModel = messageModels[position]
        holder.realItemView.background = setItemBackground()
        if (holder.avatarIv != null && messageModel.from.avatar != null) {
            Glide.with(context).load(messageModel.from.avatar).into(holder.avatarIv!!)
        }
        holder.userNameTv?.text = "${messageModel.from.name}:"
        setItemViewClickListener(holder.realItemView)

        if (holder is TextViewHolder) {
            val ssb = SpannableStringBuilder()
            if (shouldNameAppendToTextContent()) {
                ssb.append(messageModel.from.name).append(":")
                // The span covers the name plus its colon: for the name "Amy" it runs over 0..4.
                ssb.setSpan(
                    ForegroundColorSpan(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)),
                    0, messageModel.from.name.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Reward messages get a composed gift or cash line; all other text is shown with its
            // emoji tokens turned into images.
            if (messageModel.messageType == LPConstants.MessageType.Reward) {
                ssb.append(getRewardText(messageModel, holder.contentTv))
            } else {
                val content: String = messageModel.content
                ssb.append(replaceWithEmoji(content, holder.contentTv))
            }
            holder.contentTv.text = ssb
        } else {
            val imageViewHolder: ImageViewHolder = holder as ImageViewHolder
            // A local image that is still uploading: decoding with inJustDecodeBounds reads only
            // the file's width and height without loading the pixels. Those values go through
            // ChatImageUtil.calculateImageSize with 100dp and 50dp limits, and the array then
            // gives the override size.
            if (messageModel is UploadingImageModel) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(messageModel.url, options)
                val size = intArrayOf(options.outWidth, options.outHeight)
                ChatImageUtil.calculateImageSize(size, getDp(100), getDp(50))
                Glide.with(context).load(messageModel.url)
                    .apply(
                        RequestOptions()
                            .override(size[0], size[1])
                            .transform(RoundedCorners(getDp(10)))
                    )
                    .into(imageViewHolder.contentIv)
            } else {
                // GIFs are loaded as animations with the decoded resource cached on disk. Other
                // images load as rounded bitmaps from a URL scaled by AliCloudImageUtil to fit
                // 300×300.
                if (messageModel.url.endsWith(".gif")) {
                    Glide.with(context).asGif().apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    ).load(messageModel.url).into(imageViewHolder.contentIv)
                } else {
                    Glide.with(context).asBitmap()
                        .apply(RequestOptions().transform(RoundedCorners(getDp(10))))
                        .load(
                            AliCloudImageUtil.getScaledUrl(
                                messageModel.url, "m_mfit", 300, 300
                            )
                        )
                        .into(imageViewHolder.contentIv)
                }
            }
        }
        // Hook for subclasses, run after all default binding.
        doOnBind(holder, messageModel)
    }

    open fun doOnBind(holder: BaseViewHolder, messageModel: IMessageModel){}
    
    abstract fun setItemBackground(): Drawable?
    
    override fun getItemCount() = messageModels.size
    
    abstract fun createTextViewHolder(parent: ViewGroup): TextViewHolder
    abstract fun createImageViewHolder(parent: ViewGroup): ImageViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == MESSAGE_TYPE_TEXT) {
            createTextViewHolder(parent)
        } else {
            createImageViewHolder(parent)
        }
    }

    /**
     * Default does nothing; it receives realItemView, the same view that gets the background.
     */
    open fun setItemViewClickListener(itemView: View) {}

    /**
     * Holds the views the base binding touches. The name and avatar views are optional and skipped
     * when null. realItemView starts as the row's root, and setItemView can point background and
     * click handling at an inner view instead.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var realItemView: View = itemView
        var userNameTv: TextView? = null
        var avatarIv: ImageView? = null
        
        fun setItemView(view: View) {
            realItemView = view
        }
        
        fun setUserNameTextView(textView: TextView) {
            userNameTv = textView
        }
        
        fun setAvatarImageView(imageView: ImageView) {
            avatarIv = imageView
        }
    }

    /**
     * contentTv is lateinit, so the subclass must call setContentTextView before binding;
     * otherwise reading it throws.
     */
    abstract class TextViewHolder(itemView: View) : BaseViewHolder(itemView) {
        fun setContentTextView(textView: TextView) {
            contentTv = textView
        }

        lateinit var contentTv: TextView
    }

    /**
     * Likewise, setContentImageView must be called before an image row is bound.
     */
    abstract class ImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        fun setContentImageView(imageView: ImageView) {
            contentIv = imageView
        }

        lateinit var contentIv: ImageView
    }
    
    /**
     * Only Image messages get image rows; everything else, rewards included, uses a text row.
     */
    override fun getItemViewType(position: Int): Int {
        val messageModel = messageModels[position]
        return if (messageModel.messageType == LPConstants.MessageType.Image) {
            MESSAGE_TYPE_IMAGE
        } else {
            MESSAGE_TYPE_TEXT
        }
    }

    private fun replaceWithEmoji(
        content: String,
        textView: TextView
    ): SpannableStringBuilder {
        // Matches bracketed tokens made of ASCII letters, digits or CJK ideographs. For
        // "hi[smile]", if "[smile]" is a known expression, an image span replaces characters 2..9,
        // while unknown tokens stay as plain text.
        val p = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+]")
        val m = p.matcher(content)
        val ssb = SpannableStringBuilder(content)
        while (m.find()) {
            val group = m.group()
            if (expressions.containsKey(group)) {
                val urlImageParser = URLImageParser(textView, textView.textSize)
                val drawable = urlImageParser.getDrawable(expressions[group])
                val imageSpan = CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
                ssb.setSpan(imageSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                ssb.removeSpan(group)
            }
        }
        return ssb
    }

    /**
     * Builds the reward line from resource strings: a cash reward when the gift name is empty,
     * otherwise a gift reward with its image.
     */
    private fun getRewardText(
        message: IMessageModel,
        textView: TextView
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val giftPrefix = context.resources.getString(R.string.bjy_base_floating_chat_reward_gift_prefix)
        val cashPrefix = context.resources.getString(R.string.bjy_base_floating_chat_reward_cash_prefix)
        val cashSuffix = context.resources.getString(R.string.bjy_base_floating_chat_reward_cash_suffix)
        if (TextUtils.isEmpty(message.data.giftName)) {
            ssb.append(cashPrefix)
            ssb.append(" ")
            ssb.append("￥")
            ssb.append(message.data.price)
            ssb.append(" ")
            ssb.append(cashSuffix)
            // The text is "prefix ￥price suffix". For a 4-character prefix and price "10", the ￥
            // is at index 5 and the price at 6..7, so the bold range 5..8 covers "￥10".
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                cashPrefix.length + 1,
                cashPrefix.length + message.data.price.length + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            ssb.append(giftPrefix)
            ssb.append(message.data.giftName)
            // Bolds just the gift name, which sits straight after the prefix.
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                giftPrefix.length,
                giftPrefix.length + message.data.giftName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ssb.append(" ")
            ssb.append(cashSuffix)
            val urlImageParser = URLImageParser(textView, textView.textSize)
            val drawable = urlImageParser.getDrawable(message.data.giftImg)
            val imageSpan = CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
            // The image span covers the suffix text after the space, so the suffix is drawn as the
            // gift image. For a 3-character prefix and the name "Rose", it starts at index 8.
            ssb.setSpan(
                imageSpan,
                giftPrefix.length + message.data.giftName.length + 1,
                (giftPrefix.length + message.data.giftName.length) + cashSuffix.length + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ssb.removeSpan(cashSuffix)
        }
        return ssb
    }
}
