/*
 * Walks the coupon flow from start to end. The shop container opens, and its coupon entry replaces
 * it with the coupon list, which is found by tag. A show event picks which of the fed coupons are
 * offered, and a claim is confirmed by a toast. The "mine" tab then lists the claimed coupon, and
 * its use button removes the list and brings the shop back.
 */
package com.baijiayun.liveuibase.liveshow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPCouponInfoModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.liveshow.coupon.CouponListFragment
import com.baijiayun.liveuibase.liveshow.shop.ShopContainerFragment
import com.baijiayun.liveuibase.liveshow.shop.ShopFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    /**
     * Each coupon uses the first CouponType, has its batch number as its title and a value of 10,
     * and takes left as its unused total; both coupons here have 1 left.
     */
    private fun coupon(no: String, left: Int) = LPCouponInfoModel().apply {
        type = LPConstants.CouponType.values()[0]; couponBatchNo = no; couponTitle = no
        validStartTime = "2026-12-01 00:00"; validEndTime = "2026-12-31 00:00"; money = 10; unusedTotal = left
    }

    /** The shop's coupon tab opens the coupons; only those the teacher shows are offered; a claim moves the coupon to "mine", whose "use" opens the shop. */
    @Test
    fun shownCouponCanBeClaimedOnceThenListedAsMineAndUsedInTheShop() {
        run.feed.coupons(listOf(coupon("b1", 1), coupon("b2", 1)))
        val shop = ShopContainerFragment()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shop).commitNow()
        run.idle()
        // The container has exactly one child fragment, the shop; tapping its coupon entry removes
        // the container, as the isAdded check asserts.
        shop.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.icon_coupon_tv).performClick()
        run.idle()
        assertFalse(shop.isAdded)
        val fragment = run.activity.supportFragmentManager.findFragmentByTag("CouponListFragment") as CouponListFragment
        // Only b1 of the two fed coupons is shown, so the list holds a single row.
        run.feed.showCoupons("b1")
        run.idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Specs of 0 mean unspecified; the layout then gives the list a real size, so it creates
        // the rows read below.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val button = list.getChildAt(0).findViewById<TextView>(R.id.coupon_btn)
        assertEquals("立即领取", button.text.toString())
        button.performClick()
        run.idle()
        assertEquals("领取成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // The same list instance now shows the claimed coupons, and the row's button is relabelled
        // for use.
        fragment.requireView().findViewById<TextView>(R.id.has_gained_tv).performClick()
        run.idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val use = list.getChildAt(0).findViewById<TextView>(R.id.coupon_btn)
        assertEquals("立即使用", use.text.toString())
        use.performClick()
        run.idle()
        assertFalse(fragment.isAdded)
        assertTrue(run.activity.supportFragmentManager.fragments.single { it is ShopContainerFragment }.childFragmentManager.fragments.single() is ShopFragment)
    }
}
