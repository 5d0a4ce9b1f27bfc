/*
 * Exercises the live-show shop for the teacher and student roles. start() opens a room with the
 * chosen role, and run.feed pushes product lists and events for explaining, visibility, sales,
 * stock and flash sales. The assertions read tab labels, row texts and visibilities, and they also
 * read the room's liveShowVM state, so they check both what the UI shows and what it sent. rows()
 * must be called again after each event, because a RecyclerView only shows new data after a fresh
 * layout.
 */
package com.baijiayun.liveuibase.liveshow

import android.view.View
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPLiveProductInventoryModel
import com.baijiayun.livecore.models.LPLiveProductModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomRun
import com.baijiayun.liveuibase.liveshow.shop.ShopContainerFragment
import com.baijiayun.liveuibase.liveshow.shop.ShopExplainFragment
import com.baijiayun.liveuibase.liveshow.shop.ShopFragment
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShopTest {
    /**
     * Nullable so that tearDown closes only a room that a test started through start().
     */
    private var run: LiveRoomRun? = null

    @After
    fun tearDown() {
        run?.close()
    }

    private fun start(role: String) = LiveRoomRun("code=c1&name=小明&user_role=$role").also { run = it }

    /**
     * Every product costs 20.0 with a discount price of 12.5; rows show the discount price with
     * two decimals, as "¥12.50".
     */
    private fun product(id: String, name: String, onShelf: Boolean = true) = LPLiveProductModel().apply {
        this.id = id; this.name = name; isOnShelf = onShelf; price = 20.0; discountPrice = 12.5; buyUrl = "http://127.0.0.1/p$id"
    }

    /** Opens the shop the way the host does: the container fragment shows the shop dialog. */
    private fun openShop(run: LiveRoomRun): View {
        val container = ShopContainerFragment()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        run.idle()
        // The shop fragment is found under its class's simple name as its tag; the cast throws if
        // the container has not added it.
        return (container.childFragmentManager.findFragmentByTag(ShopFragment::class.java.simpleName) as ShopFragment).requireView()
    }

    private fun rows(root: View, listId: Int): List<View> {
        val list = root.findViewById<RecyclerView>(listId)
        // A layout 4000 pixels high leaves room for every row in these tests; only laid-out
        // children are returned, so rows past the bottom would be missing.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Shows the explain card the way the host does and has the teacher explain product 1 of [products]. */
    private fun explaining(run: LiveRoomRun, products: List<LPLiveProductModel>): ShopExplainFragment {
        // The products are fed before the fragment attaches and the explain event comes after, so
        // the card starts from a known list.
        run.feed.products(products)
        val fragment = ShopExplainFragment.newInstance()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        run.feed.explain("1")
        run.idle()
        return fragment
    }

    /** The teacher sees on-sale and off-shelf tabs, explains a product and puts another on sale. */
    @Test
    fun teacherExplainsAndPutsOnShelf() {
        val run = start("teacher")
        run.feed.products(listOf(product("1", "苹果"), product("2", "香蕉", onShelf = false)))
        val shop = openShop(run)
        val tabs = shop.findViewById<TabLayout>(R.id.tl_shop)
        // Each tab label carries a count: one product on the shelf and one off.
        assertEquals("在售(1)", tabs.getTabAt(0)!!.text)
        assertEquals("未上架(1)", tabs.getTabAt(1)!!.text)

        val apple = rows(shop, R.id.recyclerView).single()
        assertEquals("苹果", apple.text(R.id.live_show_product_name))
        // The click reaches the room, whose explained product becomes id 1, and the redrawn row
        // shows the cancel label.
        apple.findViewById<View>(R.id.live_show_product_explain).performClick()
        run.idle()
        assertEquals("1", run.feed.room().liveShowVM.explainProduct.id)
        assertEquals("取消讲解", rows(shop, R.id.recyclerView).single().text(R.id.live_show_product_explain))

        // The second tab lists the off-shelf banana; putting it on the shelf moves it across, so
        // the counts become 2 and 0.
        tabs.selectTab(tabs.getTabAt(1))
        run.idle()
        val banana = rows(shop, R.id.recyclerView).single()
        assertEquals("上架", banana.text(R.id.live_show_product_change_shelf_state_or_top))
        banana.findViewById<View>(R.id.live_show_product_change_shelf_state_or_top).performClick()
        run.idle()
        assertEquals("在售(2)", tabs.getTabAt(0)!!.text)
        assertEquals("未上架(0)", tabs.getTabAt(1)!!.text)
    }

    /** A student sees the products on sale with their count (prices only while the teacher shows them), "buy" opens the product page, and the shop closes when the teacher hides it. */
    @Test
    fun studentBuysAndShopClosesWhenHidden() {
        val run = start("student")
        run.feed.products(listOf(product("1", "苹果"), product("2", "香蕉"), product("3", "梨", onShelf = false)))
        val shop = openShop(run)
        // The count covers only products on the shelf: three are fed and the pear is off the
        // shelf, so two.
        assertEquals("共2件商品", shop.text(R.id.tv_stu_count))
        val rows = rows(shop, R.id.recyclerView)
        assertEquals(listOf("苹果", "香蕉"), rows.map { it.text(R.id.live_show_product_name) })
        assertEquals("¥12.50", rows[0].text(R.id.live_show_product_real_price))

        // With prices turned off, the real-price view is hidden in the redrawn row.
        run.feed.priceVisible(false)
        run.idle()
        assertEquals(View.GONE, rows(shop, R.id.recyclerView)[0].findViewById<View>(R.id.live_show_product_real_price).visibility)

        // rows still holds the views from the earlier layout; tapping buy on the second one shows
        // the shop's detail web view.
        rows[1].findViewById<View>(R.id.live_show_product_buy).performClick()
        run.idle()
        assertEquals(View.VISIBLE, shop.findViewById<View>(R.id.live_show_product_detail_webview).visibility)

        // Hiding the products is checked through the router's close action, not through the
        // fragment itself.
        run.feed.productVisible(false)
        run.idle()
        assertEquals(true, run.router.actionCloseShopFragment.value)
    }

    /** A student sees sales and stock change live; a sold-out product can't be bought. */
    @Test
    fun studentSeesLiveSalesAndSoldOut() {
        val run = start("student")
        // With virtual inventory on and 5 in stock, the row shows "x5".
        val apple = product("1", "苹果").apply { showSold = true; soldCountType = LPConstants.LiveSoldCountType.ROOM_SALE_COUNT; isVirtualInventoryIsOpen = true; virtualInventory = 5 }
        run.feed.products(listOf(apple))
        val shop = openShop(run)
        assertEquals("x5", rows(shop, R.id.recyclerView).single().text(R.id.live_show_sold_stock_tv))

        // The shown total is 20 room sales plus 100 virtual sales, so 120.
        run.feed.soldCount(product("1", "苹果").apply { roomSaleCount = 20; virtualSaleCount = 100 })
        // The inventory update names the product by the number 1, which matches the string id "1";
        // a virtual stock of 0 marks it sold out and disables buy.
        run.feed.inventory(LPLiveProductInventoryModel().apply { id = 1; virtualInventoryOpen = true; virtualInventory = 0 })
        run.idle()
        val row = rows(shop, R.id.recyclerView).single()
        assertEquals("已售120", row.text(R.id.live_show_product_sell_count))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.live_show_sold_out_container).visibility)
        assertFalse(row.findViewById<View>(R.id.live_show_product_buy).isEnabled)
    }

    /** Searching the shop lists the products whose name matches. */
    @Test
    fun searchListsMatchingProducts() {
        val run = start("teacher")
        run.feed.products(listOf(product("1", "红苹果"), product("2", "香蕉"), product("3", "青苹果", onShelf = false)))
        val shop = openShop(run)
        shop.findViewById<View>(R.id.iv_search).performClick()
        run.idle()
        // The term matches the apple on the shelf and the apple off it, listed in feed order, and
        // leaves out the banana.
        shop.findViewById<EditText>(R.id.et_search_content).setText("苹果")
        shop.findViewById<View>(R.id.iv_start_search).performClick()
        run.idle()
        assertEquals("搜索到2件商品", shop.text(R.id.tv_search_result_count))
        assertEquals(listOf("红苹果", "青苹果"), rows(shop, R.id.recycler_search_result).map { it.text(R.id.live_show_product_name) })

        // After going back the replace container must be hidden, as it also is after a sort is
        // saved.
        shop.findViewById<View>(R.id.iv_search_back).performClick()
        run.idle()
        assertEquals(View.GONE, shop.findViewById<View>(R.id.fragment_replace_container).visibility)
    }

    /** The teacher moves a product to the top, saves, and the room's on-sale order follows. */
    @Test
    fun sortMovesToTopAndSaves() {
        val run = start("teacher")
        run.feed.products(listOf(product("1", "苹果"), product("2", "香蕉"), product("3", "梨")))
        val shop = openShop(run)
        shop.findViewById<View>(R.id.iv_sort).performClick()
        run.idle()
        val sortRows = rows(shop, R.id.recycler_sort_result)
        // The first row's move-to-top button is disabled since that row is already on top; moving
        // row 3 up gives pear, apple, banana with no idle needed.
        assertFalse(sortRows[0].findViewById<View>(R.id.live_show_product_change_shelf_state_or_top).isEnabled)
        sortRows[2].findViewById<View>(R.id.live_show_product_change_shelf_state_or_top).performClick()
        assertEquals(listOf("梨", "苹果", "香蕉"), rows(shop, R.id.recycler_sort_result).map { it.text(R.id.live_show_product_name) })

        // Saving pushes the new order to the room: the on-sale ids become 3, 1, 2, the sort panel
        // closes and the main list follows the new order.
        shop.findViewById<View>(R.id.iv_sort_save).performClick()
        run.idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("3", "1", "2"), run.feed.room().liveShowVM.productsOnSale.map { it.id })
        assertEquals(View.GONE, shop.findViewById<View>(R.id.fragment_replace_container).visibility)
        assertEquals(listOf("梨", "苹果", "香蕉"), rows(shop, R.id.recyclerView).map { it.text(R.id.live_show_product_name) })
    }

    /** The teacher hides prices from students in the product settings; the switch follows the room. */
    @Test
    fun settingsSwitchShowsPrice() {
        val run = start("teacher")
        val shop = openShop(run)
        shop.findViewById<View>(R.id.iv_more).performClick()
        run.idle()
        val price = shop.findViewById<CompoundButton>(R.id.sw_price)
        // The switch starts on; tapping it changes the room's price flag at once, before any idle,
        // and a later room event turns it back on.
        assertEquals(true, price.isChecked)
        price.performClick()
        assertFalse(run.feed.room().liveShowVM.isProductPriceVisible)
        run.feed.priceVisible(true)
        run.idle()
        assertEquals(true, price.isChecked)

        // The close button is looked up only inside the settings container, and tapping it hides
        // that container.
        shop.findViewById<View>(R.id.fragment_more_container).findViewById<View>(R.id.iv_close).performClick()
        run.idle()
        assertEquals(View.GONE, shop.findViewById<View>(R.id.fragment_more_container).visibility)
    }

    /** The explained product pops up as a big card, collapses to a small card after 15 s, and a tap opens its page. */
    @Test
    fun explainedProductCard() {
        val run = start("student")
        // The popup flag is set before the fragment attaches, and the card stays hidden until a
        // product is explained.
        run.feed.room().partnerConfig.enableLiveSellrecommendProductPopup = true
        run.feed.products(listOf(product("1", "苹果")))
        val fragment = ShopExplainFragment.newInstance()
        run.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val card = view.findViewById<View>(R.id.shop_explain_product_container)
        assertEquals(View.GONE, card.visibility)

        run.feed.explain("1")
        run.idle()
        // The card is checked only after both an idle and run.advance(0); advancing by 15, the
        // countdown's length, then swaps the big close control for the small one.
        run.advance(0)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("苹果", view.text(R.id.shop_explain_product_name))
        assertEquals("¥12.50", view.text(R.id.shop_explain_product_real_price))
        assertEquals("15s后 关闭", view.text(R.id.shop_explain_time))
        run.advance(15)
        assertEquals(View.GONE, view.findViewById<View>(R.id.shop_explain_close_container).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.shop_explain_close_small).visibility)

        // Tapping the card opens the product page, and the following explain event hides the card
        // again.
        card.performClick()
        run.idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.shop_explain_product_detail_webview).visibility)

        run.feed.explain("")
        run.idle()
        assertEquals(View.GONE, card.visibility)
    }

    /** A points-plus-cash product without vouchers shows its price and points on the card, as in the list. */
    @Test
    fun pointsPlusCashCardShowsPriceAndPoints() {
        val run = start("student")
        // With goodType 1 and 100 points, the card joins the discount price 9.9, shown as ¥9.90,
        // with the points.
        val fragment = explaining(run, listOf(product("1", "苹果").apply { goodType = 1; discountPrice = 9.9; exchangeVoucherScore = 100 }))
        assertEquals("¥9.90 + 100积分", fragment.requireView().text(R.id.shop_explain_product_real_price))
    }

    /** A row that showed a points product on flash sale, reused for a cash product, shows neither points nor the countdown. */
    @Test
    fun reusedRowDropsOldPointsAndFlashSale() {
        val run = start("student")
        val points = product("1", "苹果").apply {
            goodType = 1; exchangeVoucherScore = 100
            flashSaleInfo = LPLiveProductModel.FlashSaleInfo().apply { goodsId = "f1"; status = 1; price = 5.0; stockCount = 3; expireTime = "2099-01-01 00:00:00" }
        }
        val cash = product("2", "香蕉")
        run.feed.products(listOf(points, cash))
        val shop = openShop(run)
        // The first layout binds rows to the points product and then the cash product; the
        // reversed list rebinds them, so the cash product can land on a row that showed points and
        // a flash sale.
        rows(shop, R.id.recyclerView)
        run.feed.products(listOf(cash, points))
        run.idle()
        // The row is picked by name, not by position, since the reordering changes positions.
        val row = rows(shop, R.id.recyclerView).single { it.text(R.id.live_show_product_name) == "香蕉" }
        assertEquals(View.GONE, row.findViewById<View>(R.id.live_show_product_price_score).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.live_show_flash_sale_tv).visibility)
    }

    /** The explained product explained again with a new price shows the new price. */
    @Test
    fun explainedAgainShowsNewPrice() {
        val run = start("student")
        val fragment = explaining(run, listOf(product("1", "苹果")))
        // The new list changes only the discount price, and explaining the same id again must
        // redraw the card with 9.90.
        run.feed.products(listOf(product("1", "苹果").apply { discountPrice = 9.9 }))
        run.feed.explain("1")
        run.idle()
        assertEquals("¥9.90", fragment.requireView().text(R.id.shop_explain_product_real_price))
    }

    /** A flash sale on the explained product that sells out ends on the card: no stock count or countdown. */
    @Test
    fun soldOutFlashSaleEndsOnTheCard() {
        val run = start("student")
        val fragment = explaining(run, listOf(product("1", "苹果").apply {
            flashSaleInfo = LPLiveProductModel.FlashSaleInfo().apply { goodsId = "f1"; status = 1; price = 5.0; stockCount = 3; expireTime = "2099-01-01 00:00:00" }
        }))
        val card = fragment.requireView()
        // The flash sale starts with 3 in stock, so its stock container shows; an update for
        // goodsId f1 with 0 stock hides that container and the countdown and shows the explaining
        // label instead.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.live_show_flash_sale_stock_container).visibility)
        run.feed.flashSale(LPLiveProductModel.FlashSaleInfo().apply { goodsId = "f1"; stockCount = 0 })
        run.idle()
        assertEquals(View.GONE, card.findViewById<View>(R.id.live_show_flash_sale_stock_container).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.shop_explain_flash_sale_tv).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.shop_explaining_tv).visibility)
    }

    /** Stock and flash-sale updates that arrive as the explanation ends are dropped without a crash. */
    @Test
    fun updatesAfterExplainEndDoNotCrash() {
        val run = start("student")
        explaining(run, listOf(product("1", "苹果")))
        val errors = mutableListOf<Throwable>()
        // The handler collects errors that RxJava cannot deliver to any subscriber, so such errors
        // land in the list instead of being thrown on the thread.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // The end of the explanation and both updates are queued before a single idle, so the
        // updates are handled after the explanation has already ended.
        run.feed.explain("")
        run.feed.inventory(LPLiveProductInventoryModel().apply { id = 1; virtualInventoryOpen = true; virtualInventory = 3 })
        run.feed.flashSale(LPLiveProductModel.FlashSaleInfo().apply { goodsId = "f1"; stockCount = 2 })
        run.idle()
        assertEquals(emptyList<Throwable>(), errors)
    }
}
