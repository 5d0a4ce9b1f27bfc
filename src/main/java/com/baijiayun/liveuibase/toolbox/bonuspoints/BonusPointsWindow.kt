/*
 * Builds a live-room window that ranks bonus points on one or two pager pages backed by
 * BonusPointsFragment, and shapes its header, tabs and help icons by whether the user is a teacher
 * or assistant (group roles included). The constructor runs initView and then subscribe. initView
 * creates the fragments, pager, tabs and the top-N selector. subscribe receives rank lists from
 * the room's toolBoxVM and routes them to those fragments, then requests the first lists. Changing
 * the top-N choice asks for a fresh TYPE_ALL list, and that result comes back through the same
 * subscription.
 */
package com.baijiayun.liveuibase.toolbox.bonuspoints

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.bjyutils.drawable.StateListDrawableBuilder
import com.baijiayun.bjyutils.enums.ResStateType
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.showBonusPointsTab
import com.baijiayun.liveuibase.widgets.popupwindow.BaseSelectWindow
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * initView must run before subscribe, because the subscription writes into allUserFragment and
 * groupRankFragment, which initView creates.
 */
class BonusPointsWindow(context: Context) : BaseWindow(context) {

    /**
     * Resolved on first use from the window's inflated view, so it is only valid once the view
     * exists.
     */
    private val viewPager: ViewPager by lazy { view.findViewById(R.id.bonus_points_viewpager) }
    private val tabLayout: TabLayout by lazy { view.findViewById(R.id.bonus_points_tab) }

