package com.baijiayun.liveuibase.liveshow

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPCouponInfoModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.liveshow.coupon.CouponListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponListFragmentTest {
    private val run = LiveRoomRun()

    @After
    fun tearDown() = run.close()

    private fun coupon(no: String, left: Int) = LPCouponInfoModel().apply {
        type = LPConstants.CouponType.values()[0]; couponBatchNo = no; couponTitle = no
        validStartTime = "2026-12-01 00:00"; validEndTime = "2026-12-31 00:00"; money = 10; unusedTotal = left
    }

    /** J47: only the coupons the teacher shows are offered; a claim moves the coupon to "mine". */
    @Test
    fun shownCouponCanBeClaimedOnceThenListedAsMine() {
        run.feed.coupons(listOf(coupon("b1", 1), coupon("b2", 1)))
        val fragment = CouponListFragment.newInstance()
        run.activity.showDialogFragment(fragment)
        run.idle()
        run.feed.showCoupons("b1")
        run.idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val button = list.getChildAt(0).findViewById<TextView>(R.id.coupon_btn)
        assertEquals("立即领取", button.text.toString())
        button.performClick()
        run.idle()
        assertEquals("领取成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        fragment.requireView().findViewById<TextView>(R.id.has_gained_tv).performClick()
        run.idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("立即使用", list.getChildAt(0).findViewById<TextView>(R.id.coupon_btn).text.toString())
    }
}
