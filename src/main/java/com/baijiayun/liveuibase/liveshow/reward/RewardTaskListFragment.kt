/*
 * Shows a bottom-anchored dialog listing watch-reward tasks from the activity-scoped
 * RouterViewModel's live room. The task list observable feeds rewardModelList, which is sorted and
 * handed to RewardTaskAdapter. A one-minute timer also edits that same list in place. The timer
 * runs only while the class is started, and a non-null showRewardDialog value re-fetches the list
 * and restarts it. Both subscriptions observe on the main thread, so list edits never overlap, and
 * both are disposed in onDestroyView.
 */
package com.baijiayun.liveuibase.liveshow.reward

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.base.BaseDialogFragment2
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.livecore.models.roomresponse.LPWatchRewardModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentRewardTaskListBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RewardTaskListFragment
    : BaseDialogFragment2<BjyBaseFragmentRewardTaskListBinding>() {

    companion object {
        fun newInstance(): RewardTaskListFragment {
            val args = Bundle()
            val fragment = RewardTaskListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BjyBaseFragmentRewardTaskListBinding {
        return BjyBaseFragmentRewardTaskListBinding.inflate(inflater, container, false)
    }

    private val rewardAdapter:RewardTaskAdapter by lazy { RewardTaskAdapter() }

    // Scoped to the activity, so this fragment shares one RouterViewModel with the activity's
    // other fragments; activity!! throws if the fragment is not attached when this is first read.
    private val routerViewModel by lazy {
        ViewModelProvider(activity!!, BaseViewModelFactory { RouterViewModel() })
            .get(RouterViewModel::class.java)
    }

    private var disposableOfList: Disposable? = null
    private var disposableOfTimer: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gradient spans exactly the measured text width, so the colours run from the first to
        // the last glyph; CLAMP keeps the end colour past that width.
        binding.titleDescTv.paint.shader = LinearGradient(0f, 0f, binding.titleDescTv.paint.measureText(binding.titleDescTv.text.toString()), 0f,
            Color.parseColor("#E6FFDA2D"),
            Color.parseColor("#FFFF4300"), Shader.TileMode.CLAMP
        )
        binding.titleDescTv.setOnClickListener {
            val rewardListFragment = RewardListFragment.newInstance()
            // Opens the full reward list before dismissing this dialog; dismissAllowingStateLoss
            // avoids an exception if the activity state is already saved.
            rewardListFragment.show(activity!!.supportFragmentManager, rewardListFragment.tag)
            dismissAllowingStateLoss()
        }
        binding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.recyclerView.layoutManager = LinearLayoutWrapManager(context)
        binding.recyclerView.adapter = rewardAdapter
        fetchRewardTaskList()
        // Observed with the fragment itself as lifecycle owner, unlike showRewardDialog below,
        // which uses the view lifecycle.
        routerViewModel.isClassStarted().observe(this) {
            if (it) {
                startTimer()
            } else {
                RxUtils.dispose(disposableOfTimer)
            }
        }
        rewardAdapter.setOnItemClickListener(object : RewardTaskAdapter.OnItemClickListener {
            override fun onItemClick(rewardTaskModel: LPWatchRewardModel) {
            }
        })
        // Any non-null value re-subscribes to the task list and restarts the timer.
        routerViewModel.showRewardDialog.observe(viewLifecycleOwner, Observer {
            if (it != null){
                fetchRewardTaskList()
                startTimer()
            }
        })
    }

    private val rewardModelList = arrayListOf<LPWatchRewardModel>()

    // Set in onResume and cleared in onPause, so minutes that tick while the dialog is paused add
    // no watch time.
    private var isActive = true

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    private fun startTimer(){
        // Disposes any running interval first, so calls from both observers still leave exactly
        // one timer and never double-count a minute.
        RxUtils.dispose(disposableOfTimer)
        // The first tick arrives one minute after subscribing, not immediately.
        val interval = Observable.interval(1, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
        // Every minute, add 60 seconds of watch time to unfinished tasks while the class is running
        disposableOfTimer = interval.subscribe {
            if (isActive && routerViewModel.liveRoom.isClassStarted){
                rewardModelList.forEach {
                    if (!it.isCompleted) {
                        it.useViewDuration += 60
                    }
                }
                // Same ordering as in fetchRewardTaskList: unfinished tasks come before completed
                // ones, and ties sort by viewDuration ascending.
                rewardModelList.sortWith { m1, m2 ->
                    when {
                        (!m1.isCompleted) && m2.isCompleted -> {
                            -1
                        }
                        m1.isCompleted && !m2.isCompleted -> {
                            1
                        }
                        else -> {
                            // For example, two unfinished tasks with viewDuration 600 and 300
                            // compare as 300 first, while an unfinished task always precedes a
                            // completed one.
                            m1.viewDuration.compareTo(m2.viewDuration)
                        }
                    }
                }
                rewardAdapter.setDatas(rewardModelList)
            }
        }
    }

    private fun fetchRewardTaskList() {
        val observable =
            routerViewModel.liveRoom.liveShowVM
                .observableOfWatchRewardTaskList
                .observeOn(AndroidSchedulers.mainThread())
        // Drops the previous subscription so repeated fetches do not stack listeners that each
        // rewrite the list.
        RxUtils.dispose(disposableOfList)
        disposableOfList = observable.subscribe { list ->
            rewardModelList.clear()
            rewardModelList.addAll(list)
            rewardModelList.sortWith { m1, m2 ->
                when {
                    (!m1.isCompleted) && m2.isCompleted -> {
                        -1
                    }
                    m1.isCompleted && !m2.isCompleted -> {
                        1
                    }
                    else -> {
                        m1.viewDuration.compareTo(m2.viewDuration)
                    }
                }
            }
            // The adapter receives the same list instance that the timer later mutates.
            rewardAdapter.setDatas(rewardModelList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxUtils.dispose(disposableOfList)
        RxUtils.dispose(disposableOfTimer)
    }

    override fun generateWindowParams(): WindowManager.LayoutParams? {
        // Returns null when the dialog or its window does not exist yet.
        val window = dialog?.window ?: return null
        val params = window.attributes ?: return null
        params.windowAnimations = R.style.BJYBaseSendMsgDialogAnim
        params.dimAmount = 0.3f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog takes 70% of the screen height; for example, a 2000 px screen gives 1400 px.
        params.height = (DisplayUtils.getScreenHeightPixels(binding.root.context) * 0.7f).toInt()
        params.gravity = Gravity.BOTTOM
        return params
    }

}
