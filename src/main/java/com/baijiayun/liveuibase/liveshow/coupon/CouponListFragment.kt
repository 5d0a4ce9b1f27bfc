/*
 * Shows a bottom dialog with two coupon tabs, coupons waiting to be claimed and the user's own
 * coupons, and both tabs share one CouponAdapter. Data comes from liveShowVM on the
 * activity-scoped RouterViewModel. Coupon-change events set showIds and rebuild waitList,
 * list-update events refetch couponAll, and fetchData reloads both lists. index records the
 * visible tab (0 waiting, 1 own) and decides which refreshed list reaches the adapter. A
 * successful claim reloads both lists, while using a coupon dismisses the dialog and posts the
 * result to action2ProductList.
 */
package com.baijiayun.liveuibase.liveshow.coupon

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.bjyutils.log.LPLogger
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.bjyutils.toast.ToastCompat
import com.baijiayun.livebase.base.BaseDialogFragment2
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.livecore.models.LPCouponInfoModel
import com.baijiayun.livecore.utils.LPJsonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentCouponListBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CouponListFragment : BaseDialogFragment2<BjyBaseFragmentCouponListBinding>() {

    companion object {
        const val INDEX = "index"

        /**
         * The index picks the opening tab: 0 (the default) opens the waiting tab, and any other
         * value opens the own-coupons tab.
         */
        fun newInstance(index: Int = 0) =
            CouponListFragment().apply {
                arguments = Bundle().apply {
                    putInt(INDEX, index)
                }
            }
    }

    private val couponAdapter by lazy { CouponAdapter() }
    /**
     * Scoped to the activity, so this fragment shares the RouterViewModel instance with other
     * fragments of that activity; activity!! throws if read while detached.
     */
    internal val routerViewModel by lazy {
        ViewModelProvider(activity!!, BaseViewModelFactory { RouterViewModel() }).get(RouterViewModel::class.java)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): BjyBaseFragmentCouponListBinding {
        return BjyBaseFragmentCouponListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to the waiting tab.
        index = arguments?.getInt(INDEX) ?: 0
        binding.run {
            recyclerView.layoutManager = LinearLayoutWrapManager(context)
            recyclerView.adapter = couponAdapter
            if (index == 0) {
                hasGainedTv.isSelected = false
                waitGainTv.isSelected = true
                couponAdapter.setWaitGainCoupon(true)
            } else {
                waitGainTv.isSelected = false
                hasGainedTv.isSelected = true
                couponAdapter.setWaitGainCoupon(false)
            }
            // A tab click shows the cached list at once and updates index, so later asynchronous
            // refreshes only repaint the tab that is visible.
            binding.waitGainTv.setOnClickListener {
                hasGainedTv.isSelected = false
                waitGainTv.isSelected = true
                couponAdapter.setWaitGainCoupon(true)
                couponAdapter.setDatas(waitList)
                index = 0
            }
            hasGainedTv.setOnClickListener {
                waitGainTv.isSelected = false
                hasGainedTv.isSelected = true
                couponAdapter.setWaitGainCoupon(false)
                couponAdapter.setDatas(myList)
                index = 1
            }
            binding.closeIv.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // The event's showIds are stored for fetchCouponAll, and waitList keeps only couponAll
        // entries whose batch number appears in them. For example, showIds [A, C] against batches
        // A, B, C gives A, C.
        disposables.add(routerViewModel.liveRoom.liveShowVM.observableOfCouponChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                waitList.clear()
                showIds = it.showIds
                for (couponInfoModel in routerViewModel.liveRoom.liveShowVM.couponAll) {
                    if (it.showIds.contains(couponInfoModel.couponBatchNo)) {
                        waitList.add(couponInfoModel)
                    }
                }
                if (index == 0) {
                    couponAdapter.setDatas(waitList)
                }
            })

        // A list-update event refetches couponAll, which is then filtered by the last stored
        // showIds.
        disposables.add(routerViewModel.liveRoom.liveShowVM.observableOfCouponListUpdate
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fetchCouponAll()
            })

        // Seeds myList from what liveShowVM already holds, copying useState and isExpired onto
        // each couponInfo because the adapter receives only couponInfo models.
        for (couponModel in routerViewModel.liveRoom.liveShowVM.myCouponList) {
            couponModel.couponInfo.useState = couponModel.useState
            couponModel.couponInfo.isExpired = couponModel.isExpired
            myList.add(couponModel.couponInfo)
        }
        // An expired coupon ranks as 2, and any other coupon ranks by its useState. Ranks 1, 2
        // (expired) and 0 sort to 0, 1, 2, and sortWith keeps equal ranks in their current order.
        myList.sortWith { c1: LPCouponInfoModel, c2: LPCouponInfoModel ->
            var a = if (c1.isExpired) 2 else c1.useState
            var b = if (c2.isExpired) 2 else c2.useState
            a.compareTo(b)
        }

        couponAdapter.setOnItemClickListener(object : CouponAdapter.OnItemClickListener {
            override fun gainCoupon(couponInfoModel: LPCouponInfoModel) {
                // Only the latest claim subscription is kept for disposal. When hasPrize is 1,
                // both lists reload so the claimed coupon moves to the own tab.
                disposableOfGainCoupon = routerViewModel.liveRoom.liveShowVM.gainCoupon(couponInfoModel.couponBatchNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        LPLogger.d("coupon", LPJsonUtils.toString(it))
                        if (it.hasPrize == 1) {
                            ToastCompat.showToast(context, "领取成功", Toast.LENGTH_SHORT)
                            fetchData()
                        } else {
                            // Error types 6 and 7 each have their own message, and any other value
                            // gets the generic failure message.
                            when (it.errorType) {
                                6 -> {
                                    ToastCompat.showToast(context, "请勿重复领取", Toast.LENGTH_SHORT)
                                }
                                7 -> {
                                    ToastCompat.showToast(context, "领取上限", Toast.LENGTH_SHORT)
                                }
                                else -> {
                                    ToastCompat.showToast(context, "领取失败", Toast.LENGTH_SHORT)
                                }
                            }
                        }
                    }
            }

            override fun useCoupon(couponInfoModel: LPCouponInfoModel) {
                routerViewModel.liveRoom.liveShowVM.getObservableOfUseCoupon(couponInfoModel.couponBatchNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@CouponListFragment, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        dismissAllowingStateLoss()
                        // The result is handed to whichever observer watches action2ProductList
                        // once the dialog closes.
                        routerViewModel.action2ProductList.value = it
                    }
            }
        })
        // Loads both lists right away instead of waiting for a push event.
        fetchData()
    }

    /**
     * The composite holds the two long-lived event streams, and each single field holds the most
     * recent request of its kind, so onDestroyView can dispose all of them.
     */
    private val disposables = CompositeDisposable()
    private var disposableOfGainCoupon: Disposable? = null
    private var disposableOfCouponAll: Disposable? = null
    private var disposableOfCouponMyList: Disposable? = null
    /**
     * This stays null until the first coupon-change event, and until then fetchCouponAll leaves
     * waitList empty.
     */
    private var showIds: Array<String>? = null

    private val waitList = arrayListOf<LPCouponInfoModel>()
    private val myList = arrayListOf<LPCouponInfoModel>()

    /**
     * 0 means the waiting tab is shown and 1 means the own tab; each subscriber checks it before
     * calling setDatas.
     */
    private var index = 0

    internal fun fetchData() {
        fetchCouponAll()
        fetchMyCouponList()
    }

    /**
     * Rebuilds waitList from liveShowVM.couponAll rather than from the emitted value, so it
     * depends on the view model having updated that list first.
     */
    private fun fetchCouponAll() {
        disposableOfCouponAll = routerViewModel.liveRoom.liveShowVM.observableOfCouponAll
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                waitList.clear()
                for (couponInfoModel in routerViewModel.liveRoom.liveShowVM.couponAll) {
                    // Comparing with true makes a null showIds exclude every coupon.
                    if (showIds?.contains(couponInfoModel.couponBatchNo) == true) {
                        waitList.add(couponInfoModel)
                    }
                }
                if (index == 0) {
                    couponAdapter.setDatas(waitList)
                }
            }
    }

    private fun fetchMyCouponList() {
        disposableOfCouponMyList = routerViewModel.liveRoom.liveShowVM.observableOfMyCouponList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Clearing first keeps repeated fetches from duplicating entries.
                myList.clear()
                for (couponModel in routerViewModel.liveRoom.liveShowVM.myCouponList) {
                    couponModel.couponInfo.useState = couponModel.useState
                    couponModel.couponInfo.isExpired = couponModel.isExpired
                    myList.add(couponModel.couponInfo)
                }
                myList.sortWith { c1: LPCouponInfoModel, c2: LPCouponInfoModel ->
                    var a = if (c1.isExpired) 2 else c1.useState
                    var b = if (c2.isExpired) 2 else c2.useState
                    a.compareTo(b)
                }
                // A hidden own tab is not repainted here; its tab click pushes myList later.
                if (index == 1) {
                    couponAdapter.setDatas(myList)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All four subscription holders are disposed with the view, so no callback touches the
        // binding after it is gone.
        RxUtils.dispose(disposables)
        RxUtils.dispose(disposableOfCouponAll)
        RxUtils.dispose(disposableOfCouponMyList)
        RxUtils.dispose(disposableOfGainCoupon)
    }

    override fun generateWindowParams(): WindowManager.LayoutParams? {
        // This returns null until the dialog window exists. The sheet spans the full width at 70%
        // of the screen height, for example 1400 px on a 2000 px screen, and sits at the bottom
        // with a 0.3 dim.
        return dialog?.window?.attributes?.apply {
            windowAnimations = R.style.BJYBaseSendMsgDialogAnim
            dimAmount = 0.3F
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = (DisplayUtils.getScreenHeightPixels(binding.root.context) * 0.7F).toInt()
            gravity = Gravity.BOTTOM
        }
    }
}
