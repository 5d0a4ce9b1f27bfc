/*
 * Adapts the shared floating chat adapter for a student-message overlay by overriding its hooks
 * and returning fixed settings, its own layouts and view holders. The base adapter calls these
 * hooks. It asks for the item background, the holders, the count and time limits, whether to add
 * the sender name, and a per-message filter, and then calls doOnBind for each bound item. A tap on
 * any item runs the optional callBack given at construction.
 */
package com.baijiayun.liveuibase.chat.floating

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.chat.FloatChatMessageCommonAdapter

class FloatingStudentMessageAdapter(context: Context, liveRoom: LiveRoom, private val callBack: (() ->Unit)? = null) : FloatChatMessageCommonAdapter(context, liveRoom) {
    override fun setItemBackground(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.base_bg_item_floating_message)
    }

    override fun createTextViewHolder(parent: ViewGroup): TextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bjy_base_item_floating_tv_message, parent, false)
        return FloatingStudentMessageAdapter.TextViewHolder(view)
    }

    override fun createImageViewHolder(parent: ViewGroup): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bjy_base_item_floating_iv_message, parent, false)
        return FloatingStudentMessageAdapter.ImageViewHolder(view)
    }

    /**
     * Gives the base adapter a fixed count limit of 4.
     */
    override fun maxChatCount(): Int {
        return 4
    }

    /**
     * Int.MAX_VALUE makes any display-time limit that the base adapter applies as long as an Int
     * can express.
     */
    override fun setDisplayTime(): Int {
        return Int.MAX_VALUE
    }

    override fun shouldNameAppendToTextContent(): Boolean {
        return false
    }

    /**
     * Returns true only when the sender's type is Student, so messages from every other user type
     * give false.
     */
    override fun filterWhenMsgAdd(message: IMessageModel): Boolean {
       return message.from.type == LPConstants.LPUserType.Student;
    }

    /**
     * The listener is set even when callBack is null, so a tap then does nothing.
     */
    override fun setItemViewClickListener(itemView: View) {
        itemView.setOnClickListener {
            callBack?.invoke()
        }
    }

    /**
     * Only text holders are recoloured: the text uses the mine colour when the sender's userId
     * equals the current user's, and the other colour otherwise. Image holders keep their layout
     * styling.
     */
    override fun doOnBind(holder: BaseViewHolder, messageModel: IMessageModel) {
        if (holder is TextViewHolder) {
            holder.contentTv.setTextColor(ContextCompat.getColor(context, if (messageModel.from.userId == liveRoom.currentUser.userId) {
                R.color.bjy_base_floating_message_tv_color_mine
            } else {
                R.color.bjy_base_floating_message_tv_color_other
            }))
        }
    }

    /**
     * Registers views from the floating text layout with the base holder, and uses the inner
     * floating_real_item as the item view.
     */
    class TextViewHolder(itemView: View) : FloatChatMessageCommonAdapter.TextViewHolder(itemView) {
        init {
            setItemView(itemView.findViewById(R.id.floating_real_item))

            setAvatarImageView(itemView.findViewById<ImageView>(R.id.floating_avatar_iv))
            setContentTextView(itemView.findViewById<TextView>(R.id.floating_content_tv))
        }
    }

    class ImageViewHolder(itemView: View) : FloatChatMessageCommonAdapter.ImageViewHolder(itemView) {
        init {
            setItemView(itemView.findViewById(R.id.floating_real_item))
            setAvatarImageView(itemView.findViewById<ImageView>(R.id.floating_avatar_iv))
            setContentImageView(itemView.findViewById<ImageView>(R.id.floating_content_iv))
        }
    }
}
