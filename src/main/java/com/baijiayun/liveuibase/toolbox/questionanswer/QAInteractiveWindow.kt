/*
 * Feeds the question list into two tab pages. setViewMode chooses the room and subscribes to its
 * question stream; every emission of the full list goes, on the main thread, to both pages, and
 * each one filters it, rebinds its adapter and decides between scrolling down and showing the
 * new-questions reminder. No questions appear until setViewMode finds a room. The binding comes
 * from onCreateView, so init can use it, and the pages are created in init before the pager
 * adapter that reads them.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPQuestionModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.databinding.FragmentQaDetailBinding
import com.baijiayun.liveuibase.databinding.FragmentQaInteractiveBinding
import com.baijiayun.liveuibase.databinding.ItemPadQaBinding
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Q&A panel: the room's questions on two tabs (all the user may see, and the user's own), each
 * with the teachers' replies; the send button opens [QuestionSendFragment] on [fragmentManager], and
 * exit asks the host to close the panel. [adminMode] is for teachers and assistants, who do not ask
 * and get no send button. The activity is the host's; this window needs nothing more of it than the
 * context already gives.
 */
class QAInteractiveWindow(
    context: Context,
    private val fragmentManager: FragmentManager,
    @Suppress("UNUSED_PARAMETER") activity: AppCompatActivity,
    private val adminMode: Boolean
) : BaseWindow(context) {

    // Set in onCreateView, which BaseWindow's constructor calls before this class's initializers.
    private lateinit var binding: FragmentQaInteractiveBinding
    /**
     * Assigned in init; the order of the two pages is the order of the tabs.
     */
    private val pages: List<Page>
    /**
     * One dialog instance is reused; the isAdded check keeps a second tap from showing it twice.
     */
    private val sendFragment = QuestionSendFragment()
    private var routerViewModel: RouterViewModel? = null
    /**
     * 24-hour clock: 14:05 is shown as "14:05" whatever the locale's usual style.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The model's room is used only once it reports being initialized; otherwise the host's room
     * is used, and the result can still be null.
     */
    private val room: LiveRoom?
        get() = routerViewModel?.takeIf { it.isLiveRoomInitialized }?.liveRoom ?: routerListener.liveRoom

    override fun onCreateView(context: Context): View {
        binding = FragmentQaInteractiveBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    init {
        val inflater = LayoutInflater.from(view.context)
        pages = listOf(
            Page(inflater, getString(R.string.bjy_base_qa_all)) { true },
            Page(inflater, getString(R.string.base_my)) { isMine(it) })
        binding.qaViewpager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // Each page's root view is its own key, so instantiateItem returns the view it adds
            // and destroyItem removes that same view.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun getPageTitle(position: Int) = pages[position].title
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position].binding.root.also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        // Tab titles come from getPageTitle, that is, each page's title.
        binding.qaTablayout.setupWithViewPager(binding.qaViewpager)
        binding.sendQaBtn.visibility = if (adminMode) View.GONE else View.VISIBLE
        binding.sendQaBtn.setOnClickListener {
            if (!sendFragment.isAdded) sendFragment.show(fragmentManager, QuestionSendFragment.TAG)
        }
        binding.qaExitTv.setOnClickListener { routerListener.onDismissQAInteractive() }
    }

    /**
     * Lists the questions of the room of [routerViewModel] (of the host when the model has no room yet).
     */
    fun setViewMode(routerViewModel: RouterViewModel?) {
        this.routerViewModel = routerViewModel
        unSubscribe()
        // Without a room nothing is subscribed and the pages keep what they last showed.
        val room = room ?: return
        compositeDisposable.add(room.questionVM.observableOfQuestions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> pages.forEach { it.show(list) } })
    }

    /**
     * Compares the sender's user id with the current user's; with no room the right side is null.
     */
    private fun isMine(question: LPQuestionModel) = question.from.userId == room?.currentUser?.userId

    /** One tab: the questions [filter] keeps, an empty state, and a reminder when new ones arrive below the fold. */
    private inner class Page(inflater: LayoutInflater, val title: String, private val filter: (LPQuestionModel) -> Boolean) {
        val binding = FragmentQaDetailBinding.inflate(inflater)
        private val adapter = QuestionAdapter()

        init {
            binding.qaRecyclerview.layoutManager = LinearLayoutManager(inflater.context)
            binding.qaRecyclerview.adapter = adapter
            binding.refreshLayout.setOnRefreshListener {
                // The spinner stops at once; the fresh list, if any, arrives later through the
                // subscription.
                room?.questionVM?.requestQuestions()
                binding.refreshLayout.isRefreshing = false
            }
            binding.qaNewReminderContainer.setOnClickListener { scrollToEnd() }
            binding.qaRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Reaching the bottom counts as having seen the new questions, so the reminder
                    // is hidden.
                    if (!recyclerView.canScrollVertically(1)) binding.qaNewReminderContainer.visibility = View.GONE
                }
            })
        }

        fun show(all: List<LPQuestionModel>) {
            val list = all.filter(filter)
            // Only the counts are compared: 3 shown and 5 arriving means more, while an equal
            // count with changed content scrolls nothing and shows no reminder.
            val more = list.size > adapter.items.size
            // Read before the new items are set, so it reflects where the user was reading.
            val atEnd = !binding.qaRecyclerview.canScrollVertically(1)
            adapter.items = list
            adapter.notifyDataSetChanged()
            binding.qaEmptyContainer.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            if (more) {
                // A reader already at the bottom follows the new questions; one scrolled up stays
                // put and gets the reminder.
                if (atEnd) scrollToEnd() else binding.qaNewReminderContainer.visibility = View.VISIBLE
            }
        }

        private fun scrollToEnd() {
            binding.qaRecyclerview.scrollToPosition(adapter.itemCount - 1)
            binding.qaNewReminderContainer.visibility = View.GONE
        }
    }

    private inner class QuestionAdapter : RecyclerView.Adapter<QuestionHolder>() {
        var items: List<LPQuestionModel> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            QuestionHolder(ItemPadQaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
            val question = items[position]
            val item = holder.binding
            val context = item.root.context
            item.qaAskFromName.text = question.from.name
            item.qaAskFromMe.visibility = if (isMine(question)) View.VISIBLE else View.GONE
            // The time is taken as milliseconds since the epoch.
            item.qaAskTime.text = timeFormat.format(Date(question.time))
            item.qaAskPublished.visibility = if (question.published) View.VISIBLE else View.GONE
            // Holders are reused, so the old question and reply views must go before new ones are
            // added.
            item.qaContentContainer.removeAllViews()
            item.qaContentContainer.addView(TextView(context).apply { text = question.content })
            // Each reply gets its own line under the question, in list order.
            question.replies.forEach { reply ->
                item.qaContentContainer.addView(TextView(context).apply {
                    text = context.getString(R.string.bjy_base_qa_reply, reply.from.name, reply.content)
                })
            }
        }
    }

    private class QuestionHolder(val binding: ItemPadQaBinding) : RecyclerView.ViewHolder(binding.root)
}
