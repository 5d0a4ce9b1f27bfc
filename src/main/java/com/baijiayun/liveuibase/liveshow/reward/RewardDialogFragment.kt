/*
 * Shows a dialog for a watch reward: either a coupon card or a points total, chosen from the
 * model's gift type. The model travels through the fragment arguments. `newInstance` stores it,
 * and `onViewCreated` reads it back before filling the views. For coupons, `handleCoupon` picks
 * the label, main text, condition and usage note by coupon type. `generateWindowParams` sizes and
 * centres the dialog window.
 */
package com.baijiayun.liveuibase.liveshow.reward

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.livebase.base.BaseDialogFragment2
import com.baijiayun.livebase.context.LPConstants.CouponType
import com.baijiayun.livecore.models.LPCouponInfoModel
import com.baijiayun.livecore.models.roomresponse.LPWatchRewardModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyShowRewardDialogBinding
import com.baijiayun.liveuibase.utils.formatString
import java.text.DecimalFormat

class RewardDialogFragment : BaseDialogFragment2<BjyShowRewardDialogBinding>() {

    companion object {
        /**
         * Use this factory so the model is in the arguments; `onViewCreated` casts the argument to
         * a non-null model, so a fragment built without it fails there.
         */
        fun newInstance(watchRewardModel: LPWatchRewardModel) = RewardDialogFragment().also {
            val args = Bundle()
            args.putSerializable(WATCH_REWARD_MODEL, watchRewardModel)
            it.arguments = args
        }

        const val WATCH_REWARD_MODEL = "watch_reward_model"
    }

