/*
 * Lets the user search the live show shop's products and lists the matches in a ProductAdapter. A
 * query comes from the keyboard's search action or the throttled search icon and goes to
 * requestSearch. requestSearch cancels any earlier pending query and subscribes to the view
 * model's results, and updateSearchResult renders them. observeActions re-runs the current query
 * whenever the product list changes, and it forwards explain, sold count, inventory and flash-sale
 * changes to the adapter. init must build the binding and adapter first, because every later step
 * reaches them through null-safe calls.
 */
package com.baijiayun.liveuibase.liveshow.shop

import android.view.View
import android.view.inputmethod.EditorInfo
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPLiveProductModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyShowFragmentShopSearchBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 直播商城模式下面的搜索界面
 */
class SearchFragment(val callback: ProductAdapter.ProductCallback) : BasePadFragment() {

    /**
     * Read only through let, so callbacks that arrive while it is null do nothing.
     */
    var binding: BjyShowFragmentShopSearchBinding? = null

    /**
     * Null until init runs; the observers call it with ?. so earlier events are dropped.
     */
    var adapter: ProductAdapter? = null

    /**
     * Holds only the newest search subscription, so at most one query is in flight.
     */
    private var disposeOfSearchResult: Disposable? = null

    /**
     * Resolved on first use rather than at construction, then reused for the fragment's lifetime.
     */
    val liveRoom: LiveRoom by lazy {
        routerViewModel.liveRoom
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_show_fragment_shop_search
    }

    override fun init(view: View) {
        super.init(view)
        binding = BjyShowFragmentShopSearchBinding.bind(view)

        binding?.let { b ->
            b.ivSearchBack.setOnClickListener {
                callback.onBackToShop(this)
            }

            // Returns false for every action, so the event is never marked as consumed.
            b.etSearchContent.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestSearch(b.etSearchContent.text.toString())
                }
                false
            }

            // throttleFirst lets the first tap through and drops taps within the next 500 ms; taps
            // at 0, 300 and 600 ms start searches at 0 and 600 ms.
            compositeDisposable.add(RxUtils.clicks(b.ivStartSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    requestSearch(b.etSearchContent.text.toString())
                })

            // Built once per init; the search results and every change observer below share this
            // instance.
            adapter = ProductAdapter(
                contextReference,
                liveRoom,
                false,
                callback,
                routerViewModel.isSupportLiveShow
            )
            // The adapter is attached only after the layout manager is set.
            b.recyclerSearchResult.layoutManager = LinearLayoutWrapManager(contextReference)
            b.recyclerSearchResult.adapter = adapter

            // 初始化显示
            updateSearchResult(mutableListOf())

            // The rounded 8dp window background is applied only when live show is supported.
            if (routerViewModel.isSupportLiveShow) {
                b.container.background = DrawableBuilder()
                    .rectangle()
                    .cornerRadius(getDp(8))
                    .solidColor(
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(
                            b.container.context,
                            R.attr.base_theme_window_bg_color
                        )
                    )
                    .build()
            }
        }
    }

    override fun observeActions() {

        // 监听商品状态变动
        compositeDisposable.add(liveRoom.liveShowVM.observableOfSellProducts.subscribeOn(Schedulers.io()).subscribe {
            binding?.let { b ->
                requestSearch(b.etSearchContent.text.toString())
            }
        })

        compositeDisposable.add(liveRoom.liveShowVM.observableOfProductExplain
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A change to the explained product can affect any row, so the whole list is
                // rebound.
                adapter?.notifyDataSetChanged()
            })


        // 监听商品销量改变
        compositeDisposable.add(routerViewModel.liveRoom.liveShowVM.observableOfSellProductCountChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Sold count changes go to the adapter so it can update the affected item in place
                // instead of searching again.
                adapter?.updateSoldCountChange(it)
            })

        // 监听商品剩余库存改变
        compositeDisposable.add(
            routerViewModel.liveRoom.liveShowVM.observableOfSellProductInventoryChange
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter?.updateSoldInventoryChange(it)
                })

        compositeDisposable.add(
            liveRoom.liveShowVM.observableOfFlashSaleCountChange
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter?.updateFlashSaleCountChange(it)
                }
        )
    }

    private fun requestSearch(query: String) {
        // Cancels the previous query so that its late response cannot overwrite the results of
        // this newer one.
        RxUtils.dispose(disposeOfSearchResult)
        disposeOfSearchResult =
            liveRoom.liveShowVM.getObservableOfSearchResults(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateSearchResult(it.productModels)
                }
    }

    private fun updateSearchResult(list: List<LPLiveProductModel>) {
        binding?.let { b ->
            if (list.isEmpty()) {
                b.tvSearchResultCount.text =
                    getString(R.string.bjy_base_show_shop_search_result, 0)
                b.ivSearchEmptyIcon.visibility = View.VISIBLE
                b.tvSearchEmptyDesc.visibility = View.VISIBLE
            } else {
                b.tvSearchResultCount.text =
                    getString(R.string.bjy_base_show_shop_search_result, list.size)
                b.ivSearchEmptyIcon.visibility = View.GONE
                b.tvSearchEmptyDesc.visibility = View.GONE
            }
            // The adapter always receives the list, including an empty one, so stale rows are
            // cleared.
            adapter?.setData(list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any search still pending so that its result cannot update views after they are
        // destroyed.
        disposeOfSearchResult?.dispose()
        disposeOfSearchResult = null
    }
}
