/*
 * Shows a study report page in the binding's web view, with an optional toolbar. newInstance
 * stores the report URL and number as arguments, and init reads them, sets up the toolbar,
 * registers a JavaScript callback and loads the URL with two extra query fields. When the page
 * signals a blackboard preview, the callback asks the listener to show the image for the current
 * report number. setIsShowToolbar and setIsPad only affect the toolbar if called before init.
 * updateReportUrl, canGoBack and goBack act on the bound web view, and onDestroy destroys it.
 */
package com.baijiayun.liveuibase.widgets

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings

import com.baijiayun.livecore.utils.LPJsonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.FragmentLayoutWhiteStudyReportDetailBinding
import com.tencent.smtt.sdk.WebViewClient

class StudyReportDetailFragment : BasePadFragment(){

    /**
     * Name passed to enableJavaScript along with the JSObj callback.
     */
    private val WINDOW_NAME = "bjlapp"

    /**
     * Picks the toolbar title gravity in init: centered vertically on pads, fully centered
     * otherwise.
     */
    private var isPad = false
    private var binding : FragmentLayoutWhiteStudyReportDetailBinding? = null
    private var reportUrl : String? = null
    private var reportNumber : String? = null
    private var isShowToolBar = false
    private var showBlackboardImageListener : ShowBlackboardImageListener ?= null

    fun setIsShowToolbar(isShowToolBar :Boolean) {
        this.isShowToolBar = isShowToolBar;
    }

    fun setShowImageListener(listener: ShowBlackboardImageListener) {
        this.showBlackboardImageListener = listener;
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_white_study_report_detail
    }

    override fun init(view: View) {
        // Both values come from newInstance, and either may be null.
        reportUrl = arguments?.getString(REPORT_URL)
        reportNumber = arguments?.getString(REPORT_NO)

        binding = FragmentLayoutWhiteStudyReportDetailBinding.bind(view)
        binding?.let {
            if (isShowToolBar) {
                it.toolbarBackIv.visibility = View.VISIBLE
                // The back icon finishes the hosting activity, not just this fragment.
                it.toolbarBackIv.setOnClickListener { _ ->
                    activity?.finish()
                }
                it.toolbarTitleTv.visibility = View.VISIBLE
                it.toolbarTitleTv.gravity = if(isPad) Gravity.CENTER_VERTICAL else Gravity.CENTER

            }else {
                it.toolbarBackIv.visibility = View.GONE
                it.toolbarTitleTv.visibility = View.GONE
            }
        }

        binding?.detailWebView?.let {
            it.enableJavaScript(JSObj { args ->
                args?.let {  str ->
                    val jsonObj = LPJsonUtils.toJsonObject(str)
                    // The page sends a JSON string; only a preview_blackboard_img value of 1
                    // triggers the listener, which is read at call time and so can be set after
                    // init.
                    val showBoard = jsonObj["preview_blackboard_img"]
                    if (showBoard != null && showBoard.asInt == 1) {    //展示图片
                        showBlackboardImageListener?.requestImageAndShow(reportNumber)
                    }
                }
            },WINDOW_NAME)
            it.enableCache()
            // Mixed content is handled in compatibility mode rather than blocked outright.
            it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            it.setWebViewClient(object : WebViewClient() {})
            // Loads the stored URL with the appended app fields.
            it.loadUrl(getAppendAppFieldUrl())
        }
    }

    /**
     * Appends both fields with '&', so the stored URL should already carry a query: report?id=7
     * becomes report?id=7&is_webview=1&argType=1. Returns null when no URL is set.
     */
    private fun getAppendAppFieldUrl() : String ?{
        if (reportUrl == null) {
            return null
        }else {
            val urlBuilder = StringBuilder(reportUrl!!)
            urlBuilder.append("&").append("is_webview=1")
            urlBuilder.append("&").append("argType=1")
            return urlBuilder.toString()
        }
    }

    /**
     * Clears the web view's back history and loads the new report; if no view is bound yet, only
     * the fields change.
     */
    fun updateReportUrl(url : String,reportNumber : String) {
        this.reportUrl = url
        this.reportNumber = reportNumber
        binding?.detailWebView?.let {
            it.clearHistory()
            it.loadUrl(getAppendAppFieldUrl())
        }
    }

    fun setIsPad(isPad: Boolean) {
        this.isPad = isPad
    }

    fun canGoBack() : Boolean {
         // Returns false when no view is bound.
         binding?.detailWebView?.let {
             return it.canGoBack()
         }
        return false;
    }

    fun goBack() {
        binding?.detailWebView?.goBack()
    }


    override fun onDestroy() {
        // The web view is destroyed before the fragment's own teardown.
        binding?.detailWebView?.destroy()
        super.onDestroy()
    }

    companion object {

        private const val REPORT_URL = "report_url"
        private const val REPORT_NO = "report_no"

        /**
         * Puts both values in the arguments bundle, which init reads back.
         */
        fun newInstance(reportUrl : String?,reportNumber : String?): StudyReportDetailFragment {
            return StudyReportDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(REPORT_URL, reportUrl)
                    putString(REPORT_NO,reportNumber)
                }
            }
        }
    }

    /**
     * Host callback for the page's blackboard image request; it receives the current report
     * number, which may be null.
     */
    interface ShowBlackboardImageListener {
        fun requestImageAndShow(reportNumber : String?)
    }


}
