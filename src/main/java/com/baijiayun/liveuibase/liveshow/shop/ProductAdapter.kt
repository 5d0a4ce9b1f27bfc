/*
 * Shows live-show products in a RecyclerView and picks one of four row layouts by mode and role:
 * sorting, teacher or assistant with an on-shelf or off-shelf product, or student. setData stores
 * the list and re-applies the last cached sale and inventory updates. onBindViewHolder then fills
 * each row through showProductPrice, handleInventory, handleFlashSale and a per-type binder, which
 * wires clicks to LiveRoom's live-show view model and to ProductCallback. Per-second RxJava timers
 * redraw inventory counts, one per product id in disposeMap, and a flash-sale countdown held in a
 * single shared disposable. The update methods change list items in place, so running timers read
 * the new values on their next tick.
 */
package com.baijiayun.liveuibase.liveshow.shop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.bjyutils.getDateFromSecond
import com.baijiayun.bjyutils.getSecondsBetweenCurrent
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.toast.ToastCompat
import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.MultiTransformation
import com.baijiayun.glide.load.resource.bitmap.CenterCrop
import com.baijiayun.glide.load.resource.bitmap.RoundedCorners
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPLiveProductInventoryModel
import com.baijiayun.livecore.models.LPLiveProductModel
import com.baijiayun.liveuibase.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * isSorting and isMultiClass are fixed for the adapter's life. isSorting forces every row into the
 * drag-sort layout, and isMultiClass only changes each row's background in onCreateViewHolder.
 */
