/*
 * Shows bonus-point rankings in one of two modes fixed by isAdmin: admin sees a ListView of every
 * entry, anyone else sees one layout with the first entry's rank and points. Data enters through
 * bonusPointsRankList, whose setter pushes it into the adapter or the text views. Before
 * onViewCreated those views are null, so the setter only stores the value, and onViewCreated and
 * initListView then apply the stored list. Row binding also reads the list's type at bind time, so
 * group rankings render differently from the others.
 */
package com.baijiayun.liveuibase.toolbox.bonuspoints

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.baijiahulian.common.cropperv2.uikit.CircleColorView
import com.baijiayun.bjyutils.kt.getDp
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPBonusPointsRankList
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseAdapter
import com.baijiayun.liveuibase.base.ViewHolder

/**
 * isAdmin is nullable; only true selects admin mode, and null behaves like false.
 */
class BonusPointsFragment(
    val isAdmin: Boolean? = false
) : Fragment() {

    private var listView: ListView? = null

    private var adapter: BaseAdapter<LPBonusPointsRankList.LPBonusPointsRank>? = null

    private var emptyLayout: View? = null

    private var singleLayout: View? = null
    private var bonusPointsRankTv: TextView? = null
    private var bonusPointsTv: TextView? = null

    /**
     * In non-admin mode index 0 is taken as the viewer's own entry; an empty or null list shows
     * the unknown-rank text and leaves the points text as it was.
     */
    var bonusPointsRankList: LPBonusPointsRankList? = null
        set(value) {
            field = value
            if (isAdmin == true) {
                adapter?.setNewData(value?.rankList)
            } else {
                // Zero covers a null value, a null rankList and an empty list alike, so get(0)
                // below runs only when an entry exists.
                val size = value?.rankList?.size ?: 0
                if (size != 0) {
                    val bonusPointsRank: LPBonusPointsRankList.LPBonusPointsRank? = value?.rankList?.get(0)
                    bonusPointsRankTv?.text = getString(R.string.base_rank_infix, bonusPointsRank?.rank)
                    // The elvis shows 0 when the first entry is null.
                    bonusPointsTv?.text = "${bonusPointsRank?.points ?: 0}"
                } else {
                    bonusPointsRankTv?.text = getString(R.string.base_rank_unknown)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.uibase_layout_bonus_points_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.list_view)
        emptyLayout = view.findViewById(R.id.layout_empty)

        singleLayout = view.findViewById(R.id.layout_single)
        bonusPointsRankTv = view.findViewById(R.id.bonus_points_rank_tv)
        bonusPointsTv = view.findViewById(R.id.bonus_points_tv)

        // The mode is chosen once here; later data changes never switch which layout is visible.
        if (isAdmin == true) {
            listView?.visibility = View.VISIBLE
            singleLayout?.visibility = View.GONE

            initListView()
        } else {
            listView?.visibility = View.GONE
            singleLayout?.visibility = View.VISIBLE
            // Repeats the setter's work for a list that was assigned before the views were bound.
            val size = bonusPointsRankList?.rankList?.size ?: 0
            if (size != 0) {
                val bonusPointsRank: LPBonusPointsRankList.LPBonusPointsRank? = bonusPointsRankList?.rankList?.get(0)
                bonusPointsRankTv?.text = getString(R.string.base_rank_infix, bonusPointsRank?.rank)
                bonusPointsTv?.text = "${bonusPointsRank?.points ?: 0}"
            } else {
                bonusPointsRankTv?.text = getString(R.string.base_rank_unknown)
            }
        }
    }

    private fun initListView() {
        listView?.run {
            setDivider(ColorDrawable(ContextCompat.getColor(context, R.color.base_divider_line_other)))
            // 0.5dp is converted to pixels and truncated: at density 2 that gives 1px, at density
            // 1 it gives 0.5, which becomes 0 and hides the divider.
            dividerHeight = 0.5f.getDp().toInt()
            // The ListView shows emptyLayout whenever the adapter has no items.
            emptyView = emptyLayout
            // Built with the list that is current now; later lists reach it through setNewData in
            // the setter.
            this@BonusPointsFragment.adapter = object : BaseAdapter<LPBonusPointsRankList.LPBonusPointsRank>(
                this.context,
                R.layout.uibase_item_bonus_points_rank,
                bonusPointsRankList?.rankList
            ) {

                override fun convert(
                    helper: ViewHolder,
                    item: LPBonusPointsRankList.LPBonusPointsRank,
                    position: Int
                ) {
                    var points = item.points.toString()
                    // Group rankings keep zero-point rows and show "-" for them; other types hide
                    // any row whose points are 0 or less.
                    if (bonusPointsRankList?.type == LPConstants.BonusPointType.TYPE_GROUP) {
                        if (item.points == 0L) {
                            points = "-"
                        }
                    } else {
                        helper.convertView.visibility =
                            if (item.points > 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }

                    helper.setText(R.id.user_name_tv, item.name)
                    helper.setText(R.id.points_tv, points)
                    val rankTv = helper.getView<TextView>(R.id.rank_tv)
                    // Ranks 1 to 3 get a medal drawable and no text. Other ranks clear the
                    // background, because a reused row view may still carry a medal from an
                    // earlier position.
                    when (item.rank) {
                        1 -> {
                            rankTv.setBackgroundResource(R.drawable.uibase_ic_study_rank_1)
                            rankTv.text = ""
                        }
                        2 -> {
                            rankTv.setBackgroundResource(R.drawable.uibase_ic_study_rank_2)
                            rankTv.text = ""
                        }
                        3 -> {
                            rankTv.setBackgroundResource(R.drawable.uibase_ic_study_rank_3)
                            rankTv.text = ""
                        }
                        else -> {
                            rankTv.background = null
                            rankTv.text = item.rank.toString()
                        }
                    }
                    val circleColorView = helper.getView<CircleColorView>(R.id.circle_color_view)
                    // The color dot appears only for admins viewing a group ranking whose entry
                    // has a color; Color.parseColor throws on a string it can't parse.
                    if (isAdmin == true && bonusPointsRankList?.type == LPConstants.BonusPointType.TYPE_GROUP) {
                        if (TextUtils.isEmpty(item.color)) {
                            circleColorView.visibility = View.GONE
                        } else {
                            circleColorView.visibility = View.VISIBLE
                            circleColorView.setColor(Color.parseColor(item.color))
                        }
                    } else {
                        circleColorView.visibility = View.GONE
                    }
                }
            }
            adapter = this@BonusPointsFragment.adapter
        }
    }
}
