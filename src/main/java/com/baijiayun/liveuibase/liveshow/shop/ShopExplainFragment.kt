/*
 * Shows a pop-up card for the product a live-commerce host is currently explaining, with its
 * price, a flash-sale countdown and a simulated stock counter, and keeps the card in sync with the
 * room's live-show streams. Nothing is subscribed until the router view model's navigate-to-main
 * flag turns true. initSuccess then wires several Rx streams whose subscribers run on the main
 * thread and share the mutable product and productInventoryModel fields. A newly explained product
 * first appears as a large centred card that shrinks to a small corner card after a countdown or a
 * tap, while updates to the same product only refresh prices, flash sale and stock. Each Rx
 * subscription is kept in its own Disposable field so it can be replaced or cancelled, and
 * onDestroyView cancels them all.
 */
package com.baijiayun.liveuibase.liveshow.shop

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.baijiayun.bjyutils.getDateFromSecond
import com.baijiayun.bjyutils.getSecondsBetweenCurrent
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.glide.Glide
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPLiveProductInventoryModel
import com.baijiayun.livecore.models.LPLiveProductModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyBaseShopExplainFragmentBinding
import com.baijiayun.liveuibase.listeners.CallbackManager
import com.baijiayun.liveuibase.widgets.RadiusImageView
import com.baijiayun.liveuibase.widgets.webview.ControllerWebView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * routerViewModel and getContextReference are not declared here, so they come from the base
 * fragment.
 */
class ShopExplainFragment : BasePadFragment() {

    /**
     * Created lazily so the same instance is passed to observeForever and later to removeObserver;
     * each true value starts the stream wiring in initSuccess, while false or null is ignored.
     */
    private val navigateToMainObserver: Observer<Boolean> by lazy {
        Observer {
            if (it == true) {
                initSuccess()
            }
        }
    }

