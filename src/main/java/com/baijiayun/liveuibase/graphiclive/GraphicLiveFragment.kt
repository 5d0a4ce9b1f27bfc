/*
 * Shows a room's graphic live feed of text-and-image posts, either as one row per post or as a
 * three-column grid of all their images, ordered by createTime newest-first or oldest-first. Data
 * from requestData and from the new-post and delete-post streams lands in lpDataModel, then goes
 * through updateDataModel to updateReverseOrderView or updateOrderView. Those sort it and either
 * refresh the current adapter or build a new one through updateLinearGraphicView or
 * updateGridImageView. The flags isReverseOrder and isLinear pick the sort direction and layout,
 * and the two header buttons flip them. Paging counts downward: the first request passes page 0,
 * and each load-more asks for the page below the last one returned, stopping at page 1.
 */
package com.baijiayun.liveuibase.graphiclive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.glide.request.target.SimpleTarget
import com.baijiayun.glide.request.transition.Transition
import com.baijiayun.livebase.widgets.dialog.preview.PictureWatcherFragment
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentGraphicLiveBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemGridGraphicContentBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemLinearGraphicContentBinding
import com.google.android.flexbox.FlexboxLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Locale

class GraphicLiveFragment : BasePadFragment() {
    var binding: BjyBaseFragmentGraphicLiveBinding? = null
    private var disposeOfRequestContentList: Disposable? = null
    /**
     * True means newest first (descending createTime); reset to true in onDestroyView.
     */
    private var isReverseOrder = true
    /**
     * True shows one row per post with GraphicLiveLinearAdapter, false the three-column image
     * grid; reset to true in onDestroyView.
     */
    private var isLinear = true
    private var maxPage = 0
    /**
     * Holds every fetched page merged together plus pushed posts. It is not cleared in
     * onDestroyView, so a recreated view starts from this cached list.
     */
    private var lpDataModel: LPGraphicLiveDataModel? = null
    /**
     * Used to parse createTime for every sort, so each createTime must match this pattern or parse
     * throws a ParseException inside the sort.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Starts as the bundled default avatar and is replaced by the host avatar bitmap once Glide
     * delivers it.
     */
    lateinit var defaultDrawable: Drawable