    /**
     * The five help tips become the rows of the help popup that the help icons open.
     */
    private val helpList: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.base_bouns_points_help_tip_1),
            getString(R.string.base_bouns_points_help_tip_2),
            getString(R.string.base_bouns_points_help_tip_3),
            getString(R.string.base_bouns_points_help_tip_4),
            getString(R.string.base_bouns_points_help_tip_5))
    }

    /**
     * allUserFragment backs page 0: all users for an admin, the user's own ranking otherwise.
     * groupRankFragment backs page 1 and stays null when tabs are hidden.
     */
    internal var allUserFragment: BonusPointsFragment? = null
    internal var groupRankFragment: BonusPointsFragment? = null

    private var remainTv: TextView? = null

    private var helpIv: ImageView? = null
    private var tabHelpIv: ImageView? = null

    /**
     * Index into the top-N choices. It stays -1 until subscribe sets it to 1, which matches the
     * default label rankSelectTopList[1] and the first request count of 10.
     */
    internal var selectIndex: Int = -1

    /**
     * Called when the close icon is tapped; the window does not dismiss itself here.
     */
    var closeListener: View.OnClickListener? = null

    init {
        initView()
        subscribe()
    }

    override fun onCreateView(context: Context?): View {
        val view = View.inflate(context, R.layout.uibase_window_bonus_points, null)
        // Portrait uses the bigger half-corner background, landscape the common window background.
        view.background = if (DisplayUtils.isPortrait(context)) {
            ThemeDataUtil.getBiggerHalfCornerWindowBg(context)
        } else {
            ThemeDataUtil.getCommonWindowBg(context)
        }
        allowTouch = false
        return view
    }

    private fun initView() {
        // The pager adapter needs a FragmentActivity's supportFragmentManager. Without one, the
        // method returns before any view is set up and both fragments stay null.
        if (context !is FragmentActivity) return
        // A user counts as admin if they are a teacher/assistant or a group teacher/assistant.
        // With no live room, the user is treated as non-admin.
        val isAdmin = routerListener.liveRoom?.isTeacherOrAssistant == true || routerListener.liveRoom?.isGroupTeacherOrAssistant == true
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val selectContainer = view.findViewById<View>(R.id.select_ll_container)
        val selectTopArrowIv = view.findViewById<ImageView>(R.id.select_top_arrow_iv)
        val rankSelectTopList = context.resources.getStringArray(R.array.bjy_base_rank_select_top).toList()
        val selectTopTv = view.findViewById<TextView>(R.id.select_top_tv)
        val bonusPointRankDescContainer = view.findViewById<View>(R.id.points_rank_desc_container)
        helpIv = view.findViewById(R.id.bonus_points_help_iv)
        tabHelpIv = view.findViewById(R.id.bonus_points_tab_help_iv)
        val bonusPointsIv = view.findViewById<View>(R.id.bonus_points_iv)
        val bonusPointsMyTv = view.findViewById<TextView>(R.id.bonus_points_my_tv)
        val bonusPointsTv = view.findViewById<TextView>(R.id.bonus_points_tv)
        val divTab = view.findViewById<View>(R.id.div_tab)
        val divSubTitle = view.findViewById<View>(R.id.div_subtitle)
        view.findViewById<View>(R.id.bonus_points_close_iv).setOnClickListener {
            closeListener?.onClick(it)
        }
        // Only admins get the rank title and the bottom container. Non-admins lose both help
        // icons, so help stays admin-only.
        if (isAdmin) {
            titleTv.text = getString(R.string.base_bonus_points_rank)
            view.findViewById<View>(R.id.bottom_container).visibility = View.VISIBLE

        } else {
            titleTv.text = getString(R.string.base_my_bonus_points)
            view.findViewById<View>(R.id.bottom_container).visibility = View.GONE
            helpIv?.visibility = View.GONE
            tabHelpIv?.visibility = View.GONE
        }
        helpIv?.setOnClickListener { showBonusPointsHelpPopupWindow() }
        tabHelpIv?.setOnClickListener { showBonusPointsHelpPopupWindow() }
        selectTopTv.text = rankSelectTopList[1]
        remainTv = view.findViewById(R.id.remain_tv)
        // The remaining-points line shows the endless resource string until the first all/my list
        // supplies real remainPoints.
        remainTv?.text = getString(R.string.base_bonus_points_ramain, getString(R.string.base_bonus_points_endless))
        val showTab = showBonusPointsTab(routerListener.liveRoom)
        // tabCount sets both the adapter page count and whether a second tab gets styled.
        var tabCount = 1
        if (showTab) {
            tabCount = 2
            allUserFragment = BonusPointsFragment(isAdmin)
            groupRankFragment = BonusPointsFragment(isAdmin)
            tabLayout.visibility = View.VISIBLE
            // With tabs, admins use the help icon in the tab row and hide the header icon.
            // showBonusPointsHelpPopupWindow anchors to that same icon through the same
            // showBonusPointsTab check.
            if (isAdmin) {
                bonusPointRankDescContainer.visibility = View.GONE
                divSubTitle.visibility = View.GONE
                helpIv?.visibility = View.GONE
                tabHelpIv?.visibility = View.VISIBLE
            } else {
                bonusPointRankDescContainer.visibility = View.VISIBLE
                bonusPointsMyTv.text = getString(R.string.base_my_rank)
                bonusPointsTv.text = getString(R.string.base_bonus_points)
            }
        } else {
            // Single page: only allUserFragment exists, and the tab row and its divider are
            // hidden. Admins get a bold plain rank label in place of the icon and see the header
            // help icon.
            allUserFragment = BonusPointsFragment(isAdmin)
            tabLayout.visibility = View.GONE
            divTab.visibility = View.GONE
            bonusPointRankDescContainer.visibility = View.VISIBLE
            if (isAdmin) {
                bonusPointsIv.visibility = View.GONE
                bonusPointsMyTv.text = getString(R.string.base_rank)
                bonusPointsMyTv.typeface = Typeface.DEFAULT_BOLD
                bonusPointsMyTv.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color))
                helpIv?.visibility = View.VISIBLE
                tabHelpIv?.visibility = View.GONE
            } else {
                bonusPointsMyTv.text = getString(R.string.base_my_rank)
            }
        }
        // getItem returns the fixed fragment instances. Position 1 is only reached when tabCount
        // is 2, and then groupRankFragment is set. Only the visible page is resumed.
        viewPager.adapter = object : FragmentStatePagerAdapter((context as FragmentActivity).supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount(): Int = tabCount

            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    allUserFragment!!
                } else {
                    groupRankFragment!!
                }
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // For non-admins, the header labels switch between personal rank and group rank. For
            // admins, the top-N selector shows only on page 0, because it only requests TYPE_ALL
            // lists.
            override fun onPageSelected(position: Int) {
                if (!isAdmin) {
                    if (position == 0) {
                        //我得排名
                        bonusPointsMyTv.text = getString(R.string.base_my_rank)
                        bonusPointsTv.text = getString(R.string.base_bonus_points)
                    } else {
                        //我所在组得排名
                        bonusPointsMyTv.text = getString(R.string.base_my_group_rank)
                        bonusPointsTv.text = getString(R.string.base_bonus_points_group_total)
                    }
                } else {
                    selectContainer.visibility = if (position == 0) View.VISIBLE else View.GONE
                }
            }
        })
        // Tabs are created from the adapter here, so getTabAt below only works after this call.
        tabLayout.setupWithViewPager(viewPager)

        // Both tabs use a thin outline when idle and a product-color fill when selected, with the
        // top corners rounded by 2dp.
        val normalDrawable = DrawableBuilder().rectangle()
                .cornerRadii(getDp(2), getDp(2), 0, 0)
                .strokeWidth(getDp(0.5f).toInt())
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                .build()
        val selectedDrawable = DrawableBuilder().rectangle()
                .cornerRadii(getDp(2), getDp(2), 0, 0)
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .build()
        // Tab text switches between the two theme colors on the selected state.
        val tabTextColor = DisplayUtils.getColorStateList(
            ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color),
            ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color),
            ResStateType.selected
        )
        val allUserTab = tabLayout.getTabAt(0)
        // The second tab exists only when there are two pages.
        val groupRankTab = if (tabCount == 2) tabLayout.getTabAt(1) else null
        allUserTab?.apply {
            this.setCustomView(R.layout.uibase_custom_tab_item)
            this.customView?.findViewById<TextView>(R.id.tab_tv)?.apply {
                this.text = if (isAdmin) getString(R.string.base_all_user) else getString(R.string.base_my)
                this.setTextColor(tabTextColor)
                this.background = StateListDrawableBuilder().normal(normalDrawable).selected(selectedDrawable).build()
            }
            // Selecting the first tab up front applies its selected background and text color.
            this.select()
        }
        groupRankTab?.apply {
            this.setCustomView(R.layout.uibase_custom_tab_item)
            this.customView?.findViewById<TextView>(R.id.tab_tv)?.apply {
                this.text = if (isAdmin) getString(R.string.base_group_rank) else getString(R.string.base_my_group)
                this.setTextColor(tabTextColor)
                this.background = StateListDrawableBuilder().normal(normalDrawable).selected(selectedDrawable).build()
            }
        }

        selectContainer.background = DrawableBuilder()
                .solidColor(ContextCompat.getColor(context, R.color.base_main_color_layer_10))
                .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius)).build()
        // Opens the choice list with the current selectIndex marked. The arrow points up while the
        // list is open and is reset to down by the dismiss listener.
        selectContainer.setOnClickListener {
            val window = BaseSelectWindow(context, rankSelectTopList, selectIndex)
            window.itemClickListener = (object : BaseSelectWindow.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The rank list is re-requested only when the choice changes. For example,
                    // position 2 requests TYPE_ALL with 20 entries, and any unexpected position
                    // falls back to 5.
                    if (selectIndex != position) {
                        selectIndex = position
                        selectTopTv.text = rankSelectTopList[position]
                        routerListener.liveRoom?.apply {
                            toolBoxVM?.requestBonusPointsRankList(
                                LPConstants.BonusPointType.TYPE_ALL,
                                when (position) {
                                    0 -> 5
                                    1 -> 10
                                    2 -> 20
                                    3 -> 100
                                    else -> 5
                                })
                        }
                    }
                    window.dismiss()
                }
            })
            window.setOnDismissListener { selectTopArrowIv.setImageResource(R.drawable.base_ic_baseline_keyboard_arrow_down) }
            window.show(it)
            selectTopArrowIv.setImageResource(R.drawable.base_ic_baseline_keyboard_arrow_up)
        }
    }

    private fun showBonusPointsHelpPopupWindow() {
        // The popup lists helpList. Its dismiss listener restores the normal tint on both help
        // icons.
        val helpWindow = BaseSelectWindow(context, helpList, null, null, true)
        helpWindow.setOnDismissListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tabHelpIv?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_local_icon_color_normal))
                helpIv?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_local_icon_color_normal))
            }
        }
        helpWindow.initCustomOffset(-50, -8)
        // Anchors to the same icon that initView left visible for admins: the tab-row icon with
        // tabs, the header icon without.
        if (showBonusPointsTab(routerListener.liveRoom)) {
            helpWindow.show(tabHelpIv, -2)
        } else {
            helpWindow.show(helpIv, -2)
        }

        // While the popup is open, both icons take the product color. imageTintList needs API 21,
        // so older devices skip the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helpIv?.imageTintList = ColorStateList.valueOf(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            tabHelpIv?.imageTintList = ColorStateList.valueOf(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
        }
    }

    private fun subscribe() {
        // Without a live room, nothing is subscribed and selectIndex stays -1.
        routerListener.liveRoom?.also {
            compositeDisposable.addAll(
                it.toolBoxVM.observableOfBonusPointsRankList.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bonusPointsList ->
                        if (bonusPointsList.type != LPConstants.BonusPointType.TYPE_ALL && bonusPointsList.type != LPConstants.BonusPointType.TYPE_MY) {
                            groupRankFragment?.bonusPointsRankList = bonusPointsList
                        } else {
                            allUserFragment?.bonusPointsRankList = bonusPointsList
                            remainTv?.text = getString(R.string.base_bonus_points_ramain, bonusPointsList.remainPoints.toString())
                        }
                    })
            // The first page-0 request uses TYPE_MY for non-admins and TYPE_ALL for admins, with
            // 10 entries.
            it.toolBoxVM.requestBonusPointsRankList(if (!it.isTeacherOrAssistant && !it.isGroupTeacherOrAssistant) LPConstants.BonusPointType.TYPE_MY else LPConstants.BonusPointType.TYPE_ALL, 10)

            // Group ranks are requested only when tabs are shown: TYPE_MY_GROUP for non-admins,
            // TYPE_GROUP for admins, 100 entries.
            if (showBonusPointsTab(it)) {
                it.toolBoxVM.requestBonusPointsRankList(if (!it.isTeacherOrAssistant && !it.isGroupTeacherOrAssistant) LPConstants.BonusPointType.TYPE_MY_GROUP else LPConstants.BonusPointType.TYPE_GROUP, 100)
            }
            // Index 1 corresponds to the 10 entries just requested, so the selector's marked
            // choice matches the loaded list.
            selectIndex = 1
        }
    }
}
