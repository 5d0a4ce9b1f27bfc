/*
 * Lets the user reorder the products now on sale by dragging rows, then saves that order to the
 * live room. init binds the layout and builds a ProductAdapter filled from
 * liveShowVM.productsOnSale. It also attaches an ItemTouchHelper whose MoveCallback passes each
 * drag step to the adapter, while MoveAdapterObserver catches move notifications and restyles the
 * top and down buttons of the rows involved. observeActions keeps the rows and their sold,
 * inventory and flash-sale counts current from liveShowVM streams on the main thread. Save sends
 * the adapter's current order and, when the request yields true, goes back through the callback.
 */
package com.baijiayun.liveuibase.liveshow.shop

import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.toast.ToastCompat
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.livecore.models.LPLiveProductModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyShowFragmentShopSortBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The callback is used to leave this screen and is also handed to the adapter, so row actions
 * reach the same receiver.
 */
class SortFragment(val callback: ProductAdapter.ProductCallback) : BasePadFragment() {

    /**
     * Stays null until init binds the view, so list updates that arrive earlier are skipped.
     */
    var binding: BjyShowFragmentShopSortBinding? = null
    var adapter: ProductAdapter? = null
    /**
     * A single instance, so the object registered in init is the same one unregistered in
     * onDestroy.
     */
    private val moveAdapterObserver= MoveAdapterObserver()
    /**
     * Holds the pending save request so that a repeated tap can cancel the earlier one.
     */
    private var disposeOfSort: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.bjy_show_fragment_shop_sort
    }

    override fun init(view: View) {
        super.init(view)
        binding = BjyShowFragmentShopSortBinding.bind(view)
        binding?.apply {
            ivSortBack.setOnClickListener {
                callback.onBackToShop(this@SortFragment)
            }
            ivSortSave.setOnClickListener {
                adapter?.let {
                    // Disposing first means only the latest tap's result can show a toast or leave
                    // the screen.
                    RxUtils.dispose(disposeOfSort)
                    // The list is sent in the order the rows have after any drags.
                    disposeOfSort = routerViewModel.liveRoom.liveShowVM.requestSortOnSellProducts(it.getProductList()).subscribe({
                        // The check is against true, so a false or null result leaves the screen
                        // open and shows nothing.
                        if (it == true) {
                            ToastCompat.showToast(contextReference, "保存成功", Toast.LENGTH_SHORT)
                            callback.onBackToShop(this@SortFragment)
                        }
                    }) {
                        ToastCompat.showToast(contextReference, it.message.toString(), Toast.LENGTH_SHORT)
                    }
                }
            }

            // Built before the first updateSortResult call below, so setData already has an
            // adapter to fill.
            adapter = ProductAdapter(contextReference, routerViewModel.liveRoom, true,callback,routerViewModel.isSupportLiveShow)
            // Registered so that moves from dragging reach MoveAdapterObserver.
            adapter?.registerAdapterDataObserver(moveAdapterObserver)
            recyclerSortResult.layoutManager = LinearLayoutWrapManager(contextReference)
            recyclerSortResult.adapter = adapter

            val itemTouchHelper = ItemTouchHelper(MoveCallback())
            itemTouchHelper.attachToRecyclerView(recyclerSortResult)
            // Fills the list once from the current snapshot; later changes arrive through
            // observableOfSellProducts.
            updateSortResult(routerViewModel.liveRoom.liveShowVM.productsOnSale)

            // Only with live show support does the container get a themed background with 8dp
            // rounded corners.
            if (routerViewModel.isSupportLiveShow){
                container.background= DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(view.context, R.attr.base_theme_window_bg_color))
                    .cornerRadius(getDp(8))
                    .build()
            }
        }
    }

    override fun observeActions() {
        super.observeActions()
        compositeDisposable.add(routerViewModel.liveRoom.liveShowVM
            .observableOfSellProducts
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Reads productsOnSale again instead of the emitted value, and ignores events that
                // arrive while the view is unbound.
                if (binding != null) {
                    updateSortResult(routerViewModel.liveRoom.liveShowVM.productsOnSale)
                }
            })

        compositeDisposable.add(routerViewModel.liveRoom.liveShowVM.observableOfSellProductCountChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter?.updateSoldCountChange(it)
            })
        compositeDisposable.add(routerViewModel.liveRoom.liveShowVM.observableOfSellProductInventoryChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter?.updateSoldInventoryChange(it)
            })

        compositeDisposable.add(routerViewModel.liveRoom.liveShowVM.observableOfFlashSaleCountChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter?.updateFlashSaleCountChange(it)
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.unregisterAdapterDataObserver(moveAdapterObserver)
    }

    /**
     * An empty list shows the empty icon and text, and the list is passed to the adapter either
     * way.
     */
    private fun updateSortResult(list: List<LPLiveProductModel>) {
        binding?.apply {
            if (list.isEmpty()) {
                ivSortEmptyIcon.visibility = View.VISIBLE
                tvSortEmptyDesc.visibility = View.VISIBLE
            } else {
                ivSortEmptyIcon.visibility = View.GONE
                tvSortEmptyDesc.visibility = View.GONE
            }
            adapter?.setData(list)
        }
    }

    inner class MoveCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Drags are vertical only, and the swipe flag of 0 means no swipe is ever started.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Returning true for each step tells ItemTouchHelper the move took place, so the drag
            // continues from the new position.
            adapter?.itemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // 侧滑是用不着
        }
    }

    inner class MoveAdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            // A move to the same position changes no first or last row, so there is nothing to
            // restyle.
            if (fromPosition == toPosition) return
            binding?.apply {
                // Rows that are not laid out give null and are skipped here.
                val fromViewHolder: ProductAdapter.ViewHolder? = recyclerSortResult.findViewHolderForAdapterPosition(fromPosition) as? ProductAdapter.ViewHolder
                val toViewHolder: ProductAdapter.ViewHolder? = recyclerSortResult.findViewHolderForAdapterPosition(toPosition) as? ProductAdapter.ViewHolder
                adapter?.let {
                    // maxPosition is itemCount minus 1. With 5 items it is 4: position 0 disables
                    // top, position 4 disables down, and positions 1 to 3 enable both.
                    fromViewHolder?.let { vh -> updateVHEnableStatus(vh, fromPosition, it.itemCount - 1) }
                    toViewHolder?.let { vh -> updateVHEnableStatus(vh, toPosition, it.itemCount - 1) }
                }
            }
        }

        /**
         * 根据position更新item-viewHolder相关底部按钮的状态：
         * 第一项:
         *      tvChangeShelfStateOrTop -> enable = false, color = base_assistant_text_color
         *      tvDetailOrDown -> enable = true, color = base_white
         * 最后一项:
         *      tvChangeShelfStateOrTop -> enable = true, color = base_white
         *      tvDetailOrDown -> enable = false, color = base_assistant_text_color
         * 其他:
         *      tvChangeShelfStateOrTop -> enable = true, color = base_white
         *      tvDetailOrDown -> enable = true, color = base_white
         */
        private fun updateVHEnableStatus(viewHolder: ProductAdapter.ViewHolder, position: Int, maxPosition: Int) {
            // Position 0 is matched before maxPosition, so with a single item, where both are 0,
            // top is disabled and down stays enabled.
            when (position) {
                0 -> {
                    viewHolder.tvChangeShelfStateOrTop.isEnabled = false
                    viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(contextReference, R.color.base_assistant_text_color))
                    viewHolder.tvDetailOrDown.isEnabled = true
                    viewHolder.tvDetailOrDown.setTextColor(ContextCompat.getColor(contextReference, R.color.base_white))
                }
                maxPosition -> {
                    viewHolder.tvChangeShelfStateOrTop.isEnabled = true
                    viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(contextReference, R.color.base_white))
                    viewHolder.tvDetailOrDown.isEnabled = false
                    viewHolder.tvDetailOrDown.setTextColor(ContextCompat.getColor(contextReference, R.color.base_assistant_text_color))
                }
                else -> {
                    viewHolder.tvChangeShelfStateOrTop.isEnabled = true
                    viewHolder.tvChangeShelfStateOrTop.setTextColor(ContextCompat.getColor(contextReference, R.color.base_white))
                    viewHolder.tvDetailOrDown.isEnabled = true
                    viewHolder.tvDetailOrDown.setTextColor(ContextCompat.getColor(contextReference, R.color.base_white))
                }
            }
        }
    }

}