    override fun initViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): BjyShowRewardDialogBinding {
        // Inflated with attachToRoot false; the base class is expected to attach the root view.
        return BjyShowRewardDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val watchRewardModel = this.arguments?.getSerializable(WATCH_REWARD_MODEL) as LPWatchRewardModel
        // Only giftType 1 shows the coupon card; every other value shows the points container with
        // the point count.
        if (watchRewardModel.giftType == 1) {
            binding.couponContainer.visibility = View.VISIBLE
            binding.scoreContainer.visibility = View.GONE
            handleCoupon(watchRewardModel.couponInfo)
        }else{
            binding.couponContainer.visibility = View.GONE
            binding.scoreContainer.visibility = View.VISIBLE
            binding.scoreTv.text = watchRewardModel.point.toString()
        }

        // Runs after the branch above so the gradient width matches the score text just set. The
        // gradient goes from x=0 to the measured text width, and CLAMP repeats the end colors
        // beyond that. In the coupon branch the score text is not set here, so the width comes
        // from whatever text the layout gives it.
        binding.scoreTv.paint.shader = LinearGradient(
            0f, 0f, binding.scoreTv.paint.measureText(binding.scoreTv.text.toString()), 0f,
            Color.parseColor("#FFFA8A11"), Color.parseColor("#FFFDE872"), Shader.TileMode.CLAMP
        )

        // All three controls close the dialog; dismissAllowingStateLoss also works after the host
        // state has been saved.
        binding.scoreBtn.setOnClickListener { dismissAllowingStateLoss() }
        binding.btn.setOnClickListener { dismissAllowingStateLoss() }
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Fills typeTv, contentTv, conditionTv and descTv from the coupon. Branches that do not set
     * conditionTv visibility keep whatever visibility the view already has.
     */
    @SuppressLint("SetTextI18n")
    private fun handleCoupon(coupon: LPCouponInfoModel) {
        when (coupon.type) {
            CouponType.FULFIL_REDUCE, CouponType.IMMEDIATELY_REDUCE -> {
                if (coupon.type == CouponType.FULFIL_REDUCE) {
                    binding.typeTv.text = getString(R.string.bjy_base_score_full_reduction)
                    // The reduction amount is multiplied by 0.01 before formatting with two
                    // decimals; for example, money 500 becomes "5.00".
                    binding.contentTv.text = "满" + coupon.miniChargeMoney.formatString() + "元减" + DecimalFormat("0.00").format(coupon.money * 0.01f) + "元"
                    binding.conditionTv.visibility = View.GONE
                } else {
                    binding.typeTv.text = getString(R.string.bjy_base_score_direct_reduction)
                    binding.contentTv.text = "减" + DecimalFormat("0.00").format(coupon.money * 0.01f) + "元"
                    // Unlike the threshold case, the direct reduction shows the generic use-limit
                    // condition.
                    binding.conditionTv.text = getString(R.string.bjy_base_coupon_use_limit)
                    binding.conditionTv.visibility = View.VISIBLE
                }
                binding.descTv.text = "使用说明：限当场活动"
            }
            CouponType.DISCOUNT -> {
                binding.typeTv.text = getString(R.string.bjy_base_score_product_discount)
                // Two decimals are always shown; for example, discount 8.5 gives "8.50折", and the
                // span below then halves the size of the last character.
                val text = DecimalFormat("0.00").format(coupon.discount.toFloat()) + "折"
                // shrink the trailing unit character
                val spannable = SpannableString(text)
                spannable.setSpan(RelativeSizeSpan(0.5f), text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.contentTv.text = spannable

                // A positive minimum charge is shown through the formatted limit string; zero or a
                // negative value falls back to the generic limit text.
                if (coupon.miniChargeMoney > 0) {
                    binding.conditionTv.text = getString(R.string.bjy_base_coupon_use_limit_1, coupon.miniChargeMoney.formatString())
                } else {
                    binding.conditionTv.text = getString(R.string.bjy_base_coupon_use_limit)
                }

                binding.descTv.text = "使用说明：限当场活动"
            }
            CouponType.VERIFICATION -> {
                binding.typeTv.text = getString(R.string.bjy_base_score_verification)
                // Titles longer than 12 characters drop to 14sp and may wrap to two lines; shorter
                // ones use 20sp on one line. A 13-character title takes the 14sp path, and both
                // paths ellipsize at the end.
                if (coupon.couponTitle.length > 12) {
                    binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    binding.contentTv.maxLines = 2
                    binding.contentTv.ellipsize = TextUtils.TruncateAt.END
                } else {
                    binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    binding.contentTv.setSingleLine()
                    binding.contentTv.ellipsize = TextUtils.TruncateAt.END
                }
                binding.contentTv.text= coupon.couponTitle

                // Validity type 0 shows a fixed start–end date range; any other value shows a
                // number of valid days, using drawValidityDay.
                if (coupon.validityTimeType == 0) {
                    binding.conditionTv.text = getString(R.string.bjy_base_coupon_time_limit_1, "${ parseCouponTime(coupon.validStartTime)}-${ parseCouponTime(coupon.validEndTime)}")
                } else {
                    binding.conditionTv.text = getString(R.string.bjy_base_coupon_time_limit, coupon.drawValidityDay)
                }
                binding.descTv.text = "使用说明：请在有效期内到店核销"
            }
            else -> {
                binding.typeTv.text = getString(R.string.bjy_base_score_redemption)
                if (coupon.couponTitle.length > 12) {
                    binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    binding.contentTv.maxLines = 2
                    binding.contentTv.ellipsize = TextUtils.TruncateAt.END
                } else {
                    binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    binding.contentTv.setSingleLine()
                    binding.contentTv.ellipsize = TextUtils.TruncateAt.END
                }
                binding.contentTv.text = coupon.couponTitle

                if (coupon.validityTimeType == 0) {
                    binding.conditionTv.text = getString(R.string.bjy_base_coupon_time_limit_1, "${ parseCouponTime(coupon.validStartTime)}-${ parseCouponTime(coupon.validEndTime)}")
                } else {
                    binding.conditionTv.text = getString(R.string.bjy_base_coupon_time_limit, coupon.drawValidityDay)
                }
                binding.descTv.text = "使用说明：请在有效期内到店核销"
            }
        }
    }

    // keeps the date part before the first space and writes it with dots, e.g. 2020.01.01
    private fun parseCouponTime(time: String): String {
        // A string with no space is kept whole, with only its dashes replaced.
        return time.split(" ")[0].replace("-", ".")
    }

    override fun generateWindowParams(): WindowManager.LayoutParams? {
        // Returns null when the dialog, its window or the window attributes are not available yet.
        val window = dialog?.window ?: return null
        val params = window.attributes ?: return null
        // Edits the window's own attributes object: 30% dim behind, 360 by 350 converted through
        // getDp, centred.
        with(params) {
            dimAmount = 0.3f
            width = getDp(360)
            height = getDp(350)
            gravity = Gravity.CENTER
        }
        return params
    }
}
