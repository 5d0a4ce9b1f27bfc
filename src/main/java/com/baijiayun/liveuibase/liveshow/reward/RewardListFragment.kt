/*
 * Shows the viewer's watch-reward list as a bottom dialog. onViewCreated sets up the RecyclerView
 * and buttons, then subscribes to the reward-list observable on the activity-scoped
 * RouterViewModel. Each emission is handed to the adapter on the main thread. onDestroyView
 * disposes that subscription, and the back button opens RewardTaskListFragment before this dialog
 * dismisses itself.
 */
package com.baijiayun.liveuibase.liveshow.reward

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.base.BaseDialogFragment2
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentRewardListBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.livebase.base.BaseViewModelFactory
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class RewardListFragment : BaseDialogFragment2<BjyBaseFragmentRewardListBinding>() {

    companion object {
        fun newInstance() = RewardListFragment().apply {
            arguments = Bundle()
        }
    }

    private val rewardAdapter by lazy { RewardAdapter() }

    // Shared with the hosting activity
    private val routerViewModel by lazy {
        // The !! throws if the fragment is detached when this is first read, which happens in
        // fetchMyCouponList.
        ViewModelProvider(activity!!, BaseViewModelFactory {
            RouterViewModel()
        })[RouterViewModel::class.java]
    }

    /**
     * Kept so onDestroyView can dispose it; it is replaced each time the view is created.
     */
    private var disposableOfMyList: Disposable? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BjyBaseFragmentRewardListBinding {
        return BjyBaseFragmentRewardListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutWrapManager(context)
        binding.recyclerView.adapter = rewardAdapter

        binding.backIv.setOnClickListener {
            activity?.let {
                val rewardTaskListFragment = RewardTaskListFragment.newInstance()
                // The task list is shown before this dialog is dismissed, so the user goes back to
                // it.
                rewardTaskListFragment.show(it.supportFragmentManager, "RewardTaskListFragment")
            }
            dismissAllowingStateLoss()
        }

        binding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        fetchMyCouponList()
    }

    private fun fetchMyCouponList() {
        disposableOfMyList = routerViewModel
            .liveRoom
            .liveShowVM
            .observableOfMyWatchRewardList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // observeOn moves delivery to the main thread, so the adapter can be updated here.
                rewardAdapter.setDatas(it)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops emissions from reaching an adapter whose view is gone; the next onViewCreated
        // subscribes again.
        RxUtils.dispose(disposableOfMyList)
    }

    // Bottom sheet style window, 70% of the screen height
    override fun generateWindowParams(): WindowManager.LayoutParams? {
        // Returns null if the dialog or its window does not exist yet.
        val params = dialog?.window?.attributes ?: return null
        params.windowAnimations = R.style.BJYBaseSendMsgDialogAnim
        params.dimAmount = 0.3f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // For example, a 2000 px screen gives a height of 1400 px.
        params.height =
            (DisplayUtils.getScreenHeightPixels(binding.root.context) * 0.7f).toInt()
        params.gravity = Gravity.BOTTOM
        return params
    }
}
