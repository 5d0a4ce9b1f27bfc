/*
 * Shows a list of watch-time rewards in a RecyclerView. setDatas swaps in the list and redraws
 * every row. onCreateViewHolder inflates a row whose ViewHolder sets fixed rounded backgrounds
 * once. onBindViewHolder fills the reward text, how and when it was earned, and its issue status,
 * then paints the reward and status text with a horizontal gradient sized to that text.
 */
package com.baijiayun.liveuibase.liveshow.reward

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
class RewardAdapter : RecyclerView.Adapter<RewardAdapter.ViewHolder>() {

    /**
     * The list starts empty, so getItemCount is 0 until setDatas is called.
     */
    private var list: List<LPWatchRewardModel> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bjy_base_item_reward, parent, false))
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {

    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]

        //优惠券
        if (model.giftType == 1) {
            //优惠券
            model.couponInfo?.let {
                // Verification and redeem coupons show their title, and the two reduce types build
                // an amount. Any other type is treated as a discount.
                when (it.type) {
                    LPConstants.CouponType.VERIFICATION,
                    LPConstants.CouponType.REDEEM -> {
                        holder.rewardContentTv.text = "优惠券：${model.couponInfo.couponTitle}"
                    }
                    LPConstants.CouponType.IMMEDIATELY_REDUCE -> {//立减
                        // money is scaled by 0.01 and printed with two decimals, so 1500 becomes
                        // 减15.00元.
                        holder.rewardContentTv.text = "优惠券：减" +
                                DecimalFormat("0.00")
                                    .format(model.couponInfo.money * 0.01f) + "元"
                    }
                    LPConstants.CouponType.FULFIL_REDUCE -> {//满减
                        holder.rewardContentTv.text = "优惠券：" + "满" +
                                model.couponInfo.miniChargeMoney.formatString() + "元减" +
                                DecimalFormat("0.00")
                                    .format(model.couponInfo.money * 0.01f) + "元"
                    }
                    else -> {//折扣
                        // The discount is printed with two decimals, so 8 becomes 8.00折.
                        holder.rewardContentTv.text = "优惠券：" +
                                DecimalFormat("0.00")
                                    .format(model.couponInfo.discount.toFloat()) + "折"
                    }
                }
            } ?: kotlin.run {
                // This branch runs when couponInfo is null, so only the label is shown.
                holder.rewardContentTv.text = "优惠券："
            }
        } else {//积分
            // Any giftType other than 1 is shown as points.
            holder.rewardContentTv.text = "+" + model.point + " 积分"
        }

        holder.rewardWayTv.text = "获得方式：观看时长 ≥ " + model.viewDuration / 60 + "分钟"
        holder.rewardTimeTv.text = "获得时间：" + model.createTime

        //0未发放 1发放中 2已发放
        holder.rewardStatusTv.text = if (model.issueStatus == 0) "未发放"
        else if (model.issueStatus == 1) "发放中" else "已发放"

        // This runs after the status text is set, and any issueStatus other than 0 or 1 shows as
        // issued. The gradient runs from x = 0 to the measured width of the current text, so it
        // spans the text exactly, and CLAMP holds the end colour beyond it. It is rebuilt on each
        // bind because recycled rows get new text.
        holder.rewardContentTv.paint.shader = LinearGradient(
            0f,
            0f,
            holder.rewardContentTv.paint.measureText(
                holder.rewardContentTv.text.toString()
            ),
            0f,
            Color.parseColor("#E6FFDA2D"), Color.parseColor("#FFFF4300"), Shader.TileMode.CLAMP
        )
        holder.rewardStatusTv.paint.shader = LinearGradient(
            0f,
            0f,
            holder.rewardStatusTv.paint.measureText(
                holder.rewardStatusTv.text.toString()
            ),
            0f,
            Color.parseColor("#E6FFDA2D"), Color.parseColor("#FFFF4300"), Shader.TileMode.CLAMP
        )
    }


    /**
     * Keeps the passed list itself, not a copy, and notifyDataSetChanged rebinds every visible
     * row.
     */
    fun setDatas(list: List<LPWatchRewardModel>) {
        this.list = list
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View = itemView.findViewById(R.id.container)
        var rewardContentTv: TextView = itemView.findViewById(R.id.reward_content_tv)
        var rewardWayTv: TextView = itemView.findViewById(R.id.reward_way_tv)
        var rewardTimeTv: TextView = itemView.findViewById(R.id.reward_time_tv)
        var rewardStatusTv: TextView = itemView.findViewById(R.id.reward_status_tv)

        /**
         * The backgrounds are built once per holder, not per bind, because they do not depend on
         * the item. The status tag rounds only its top-left and bottom-right corners.
         */
        init {
            container.background = DrawableBuilder()
                .solidColor(Color.parseColor("#1A9FA8B5"))
                .cornerRadius(8.dp)
                .build()

            rewardStatusTv.background = DrawableBuilder()
                .solidColor(Color.parseColor("#1AFF4300"))
                .topLeftRadius(8.dp)
                .bottomRightRadius(8.dp)
                .build()
        }
    }
}