    /**
     * The three subscriptions made in observeActions, all disposed in onDestroyView.
     */
    var disposableOfConfigChange: Disposable? = null
    var disposableOfNewMessage: Disposable? = null
    var disposableOfDeleteMessage: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_graphic_live
    }

    override fun init(view: View) {
        binding = BjyBaseFragmentGraphicLiveBinding.bind(view)
        defaultDrawable =
                ContextCompat.getDrawable(
                    contextReference,
                    R.drawable.bjy_base_ic_live_default_avatar
                )!!
        // Started before the listeners are set; its callback arrives later and only re-renders if
        // lpDataModel already exists.
        updateAvatarDrawable()
        binding?.let {
            // Renders the direction opposite to the current flag, then flips the flag so it
            // matches what is shown.
            it.sequenceIv.setOnClickListener {
                if (isReverseOrder)
                    updateOrderView(lpDataModel?.list)
                else updateReverseOrderView(lpDataModel?.list)
                isReverseOrder = !isReverseOrder
            }
            it.placeIv.setOnClickListener {
                // Re-sorts with the current direction before switching layout, because the layout
                // builders take the list as given and do not sort it.
                val sortedList = if (isReverseOrder) {
                    lpDataModel?.list?.sortedByDescending {
                        simpleDateFormat.parse(it.createTime).time
                    }
                } else {
                    lpDataModel?.list?.sortedBy {
                        simpleDateFormat.parse(it.createTime).time
                    }
                }
                if (isLinear) updateGridImageView(sortedList) else updateLinearGraphicView(sortedList)
                isLinear = !isLinear
            }

            // Renders whatever lpDataModel already holds; on first creation that is null, so the
            // empty state is shown until requestData returns.
            if (isReverseOrder)
                updateReverseOrderView(lpDataModel?.list)
            else updateOrderView(lpDataModel?.list)

            //下一个视图布局渲染完毕后，请求获取数据
            it.graphicContentRecycler.post {
                requestData()
            }


            // Only pulling up to load older pages is used; pull-down refresh is off.
            it.smartRefreshLayout.setEnableRefresh(false)
            it.smartRefreshLayout.setOnLoadMoreListener { _ ->
                lpDataModel?.let { model ->
                    if (model.page == 1) {
                        showToastMessage("无法加载更多")
                        it.smartRefreshLayout.finishLoadMore(false)
                    } else {
                        requestData(model.page - 1)
                    }
                    // Disabled after each pull, including the page-1 case, so no second pull
                    // starts while a request runs. updateViewHasDataOrNot turns it back on after a
                    // non-empty render, and requestData's error path does so after a failed older
                    // page.
                    it.smartRefreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    /**
     * Single entry point for re-rendering after any data change; it keeps the current sort
     * direction and lets the order methods decide whether to reuse the adapter.
     */
    private fun updateDataModel(dataModel: LPGraphicLiveDataModel) {
        lpDataModel = dataModel
        if (isReverseOrder) updateReverseOrderView(lpDataModel?.list) else updateOrderView(lpDataModel?.list)
    }


    /**
     * Loads the host avatar as a bitmap into defaultDrawable, then refreshes the content so list
     * rows pick up the new avatar. Also called again on every config change.
     */
    private fun updateAvatarDrawable() {
        Glide
            .with(contextReference)
            .asBitmap()
            .load(routerViewModel.liveRoom.liveEEVM.graphicConfig.hostAvatarUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    defaultDrawable = BitmapDrawable(contextReference.resources, resource)
                    updateDataWhetherLoadSuccessful()
                }

                // Refreshes only when Glide passes no error drawable; otherwise nothing is
                // reloaded and the previous avatar stays.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (errorDrawable == null) {
                        updateDataWhetherLoadSuccessful()
                    }
                }

                fun updateDataWhetherLoadSuccessful() {
                    // Acts only when the config status is 1 and a model already exists: an empty
                    // list triggers a fresh first-page request, otherwise the existing list is
                    // re-rendered with the new avatar.
                    if (routerViewModel.liveRoom.liveEEVM.graphicConfig.status == 1) {
                        lpDataModel?.let {
                            if (it.list.isNullOrEmpty()) requestData() else updateDataModel(it)
                        }
                    }
                }
            })
    }

    /**
     * Page 0 fetches the first page and replaces the whole model; any other page is merged into
     * it. Disposing the previous request first means only the latest call's result is applied.
     */
    private fun requestData(page: Int = 0) {
        disposeOfRequestContentList?.dispose()
        disposeOfRequestContentList = routerViewModel.liveRoom.liveEEVM.requestGraphicLiveData(
            page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding?.smartRefreshLayout?.finishLoadMore(true)
                if (page == 0 /*第一页刷新*/) {
                    maxPage = it.page
                    updateDataModel(it)
                } else /*加载更多*/ {
                    // Merges only into an existing model, so an older page that arrives while
                    // lpDataModel is null is dropped. The model takes the returned page number, so
                    // the next pull asks for the page below it.
                    lpDataModel?.let { model ->
                        model.page = it.page
                        if (model.list == null) {
                            model.list = arrayListOf()
                        }
                        // New items are added at the end. updateDataModel sorts them into place.
                        model.list.addAll(it.list)
                        updateDataModel(model)
                    }
                }
            }, {
                it.printStackTrace()
                showToastMessage("加载失败")
                binding?.smartRefreshLayout?.finishLoadMore(false)
                // A failed first-page load leaves load more as it was; a failed older page turns
                // it back on so the user can pull again.
                if (page != 0) binding?.smartRefreshLayout?.setEnableLoadMore(true)
            })
    }


    /**
     * Renders newest first. It sets the order button to the reverse icon and label, then sorts by
     * descending createTime, so times 10:00, 12:00, 11:00 become 12:00, 11:00, 10:00. If the
     * RecyclerView already holds the adapter matching isLinear, only the data is swapped;
     * otherwise the layout is built from scratch.
     */
    private fun updateReverseOrderView(list: List<LPGraphicLiveContentModel>?) {
        binding?.let {
            it.sequenceIv.setImageDrawable(
                ContextCompat.getDrawable(
                    contextReference,
                    R.drawable.bjy_base_ic_reverse_order
                )
            )
            it.sequenceTv.text =
                getString(R.string.bjy_base_graphic_live_reverse_order)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                //空数据亦不会触发
                val sortedList: List<LPGraphicLiveContentModel>? =
                    list?.sortedByDescending { simpleDateFormat.parse(it.createTime).time }
                if (isLinear) {
                    // Any non-null adapter that is not the grid one is cast to the linear one,
                    // since these are the only two adapter types set here. The current nickname
                    // and avatar are passed too, so an avatar update reaches existing rows.
                    if (it.graphicContentRecycler.adapter != null && it.graphicContentRecycler.adapter !is GraphicLiveGridAdapter) {
                        val adapter =
                            it.graphicContentRecycler.adapter as GraphicLiveLinearAdapter
                        adapter.setContentModels(
                            sortedList!!,
                            routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname,
                            defaultDrawable
                        )
                    } else {
                        updateLinearGraphicView(sortedList)
                    }
                } else {
                    // The grid adapter receives only the flattened image URLs, in the same sorted
                    // order.
                    if (it.graphicContentRecycler.adapter != null
                        && it.graphicContentRecycler.adapter !is GraphicLiveLinearAdapter
                    ) {
                        val list = getImageUrls(sortedList!!)
                        val adapter =
                            it.graphicContentRecycler.adapter as GraphicLiveGridAdapter
                        adapter.setUrls(list)
                    } else {
                        updateGridImageView(sortedList)
                    }
                }
            }
        }
    }


    /**
     * Mirrors updateReverseOrderView but sorts by ascending createTime, so the oldest post comes
     * first; the adapter reuse rules are the same.
     */
    private fun updateOrderView(list: List<LPGraphicLiveContentModel>?) {
        binding?.let {
            it.sequenceIv.setImageDrawable(
                ContextCompat.getDrawable(
                    contextReference,
                    R.drawable.bjy_base_ic_order
                )
            )
            it.sequenceTv.text =
                getString(R.string.bjy_base_graphic_live_order)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                val sortedList: List<LPGraphicLiveContentModel>? =
                    list?.sortedBy { simpleDateFormat.parse(it.createTime).time }
                if (isLinear) {
                    if (it.graphicContentRecycler.adapter != null && it.graphicContentRecycler.adapter !is GraphicLiveGridAdapter) {
                        val adapter =
                            it.graphicContentRecycler.adapter as GraphicLiveLinearAdapter
                        adapter.setContentModels(
                            sortedList!!,
                            routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname,
                            defaultDrawable
                        )
                    } else {
                        updateLinearGraphicView(sortedList)
                    }
                } else {
                    if (it.graphicContentRecycler.adapter != null
                        && it.graphicContentRecycler.adapter !is GraphicLiveLinearAdapter
                    ) {
                        val list = getImageUrls(sortedList!!)
                        val adapter =
                            it.graphicContentRecycler.adapter as GraphicLiveGridAdapter
                        adapter.setUrls(list)
                    } else {
                        updateGridImageView(sortedList)
                    }

                }
            }
        }
    }


    /**
     * Sets the layout button to the linear icon and label. For a non-empty list it installs a new
     * GraphicLiveLinearAdapter with a vertical LinearLayoutManager; an empty host nickname falls
     * back to the default publisher string, as in setContentModels.
     */
    private fun updateLinearGraphicView(sortedList: List<LPGraphicLiveContentModel>?) {
        binding?.let {
            it.placeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    contextReference,
                    R.drawable.bjy_base_ic_linear_layout
                )
            )
            it.placeTv.text = getString(R.string.bjy_base_graphic_live_linear_layout)
            updateViewHasDataOrNot(
                sortedList.isNullOrEmpty(),
                funWhenNotEmpty = updateViewHasDataOrNot1@{
                    //空数据亦不会触发
                    it.graphicContentRecycler.adapter = GraphicLiveLinearAdapter(
                        contextReference,
                        if (TextUtils.isEmpty(routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname)) getString(
                            R.string.bjy_base_graphic_live_item_publisher
                        ) else routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname,
                        defaultDrawable,
                        sortedList!!
                    )
                    it.graphicContentRecycler.layoutManager = LinearLayoutManager(
                        contextReference
                    )
                })
        }
    }


    /**
     * Sets the layout button to the grid icon and label and builds a new three-column grid of
     * every image in the list. Text-only posts add no cells, so a list of only text posts shows an
     * empty grid rather than the empty-state views.
     */
    private fun updateGridImageView(sortedList: List<LPGraphicLiveContentModel>?) {
        binding?.let {
            it.placeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    contextReference,
                    R.drawable.bjy_base_ic_nine_grid
                )
            )
            it.placeTv.text = getString(R.string.bjy_base_graphic_live_grid_layout)
            updateViewHasDataOrNot(
                sortedList.isNullOrEmpty(),
                funWhenNotEmpty = updateViewHasDataOrNot1@{
                    //空数据亦不会触发
                    val list = getImageUrls(sortedList!!)
                    it.graphicContentRecycler.adapter =
                        GraphicLiveGridAdapter(contextReference, list)
                    it.graphicContentRecycler.layoutManager =
                        GridLayoutManager(contextReference, 3)
                })
        }
    }


    /**
     * Flattens each post's imageUrls in list order, so posts with [a, b] and [c] give [a, b, c];
     * grid positions index into this flat list.
     */
    private fun getImageUrls(sortedList: List<LPGraphicLiveContentModel>): List<String> {
        return arrayListOf<String>().apply {
            sortedList.forEach { addAll(it.imageUrls) }
        }
    }


    /**
     * Switches between the empty-state views and the RecyclerView, and enables load more only when
     * there is data. funWhenNotEmpty runs only in the non-empty branch, which is why the callers'
     * lambdas can apply !! to their list; it runs before load more is turned back on.
     */
    private inline fun updateViewHasDataOrNot(
        isEmpty: Boolean,
        funWhenNotEmpty: () -> Unit = updateViewHasDataOrNot1@{
            //空数据亦不会触发
        }
    ) {
        binding?.let {
            if (isEmpty) {
                it.graphicContentRecycler.visibility = View.GONE
                it.graphicNoContentIv.visibility = View.VISIBLE
                it.graphicNoContentTv.visibility = View.VISIBLE
                it.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                it.graphicContentRecycler.visibility = View.VISIBLE
                it.graphicNoContentIv.visibility = View.GONE
                it.graphicNoContentTv.visibility = View.GONE
                funWhenNotEmpty()
                it.smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Subscribes on the main thread to three pushed streams: config changes, new posts and deleted
     * posts. Each handler ends by re-rendering through updateAvatarDrawable or updateDataModel.
     */
    override fun observeActions() {
        super.observeActions()
        disposableOfConfigChange = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveConfigChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                routerViewModel.liveRoom.roomInfo.graphicLiveConfig = it
                // Reloading the avatar may also re-request the first page when status is 1 and the
                // cached list is empty.
                updateAvatarDrawable()
            }, {
                it.printStackTrace()
            })
        disposableOfNewMessage = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveNewMessage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A post arriving before any page has loaded creates a model at page 1, so a later
                // pull reports that nothing more can be loaded.
                if (lpDataModel == null) {
                    lpDataModel = LPGraphicLiveDataModel()
                    lpDataModel!!.page = 1
                }
                val dataModel = lpDataModel!!
                if (dataModel.list == null) {
                    dataModel.list = arrayListOf()
                }
                // Inserted at the front, but updateDataModel re-sorts by createTime, so the final
                // position depends only on the sort direction.
                dataModel.list.add(0, it)
                updateDataModel(lpDataModel!!)
            }, {
                it.printStackTrace()
            })
        disposableOfDeleteMessage = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveDeleteMessage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Removes the first post with the same graphicId; an unknown id leaves the list
                // unchanged but still re-renders. An empty list returns early without
                // re-rendering.
                lpDataModel?.let { dataModel ->
                    dataModel.list?.let { list ->
                        if (list.isEmpty()) return@subscribe
                        val target = list.firstOrNull { model ->
                            model.graphicId == it.graphicId
                        }
                        if (target != null) {
                            list.remove(target)
                        }
                    }
                    updateDataModel(dataModel)
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Disposes the pending request and all three subscriptions and resets the view flags, so a
     * recreated view starts newest-first in list layout. binding is cleared, so late callbacks
     * that go through binding?.let do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxUtils.dispose(disposeOfRequestContentList)
        RxUtils.dispose(disposableOfConfigChange)
        RxUtils.dispose(disposableOfNewMessage)
        RxUtils.dispose(disposableOfDeleteMessage)
        isLinear = true
        isReverseOrder = true
        maxPage = 0
        binding = null
    }

    /**
     * Grid of single images, one cell per URL from getImageUrls; tapping a cell opens the picture
     * viewer over the whole URL list, starting at that cell.
     */
    inner class GraphicLiveGridAdapter(
        private val context: Context,
        private var list: List<String>
    ) :
        RecyclerView.Adapter<GraphicLiveGridAdapter.GridViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            return GridViewHolder(
                BjyBaseItemGridGraphicContentBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.bjy_base_item_grid_graphic_content, parent, false)
                )
            )
        }

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            // Set again on every bind, so a recycled holder opens the position it now shows.
            holder.itemView.setOnClickListener {
                val fragment = PictureWatcherFragment.newInstance(
                    list,
                    position,
                    false
                )
                showDialogFragment(fragment)
            }
            Glide.with(context).load(list[position]).into(holder.binding.itemGraphicIv)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Replaces the URL list and redraws every cell; used when the sort direction changes while
         * the grid is showing.
         */
        fun setUrls(urls: List<String>) {
            this.list = urls
            notifyDataSetChanged()
        }


        inner class GridViewHolder(val binding: BjyBaseItemGridGraphicContentBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * One row per post with host avatar, host name, time, plain-text content and a flexbox of that
     * post's images; the avatar and name are shared by every row.
     */
    inner class GraphicLiveLinearAdapter(
        private val context: Context,
        private var hostNickname: String,
        private var hostAvatar: Drawable,
        private var list: List<LPGraphicLiveContentModel>
    ) :
        RecyclerView.Adapter<GraphicLiveLinearAdapter.GraphicViewHolder>() {
        /**
         * Shown while each image loads and when a load fails.
         */
        private val placeHolderDrawable =
            ContextCompat.getDrawable(context, R.drawable.common_crop_image_placeholder)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphicViewHolder {
            return GraphicViewHolder(
                BjyBaseItemLinearGraphicContentBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.bjy_base_item_linear_graphic_content, parent, false)
                )
            )
        }

        override fun onBindViewHolder(holder: GraphicViewHolder, position: Int) {
            val contentModel = list[position]
            holder.binding.itemPublisherAvatar.setImageDrawable(hostAvatar)
            holder.binding.itemPublisherName.text = hostNickname
            holder.binding.itemPublishTime.text = contentModel.createTime
            // Html.fromHtml turns the content's markup into styled text, and toString drops the
            // styling, so only plain text is shown.
            holder.binding.itemPublishContent.text = Html.fromHtml(contentModel.content).toString()
            // Rows are recycled, so the previous post's images are removed before this post's
            // images are added.
            holder.binding.flexboxLayout.removeAllViews()
            contentModel.imageUrls?.let { url ->
                if (url.isNullOrEmpty()) return@let
                for (count in 0 until contentModel.imageUrls.size) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.bjy_base_item_grid_graphic_content, null)
                    // The item layout's root view is used directly as the image view.
                    val filter = view as ImageFilterView
                    val requestOptions
                            = RequestOptions().placeholder(placeHolderDrawable)
                        .error(placeHolderDrawable)
                    Glide.with(context).load(contentModel.imageUrls[count])
                        .apply(requestOptions)
                        .into(filter)
                    // Opens the viewer over this post's images only, starting at the tapped one.
                    filter.setOnClickListener {
                        val fragment = PictureWatcherFragment.newInstance(
                            contentModel.imageUrls,
                            count,
                            false
                        )
                        showDialogFragment(fragment)
                    }
                    val side = context.resources.getDimension(R.dimen.bjy_base_graphic_pic_side).toInt()
                    // Each image is a square of the dimen size. Flex order groups images in
                    // threes: indices 0 to 2 get order 1 and 3 to 5 get order 2, so index 4 gets 4
                    // / 3 + 1 = 2.
                    val layoutParams = FlexboxLayout.LayoutParams(
                        side, side
                    )
                    //order从1开始
                    layoutParams.order = count / 3 + 1
                    holder.binding.flexboxLayout.addView(filter, layoutParams)
                }

            }
        }

        override fun getItemCount(): Int {
            return list.size
        }


        /**
         * Swaps in a new sorted list with the current host name and avatar, then redraws all rows;
         * an empty or null name falls back to the default publisher string.
         */
        fun setContentModels(
            models: List<LPGraphicLiveContentModel>,
            name: String?,
            avatar: Drawable
        ) {
            this.list = models
            this.hostNickname = if (TextUtils.isEmpty(name)) getString(R.string.bjy_base_graphic_live_item_publisher) else name!!
            this.hostAvatar = avatar
            notifyDataSetChanged()
        }


        inner class GraphicViewHolder(val binding: BjyBaseItemLinearGraphicContentBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
