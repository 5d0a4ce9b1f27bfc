/*
 * Checks two in-app web pages hosted by a bare AppCompatActivity: the study-report fragment and
 * ControllerWebView. Each test finds the BJWebViewImpl by id and reads its inner view through
 * Robolectric's shadow, which records the last loaded URL, the JavaScript interfaces and the back
 * and reload calls. The report test talks to the page through the interface registered as bjlapp.
 * The browser test calls the WebViewClient hooks directly with requests built by link().
 */
package com.baijiayun.liveuibase.widgets

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.livebase.widgets.view.webview.BJWebViewImpl
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.webview.ControllerWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebPagesTest {
    /**
     * JUnit creates a fresh test instance for each method, so every test gets its own resumed
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * A main-frame GET with a user gesture, which is enough for shouldOverrideUrlLoading to read
     * its URL.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The study report loads as an app page; the page's blackboard request reaches the host with the report number. */
    @Test
    fun studyReportLoadsAndAsksTheHostForTheBlackboard() {
        val asked = mutableListOf<String?>()
        val fragment = StudyReportDetailFragment.newInstance("https://report.example/r?id=7", "R7")
        fragment.setIsShowToolbar(true)
        fragment.setShowImageListener(object : StudyReportDetailFragment.ShowBlackboardImageListener {
            override fun requestImageAndShow(reportNumber: String?) { asked += reportNumber }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val web = shadowOf(fragment.requireView().findViewById<BJWebViewImpl>(R.id.detail_webView).view)
        // The fragment appends is_webview=1 and argType=1. Because the URL already holds id=7, the
        // suffix is joined with &.
        assertEquals("https://report.example/r?id=7&is_webview=1&argType=1", web.lastLoadedUrl)

        val page = web.getJavascriptInterface("bjlapp") as JSObj
        // Only a message whose preview_blackboard_img is 1 reaches the listener. The 0 value and
        // the unrelated key are ignored, so the listener is called once, with R7.
        page.sendMessage("{\"preview_blackboard_img\":0}")
        page.sendMessage("{\"other\":1}")
        page.sendMessage("{\"preview_blackboard_img\":1}")
        assertEquals(listOf<String?>("R7"), asked)

        // Updating loads the new URL with the same suffix and clears history. Later requests carry
        // the new number, R8.
        fragment.updateReportUrl("https://report.example/r?id=8", "R8")
        assertEquals("https://report.example/r?id=8&is_webview=1&argType=1", web.lastLoadedUrl)
        assertTrue(web.wasClearHistoryCalled())
        page.sendMessage("{\"preview_blackboard_img\":1}")
        assertEquals(listOf<String?>("R7", "R8"), asked)

        // With the toolbar shown, its back icon finishes the host activity.
        fragment.requireView().findViewById<View>(R.id.toolbar_back_iv).performClick()
        assertTrue(activity.isFinishing)
    }

    /** A page opened from code shows its address in the bar. */
    @Test
    fun controllerWebViewShowsTheAddressItOpens() {
        // The view is not attached to a window; resetUrl alone fills the address bar.
        val view = ControllerWebView(activity, null)
        view.resetUrl("https://shop.example/item/1")
        assertEquals("https://shop.example/item/1",
                view.findViewById<TextView>(R.id.uibase_controller_webview_url).text.toString())
    }

    /** The in-app browser loads a page, shows followed links in its bar, hands other schemes to the system and reports "done". */
    @Test
    fun controllerWebViewBrowsesAndReportsDone() {
        val view = ControllerWebView(activity, null)
        activity.setContentView(view)
        var done = 0
        view.setOnOptListener { done++ }
        val webView = view.findViewById<BJWebViewImpl>(R.id.uibase_controller_webview_main)
        val web = shadowOf(webView.view)
        val back = view.findViewById<View>(R.id.uibase_controller_webview_opt_back)

        view.resetUrl("https://shop.example/item/1")
        assertEquals("https://shop.example/item/1", web.lastLoadedUrl)
        // The shadow reports no back history yet, so back stays disabled after the first load.
        assertFalse(back.isEnabled)

        val client = web.webViewClient
        // An https link is not overridden: returning false leaves the load to the WebView, and the
        // bar shows the new address.
        assertFalse(client.shouldOverrideUrlLoading(webView.view, link("https://shop.example/item/2")))
        assertEquals("https://shop.example/item/2",
                view.findViewById<TextView>(R.id.uibase_controller_webview_url).text.toString())
        // A non-web scheme is overridden and handed to the system as an ACTION_VIEW intent with
        // the URL as data.
        assertTrue(client.shouldOverrideUrlLoading(webView.view, link("weixin://pay")))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("weixin://pay", sent.dataString)

        web.setCanGoBack(true)
        // Back is enabled in onPageFinished, read from canGoBack, so the shadow flag is set before
        // that call.
        client.onPageFinished(webView.view, "https://shop.example/item/2")
        assertTrue(back.isEnabled)
        // Back calls goBack once, and refresh calls reload once.
        back.performClick()
        assertEquals(1, web.goBackInvocations)
        view.findViewById<View>(R.id.uibase_controller_webview_refresh).performClick()
        assertEquals(1, web.reloadInvocations)

        // Complete runs the listener set through setOnOptListener.
        view.findViewById<View>(R.id.uibase_controller_webview_complete).performClick()
        assertEquals(1, done)
    }
}