class ProductAdapter(
        val context: Context,
        val liveRoom: LiveRoom,
        private val isSorting: Boolean,
        val callback: ProductCallback,
        private val isMultiClass: Boolean
) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
    /**
     * Holds the inventory ticker for each product id. An entry is disposed before a new one is put
     * under the same id. Disposed entries stay in the map until onDetachedFromRecyclerView
     * disposes and clears them all.
     */
    internal val disposeMap = HashMap<String, Disposable>()

    /**
     * The backing list, null until setData is called; getItemCount then returns 0. bindSortDrag
     * casts it to ArrayList and itemMove swaps it in place, so those paths need a mutable
     * ArrayList.
     */
    private var productList: List<LPLiveProductModel>? = null
    /**
     * The last inventory update received. It is kept even while productList is null, so setData
     * can re-apply it to a list that arrives later.
     */
    private var productInventoryModel: LPLiveProductInventoryModel? = null
    /**
     * The last sale-count update received, re-applied by setData for the same reason.
     */
    private var productModel: LPLiveProductModel? = null

    /**
     * View types returned by getItemViewType. They set the static parts of a row in
     * onCreateViewHolder and pick the binder in onBindViewHolder.
     */
    companion object {
        private const val ON_SALE = 0
        private const val ON_SALE_STUDENT = 1
        private const val NO_SHELF = 2
        private const val SORT_DRAG = 3
    }

    /**
     * One countdown for the whole adapter. Starting a flash-sale countdown on any row disposes the
     * one running before, so at most one row ticks at a time.
     */
    internal var disposableOfFlashSale: Disposable? = null
    /**
     * The row that started disposableOfFlashSale. handleFlashSale compares against it by identity,
     * so a recycled row rebound to a product without flash-sale info cancels the countdown only if
     * it is this row.
     */
    private var flashSaleHolder: ViewHolder? = null

    /**
     * Hands row actions to the host. Shelf-state changes are reported after the request has been
     * sent to the view model.
     */
    interface ProductCallback {
        fun onOpenBrowserToBuy(productModel: LPLiveProductModel?)

        fun onOpenProductDetail(productModel: LPLiveProductModel?)

        fun onExplainProduct(productModel: LPLiveProductModel?)

        fun onProductShelfStateChanged(productModel: LPLiveProductModel?, onShelf: Boolean)

        fun onBackToShop(fragment: Fragment)
    }

    /**
     * Looks up every row view once per inflated layout, so binds only set text, visibility and
     * listeners.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIcon: ImageView
        var tvOrder: TextView
        var tvProductName: TextView
        var tvProductPrice: TextView
        var tvRealPrice: TextView
        var tvProductPriceScore: TextView
        var tvProductSellCount: TextView
        var tvBuy: TextView
        var optContainer: RelativeLayout
        var tvChangeShelfStateOrTop: TextView
        var tvDetailOrDown: TextView
        var tvExplainLabel: TextView
        var explainLayer: View
        var tvProductExplain: TextView
        var tvDragTip: TextView
        var container: View
        var stockContainer: View
        var soldOutContainer: View
        var stockTv: TextView
        var flashSaleTv: TextView
        var flashSaleStockTv: TextView
        var flashSaleStockContainer: View


        init {
            ivIcon = itemView.findViewById(R.id.live_show_product_icon)
            tvOrder = itemView.findViewById(R.id.live_show_product_order)
            tvProductName = itemView.findViewById(R.id.live_show_product_name)
            tvProductSellCount = itemView.findViewById(R.id.live_show_product_sell_count)
            tvBuy = itemView.findViewById(R.id.live_show_product_buy)
            tvRealPrice = itemView.findViewById(R.id.live_show_product_real_price)
            tvProductPrice = itemView.findViewById(R.id.live_show_product_price)
            // Set once at creation so the original price is drawn struck through on every rebind.
            // Assigning flags replaces any other paint flags on that view.
            tvProductPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            optContainer = itemView.findViewById(R.id.live_show_product_opt_container)
            tvDetailOrDown = itemView.findViewById(R.id.live_show_product_check_detail_or_down)
            tvChangeShelfStateOrTop = itemView.findViewById(R.id.live_show_product_change_shelf_state_or_top)
            tvProductExplain = itemView.findViewById(R.id.live_show_product_explain)
            tvDragTip = itemView.findViewById(R.id.tv_drag_tip)
            tvExplainLabel = itemView.findViewById(R.id.live_show_explain_label)
            explainLayer = itemView.findViewById(R.id.live_show_explain_layer)
            container = itemView.findViewById(R.id.container)
            stockContainer = itemView.findViewById(R.id.live_show_sold_stock_container)
            soldOutContainer = itemView.findViewById(R.id.live_show_sold_out_container)
            stockTv = itemView.findViewById(R.id.live_show_sold_stock_tv)
            flashSaleTv = itemView.findViewById(R.id.live_show_flash_sale_tv)
            flashSaleStockTv = itemView.findViewById(R.id.live_show_flash_sale_stock_tv)
            flashSaleStockContainer = itemView.findViewById(R.id.live_show_flash_sale_stock_container)
            tvProductPriceScore = itemView.findViewById(R.id.live_show_product_price_score)
        }
    }

    /**
     * Fixes the parts of a row that depend only on view type: whether the operator buttons or the
     * buy button show, plus the static texts and backgrounds of the two operator buttons.
     * Listeners and any enabled state that depends on the product are set later in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.bjy_base_show_item_product, viewGroup, false)
        val viewHolder = ViewHolder(view)
        // Multi-class mode paints the row with the theme's window background colour, read from the
        // holder's own context.
        if (isMultiClass) {
            viewHolder.container.background = DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(viewHolder.container.context, R.attr.base_theme_window_bg_color))
                    .build()
        }
        when (viewType) {
            ON_SALE -> {
                viewHolder.optContainer.visibility = View.VISIBLE
                viewHolder.tvBuy.visibility = View.GONE
                viewHolder.tvProductExplain.visibility = View.VISIBLE
                viewHolder.tvDragTip.visibility = View.GONE
                viewHolder.tvChangeShelfStateOrTop.text = context.getString(R.string.bjy_base_show_shop_turn_to_not_on_sale)
                viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(context, R.color.base_white))
                viewHolder.tvChangeShelfStateOrTop.setBackgroundResource(R.drawable.live_sell_go2opt_bg)
                viewHolder.tvDetailOrDown.text = context.getString(R.string.bjy_base_show_shop_turn_to_detail)
            }
            // Student rows only swap the operator area for the buy button. The explain and
            // drag-tip views keep whatever the layout declares.
            ON_SALE_STUDENT -> {
                viewHolder.optContainer.visibility = View.GONE
                viewHolder.tvBuy.visibility = View.VISIBLE
            }
            NO_SHELF -> {
                viewHolder.optContainer.visibility = View.VISIBLE
                viewHolder.tvBuy.visibility = View.GONE
                viewHolder.tvProductExplain.visibility = View.GONE
                viewHolder.tvDragTip.visibility = View.GONE
                viewHolder.tvChangeShelfStateOrTop.text = context.getString(R.string.bjy_base_show_shop_turn_to_on_sale)
                viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(context, R.color.base_white))
                viewHolder.tvChangeShelfStateOrTop.setBackgroundResource(R.drawable.bjy_show_bg_enable_on_sale)
                viewHolder.tvChangeShelfStateOrTop.isEnabled = true
                viewHolder.tvDetailOrDown.text = context.getString(R.string.bjy_base_show_shop_turn_to_detail)

            }
            // Sort mode reuses the two operator buttons as move-to-top and move-to-bottom.
            // bindSortDrag sets their enabled state from the row's position.
            SORT_DRAG -> {
                viewHolder.optContainer.visibility = View.VISIBLE
                viewHolder.tvBuy.visibility = View.GONE
                viewHolder.tvProductExplain.visibility = View.GONE
                viewHolder.tvDragTip.visibility = View.VISIBLE
                viewHolder.tvChangeShelfStateOrTop.text = context.getString(R.string.bjy_base_show_shop_sort_top)
                viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(context, R.color.base_white))
                viewHolder.tvChangeShelfStateOrTop.setBackgroundResource(R.drawable.live_sell_go2opt_bg)
                viewHolder.tvDetailOrDown.text = context.getString(R.string.bjy_base_show_shop_sort_bottom)
            }
        }
        return viewHolder
    }

    /**
     * Sorting mode wins over role. Teacher or assistant rows split on the product's isOnShelf, and
     * every other user gets the student layout. Example: a teacher with isSorting false sees an
     * on-shelf item as ON_SALE and an off-shelf one as NO_SHELF.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isSorting -> {
                SORT_DRAG
            }
            liveRoom.isTeacherOrAssistant() -> {
                if (productList != null && productList!![position].isOnShelf) {
                    ON_SALE
                } else {
                    NO_SHELF
                }
            }
            else -> {
                ON_SALE_STUDENT
            }
        }
    }


    /**
     * Writes the regular price texts for a row. handleFlashSale also calls it when a countdown
     * ends or flash stock is gone, to restore the non-flash display. goodType 0 shows a money
     * price only; any other goodType can add coupon or score amounts in tvProductPriceScore.
     */
    @SuppressLint("SetTextI18n")
    internal fun showProductPrice(viewHolder: ViewHolder, product: LPLiveProductModel) {
        // In this branch the visibility of tvProductPrice and tvRealPrice changes only for
        // students, following the view model's price-visible flag and the product's discount-hide
        // flag. For other users both views keep their current state.
        if (product.goodType == 0) {
            viewHolder.tvProductPriceScore.visibility = View.GONE
            if (liveRoom.getCurrentUser().type == LPConstants.LPUserType.Student) {
                if (liveRoom.getLiveShowVM().isProductPriceVisible) {
                    viewHolder.tvProductPrice.visibility = View.VISIBLE
                    viewHolder.tvRealPrice.visibility = View.VISIBLE
                    if (product.isDiscountPriceHide) {
                        viewHolder.tvProductPrice.visibility = View.GONE
                    }
                } else {
                    viewHolder.tvProductPrice.visibility = View.GONE
                    viewHolder.tvRealPrice.visibility = View.GONE
                }
            }
            // A discount price of zero or below shows the free label instead of an amount.
            // Otherwise DecimalFormat 0.00 gives two decimals, so 9.9 becomes 9.90, before it goes
            // into the price-prefix string.
            if (product.discountPrice <= 0) {
                viewHolder.tvRealPrice.text = context.getString(R.string.bjy_base_show_shop_free)
            } else {
                viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                        DecimalFormat("0.00").format(product.discountPrice))
            }
            // The original price always gets its text, even while hidden, so a later visibility
            // change needs no rewrite.
            viewHolder.tvProductPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                    DecimalFormat("0.00").format(product.price))
        } else {
            // Default for a non-zero goodType: original price hidden, real price and exchange line
            // shown. The sub-branches below narrow this.
            viewHolder.tvProductPrice.visibility = View.GONE
            viewHolder.tvRealPrice.visibility = View.VISIBLE
            viewHolder.tvProductPriceScore.visibility = View.VISIBLE
            // No coupon and no score are required, so this falls back to the same money-only
            // display as goodType 0.
            if (product.exchangeVoucherNumber <= 0 && product.exchangeVoucherScore <= 0) {
                viewHolder.tvProductPriceScore.visibility = View.GONE
                if (liveRoom.getCurrentUser().type == LPConstants.LPUserType.Student) {
                    if (liveRoom.getLiveShowVM().isProductPriceVisible) {
                        viewHolder.tvProductPrice.visibility = View.VISIBLE
                        viewHolder.tvRealPrice.visibility = View.VISIBLE
                        if (product.isDiscountPriceHide) {
                            viewHolder.tvProductPrice.visibility = View.GONE
                        }
                    } else {
                        viewHolder.tvProductPrice.visibility = View.GONE
                        viewHolder.tvRealPrice.visibility = View.GONE
                    }
                }
                if (product.discountPrice <= 0) {
                    viewHolder.tvRealPrice.text = context.getString(R.string.bjy_base_show_shop_free)
                } else {
                    viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                            DecimalFormat("0.00").format(product.discountPrice))
                }
                viewHolder.tvProductPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                        DecimalFormat("0.00").format(product.price))
            } else if (product.exchangeVoucherNumber <= 0) {
                if (product.discountPrice <= 0) {
                    viewHolder.tvRealPrice.text = ""
                    viewHolder.tvProductPriceScore.text = context.getString(R.string.bjy_base_product_exchange_score, product.exchangeVoucherScore)
                } else {
                    viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                            DecimalFormat("0.00").format(product.discountPrice))
                    viewHolder.tvProductPriceScore.text = "+ " + context.getString(R.string.bjy_base_product_exchange_score, product.exchangeVoucherScore)
                }
            } else if (product.exchangeVoucherScore <= 0) {
                if (product.discountPrice <= 0) {
                    viewHolder.tvRealPrice.text = ""
                    viewHolder.tvProductPriceScore.text = context.getString(R.string.bjy_base_product_exchange_coupon, product.exchangeVoucherNumber)
                } else {
                    viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                            DecimalFormat("0.00").format(product.discountPrice))
                    viewHolder.tvProductPriceScore.text = "+ " + context.getString(R.string.bjy_base_product_exchange_coupon, product.exchangeVoucherNumber)
                }
            } else {
                viewHolder.tvRealPrice.text = context.getString(R.string.bjy_base_product_exchange_coupon, product.exchangeVoucherNumber)
                viewHolder.tvProductPriceScore.text = "+ " + context.getString(R.string.bjy_base_product_exchange_score, product.exchangeVoucherScore)
            }
        }
    }

    /**
     * Fills a row in a fixed order: name and order, regular price, explain marker, sold count,
     * image, inventory, flash sale, then the type-specific binder. showProductPrice must run
     * before handleFlashSale, because an active flash sale overwrites the price texts it wrote.
     * productList is non-null here, since getItemCount is 0 otherwise.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val product = productList!![position]
        viewHolder.tvProductName.text = product.name
        viewHolder.tvOrder.text = initOrder(product.serialNumber)

        showProductPrice(viewHolder, product)

        // Compares with the product the view model reports as being explained. A match shows the
        // label and the overlay.
        if (product.id.equals(liveRoom.getLiveShowVM().getExplainProduct().id)) {
            viewHolder.tvExplainLabel.visibility = View.VISIBLE
            viewHolder.explainLayer.visibility = View.VISIBLE
        } else {
            viewHolder.tvExplainLabel.visibility = View.GONE
            viewHolder.explainLayer.visibility = View.GONE
        }
        // The sold count adds the virtual count to either the room count or the total count,
        // depending on soldCountType. Example: roomSaleCount 12 and virtualSaleCount 100 show 112.
        if (product.showSold) {
            val sold = if (product.soldCountType == LPConstants.LiveSoldCountType.ROOM_SALE_COUNT)
                product.roomSaleCount + product.virtualSaleCount
            else
                product.totalSaleCount + product.virtualSaleCount

            viewHolder.tvProductSellCount.visibility = View.VISIBLE
            viewHolder.tvProductSellCount.text = viewHolder.tvProductSellCount.context.getString(R.string.bjy_base_sold_count, sold)
        } else {
            viewHolder.tvProductSellCount.visibility = View.GONE
        }

        // The image is centre-cropped and then rounded by 4 dp, with the empty-list drawable shown
        // until it loads.
        val options = RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(4.getDp())))
                .placeholder(R.drawable.live_show_ic_empty_sell_list)
        Glide.with(context)
                .asBitmap()
                .load(product.imgUrl)
                .apply(options)
                .into(viewHolder.ivIcon)

        handleInventory(viewHolder, product)
        handleFlashSale(viewHolder, product)

        // Listeners are set on every bind because holders are reused for other products. Each
        // lambda captures the product bound at that moment.
        when (viewHolder.itemViewType) {
            ON_SALE -> bindOnSale(viewHolder, product)
            ON_SALE_STUDENT -> viewHolder.tvBuy.setOnClickListener { callback.onOpenBrowserToBuy(product) }
            NO_SHELF -> {
                // Asks the view model to put the product on shelf, then tells the host.
                viewHolder.tvChangeShelfStateOrTop.setOnClickListener {
                    liveRoom.getLiveShowVM().requestChangeSaleState(product.id, true)
                    callback.onProductShelfStateChanged(product, true)
                }
                viewHolder.tvDetailOrDown.setOnClickListener { callback.onOpenProductDetail(product) }
            }
            SORT_DRAG -> bindSortDrag(viewHolder)
        }
    }

    /**
     * Shows a flash sale only when flashSaleInfo is present, its status is 1 and expireTime is
     * still ahead. The flash price then becomes the real price and the discount price is shown
     * struck through as the old price. A countdown runs only while stockCount is above zero; with
     * no stock the flash views are hidden and showProductPrice restores the regular price.
     */
    @SuppressLint("SetTextI18n")
    private fun handleFlashSale(viewHolder: ViewHolder, product: LPLiveProductModel) {
        if (product.flashSaleInfo != null) {
            val time: String = product.flashSaleInfo.expireTime
            // Seconds left until expireTime, as computed by getSecondsBetweenCurrent. Zero or
            // negative sends control to the else branch, which hides the flash views.
            val second: Long = getSecondsBetweenCurrent(time)
            if (product.flashSaleInfo.status == 1 && second > 0) {
                viewHolder.flashSaleTv.visibility = View.VISIBLE
                // goodType 0 always shows both prices here, ignoring the student price-visibility
                // flags that showProductPrice applies.
                if (product.goodType == 0) {
                    if (product.flashSaleInfo.price <= 0) {
                        viewHolder.tvRealPrice.text = context.getString(R.string.bjy_base_show_shop_free)
                    } else {
                        viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                                DecimalFormat("0.00").format(product.flashSaleInfo.price))
                    }

                    viewHolder.tvProductPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                            DecimalFormat("0.00").format(product.discountPrice))
                    viewHolder.tvProductPrice.visibility = View.VISIBLE
                    viewHolder.tvRealPrice.visibility = View.VISIBLE
                    viewHolder.tvProductPriceScore.visibility = View.GONE
                } else {
                    viewHolder.tvProductPrice.visibility = View.GONE
                    viewHolder.tvRealPrice.visibility = View.VISIBLE
                    viewHolder.tvProductPriceScore.visibility = View.VISIBLE
                    if (product.exchangeVoucherNumber <= 0 && product.exchangeVoucherScore <= 0) {
                        if (product.flashSaleInfo.price <= 0) {
                            viewHolder.tvRealPrice.text = context.getString(R.string.bjy_base_show_shop_free)
                        } else {
                            viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                                    DecimalFormat("0.00").format(product.flashSaleInfo.price))
                        }

                        viewHolder.tvProductPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                                DecimalFormat("0.00").format(product.discountPrice))
                        viewHolder.tvProductPrice.visibility = View.VISIBLE
                        viewHolder.tvRealPrice.visibility = View.VISIBLE
                        viewHolder.tvProductPriceScore.visibility = View.GONE
                    } else if (product.exchangeVoucherNumber <= 0) {
                        if (product.flashSaleInfo.price <= 0) {
                            viewHolder.tvRealPrice.text = ""
                            viewHolder.tvProductPriceScore.text = context.getString(R.string.bjy_base_product_exchange_score, product.exchangeVoucherScore)
                        } else {
                            viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                                    DecimalFormat("0.00").format(product.flashSaleInfo.price))
                            viewHolder.tvProductPriceScore.text = "+ " + context.getString(R.string.bjy_base_product_exchange_score, product.exchangeVoucherScore)
                        }
                    } else if (product.exchangeVoucherScore <= 0) {
                        if (product.flashSaleInfo.price <= 0) {
                            viewHolder.tvRealPrice.text = ""
                            viewHolder.tvProductPriceScore.text = context.getString(R.string.bjy_base_product_exchange_coupon, product.exchangeVoucherNumber)
                        } else {
                            viewHolder.tvRealPrice.text = String.format(context.getString(R.string.bjy_base_sell_price_prefix),
                                    DecimalFormat("0.00").format(product.flashSaleInfo.price))
                            viewHolder.tvProductPriceScore.text = "+ " + context.getString(R.string.bjy_base_product_exchange_coupon, product.exchangeVoucherNumber)
                        }
                    } else {
                        viewHolder.tvRealPrice.text = context.getString(R.string.bjy_base_product_exchange_coupon, product.exchangeVoucherNumber)
                        viewHolder.tvProductPriceScore.text = "+ " + context.getString(R.string.bjy_base_product_exchange_score, product.exchangeVoucherScore)
                    }
                }
                // The first value is drawn at once, because the first interval tick only arrives
                // after one second.
                viewHolder.flashSaleTv.text = getDateFromSecond("HH:mm:ss", second)
                if (product.flashSaleInfo.stockCount > 0) {
                    // Disposes whichever countdown was running, which may belong to another row,
                    // before starting this one.
                    RxUtils.dispose(disposableOfFlashSale)
                    // Emits 0 up to second-1, one per second, and the text shows second-1-tick.
                    // For second 5 the row reads 5, then 4, 3, 2, 1, 0. On tick 4 the countdown is
                    // disposed, the flash views are hidden and the regular price is restored.
                    disposableOfFlashSale = Observable.interval(1, TimeUnit.SECONDS)
                            .take(second)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe{
                                viewHolder.flashSaleTv.text = getDateFromSecond("HH:mm:ss", second - 1 - it)
                                if (it == second - 1) {
                                    RxUtils.dispose(disposableOfFlashSale)
                                    viewHolder.flashSaleTv.visibility = View.GONE
                                    viewHolder.flashSaleStockContainer.visibility = View.GONE
                                    showProductPrice(viewHolder, product)
                                }
                            }
                    // Remembered so that rebinding this holder to a product without flash-sale
                    // info can cancel its countdown.
                    flashSaleHolder = viewHolder
                    viewHolder.flashSaleStockContainer.visibility = View.VISIBLE
                    viewHolder.flashSaleStockTv.text = "x${product.flashSaleInfo.stockCount}"

                } else {
                    RxUtils.dispose(disposableOfFlashSale)
                    viewHolder.flashSaleTv.visibility = View.GONE
                    viewHolder.flashSaleStockContainer.visibility = View.GONE
                    showProductPrice(viewHolder, product)

                }

            } else {
                RxUtils.dispose(disposableOfFlashSale)
                viewHolder.flashSaleTv.visibility = View.GONE
                viewHolder.flashSaleStockContainer.visibility = View.GONE
            }
        } else {
            // Only the holder that owns the countdown disposes it. Other rows without a flash sale
            // leave the running countdown alone.
            if (flashSaleHolder === viewHolder) {
                RxUtils.dispose(disposableOfFlashSale)
            }
            viewHolder.flashSaleTv.visibility = View.GONE
            viewHolder.flashSaleStockContainer.visibility = View.GONE
        }
    }

    /**
     * Draws a row's virtual stock. When the product has a running reduction task, it starts a
     * per-second ticker that recomputes the count from the wall clock and beginTime. There are two
     * tasks, checked in this order: a percentage reduction over duration seconds, and a clearing
     * of all stock over cleaningSeconds. Each ticker is stored in disposeMap under the product id,
     * replacing and disposing any earlier one.
     */
    @SuppressLint("SetTextI18n")
    private fun handleInventory(viewHolder: ViewHolder, product: LPLiveProductModel) {
        // Reset first, because a recycled holder may still carry the disabled state of a sold-out
        // product.
        viewHolder.tvBuy.isEnabled = true
        if (product.isVirtualInventoryIsOpen) {
            // A virtual inventory of exactly 0 marks the product sold out: the stock badge is
            // hidden, the sold-out badge shown, buy disabled and any ticker for this id stopped.
            if (product.virtualInventory == 0L) {
                viewHolder.stockContainer.visibility = View.GONE
                viewHolder.soldOutContainer.visibility = View.VISIBLE

                viewHolder.tvBuy.isEnabled = false
                val disposable1 = disposeMap.get(product.id)
                if (disposable1 != null) {
                    disposable1.dispose()
                }
            } else {
                viewHolder.stockContainer.visibility = View.VISIBLE
                viewHolder.soldOutContainer.visibility = View.GONE

                viewHolder.stockTv.text = "x${product.virtualInventory}"
            }
        } else {
            // Without virtual inventory both badges are hidden and any ticker is stopped. The task
            // code below can still start a ticker and write stockTv inside the hidden container.
            val disposable1 = disposeMap.get(product.id)
            if (disposable1 != null) {
                disposable1.dispose()
            }

            viewHolder.stockContainer.visibility = View.GONE
            viewHolder.soldOutContainer.visibility = View.GONE
        }

        //清货
        var stock = product.virtualInventory
        // Percentage task. With virtualInventory 1000, reducePercent 20 and duration 100, after 50
        // s the count is 1000 - 1000*20/100/100*50 = 900. Once beginTime plus duration has passed,
        // the count stays at 1000*(100-20)/100 = 800 and no ticker starts.
        if (!product.isStopTask && product.duration > 0 && product.reducePercent > 0) {
            // Seconds left in the task. This is also the number of ticks the ticker emits through
            // take.
            val seconds = product.beginTime + product.duration - System.currentTimeMillis() / 1000
            if (seconds < 0) {
                stock = (product.virtualInventory * (100 - product.reducePercent) / 100).toLong()
                viewHolder.stockTv.text = "x${stock}"
            } else {
                stock = (product.virtualInventory -
                        product.virtualInventory * product.reducePercent / 100 / product.duration *
                        (System.currentTimeMillis() / 1000 - product.beginTime)).roundToLong()

                viewHolder.stockTv.text = "x${stock}"
                // Stops the previous ticker for this id before registering the new one, so the map
                // holds one live ticker per product id.
                val disposable1 = disposeMap.get(product.id)
                if (disposable1 != null) {
                    disposable1.dispose()
                }
                val disposable2 = Observable.interval(1L, TimeUnit.SECONDS)
                        .take(seconds)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe{
                            // Reads the product's fields on every tick. updateSoldInventoryChange
                            // changes the captured list item while the list is not replaced, so an
                            // update that sets duration to 0 stops this ticker.
                            if (product.duration == 0L) {
                                val disposable1 = disposeMap.get(product.id)
                                if (disposable1 != null) {
                                    disposable1.dispose()
                                }
                                return@subscribe
                            }
                            // Skips the tick when the holder now shows a different product or has
                            // no position, so a recycled row is not overwritten with another
                            // product's stock.
                            if (productList?.getOrNull(viewHolder.bindingAdapterPosition)?.id != product.id) return@subscribe
                            val temp = stock
                            stock = (product.virtualInventory -
                                    product.virtualInventory * product.reducePercent / 100 / product.duration *
                                    (System.currentTimeMillis() / 1000 - product.beginTime)).roundToLong()
                            // Only a changed value is redrawn, with a pulse up to 1.2 scale over
                            // 300 ms and back over 200 ms.
                            if (stock != temp) {
                                viewHolder.stockTv.text = "x${stock}"
                                viewHolder.stockTv.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).withEndAction {
                                    viewHolder.stockTv.animate().scaleX(1f).scaleY(1f).setDuration(200)
                                }
                            }
                        }
                disposeMap.put(product.id, disposable2)
            }
        } else if (!product.isStopTask && product.cleaningSeconds > 0) {
            val seconds = product.beginTime + product.cleaningSeconds - System.currentTimeMillis() / 1000
            if (seconds < 0) {
                stock = 0L
                viewHolder.stockTv.text = "x${stock}"
            } else {
                stock = (product.virtualInventory -
                        (System.currentTimeMillis() / 1000 - product.beginTime) *
                        product.virtualInventory / product.cleaningSeconds)
                viewHolder.stockTv.text = "x${stock}"

                val disposable1 = disposeMap.get(product.id)
                if (disposable1 != null) {
                    disposable1.dispose()
                }
                val disposable2 = Observable.interval(1L, TimeUnit.SECONDS)
                        .take(seconds)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe{
                            if (product.cleaningSeconds == 0) {
                                val disposable1 = disposeMap.get(product.id)
                                if (disposable1 != null) {
                                    disposable1.dispose()
                                }
                                return@subscribe
                            }

                            if (productList?.getOrNull(viewHolder.bindingAdapterPosition)?.id != product.id) return@subscribe
                            val temp = stock
                            stock = (product.virtualInventory -
                                    (System.currentTimeMillis() / 1000 - product.beginTime) *
                                    product.virtualInventory / product.cleaningSeconds)
                            if (stock != temp) {
                                viewHolder.stockTv.text = "x${stock}"
                                viewHolder.stockTv.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).withEndAction {
                                    viewHolder.stockTv.animate().scaleX(1f).scaleY(1f).setDuration(200)
                                }
                            }
                        }
                disposeMap.put(product.id, disposable2)
            }
        } else {
            // Neither task applies, so any ticker for this id is stopped and stockTv keeps what
            // the first block wrote.
            val disposable1 = disposeMap.get(product.id)
            if (disposable1 != null) {
                disposable1.dispose()
            }
        }
    }

    /**
     * While a product is being explained, its own off-shelf button is disabled and greyed; other
     * rows stay enabled. The explain button reads as cancel on the explained row and as explain on
     * the others. It uses the partner's custom product name, or the built-in default word when
     * that name is empty.
     */
    private fun bindOnSale(viewHolder: ViewHolder, product: LPLiveProductModel) {
        viewHolder.tvChangeShelfStateOrTop.isEnabled = TextUtils.isEmpty(liveRoom.getLiveShowVM().getExplainProduct().id) || product.id != liveRoom.getLiveShowVM().getExplainProduct().id
        viewHolder.tvChangeShelfStateOrTop.setTextColor(ResourcesCompat.getColor(context.resources,
                if (TextUtils.isEmpty(liveRoom.getLiveShowVM().getExplainProduct().id) || product.id != liveRoom.getLiveShowVM().getExplainProduct().id) R.color.base_white else R.color.base_assistant_text_color, null))
        if (TextUtils.isEmpty(liveRoom.getLiveShowVM().getExplainProduct().id)) {
            viewHolder.tvProductExplain.text = context.getString(R.string.bjy_base_show_shop_explain,
                    if (TextUtils.isEmpty(liveRoom.getPartnerConfig().productCustomRename)) "商品" else liveRoom.getPartnerConfig().productCustomRename)
        } else {
            if (product.id == liveRoom.getLiveShowVM().getExplainProduct().id) {
                viewHolder.tvProductExplain.text = context.getString(R.string.bjy_base_show_shop_cancel_explain)
            } else {
                viewHolder.tvProductExplain.text = context.getString(R.string.bjy_base_show_shop_explain,
                        if (TextUtils.isEmpty(liveRoom.getPartnerConfig().productCustomRename)) "商品" else liveRoom.getPartnerConfig().productCustomRename)
            }
        }
        // Takes the product off shelf through the view model, then tells the host.
        viewHolder.tvChangeShelfStateOrTop.setOnClickListener {
            liveRoom.getLiveShowVM().requestChangeSaleState(product.id, false)
            callback.onProductShelfStateChanged(product, false)
        }
        viewHolder.tvDetailOrDown.setOnClickListener { callback.onOpenProductDetail(product) }
        viewHolder.tvProductExplain.setOnClickListener {
            // Explaining needs the view model's product-visible flag. Without it a short toast is
            // shown and nothing is requested.
            if (!liveRoom.getLiveShowVM().isProductVisible) {
                ToastCompat.showToast(context, context.getString(R.string.bjy_base_show_shop_explain_before), Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            // On the explained row the request carries an empty id. On any other row it carries
            // this product's id, replacing the current one.
            if (!TextUtils.isEmpty(liveRoom.getLiveShowVM().getExplainProduct().id) &&
                    TextUtils.equals(product.id, liveRoom.getLiveShowVM().getExplainProduct().id)) {
                liveRoom.getLiveShowVM().requestExplainProduct("")
            } else {
                liveRoom.getLiveShowVM().requestExplainProduct(product.id)
            }
        }
    }

    /**
     * The top and bottom buttons move the row to the start or end of the list.
     * notifyDataSetChanged then rebinds every row, so each row's enabled state is recomputed.
     * bindingAdapterPosition is read at click time, so it reflects moves made since the bind. With
     * one item both buttons are disabled, the first row cannot go to top, the last row cannot go
     * to bottom, and middle rows allow both.
     */
    private fun bindSortDrag(viewHolder: ViewHolder) {
        viewHolder.tvChangeShelfStateOrTop.setOnClickListener {
            // The cast needs the list given to setData to be an ArrayList; any other List type
            // throws ClassCastException here.
            topFirst(productList as ArrayList<LPLiveProductModel>, viewHolder.bindingAdapterPosition)
            notifyDataSetChanged()
        }
        viewHolder.tvDetailOrDown.setOnClickListener {
            downLast(productList as ArrayList<LPLiveProductModel>, viewHolder.bindingAdapterPosition)
            notifyDataSetChanged()
        }
        if (itemCount == 1) {
            viewHolder.tvChangeShelfStateOrTop.isEnabled = false
            viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(context, R.color.base_assistant_text_color))
            viewHolder.tvDetailOrDown.isEnabled = false
            viewHolder.tvDetailOrDown.setTextColor(ContextCompat.getColor(context, R.color.base_assistant_text_color))
        } else if (viewHolder.bindingAdapterPosition == 0) {
            viewHolder.tvChangeShelfStateOrTop.isEnabled = false
            viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(context, R.color.base_assistant_text_color))
            viewHolder.tvDetailOrDown.isEnabled = true
            viewHolder.tvDetailOrDown.setTextColor(ContextCompat.getColor(context, R.color.base_white))
        } else if (viewHolder.bindingAdapterPosition == itemCount - 1) {
            viewHolder.tvChangeShelfStateOrTop.isEnabled = true
            viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(context, R.color.base_white))
            viewHolder.tvDetailOrDown.isEnabled = false
            viewHolder.tvDetailOrDown.setTextColor(ContextCompat.getColor(context, R.color.base_assistant_text_color))
        } else {
            viewHolder.tvChangeShelfStateOrTop.isEnabled = true
            viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(context, R.color.base_white))
            viewHolder.tvDetailOrDown.isEnabled = true
            viewHolder.tvDetailOrDown.setTextColor(ContextCompat.getColor(context, R.color.base_white))
        }
    }

    /**
     * Removes the item and reinserts it at index 0, shifting the earlier items down by one. [A, B,
     * C] with index 2 becomes [C, A, B].
     */
    private fun topFirst(arrayList: ArrayList<LPLiveProductModel>, index: Int) {
        val temp = arrayList.removeAt(index)
        arrayList.add(0, temp)
    }

    /**
     * Removes the item and appends it. [A, B, C] with index 0 becomes [B, C, A].
     */
    private fun downLast(arrayList: ArrayList<LPLiveProductModel>, index: Int) {
        val temp = arrayList.removeAt(index)
        arrayList.add(temp)
    }

    /**
     * Negative serial numbers are shown as 0. Example: -1 gives 0 and 3 gives 3.
     */
    private fun initOrder(order: Int): String {
        return if (order < 0) {
            "0"
        } else {
            order.toString()
        }
    }

    /**
     * 售卖情况刷新
     */
    fun updateSoldCountChange(liveProductModel: LPLiveProductModel, notify: Boolean = true) {
        // Cached before the null check so setData can re-apply it to a list that arrives later.
        productModel = liveProductModel
        if (productList == null) return
        // Copies only the three count fields onto the first item with the same id, then stops.
        // With notify false, setData skips per-item notifications before its full refresh.
        for ((index, item) in productList!!.withIndex()) {
            if (item.id == liveProductModel.id) {
                item.totalSaleCount = liveProductModel.totalSaleCount
                item.virtualSaleCount = liveProductModel.virtualSaleCount
                item.roomSaleCount = liveProductModel.roomSaleCount
                if (notify)
                    notifyItemChanged(index)
                break
            }
        }
    }

    //秒杀库存刷新
    fun updateFlashSaleCountChange(flashSaleInfo: LPLiveProductModel.FlashSaleInfo) {
        // Matches on flashSaleInfo.goodsId, not on product id, and keeps scanning, so every item
        // with that goodsId gets the new stock count and a rebind. This update is not cached, so a
        // later setData does not re-apply it.
        if (productList == null) return
        for ((index, item) in productList!!.withIndex()) {
            if (item.flashSaleInfo != null && item.flashSaleInfo.goodsId.equals(flashSaleInfo.goodsId)) {
                item.flashSaleInfo.stockCount = flashSaleInfo.stockCount
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 库存售卖刷新
     */
    fun updateSoldInventoryChange(lpLiveProductInventoryModel: LPLiveProductInventoryModel, notify: Boolean = true) {
        // Cached like productModel so setData re-applies it to a later list.
        productInventoryModel = lpLiveProductInventoryModel
        if (productList == null) return
        for ((index, item) in productList!!.withIndex()) {
            // The inventory model's id is turned into a string to compare with the product's
            // string id. Copying beginTime, the task fields and virtualInventory onto the item
            // lets a ticker that captured this item use them on its next tick.
            if (item.id == lpLiveProductInventoryModel.id.toString()) {
                item.beginTime = lpLiveProductInventoryModel.beginTime
                item.isStopTask = lpLiveProductInventoryModel.isStopTask
                item.cleaningSeconds = lpLiveProductInventoryModel.cleaningSeconds
                item.duration = lpLiveProductInventoryModel.duration
                item.reducePercent = lpLiveProductInventoryModel.reducePercent
                item.virtualInventory = lpLiveProductInventoryModel.virtualInventory
                item.isVirtualInventoryIsOpen = lpLiveProductInventoryModel.virtualInventoryIsOpen()
                if (notify)
                    notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Keeps the given list itself rather than a copy. It silently re-applies the last cached sale
     * and inventory updates, then refreshes every row once. Passing null empties the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(productList: List<LPLiveProductModel>?) {
        this.productList = productList
        productModel?.let {
            updateSoldCountChange(it, false)
        }
        productInventoryModel?.let {
            updateSoldInventoryChange(it, false)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the same list instance, so changes made by topFirst, downLast or itemMove are
     * visible to the caller.
     */
    fun getProductList(): List<LPLiveProductModel>? {
        return productList
    }

    /**
     * Swaps two positions in place for drag reordering and does nothing while no list is set. For
     * adjacent positions a swap gives the same order as a shift.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        productList?.let {
            Collections.swap(it, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * When the adapter leaves its RecyclerView, disposes every inventory ticker in disposeMap and
     * empties the map.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        for ((_, value) in disposeMap) {
            value.dispose()
        }
        disposeMap.clear()
    }

    override fun getItemCount(): Int {
        return productList?.size ?: 0
    }
}