    /**
     * Binds the inflated view and hides the product card and its close bar until a product is
     * explained; the original price view gets the strike-through paint flag.
     */
    override fun init(view: View) {
        super.init(view)
        _binding = BjyBaseShopExplainFragmentBinding.bind(view)
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_close_container).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.shop_explain_product_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
    }


    override fun getLayoutId(): Int {
        return R.layout.bjy_base_shop_explain_fragment
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer stays registered until
     * onDestroyView removes it.
     */
    override fun observeActions() {
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }

    private var _binding: BjyBaseShopExplainFragmentBinding? = null
    /**
     * Throws if read while _binding is still null, that is, before init has run.
     */
    private val binding get() = _binding!!

    /**
     * Cancels every Rx timer and stream subscription and unregisters the forever observer, so none
     * of these callbacks keeps running against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxUtils.dispose(disposableOfTimer)
        RxUtils.dispose(disposableOfExplain)
        RxUtils.dispose(disposableOfProductUpdate)
        RxUtils.dispose(disposableOfProductPriceUpdate)
        RxUtils.dispose(disposableOfInventory)
        RxUtils.dispose(disposableOfInventoryChange)
        RxUtils.dispose(disposableOfFlashSaleInfo)
        RxUtils.dispose(disposableOfFlashSale)
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
    }

    /**
     * Each disposable holds one subscription so it can be cancelled alone: the big-card close
     * countdown, the explain stream, the product list, price visibility, the stock ticker,
     * inventory events, flash-sale stock events and the flash-sale countdown.
     */
    private var disposableOfTimer: Disposable? = null
    private var disposableOfExplain: Disposable? = null
    private var disposableOfProductUpdate: Disposable? = null
    private var disposableOfProductPriceUpdate: Disposable? = null
    private var disposableOfInventory: Disposable? = null
    private var disposableOfInventoryChange: Disposable? = null
    private var disposableOfFlashSaleInfo: Disposable? = null
    private var disposableOfFlashSale: Disposable? = null
    /**
     * The product currently on the card, or null when nothing is being explained; the handlers
     * below read it to decide whether an event applies.
     */
    private var product: LPLiveProductModel? = null
    /**
     * Latest inventory event, kept even when no product is shown, so a product explained later can
     * apply it at once.
     */
    private var productInventoryModel: LPLiveProductInventoryModel? = null

    /**
     * Wires all live-show streams; it is called from the navigate observer, so it runs again for
     * each later true value.
     */
    private fun initSuccess() {
        disposableOfExplain =
            routerViewModel.liveRoom.liveShowVM.observableOfProductExplain.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                // The sold-out badge is cleared on every explain event; handleInventory shows it
                // again when the virtual stock is still zero.
                binding.liveShowSoldOutContainer.visibility = View.GONE
                // An empty id means explaining stopped: the stock, close-countdown and flash-sale
                // timers are cancelled, the card and all badges are hidden, and product is
                // cleared, so the next event that has an id is treated as a new product.
                if (TextUtils.isEmpty(it.id)) {
                    RxUtils.dispose(disposableOfTimer)
                    RxUtils.dispose(disposableOfInventory)
                    RxUtils.dispose(disposableOfFlashSale)
                    requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.shop_explain_close_container).visibility =
                        View.GONE
                    binding.liveShowSoldStockContainer.visibility = View.GONE
                    binding.liveShowSoldOutContainer.visibility = View.GONE
                    binding.liveShowFlashSaleStockContainer.visibility = View.GONE
                    product = null
                    return@subscribe
                }
                // A repeat event for the product already shown only refreshes price, flash sale
                // and stock from the new model and leaves the card's size and visibility alone, so
                // a card the viewer closed stays closed.
                if (it.id == product?.id) {
                    product = it
                    showExplainProductPrice(product!!)
                    handleFlashSale(product!!)
                    if (productInventoryModel != null) {
                        handleInventory(product!!, productInventoryModel!!)
                    }
                    return@subscribe
                }
                // A different product: its name, image and price are bound, then it is shown as
                // the large card when the partner config enables the recommend pop-up, otherwise
                // straight as the small card. Stock is applied before the flash sale.
                product = it
                initProduct(it)
                if (routerViewModel.liveRoom.partnerConfig.enableLiveSellrecommendProductPopup) {
                    showExplainProductBig()
                } else {
                    showExplainProductSmall()
                }
                if (productInventoryModel != null) {
                    handleInventory(product!!, productInventoryModel!!)
                }
                handleFlashSale(product!!)
            }

        // Hides the card and clears product unless the current product is in the emitted list and
        // on the shelf; an empty list therefore always hides it.
        disposableOfProductUpdate =
            routerViewModel.liveRoom.liveShowVM.observableOfSellProducts.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { products ->
                for (p in products) {
                    if (p.id == product?.id && p.isOnShelf) {
                        return@subscribe
                    }
                }
                requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.shop_explain_close_container).visibility =
                    View.GONE
                product = null
            }
        // When the full-screen state changes while the small card is visible, the small layout is
        // rebuilt, because its end margin depends on that state.
        getRouterViewModel().switch2FullScreen.observe(this) {
            it?.let {
                if (isShowSmallWindow && requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).visibility == View.VISIBLE) {
                    showExplainProductSmall()
                }
            }
        }

        // Price visibility changes apply only to students; the filter drops them for other user
        // types, and the container follows isProductPriceVisible as read at delivery.
        disposableOfProductPriceUpdate =
            routerViewModel.liveRoom.liveShowVM.observableOfProductPriceVisible.filter {
                routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
            }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_price_container).visibility =
                    if (routerViewModel.liveRoom.liveShowVM.isProductPriceVisible) View.VISIBLE else View.GONE
            }

        // The filter stores every inventory event before it checks product, so the latest one
        // survives a gap with no product; only events that arrive while a product is shown reach
        // handleInventory. The filter runs on the emitting thread, ahead of observeOn.
        disposableOfInventoryChange =
            routerViewModel.liveRoom.liveShowVM.observableOfSellProductInventoryChange.filter {
                productInventoryModel = it
                product != null
            }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                // product is read again on the main thread, since it may have been cleared between
                // the filter and delivery.
                handleInventory(product ?: return@subscribe, it)
            }

        disposableOfFlashSaleInfo =
            routerViewModel.liveRoom.liveShowVM.observableOfFlashSaleCountChange.filter {
                product != null
            }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                product?.run {
                    // Only events for this product's flash sale are applied. The event's stock is
                    // stored on the product first, so the sold-out check and a redraw read it.
                    if (flashSaleInfo != null && flashSaleInfo.goodsId == it.goodsId) {
                        flashSaleInfo.stockCount = it.stockCount
                        // A stock of zero ends the flash sale early: the countdown stops, the
                        // explaining label returns, the stock badge is hidden and regular prices
                        // are restored.
                        if (flashSaleInfo.stockCount == 0) {
                            RxUtils.dispose(disposableOfFlashSale)
                            binding.shopExplainFlashSaleTv.visibility = View.GONE
                            binding.shopExplainingTv.visibility = View.VISIBLE
                            binding.liveShowFlashSaleStockContainer.visibility = View.GONE
                            showExplainProductPrice(this)
                        } else {
                            // Otherwise the new count is shown and pulsed, scaled to 1.2 over 300
                            // ms and then back to 1 over 200 ms.
                            binding.liveShowFlashSaleStockTv.text =
                                "x${it.stockCount}"
                            binding.liveShowFlashSaleStockTv.animate()
                                .scaleX(1.2f)
                                .scaleY(1.2f)
                                .setDuration(300)
                                .withEndAction {
                                    binding.liveShowFlashSaleStockTv.animate()
                                        .scaleX(1f)
                                        .scaleY(1f)
                                        .setDuration(200)
                                }
                        }
                    }
                }

            }
    }

    /**
     * Shows or clears the flash-sale state for a product. A sale counts as running only when
     * status is 1 and its expire time is still ahead; then the real price is the flash price, the
     * struck price is the discount price, and a per-second countdown starts. Any other case stops
     * the countdown, hides the stock badge and restores the explaining label.
     */
    @SuppressLint("SetTextI18n")
    private fun handleFlashSale(product: LPLiveProductModel) {
        if (product.flashSaleInfo != null) {
            // Seconds from now until expireTime; zero or less means the sale has expired.
            val seconds = getSecondsBetweenCurrent(product.flashSaleInfo.expireTime)
            if (product.flashSaleInfo.status == 1 && seconds > 0) {
                // A flash price of zero or less shows the free label instead of an amount; 9.9,
                // for example, is formatted as "9.90" inside the price prefix string.
                if (product.flashSaleInfo.price <= 0) {
                    binding.shopExplainProductRealPrice.text = getString(R.string.bjy_base_show_shop_free)
                } else {
                    binding.shopExplainProductRealPrice.text = String.format(getString(R.string.bjy_base_sell_price_prefix), DecimalFormat("0.00").format(product.flashSaleInfo.price))
                }

                binding.shopExplainProductPrice.text = String.format(getString(R.string.bjy_base_sell_price_prefix), DecimalFormat("0.00").format(product.discountPrice))
                binding.shopExplainProductPrice.visibility = View.VISIBLE
                binding.shopExplainProductRealPrice.visibility = View.VISIBLE
                binding.shopExplainFlashSaleTv.text = getDateFromSecond("HH:mm:ss", seconds)
                // With stock left, the countdown and stock badge replace the explaining label;
                // with none, the label stays and no badge is shown, although the countdown below
                // is still started.
                if (product.flashSaleInfo.stockCount > 0) {
                    binding.liveShowFlashSaleStockContainer.visibility = View.VISIBLE
                    binding.shopExplainFlashSaleTv.visibility = View.VISIBLE
                    binding.shopExplainingTv.visibility = View.GONE
                    binding.liveShowFlashSaleStockTv.text = "x${product.flashSaleInfo.stockCount}"
                } else {
                    binding.liveShowFlashSaleStockContainer.visibility = View.GONE
                    binding.shopExplainFlashSaleTv.visibility = View.GONE
                    binding.shopExplainingTv.visibility = View.VISIBLE
                }
                // An earlier countdown is cancelled first so that repeated calls for the same
                // product do not run two timers.
                RxUtils.dispose(disposableOfFlashSale)

                // take(seconds) emits ticks 0 to seconds-1, one per second, and each shows
                // seconds-1-tick left. With seconds = 3, the display set above shows 3, then the
                // ticks show 2, 1 and 0, and the last tick also ends the sale view and restores
                // regular prices.
                disposableOfFlashSale =
                    io.reactivex.Observable.interval(1, TimeUnit.SECONDS).take(seconds).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        binding.shopExplainFlashSaleTv.text =
                            getDateFromSecond("HH:mm:ss", seconds - 1 - it)
                        if (it == seconds - 1) {
                            RxUtils.dispose(disposableOfFlashSale)
                            binding.shopExplainFlashSaleTv.visibility = View.GONE
                            binding.shopExplainingTv.visibility = View.VISIBLE
                            binding.liveShowFlashSaleStockContainer.visibility = View.GONE
                            showExplainProductPrice(product)

                        }
                    }

                // For a non-zero goodType, the real price is replaced by coupon and/or score terms
                // and the struck price is hidden; when neither count is positive, the flash-price
                // text stays.
                if (product.goodType != 0) {
                    if (product.exchangeVoucherNumber > 0 && product.exchangeVoucherScore > 0) {
                        binding.shopExplainProductPrice.visibility = View.GONE
                        binding.shopExplainProductRealPrice.text =
                            "${
                                getString(
                                    R.string.bjy_base_product_exchange_coupon,
                                    product.exchangeVoucherNumber
                                )
                            } + ${
                                getString(
                                    R.string.bjy_base_product_exchange_score,
                                    product.exchangeVoucherScore
                                )
                            }"
                    } else if (product.exchangeVoucherScore > 0) {
                        binding.shopExplainProductPrice.visibility = View.GONE
                        binding.shopExplainProductRealPrice.text =
                            "${String.format(getString(R.string.bjy_base_sell_price_prefix), DecimalFormat("0.00").format(product.discountPrice))} + ${
                                getString(
                                    R.string.bjy_base_product_exchange_score,
                                    product.exchangeVoucherScore
                                )
                            }"
                    } else if (product.exchangeVoucherNumber > 0) {
                        binding.shopExplainProductPrice.visibility = View.GONE
                        binding.shopExplainProductRealPrice.text =
                            "${String.format(getString(R.string.bjy_base_sell_price_prefix), DecimalFormat("0.00").format(product.discountPrice))} + ${
                                getString(
                                    R.string.bjy_base_product_exchange_coupon,
                                    product.exchangeVoucherNumber
                                )
                            }"
                    }
                }
            } else {
                RxUtils.dispose(disposableOfFlashSale)
                binding.shopExplainFlashSaleTv.visibility = View.GONE
                binding.shopExplainingTv.visibility = View.VISIBLE
                binding.liveShowFlashSaleStockContainer.visibility = View.GONE
            }
        } else {
            RxUtils.dispose(disposableOfFlashSale)
            binding.shopExplainFlashSaleTv.visibility = View.GONE
            binding.shopExplainingTv.visibility = View.VISIBLE
            binding.liveShowFlashSaleStockContainer.visibility = View.GONE
        }
    }

    /**
     * Merges a matching inventory event into the product, then shows the stock badge or the
     * sold-out badge and starts a ticker that lowers the shown virtual stock over time. When the
     * event's id differs, the product's existing fields are used unchanged, so the call only
     * redraws the current state.
     */
    @SuppressLint("SetTextI18n")
    private fun handleInventory(product: LPLiveProductModel, it: LPLiveProductInventoryModel) {
        // The event's id is converted to a string to match the product's string id.
        if (product.id == it.id.toString()) {
            product.beginTime = it.beginTime
            product.isStopTask = it.isStopTask
            product.cleaningSeconds = it.cleaningSeconds
            product.duration = it.duration
            product.reducePercent = it.reducePercent
            product.virtualInventory = it.virtualInventory
            product.isVirtualInventoryIsOpen = it.virtualInventoryIsOpen()
        }
        // Buying is re-enabled first, so only a zero virtual stock leaves the card and the buy
        // button disabled.
        binding.shopExplainProductContainer.isEnabled = true
        binding.shopExplainProductBuyBtn.isEnabled = true
        // With virtual stock switched off, both badges are hidden and the ticker is cancelled, but
        // the count computation below still runs.
        if (product.isVirtualInventoryIsOpen) {
            if (product.virtualInventory == 0L) {
                binding.liveShowSoldStockContainer.visibility = View.GONE
                binding.liveShowSoldOutContainer.visibility = View.VISIBLE
                binding.shopExplainProductContainer.isEnabled = false
                binding.shopExplainProductBuyBtn.isEnabled = false
                disposableOfInventory?.dispose()
            } else {
                binding.liveShowSoldStockContainer.visibility = View.VISIBLE
                binding.liveShowSoldOutContainer.visibility = View.GONE
            }
        } else {
            disposableOfInventory?.dispose()
            binding.liveShowSoldStockContainer.visibility = View.GONE
            binding.liveShowSoldOutContainer.visibility = View.GONE
        }
        // Two decay modes exist: a percentage reduction spread over duration, or clearing the
        // whole stock over cleaningSeconds; isStopTask disables both.
        var virtualInventory = 0L
        // Percentage mode lowers the stock linearly by reducePercent percent over duration seconds
        // from beginTime. With stock 1000, percent 30, duration 600 and 300 s elapsed, the shown
        // value is 1000 - 300 / 600 * 300 = 850; once past the end it stays at 1000 * 70 / 100 =
        // 700.
        if (!product.isStopTask && product.duration > 0 && product.reducePercent > 0) {
            // Seconds until the reduction finishes, with beginTime compared against the current
            // time in epoch seconds.
            val remainingSeconds = product.beginTime + product.duration - System.currentTimeMillis() / 1000
            if (remainingSeconds < 0) {
                virtualInventory =
                    (product.virtualInventory * (100 - product.reducePercent) / 100).toLong()
                binding.liveShowSoldStockTv.text = "x${virtualInventory}"
            } else {
                virtualInventory = (
                    product.virtualInventory
                            - (product.virtualInventory * product.reducePercent / 100) / product.duration * (System.currentTimeMillis() / 1000 - product.beginTime)
                ).roundToLong()
                binding.liveShowSoldStockTv.text = "x${virtualInventory}"
                disposableOfInventory?.dispose()
                // The value is recomputed each second until the end; the text and the pulse change
                // only when the rounded value differs, so a slow decay does not animate on every
                // tick.
                disposableOfInventory =
                    Observable.interval(1, TimeUnit.SECONDS).take(remainingSeconds)
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe {
                            val virtualInventoryOrigin = virtualInventory
                            virtualInventory = (
                                product.virtualInventory - (product.virtualInventory * product.reducePercent / 100) / product.duration * (System.currentTimeMillis() / 1000 - product.beginTime)
                            ).roundToLong()
                            if (virtualInventory != virtualInventoryOrigin) {
                                binding.liveShowSoldStockTv.text = "x${virtualInventory}"
                                binding.liveShowSoldStockTv.animate()
                                    .scaleX(1.2f)
                                    .scaleY(1.2f)
                                    .setDuration(300)
                                    .withEndAction {
                                        binding.liveShowSoldStockTv.animate()
                                            .scaleX(1f)
                                            .scaleY(1f)
                                            .setDuration(200)
                                    }
                            }
                        }
            }
        } else if (!product.isStopTask && product.cleaningSeconds > 0) {
            val remainingSeconds = product.beginTime + product.cleaningSeconds - System.currentTimeMillis() / 1000
            if (remainingSeconds < 0) {
                virtualInventory = 0L
                binding.liveShowSoldStockTv.text = "x$virtualInventory"
            } else {
                virtualInventory =
                    product.virtualInventory - (System.currentTimeMillis() / 1000 - product.beginTime) * product.virtualInventory / product.cleaningSeconds
                binding.liveShowSoldStockTv.text = "x$virtualInventory"
                disposableOfInventory?.dispose()
                // Same per-second refresh as in percentage mode, stopping after remainingSeconds
                // ticks.
                disposableOfInventory =
                    Observable.interval(1, TimeUnit.SECONDS).take(remainingSeconds)
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe {
                            val virtualInventoryOrigin = virtualInventory
                            virtualInventory =
                                product.virtualInventory - (System.currentTimeMillis() / 1000 - product.beginTime) * product.virtualInventory / product.cleaningSeconds
                            if (virtualInventory != virtualInventoryOrigin) {
                                binding.liveShowSoldStockTv.text = "x${virtualInventory}"
                                binding.liveShowSoldStockTv.animate()
                                    .scaleX(1.2f)
                                    .scaleY(1.2f)
                                    .setDuration(300)
                                    .withEndAction {
                                        binding.liveShowSoldStockTv.animate()
                                            .scaleX(1f)
                                            .scaleY(1f)
                                            .setDuration(200)
                                    }
                            }
                        }
            }
        } else {
            disposableOfInventory?.dispose()
        }
    }

    /**
     * Binds a newly explained product. A click on the card goes to the registered shop product
     * callback with the product when there is one; otherwise the product's buyUrl opens in the
     * embedded web view.
     */
    private fun initProduct(it: LPLiveProductModel) {
        this.product = it
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).setOnClickListener { _ ->
            if (CallbackManager.getInstance().getShopProductCallback() != null) {
                CallbackManager.getInstance().getShopProductCallback()?.onExplainProduct(getContextReference(), it)
            } else {
                openProductDetail(it.buyUrl)
            }
        }
        requireView().findViewById<TextView>(R.id.shop_explain_product_name).text = it.name
        // Glide loads the image as a bitmap, tied to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(it.imgUrl)
            .into(requireView().findViewById<RadiusImageView>(R.id.shop_explain_product_icon))
        showExplainProductPrice(it)
    }

    /**
     * Sets the regular price view: the discount price as the real price, the list price struck
     * through, the buy button from partner config, student price visibility, and exchange pricing
     * for a non-zero goodType. handleFlashSale overrides these texts while a sale runs and calls
     * this again when the sale ends.
     */
    @SuppressLint("SetTextI18n")
    private fun showExplainProductPrice(it: LPLiveProductModel) {
        // Price texts need a context and are skipped while the fragment has none.
        context?.let { context ->
            if (it.discountPrice <= 0) {
                requireView().findViewById<TextView>(R.id.shop_explain_product_real_price).text = "免费"
            } else {
                requireView().findViewById<TextView>(R.id.shop_explain_product_real_price).text = String.format(context.getString(R.string.bjy_base_sell_price_prefix), DecimalFormat("0.00").format(it.discountPrice))

            }
            // The struck list price is formatted to two decimals without the price prefix, so 19.9
            // shows as "19.90".
            requireView().findViewById<TextView>(R.id.shop_explain_product_price).text = DecimalFormat(
                "0.00"
            ).format(it.price).toString()
        }
        // An empty button text hides the buy button; a configured text shows the button, removes
        // the price area's background and sets fixed text colours on both prices.
        if (TextUtils.isEmpty(routerViewModel.liveRoom.partnerConfig.productSpeakBtnText)) {
            requireView().findViewById<TextView>(R.id.shop_explain_product_buy_btn).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.shop_explain_product_buy_btn).text =
                routerViewModel.liveRoom.partnerConfig.productSpeakBtnText
            requireView().findViewById<TextView>(R.id.shop_explain_product_buy_btn).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_price_container).background =
                null
            requireView().findViewById<TextView>(R.id.shop_explain_product_real_price).setTextColor(
                Color.parseColor("#FFF73D62")
            )
            requireView().findViewById<TextView>(R.id.shop_explain_product_price).setTextColor(
                Color.parseColor("#66FE2C55")
            )
        }
        // Students see prices only when isProductPriceVisible is set; for other user types the
        // container keeps its current visibility.
        if (routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student) {
            requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_price_container).visibility =
                if (routerViewModel.liveRoom.liveShowVM.isProductPriceVisible) View.VISIBLE else View.GONE
        }
        // isDiscountPriceHide hides the struck price; the exchange branches below may hide it as
        // well.
        requireView().findViewById<TextView>(R.id.shop_explain_product_price).visibility =
            if (it.isDiscountPriceHide) View.GONE else View.VISIBLE
        // A non-zero goodType swaps the real price for exchange terms: coupons plus score when
        // both are positive, with the struck price hidden; otherwise the discount price is joined
        // with the score or with the coupon count.
        if (it.goodType != 0) {
            if (it.exchangeVoucherNumber > 0 && it.exchangeVoucherScore > 0) {
                requireView().findViewById<TextView>(R.id.shop_explain_product_price).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.shop_explain_product_real_price).text =
                    "${
                        getString(
                            R.string.bjy_base_product_exchange_coupon,
                            it.exchangeVoucherNumber
                        )
                    } + ${
                        getString(
                            R.string.bjy_base_product_exchange_score,
                            it.exchangeVoucherScore
                        )
                    }"
            } else if (it.exchangeVoucherScore > 0) {
                requireView().findViewById<TextView>(R.id.shop_explain_product_real_price).text =
                    "${String.format(getString(R.string.bjy_base_sell_price_prefix), DecimalFormat("0.00").format(it.discountPrice))} + ${
                        getString(
                            R.string.bjy_base_product_exchange_score,
                            it.exchangeVoucherScore
                        )
                    }"
            } else {
                requireView().findViewById<TextView>(R.id.shop_explain_product_real_price).text =
                    "${String.format(getString(R.string.bjy_base_sell_price_prefix), DecimalFormat("0.00").format(it.discountPrice))} + ${
                        getString(
                            R.string.bjy_base_product_exchange_coupon,
                            it.exchangeVoucherNumber
                        )
                    }"
            }
        }
    }

    /**
     * True while the card uses its small corner layout; the full-screen observer rebuilds the
     * layout only in that state.
     */
    private var isShowSmallWindow: Boolean = false

    /**
     * Shows the card large and centred with a counting-down close bar; when the count ends or the
     * close bar is tapped, the card falls back to the small layout.
     */
    private fun showExplainProductBig() {
        isShowSmallWindow = false
        RxUtils.dispose(disposableOfTimer)
        // interval(0, 1) emits tick 0 at once, so the label runs from 15 down to 0; tick 15
        // switches to the small card about 15 seconds after the start.
        disposableOfTimer = io.reactivex.Observable.interval(
            0,
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            requireView().findViewById<TextView>(R.id.shop_explain_time).text = "${15 - it}s后 关闭"
            if (it == 15L) {
                RxUtils.dispose(disposableOfTimer)
                showExplainProductSmall()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_close_container)
            .setOnClickListener {
                RxUtils.dispose(disposableOfTimer)
                showExplainProductSmall()
            }

        requireView().findViewById<AppCompatImageView>(R.id.shop_explain_close_small).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_close_container).visibility =
            View.VISIBLE
        // Zero width and height with all four sides anchored let the constraints size the card,
        // with 35 dp side margins. When isSupportLiveShow is true and isLiveEE is false, the width
        // is 60% of the screen height and the "h" ratio sets height to 1.15 times width; a 2000 px
        // screen height gives 1200 px wide and 1380 px high.
        val layoutParams = ConstraintLayout.LayoutParams(0, 0)
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.marginStart = 35f.getDp().toInt()
        layoutParams.marginEnd = 35f.getDp().toInt()
        if (routerViewModel.isSupportLiveShow && !routerViewModel.isLiveEE) {
            layoutParams.width = (DisplayUtils.getScreenHeightPixels(requireContext()) * 0.6).toInt()
            layoutParams.dimensionRatio = "h,1:1.15"
        } else {
            layoutParams.dimensionRatio = "h, 296 : 319.47"
        }
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container)
            .layoutParams = layoutParams
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).visibility =
            View.VISIBLE
        // The large card uses 15 dp corners, and the image's top corners get the same radius so
        // they fit the rounded background.
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).background =
            DrawableBuilder().rectangle().solidColor(
                ContextCompat.getColor(requireContext(), R.color.base_white)
            ).cornerRadius(15.getDp()).build()
        requireView().findViewById<RadiusImageView>(R.id.shop_explain_product_icon)
            .setLeftTopRadius(15.getDp())
        requireView().findViewById<RadiusImageView>(R.id.shop_explain_product_icon)
            .setRightTopRadius(15.getDp())
        requireView().findViewById<RadiusImageView>(R.id.shop_explain_product_icon).invalidate()
    }

    /**
     * Lays the card out small in the bottom-end corner with its own close icon, which only hides
     * the card; product stays set, so later same-id updates refresh the card without showing it
     * again.
     */
    private fun showExplainProductSmall() {
        isShowSmallWindow = true
        requireView().findViewById<AppCompatImageView>(R.id.shop_explain_close_small).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.shop_explain_close_small)
            .setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).visibility =
                    View.GONE
            }
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_close_container).visibility =
            View.GONE
        // The default is 122 dp wide with height from the ratio below: 13:20 gives about 188 dp,
        // and 13:22, used when a buy button text is configured, about 206 dp. In live-show mode
        // the size is a fixed 110 x 184 dp, 54 dp from the bottom and 60 dp from the end, plus the
        // main video width when the explain view is not full screen.
        val layoutParams = ConstraintLayout.LayoutParams(122.getDp(), 0)
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        if (routerViewModel.isSupportLiveShow && !routerViewModel.isLiveEE) {
            layoutParams.width = 110.getDp()
            layoutParams.height = 184.getDp()
            layoutParams.bottomMargin = 54.getDp()
            // A null full-screen value counts as not full screen.
            val isExplainFullScreen = routerViewModel.switch2FullScreen.value?.first == true
            if (isExplainFullScreen) {
                layoutParams.marginEnd = 60.getDp()
            } else {
                layoutParams.marginEnd =
                    60.getDp() + requireContext().resources.getDimensionPixelSize(R.dimen.bjy_base_main_video_width)
            }
        } else {
            layoutParams.dimensionRatio = if (TextUtils.isEmpty(routerViewModel.liveRoom.partnerConfig.productSpeakBtnText)) "h, 13 : 20" else "h, 13 : 22"
            layoutParams.marginEnd = 8.getDp()
            layoutParams.bottomMargin = 83.getDp()
        }
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).layoutParams =
            layoutParams
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).visibility =
            View.VISIBLE
        // The small card uses 4 dp corners, with the image's top corners matched.
        requireView().findViewById<ConstraintLayout>(R.id.shop_explain_product_container).background =
            DrawableBuilder().rectangle().solidColor(
                ContextCompat.getColor(requireContext(), R.color.base_white)
            ).cornerRadius(4.getDp()).build()
        requireView().findViewById<RadiusImageView>(R.id.shop_explain_product_icon)
            .setLeftTopRadius(4.getDp())
        requireView().findViewById<RadiusImageView>(R.id.shop_explain_product_icon)
            .setRightTopRadius(4.getDp())
        requireView().findViewById<RadiusImageView>(R.id.shop_explain_product_icon).invalidate()
    }

    /**
     * Loads the url in the embedded web view and shows it; the web view is hidden again when its
     * listener reports completion.
     */
    private fun openProductDetail(url: String) {
        requireView().findViewById<ControllerWebView>(R.id.shop_explain_product_detail_webview)
            .setOnOptListener(object : ControllerWebView.IOnOptListener {
                override fun onComplete() {
                    requireView().findViewById<ControllerWebView>(R.id.shop_explain_product_detail_webview).visibility =
                        View.GONE
                }
            })
        requireView().findViewById<ControllerWebView>(R.id.shop_explain_product_detail_webview)
            .resetUrl(url)
        requireView().findViewById<ControllerWebView>(R.id.shop_explain_product_detail_webview).visibility =
            View.VISIBLE
    }

    companion object {

        /**
         * Factory that returns a new instance; it takes no arguments and sets none.
         */
        fun newInstance(): ShopExplainFragment {
            return ShopExplainFragment()
        }
    }
}
