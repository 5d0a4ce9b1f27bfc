/*
 * Bottom dialog that lists room users so one can be picked for an at-mention. On view creation it
 * gives the ChatUsersPresenter the activity's router, loads the first page, subscribes, and binds
 * an adapter that reads its rows from the presenter. Picking a row writes that user to the
 * router's chooseAtUser value and closes the dialog. Scrolling near the end requests more pages,
 * and the search box's search action asks the presenter to filter by name. setWindowParams reads
 * isLiveEE back through presenter.router to choose the dialog height.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.bjyutils.widgets.SimpleTextWatcher
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.chat.privatechat.ChatUserAdapter
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersContract
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersPresenter
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentChooseAtuserBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager

class ChooseAtUserDialog : BaseDialogFragment(), ChatUsersContract.View {
    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_choose_atuser
    }

    /**
     * Binds lazily to contentView, so this is only usable after the base class has inflated the
     * layout from getLayoutId.
     */
    private val binding by lazy {
        BjyBaseFragmentChooseAtuserBinding.bind(contentView)
    }
    private val presenter by lazy {
        ChatUsersPresenter(this, true)
    }
    private val adapter by lazy {
        ChatUserAdapter(context, presenter)
    }

    override fun init(savedInstanceState: Bundle?, argument: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog must be hosted by a LiveRoomBaseActivity; a null activity or any other host
        // throws here.
        val activity = (activity as LiveRoomBaseActivity?)!!
        val router = activity.getRouterListener()
        // Only LiveEE mode shows the dialog's own title row with a close button.
        if (router.isLiveEE) {
            binding.titleContainer.visibility = View.VISIBLE
            binding.dialogTitleTv.setText(R.string.bjy_base_choose_you_want_at)
            binding.dialogCloseContainer.setOnClickListener { dismissAllowingStateLoss() }
        }
        hideTitleBar()
        // setWindowParams reads the router back through presenter.router.
        presenter.router = router
        presenter.loadMore()
        setPresenter(presenter)
        presenter.subscribe()
        // Each picked user is published on router.chooseAtUser, and the dialog then closes.
        adapter.setItemClickListener { _, user, _ ->
            router.chooseAtUser.value = user
            dismissAllowingStateLoss()
        }
        binding.recyclerView.layoutManager = LinearLayoutWrapManager(activity)
        binding.recyclerView.adapter = adapter
        // Paging check on every scroll state change: a page is loaded when none is loading and the
        // last visible row is within visibleThreshold of the end. For example, with 20 items, last
        // position 15 gives 20 <= 20 and loads, while position 14 does not.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                totalItemCount = lm.itemCount
                lastVisibleItem = lm.findLastVisibleItemPosition()
                if (!presenter.isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    presenter.loadMore()
                }
            }
        })

        binding.userSearchContainer.background = DrawableBuilder()
            .solidColor(ContextCompat.getColor(view.context, R.color.base_main_color_layer_10))
            .cornerRadius(view.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .build()
        //close
        binding.closeIv.setOnClickListener {
            // Clearing the text only triggers the text watcher, which hides this icon; it does not
            // rerun the search.
            binding.userSearchEt.setText("")
        }
        //search
        binding.userSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search runs only on the keyboard's search action, not per keystroke, and the
                // keyboard is then hidden.
                presenter.searchByName(binding.userSearchEt.text.toString())
                val activity = getActivity()!!
                val manager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                if (manager.isActive) {
                    manager.hideSoftInputFromWindow(binding.userSearchEt.windowToken, 0)
                }
            }
            // Returning false leaves the default editor action handling in place.
            return@setOnEditorActionListener false
        }
        binding.userSearchEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the box holds text.
                binding.closeIv.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Number of rows from the end at which the next page is requested.
     */
    private val visibleThreshold = 5
    /**
     * Written by the scroll listener before each paging check.
     */
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        if (presenter.router.isLiveEE) {
            // LiveEE: screen height minus the main video height, so with bottom gravity the top
            // strip of that height stays uncovered.
            windowParams.height = DisplayUtils.getScreenHeightPixels(context!!) -
                    context!!.resources.getDimensionPixelSize(R.dimen.bjy_base_ee_main_video_height)
        } else {
            // Other modes use a fixed 228 dp.
            windowParams.height = 228.getDp()
        }
        // -1 is MATCH_PARENT, so the dialog spans the full width.
        windowParams.width = -1
        windowParams.gravity = Gravity.BOTTOM
        windowParams.windowAnimations = R.style.BJYBaseSendMsgDialogAnim
    }

    override fun showPrivateChatLabel(chatName: String?) {
    }

    override fun setPresenter(presenter: ChatUsersContract.Presenter?) {
        super.setBasePresenter(presenter)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyDataChanged() {
        // Redraws the whole list each time the presenter reports a data change.
        adapter.notifyDataSetChanged()
    }

    override fun privateChatUserChanged(isEmpty: Boolean) {

    }

}
