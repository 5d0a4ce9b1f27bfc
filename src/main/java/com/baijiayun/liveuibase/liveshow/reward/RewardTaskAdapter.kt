/*
 * Shows watch-time reward tasks in a RecyclerView, one inflated row per LPWatchRewardModel.
 * setDatas replaces the backing list and redraws everything. onBindViewHolder picks the icon,
 * title and condition text from the model's giftType, completion flag and coupon type, then paints
 * the title and condition text with a horizontal gradient. Row clicks go to whichever
 * OnItemClickListener is registered at click time, so the listener can be set before or after
 * binding.
 */
package com.baijiayun.liveuibase.liveshow.reward

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.roomresponse.LPWatchRewardModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.formatString

import java.text.DecimalFormat

@SuppressLint("NotifyDataSetChanged")
class RewardTaskAdapter : RecyclerView.Adapter<RewardTaskAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setDatas runs. setDatas stores the given list
     * by reference.
     */
    private var list: List<LPWatchRewardModel> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.bjy_base_item_reward_task, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // The lambda captures this row's model but reads onItemClickListener only when tapped, so
        // with no listener a tap does nothing.
        holder.container.setOnClickListener {
            onItemClickListener?.onItemClick(model)
        }
        // Both branches are needed because holders are recycled. A holder that once showed
        // position 0 must hide these views again at other positions.
        if (position == 0) {
            holder.watchRewardIv.visibility = View.VISIBLE
            holder.watchRewardTv.visibility = View.VISIBLE
        } else {
            holder.watchRewardIv.visibility = View.GONE
            holder.watchRewardTv.visibility = View.GONE
        }
        // giftType 1 takes the coupon branch. Any other value is treated as a points reward.
        if (model.giftType == 1) {
            holder.watchRewardTypeIv.setImageResource(R.drawable.bjy_show_ic_reward_coupon)
            holder.watchRewardTypeTv.text = holder.container.context.getString(R.string.bjy_base_reward_receive_coupon)

            if (model.isCompleted) {
                holder.watchRewardConditionDescTv.text = holder.container.context.getString(R.string.bjy_base_reward_receive)
            } else {
                var desc: String? = ""
                when (model.couponInfo.type) {
                    LPConstants.CouponType.IMMEDIATELY_REDUCE -> {
                        // money is scaled by 0.01 and shown with two decimals, so 1250 becomes
                        // "12.50".
                        desc = "减" + "${DecimalFormat("0.00").format(model.couponInfo.money * 0.01f)}元"
                    }
                    LPConstants.CouponType.FULFIL_REDUCE -> {
                        // The threshold goes through formatString unscaled. Only the reduction
                        // amount gets the 0.01 scaling.
                        desc = "满${model.couponInfo.miniChargeMoney.formatString()}元减${DecimalFormat("0.00").format(model.couponInfo.money * 0.01f)}元"

                    }
                    LPConstants.CouponType.REDEEM, LPConstants.CouponType.VERIFICATION -> {
                        desc = model.couponInfo.couponTitle
                    }
                    else -> {
                        // Any coupon type not matched above ends up here and shows discount with
                        // two decimals.
                        desc = "${DecimalFormat("0.00").format(model.couponInfo.discount.toFloat())}折"
                    }
                }
                // The remaining amount is rounded up to whole units of 60. With viewDuration 600
                // and useViewDuration 250, the difference is 350, and (350 + 59) / 60 = 6. A
                // difference of 0 gives 0.
                holder.watchRewardConditionDescTv.text = holder.container.context.getString(R.string.bjy_base_watch_reward_condition_desc_coupon, (model.viewDuration - model.useViewDuration + 59) / 60, desc)
            }
        } else {
            holder.watchRewardTypeIv.setImageResource(R.drawable.bjy_show_ic_reward_score)
            holder.watchRewardTypeTv.text = "+ " + holder.container.context.getString(R.string.bjy_base_product_exchange_score, model.point)
            if (model.isCompleted) {
                holder.watchRewardConditionDescTv.text = holder.container.context.getString(R.string.bjy_base_reward_receive)
            } else {
                holder.watchRewardConditionDescTv.text = holder.container.context.getString(R.string.bjy_base_watch_reward_condition_desc, (model.viewDuration - model.useViewDuration + 59) / 60)
            }
        }

        // This must run after the text is set, because the gradient ends at the measured width of
        // that text and so spans exactly the string. CLAMP keeps the end colour past that width. A
        // new shader is built on every bind because the width changes with the text.
        holder.watchRewardConditionDescTv.paint.shader = LinearGradient(0f, 0f, holder.watchRewardConditionDescTv.paint.measureText(holder.watchRewardConditionDescTv.text.toString()), 0f,
                android.graphics.Color.parseColor("#E6FFDA2D"), android.graphics.Color.parseColor("#FFFF4300"), Shader.TileMode.CLAMP)
        holder.watchRewardTypeTv.paint.shader = LinearGradient(0f, 0f, holder.watchRewardTypeTv.paint.measureText(holder.watchRewardTypeTv.text.toString()), 0f,
                android.graphics.Color.parseColor("#E6FFDA2D"), android.graphics.Color.parseColor("#FFFF4300"), Shader.TileMode.CLAMP)
        // Unlike the remaining amount, this divides viewDuration by 60 and truncates, so 350 shows
        // 5.
        holder.watchRewardConditionTv.text = holder.container.context.getString(R.string.bjy_base_watch_reward_condition, model.viewDuration / 60)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(list: List<LPWatchRewardModel>) {
        // Replaces the whole list and rebinds every visible row, with no per-item change tracking.
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View = itemView.findViewById(R.id.container)
        var watchRewardIv: ImageView = itemView.findViewById(R.id.watch_reward_iv)
        var watchRewardTv: TextView = itemView.findViewById(R.id.watch_reward_tv)
        var watchRewardConditionTv: TextView = itemView.findViewById(R.id.watch_reward_condition_tv)
        var watchRewardTypeTv: TextView = itemView.findViewById(R.id.watch_reward_type_tv)
        var watchRewardTypeIv: ImageView = itemView.findViewById(R.id.watch_reward_type_iv)
        var watchRewardConditionDescTv: TextView = itemView.findViewById(R.id.watch_reward_condition_desc_tv)

        /**
         * The rounded background is built once per holder, at creation, so recycled holders keep
         * it across rebinds.
         */
        init {
            container.background = DrawableBuilder()
                    .solidColor(Color.parseColor("#1A9FA8B5"))
                    .cornerRadius(8.dp)
                    .build()
        }
    }

    /**
     * Receives the model that was bound to the clicked row.
     */
    interface OnItemClickListener {
        fun onItemClick(rewardTaskModel: LPWatchRewardModel)
    }

}
