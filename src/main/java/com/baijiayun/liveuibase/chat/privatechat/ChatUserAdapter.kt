/*
 * Rows are read straight from the presenter's getCount and getUser, so the adapter keeps no list
 * of its own. It shows new data only after notifyDataSetChanged, which the fragment calls from
 * notifyDataChanged. Each bind loads the avatar with Glide and sets a click handler that passes
 * the row view, the user and the current position to the optional listener.
 */
package com.baijiayun.liveuibase.chat.privatechat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.glide.Glide
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.liveuibase.databinding.BjyItemChatUserBinding

/**
 * One row per user of the presenter, with a teacher or assistant tag.
 */
class ChatUserAdapter(private val context: Context?, private val presenter: ChatUsersContract.Presenter) :
    RecyclerView.Adapter<ChatUserAdapter.UserViewHolder>() {
    private var itemClickListener: ((View, IUserModel, Int) -> Unit)? = null

    fun setItemClickListener(listener: (View, IUserModel, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Falls back to the parent's context when none was given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserViewHolder(BjyItemChatUserBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun getItemCount() = presenter.getCount()

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = presenter.getUser(position)
        holder.binding.itemChatUserName.text = user.name
        // Both tags test the same type, so at most one shows, and other user types show neither.
        holder.binding.itemChatUserTeacherTag.visibility = if (user.type == LPConstants.LPUserType.Teacher) View.VISIBLE else View.GONE
        holder.binding.itemChatUserAssistTag.visibility = if (user.type == LPConstants.LPUserType.Assistant) View.VISIBLE else View.GONE
        Glide.with(holder.itemView.context).load(user.avatar).into(holder.binding.itemChatUserAvatar)
        holder.itemView.setOnClickListener { itemClickListener?.invoke(it, user, holder.adapterPosition) }
    }

    class UserViewHolder(val binding: BjyItemChatUserBinding) : RecyclerView.ViewHolder(binding.root)
}
