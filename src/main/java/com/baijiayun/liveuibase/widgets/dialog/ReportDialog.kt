/*
 * A dialog with a checkbox list of report reasons read from a string array. Checked reasons gather
 * in `reportReasonList`, and the submit button passes that list to `submitListener`, or shows a
 * toast when it is empty. The window is sized from the constructor's width and height. Call
 * `setGravity` and `setHotlineInfo` before the dialog is created, since `onCreate` reads the
 * gravity and builds the hotline text once.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.bjyutils.drawable.DrawableBuilder
import com.baijiayun.livebase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ToastUtil

class ReportDialog(context: Context, val width:Int,val height:Int) : BaseTitleDialog(context) {

    /**
     * Loaded on first use, and it also supplies the adapter's item count.
     */
    val reportArray: Array<String> by lazy {
        context.resources.getStringArray(R.array.bjy_base_report_array)
    }

    var submitListener: IReportSubmitListener? = null
    /**
     * Selected reason strings, kept in the order they were checked and without duplicates. The
     * adapter changes this list, and this same object is handed to the submit listener.
     */
    val reportReasonList = mutableListOf<String>()

    private var gravityInt = Gravity.CENTER
    private var reportPhone: String? = null
    private var reportEmail: String? = null

    fun setHotlineInfo(reportPhone: String?, reportEmail: String?) {
        this.reportPhone = reportPhone
        this.reportEmail = reportEmail
    }

    /**
     * Takes effect only if called before `onCreate` applies the window attributes.
     */
    fun setGravity(gravity: Int) {
        gravityInt = gravity
    }

    override fun getContentLayout(): Int = R.layout.bjy_base_report_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            val params = it.attributes
            params.width = width
            params.height = height
            params.gravity = gravityInt
            it.attributes = params
        }
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.base_dialog_title_text).text = context.getString(R.string.bjy_base_report_reason)
        findViewById<RecyclerView>(R.id.report_rv).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.report_rv).adapter = ReportAdapter()
        val buttonBackground = DrawableBuilder()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .build()
        findViewById<TextView>(R.id.report_btn).background = buttonBackground
        findViewById<TextView>(R.id.report_btn).setOnClickListener {
            // An empty selection shows the title prompt as a toast instead of submitting.
            if (reportReasonList.isEmpty()) {
                ToastUtil(context).setText(context.getString(R.string.bjy_base_report_reason)).show()
            } else {
                // Submitting does not dismiss the dialog, so closing it is left to the listener.
                submitListener?.onSubmit(reportReasonList)
            }
        }
        // The hotline line is hidden only when both values are empty. With only a phone, the text
        // is the prefix plus the phone part. With both, the email part follows on a new line.
        if (TextUtils.isEmpty(reportPhone) && TextUtils.isEmpty(reportEmail)) {
            findViewById<TextView>(R.id.report_hotline_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.report_hotline_tv).visibility = View.VISIBLE
            val sb = StringBuilder("举报")
            if (!TextUtils.isEmpty(reportPhone)) {
                sb.append("热线：$reportPhone")
                if (!TextUtils.isEmpty(reportEmail)) {
                    sb.append("\n")
                }
            }
            if (!TextUtils.isEmpty(reportEmail)) {
                sb.append("邮箱：$reportEmail")
            }
            findViewById<TextView>(R.id.report_hotline_tv).text = sb.toString()
        }
    }

    inner class ReportAdapter : RecyclerView.Adapter<ReportViewHolder>() {

        override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
            holder.textView.text = reportArray[position]
            // A recycled holder still has the previous position's listener, so it is cleared
            // first, or setting `isChecked` would change the list for the wrong reason.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = reportReasonList.contains(reportArray[position])
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Rebinding can report a check that is already recorded, so the reason is
                    // added only once.
                    if (!reportReasonList.contains(reportArray[position])) {
                        reportReasonList.add(reportArray[position])
                    }
                } else {
                    reportReasonList.remove(reportArray[position])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.bjy_base_report_item, parent, false)
            return ReportViewHolder(view)
        }

        override fun getItemCount(): Int = reportArray.size
    }

    class ReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on each bind.
         */
        var checkBox: AppCompatCheckBox = itemView.findViewById(R.id.report_item_checkbox)
        var textView: TextView = itemView.findViewById(R.id.report_item_reason)
    }

    interface IReportSubmitListener {
        fun onSubmit(reasonList: List<String>)
    }

}
