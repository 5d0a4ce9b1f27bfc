/*
 * Shows a list of coupons as cards in a RecyclerView, in one of two modes: claiming coupons or
 * using coupons already held. The host sets the mode with setWaitGainCoupon, sets an optional
 * click listener, then passes the list to setDatas, which rebinds every row. getItemViewType sorts
 * each coupon by its type's ordinal into one of two layouts. onCreateViewHolder inflates that
 * layout, and ViewHolder caches the same child views for both. onBindViewHolder sets the validity
 * text and the button state, then styles the card for its type, and last greys the card out if the
 * coupon has expired.
 */
package com.baijiayun.liveuibase.liveshow.coupon

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPCouponInfoModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.formatString
import java.text.DecimalFormat

/**
 * The lint check is silenced because setDatas refreshes the whole list at once with
 * notifyDataSetChanged instead of using finer change notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class CouponAdapter : RecyclerView.Adapter<CouponAdapter.ViewHolder>() {

    /**
     * Holds the view-type value 0, which onCreateViewHolder maps to bjy_base_item_coupon; nothing
     * shown here ever changes it.
     */
    private var discountType = 0//优惠券样式1和样式2的区别
    /**
     * View-type value 1, returned for coupon types with an ordinal above 2; any value other than
     * discountType inflates bjy_base_item_coupon_1.
     */
    private val redeemType = 1
    /**
     * Starts empty, so the list shows no rows until setDatas is called.
     */
    private var couponInfoList: List<LPCouponInfoModel> = mutableListOf()
    /**
     * Selects the mode: true means claiming (button leads to gainCoupon), false means using
     * (button leads to useCoupon). It defaults to use mode.
     */
    private var isWaitGainCoupon: Boolean = false
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType comes from getItemViewType, so coupons of the first three types get
        // bjy_base_item_coupon and all others get bjy_base_item_coupon_1.
        val view = if (viewType == discountType)
            LayoutInflater.from(parent.context).inflate(R.layout.bjy_base_item_coupon, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.bjy_base_item_coupon_1, parent, false)
        return ViewHolder(view)
    }

    /**
     * This does not notify the adapter, so rows already on screen keep their old labels until they
     * are bound again, for example after setDatas. The click handler reads the field when the
     * click happens, not when the row was bound.
     */
    fun setWaitGainCoupon(isWaitGainCoupon: Boolean) {
        this.isWaitGainCoupon = isWaitGainCoupon
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return couponInfoList.size
    }

    override fun getItemViewType(position: Int): Int {
        // the first three coupon types share one layout, the rest use the other
        return if (couponInfoList[position].type.ordinal > 2) redeemType else discountType
    }

    /**
     * Every property set here is reset on each bind because holders are recycled between coupons.
     * A branch that skipped a view would leave the previous coupon's text, colour or visibility on
     * it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = couponInfoList[position]

        // Type 0 shows a fixed date range. Any other value shows a number of days taken from
        // drawValidityDay.
        if (item.validityTimeType == 0) {
            // Keeps only the text before the first space and swaps dashes for dots, so a value
            // shaped like Y-M-D h:m:s becomes Y.M.D. A value with no space is used whole.
            val start = item.validStartTime.split(" ")[0].replace("-", ".")
            val end = item.validEndTime.split(" ")[0].replace("-", ".")
            holder.couponTimeLimitTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_time_limit_1, "$start-$end")
        } else {
            holder.couponTimeLimitTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_time_limit, item.drawValidityDay)
        }

        // Reset before the mode checks because an earlier bind may have hidden the button; the
        // expiry block below can still hide it again.
        holder.couponBtn.visibility = View.VISIBLE
        if (isWaitGainCoupon) {
            // In claim mode the button is enabled only while unusedTotal is above zero. At zero it
            // is shown disabled with the sold-out label.
            if (item.unusedTotal>0){
                holder.couponBtn.text = "立即领取"
                holder.couponBtn.isEnabled = true
            }else{
                holder.couponBtn.text = "已抢光"
                holder.couponBtn.isEnabled = false
            }
        } else {
            // In use mode, useState 0 is the only value that leaves the button enabled; any other
            // value marks it used and disables it.
            if (item.useState == 0) {
                holder.couponBtn.text = "立即使用"
                holder.couponBtn.isEnabled = true
            } else {
                holder.couponBtn.text = "已使用"
                holder.couponBtn.isEnabled = false
            }
        }
        // The lambda captures this row's item, so the callback receives the coupon that was bound.
        // Disabled buttons do not fire, and a null listener makes the click do nothing.
        holder.couponBtn.setOnClickListener {
            if (isWaitGainCoupon) {
                onItemClickListener?.gainCoupon(item)
            } else {
                onItemClickListener?.useCoupon(item)
            }
        }

        // Each branch sets the same group of views (type label, prefix badge, main text,
        // condition, time colour, button, card and divider). This keeps a recycled holder from
        // showing another type's styling. Every type not listed, including any added to the enum
        // later, falls into the final else branch.
        when (item.type) {
            LPConstants.CouponType.FULFIL_REDUCE -> {//满减
                holder.couponTypeTv.text = holder.couponTypeTv.context.getText(R.string.bjy_base_coupon_full_reduction)
                holder.couponTypeTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFF2424"))
                        .cornerRadii(getDp(8), 0, getDp(8), 0)
                        .build()
                holder.couponTypePreTv.visibility = View.VISIBLE
                holder.couponTypePreTv.text = "减"
                holder.couponTypePreTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFF2424"))
                        .oval()
                        .build()
                // money is scaled by 0.01 and printed with two decimals between the currency sign
                // and 元; for example, 1990 gives "￥19.90元". The spans below shrink only the first
                // and last characters.
                val couponTypePreTv = "￥" + DecimalFormat("0.00").format(item.money * 0.01f) + "元"
                val ss = SpannableString(couponTypePreTv)
                ss.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置字体大小为原字体的0.6倍
                ss.setSpan(RelativeSizeSpan(0.5f), couponTypePreTv.length - 1, couponTypePreTv.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置字体大小为原字体的0.5倍
                holder.couponContentTv.text = ss
                holder.couponContentTv.setTextColor(Color.parseColor("#FFFF2424"))
                // A positive miniChargeMoney selects the threshold wording with the formatted
                // amount. Zero or below selects the no-threshold wording.
                if (item.miniChargeMoney > 0) {
                    holder.couponConditionTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_use_limit_1, item.miniChargeMoney.formatString())
                } else {
                    holder.couponConditionTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_use_limit)
                }
                holder.couponConditionTv.setTextColor(Color.parseColor("#FFF95353"))
                holder.couponTimeLimitTv.setTextColor(Color.parseColor("#FFF95353"))
                // The state lists are checked in order: the first entry matches an enabled button
                // and the second, with the negated attribute, matches a disabled one. The disabled
                // colour is the same RGB at alpha 0x66 instead of 0xFF, so disabled buttons look
                // faded.
                val buttonColors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(Color.parseColor("#FFF95353"),
                                Color.parseColor("#66F95353")))
                holder.couponBtn.background = DrawableBuilder()
                        .solidColorStateList(buttonColors)
                        .cornerRadius(getDp(12))
                        .build()
                holder.container.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFFEAEA"))
                        .cornerRadius(getDp(8))
                        .build()
                // A dashed line drawn with 4dp dashes, 4dp gaps and a 1dp stroke forms the divider
                // between the card's two halves.
                holder.viewDiv.background = DrawableBuilder()
                        .line()
                        .strokeColor(Color.parseColor("#FFF95630"))
                        .dashWidth(getDp(4))
                        .dashGap(getDp(4))
                        .strokeWidth(getDp(1))
                        .build()
            }
            LPConstants.CouponType.DISCOUNT -> {//折扣
                holder.couponTypeTv.text = holder.couponTypeTv.context.getText(R.string.bjy_base_coupon_product_discount)
                holder.couponTypeTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFF2424"))
                        .cornerRadii(getDp(8), 0, getDp(8), 0)
                        .build()
                holder.couponTypePreTv.visibility = View.VISIBLE
                holder.couponTypePreTv.text = "折"
                holder.couponTypePreTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFF2424"))
                        .oval()
                        .build()
                // discount is converted to Float and printed with one decimal before 折; a value of
                // 8.5 shows as "8.5折". Only the trailing 折 is shrunk.
                val couponTypePreTv = "${DecimalFormat("0.0").format(item.discount.toFloat())}折"
                val ss = SpannableString(couponTypePreTv)
                ss.setSpan(RelativeSizeSpan(0.5f), couponTypePreTv.length - 1, couponTypePreTv.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置字体大小为原字体的0.5倍
                holder.couponContentTv.text = ss
                holder.couponContentTv.setTextColor(Color.parseColor("#FFFF2424"))
                // Discount coupons always use the no-threshold condition text, whatever their
                // miniChargeMoney.
                holder.couponConditionTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_use_limit)
                holder.couponConditionTv.setTextColor(Color.parseColor("#FFF95353"))
                holder.couponTimeLimitTv.setTextColor(Color.parseColor("#FFF95353"))
                val buttonColors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(Color.parseColor("#FFF95353"),
                                Color.parseColor("#66F95353")))
                holder.couponBtn.background = DrawableBuilder()
                        .solidColorStateList(buttonColors)
                        .cornerRadius(getDp(12))
                        .build()
                holder.container.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFFEAEA"))
                        .cornerRadius(getDp(8))
                        .build()
                holder.viewDiv.background = DrawableBuilder()
                        .line()
                        .strokeColor(Color.parseColor("#FFF95630"))
                        .dashWidth(getDp(4))
                        .dashGap(getDp(4))
                        .strokeWidth(getDp(1))
                        .build()
            }
            LPConstants.CouponType.VERIFICATION -> {//核销
                holder.couponTypeTv.text = holder.couponTypeTv.context.getText(R.string.bjy_base_coupon_verification)
                holder.couponTypeTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFCD8B02"))
                        .cornerRadii(getDp(8), 0, getDp(8), 0)
                        .build()
                // GONE rather than INVISIBLE, so this type's layout does not reserve space for the
                // prefix badge. The title in couponContentTv replaces the amount.
                holder.couponTypePreTv.visibility = View.GONE
                holder.couponContentTv.text = item.couponTitle
                holder.couponContentTv.setTextColor(Color.parseColor("#FFAB4F00"))
                // The inner string bjy_base_coupon_use_limit_2 is resolved first and passed as the
                // format argument of bjy_base_coupon_use_desc.
                holder.couponConditionTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_use_desc, holder.itemView.context.getString(R.string.bjy_base_coupon_use_limit_2))
                holder.couponConditionTv.setTextColor(Color.parseColor("#FFC27C42"))
                holder.couponTimeLimitTv.setTextColor(Color.parseColor("#FFC27C42"))
                val buttonColors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(Color.parseColor("#FFC27C42"),
                                Color.parseColor("#66C27C42")))
                holder.couponBtn.background = DrawableBuilder()
                        .solidColorStateList(buttonColors)
                        .cornerRadius(getDp(12))
                        .build()
                holder.container.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFFEBBB"))
                        .cornerRadius(getDp(8))
                        .build()
                holder.viewDiv.background = DrawableBuilder()
                        .line()
                        .strokeColor(Color.parseColor("#FFC27C42"))
                        .dashWidth(getDp(4))
                        .dashGap(getDp(4))
                        .strokeWidth(getDp(1))
                        .build()
            }
            // Shares the amount formatting of FULFIL_REDUCE but uses a different colour set, and
            // it never shows a minimum-spend condition.
            LPConstants.CouponType.IMMEDIATELY_REDUCE -> {//立减
                holder.couponTypeTv.text = holder.couponTypeTv.context.getText(R.string.bjy_base_coupon_direct_reduction)
                holder.couponTypeTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFF96901"))
                        .cornerRadii(getDp(8), 0, getDp(8), 0)
                        .build()
                holder.couponTypePreTv.visibility = View.VISIBLE
                holder.couponTypePreTv.text = "减"
                holder.couponTypePreTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFF96901"))
                        .oval()
                        .build()
                val couponTypePreTv = "￥" + DecimalFormat("0.00").format(item.money * 0.01f) + "元"
                val ss = SpannableString(couponTypePreTv)
                ss.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置字体大小为原字体的0.6倍
                ss.setSpan(RelativeSizeSpan(0.5f), couponTypePreTv.length - 1, couponTypePreTv.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置字体大小为原字体的0.5倍
                holder.couponContentTv.text = ss
                holder.couponContentTv.setTextColor(Color.parseColor("#FFF96901"))
                holder.couponConditionTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_use_limit)
                holder.couponConditionTv.setTextColor(Color.parseColor("#FFFF7A1B"))
                holder.couponTimeLimitTv.setTextColor(Color.parseColor("#FFFF7A1B"))
                val buttonColors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(Color.parseColor("#FFFF7A1B"),
                                Color.parseColor("#66FF7A1B")))
                holder.couponBtn.background = DrawableBuilder()
                        .solidColorStateList(buttonColors)
                        .cornerRadius(getDp(12))
                        .build()
                holder.container.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFFEBDC"))
                        .cornerRadius(getDp(8))
                        .build()
                holder.viewDiv.background = DrawableBuilder()
                        .line()
                        .strokeColor(Color.parseColor("#FFF88431"))
                        .dashWidth(getDp(4))
                        .dashGap(getDp(4))
                        .strokeWidth(getDp(1))
                        .build()
            }
            else -> {//兑换
                // Reached by every type without its own branch. It mirrors VERIFICATION except for
                // the label text and the bjy_base_coupon_use_limit_3 condition string.
                holder.couponTypeTv.text = holder.couponTypeTv.context.getText(R.string.bjy_base_coupon_redemption)
                holder.couponTypeTv.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFCD8B02"))
                        .cornerRadii(getDp(8), 0, getDp(8), 0)
                        .build()
                holder.couponTypePreTv.visibility = View.GONE
                holder.couponContentTv.text = item.couponTitle
                holder.couponContentTv.setTextColor(Color.parseColor("#FFAB4F00"))
                // Same nested-format pattern as the verification branch, with
                // bjy_base_coupon_use_limit_3 as the argument.
                holder.couponConditionTv.text = holder.itemView.context.getString(R.string.bjy_base_coupon_use_desc, holder.itemView.context.getString(R.string.bjy_base_coupon_use_limit_3))
                holder.couponConditionTv.setTextColor(Color.parseColor("#FFC27C42"))
                holder.couponTimeLimitTv.setTextColor(Color.parseColor("#FFC27C42"))
                val buttonColors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(Color.parseColor("#FFC27C42"),
                                Color.parseColor("#66C27C42")))
                holder.couponBtn.background = DrawableBuilder()
                        .solidColorStateList(buttonColors)
                        .cornerRadius(getDp(12))
                        .build()
                holder.container.background = DrawableBuilder()
                        .solidColor(Color.parseColor("#FFFFEBBB"))
                        .cornerRadius(getDp(8))
                        .build()
                holder.viewDiv.background = DrawableBuilder()
                        .line()
                        .strokeColor(Color.parseColor("#FFC27C42"))
                        .dashWidth(getDp(4))
                        .dashGap(getDp(4))
                        .strokeWidth(getDp(1))
                        .build()
            }
        }

        // Runs after the type styling so that an expired coupon overrides all of it. The button is
        // hidden, the expiry image is shown, and every coloured part is repainted in one grey with
        // a translucent card.
        if (item.isExpired) {
            holder.couponBtn.visibility = View.GONE
            holder.couponExpireIv.visibility = View.VISIBLE
            holder.container.background = DrawableBuilder()
                    .solidColor(Color.parseColor("#339FA8B5"))
                    .cornerRadius(getDp(8))
                    .build()
            holder.couponTypeTv.background = DrawableBuilder()
                    .solidColor(Color.parseColor("#339FA8B5"))
                    .cornerRadii(getDp(8), 0, getDp(8), 0)
                    .build()
            // The type label's text colour is changed only here and at the white reset below. Both
            // branches must set it, or a recycled expired row would pass its grey text to a valid
            // one.
            holder.couponTypeTv.setTextColor(Color.parseColor("#FF9FA8B5"))
            holder.couponContentTv.setTextColor(Color.parseColor("#FF9FA8B5"))
            holder.couponConditionTv.setTextColor(Color.parseColor("#FF9FA8B5"))
            holder.couponTimeLimitTv.setTextColor(Color.parseColor("#FF9FA8B5"))
            holder.viewDiv.background = DrawableBuilder()
                    .line()
                    .strokeColor(Color.parseColor("#FF9FA8B5"))
                    .dashWidth(getDp(4))
                    .dashGap(getDp(4))
                    .strokeWidth(getDp(1))
                    .build()
            // Repainted even when the badge is GONE, so that showing the badge again on a later
            // bind never reveals a stale colour.
            holder.couponTypePreTv.background = DrawableBuilder()
                    .solidColor(Color.parseColor("#FF9FA8B5"))
                    .oval()
                    .build()
        } else {
            // Undoes what an earlier expired bind may have hidden or shown on this recycled
            // holder.
            holder.couponBtn.visibility = View.VISIBLE
            holder.couponExpireIv.visibility = View.GONE
            holder.couponTypeTv.setTextColor(Color.WHITE)
            // coupons past the first three types show no button outside the gain list
            if (item.type.ordinal > 2 && !isWaitGainCoupon) {
                // The same ordinal test as getItemViewType; in use mode these coupons end up with
                // no button, so useCoupon is never offered for them.
                holder.couponBtn.visibility = View.GONE
            }
        }
    }


    /**
     * Looks up the same nine ids whichever layout was inflated, so both item layouts must contain
     * every one of them. The lookups happen once per holder and are not repeated on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View
        var couponTypeTv: TextView
        var couponTypePreTv: TextView
        var couponContentTv: TextView
        var couponConditionTv: TextView
        var couponTimeLimitTv: TextView
        var couponBtn: TextView
        var viewDiv: View
        var couponExpireIv: ImageView

        init {
            container = itemView.findViewById(R.id.container)
            couponTypeTv = itemView.findViewById(R.id.coupon_type_tv)
            couponTypePreTv = itemView.findViewById(R.id.coupon_type_pre_tv)
            couponContentTv = itemView.findViewById(R.id.coupon_content_tv)
            couponConditionTv = itemView.findViewById(R.id.coupon_condition_tv)
            couponTimeLimitTv = itemView.findViewById(R.id.coupon_time_limit_tv)
            couponBtn = itemView.findViewById(R.id.coupon_btn)
            viewDiv = itemView.findViewById(R.id.view_div)
            couponExpireIv = itemView.findViewById(R.id.coupon_expire_iv)
        }
    }

    /**
     * The adapter calls exactly one of these per click, chosen by isWaitGainCoupon at click time,
     * and passes the bound coupon.
     */
    interface OnItemClickListener {
        fun useCoupon(couponInfoModel: LPCouponInfoModel)
        fun gainCoupon(couponInfoModel: LPCouponInfoModel)
    }

    /**
     * Replaces the list whole and rebinds every row. This is also how rows pick up a mode change
     * made through setWaitGainCoupon.
     */
    fun setDatas(couponInfoModelList: List<LPCouponInfoModel>) {
        this.couponInfoList = couponInfoModelList
        notifyDataSetChanged()
    }
}
