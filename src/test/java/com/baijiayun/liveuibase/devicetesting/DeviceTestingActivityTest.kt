/*
 * Robolectric tests walk the device-testing activity through its prepare page, network speed test,
 * camera, speaker, mic and result pages. A class-wide HttpServer on the loopback address answers
 * the upload and download paths, and LPWebServer is pointed at it through a system property. The
 * server's handler threads record the transferred byte counts in volatile fields that the tests
 * read. Tests reach the steps through launch, start and goTo; waitFor pumps the paused main looper
 * while background threads work. tearDown shuts the activity down and destroys the camera preview
 * manager singleton, so no camera or recorder state carries into the next test.
 */
package com.baijiayun.liveuibase.devicetesting

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.network.LPWebServer
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel.TestStep
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingCameraFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingDialogFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingMicFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingNetFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingPrepareFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingResultFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingSpeakerFragment
import com.baijiayun.liveuibase.utils.CameraPreviewManager
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceTestingActivityTest {

    companion object {
        /**
         * One server serves every test in the class; it is started before the first test and
         * stopped after the last.
         */
        private lateinit var server: HttpServer
        /**
         * Volatile because the server's handler threads write these counters while the test thread
         * reads them.
         */
        @Volatile private var uploadedBytes = 0L
        @Volatile private var downloadedBytes = 0L

        /** A speed-test server on 127.0.0.1: takes the upload, answers the caller's address, serves ?size= bytes. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the OS choose a free port; a backlog of 0 uses the system default.
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/appapi/detection/upload") { exchange ->
                uploadedBytes = exchange.requestBody.use { it.readBytes().size.toLong() }
                // Replies with the caller's IP as plain text, which the view model stores in
                // netIp.
                val body = exchange.remoteAddress.address.hostAddress.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.createContext("/appapi/detection/download") { exchange ->
                val size = exchange.requestURI.query.substringAfter("size=").toLong()
                // Declares the exact length, so the client receives a fixed-length body of size
                // bytes.
                exchange.sendResponseHeaders(200, size)
                exchange.responseBody.use { out ->
                    val chunk = ByteArray(64 * 1024)
                    var left = size
                    while (left > 0) {
                        // Writes zeros in 64 KiB chunks; for example, 25 MiB is 26,214,400 bytes,
                        // which is 400 chunks of 65,536 bytes.
                        val n = minOf(left, chunk.size.toLong()).toInt()
                        out.write(chunk, 0, n)
                        left -= n
                    }
                }
                // Set only after the whole body is written, so a test that sees this value knows
                // the download completed.
                downloadedBytes = size
            }
            server.start()
            // LPWebServer reads its base URL from this property; the port comes from the running
            // server.
            System.setProperty(LPWebServer.PROPERTY_BASE_URL, "http://127.0.0.1:${server.address.port}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop(0)
            // Cleared so later test classes do not reach a stopped server.
            System.clearProperty(LPWebServer.PROPERTY_BASE_URL)
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Null until a test launches the activity; tearDown uses it to run the remaining lifecycle.
     */
    private var controller: ActivityController<DeviceTestingActivity>? = null

    @After
    fun tearDown() {
        // Stops the mic recorder thread and the camera with the pages.
        controller?.pause()?.stop()?.destroy()
        // Removes the constant-sample source installed by the mic meter test, so later tests do
        // not read it.
        ShadowAudioRecord.clearSource()
        // The camera manager outlives pages (and would keep the camera chosen here).
        CameraPreviewManager.getInstance().destroy()
    }

    /** Wi-Fi connected with an address, as the prepare page's network check reads it. */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        // Sets both the active network and the TYPE_WIFI entry, since the network check may read
        // either one.
        shadowOf(connectivity).setActiveNetworkInfo(wifi)
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifiInfo)
    }

    private fun launch(intent: Intent? = null): DeviceTestingActivity {
        // Granted before setup; without these grants the activity first asks for READ_PHONE_STATE,
        // as denyingPhoneStateClosesActivity shows.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
        // setup() runs create, start and resume. A null intent launches the activity with its
        // default intent.
        controller = Robolectric.buildActivity(DeviceTestingActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** Runs the main looper (its clock 100 ms a turn) while other threads work, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Measured in wall-clock time, so a stuck background thread fails after 30 s instead of
        // hanging the run.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each turn moves the looper clock 100 ms, so a 2 s delayed post fires after about 20
            // turns. The 10 ms real sleep lets the I/O and recorder threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * ViewModelProvider(this) returns the instance stored in the activity, the same one on every
     * call.
     */
    private fun DeviceTestingActivity.viewModel() = ViewModelProvider(this).get(DeviceTestingViewModel::class.java)

    private inline fun <reified F : Fragment> DeviceTestingActivity.shown(): F? {
        // Searches the top-level fragments and one level of their children, where the step pages
        // live inside the testing fragment.
        val all = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        // Only a visible fragment counts, so a step page that is added but hidden does not match.
        return all.filterIsInstance<F>().firstOrNull { it.isVisible }
    }

    private fun DeviceTestingActivity.dialog(tag: String): DeviceTestingDialogFragment =
        supportFragmentManager.findFragmentByTag(tag) as DeviceTestingDialogFragment

    private fun DeviceTestingDialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        // Idled so that what the click posts, such as dismissing the dialog or changing the step,
        // has run before the caller asserts.
        idle()
    }

    /** Prepare page passes, Start opens the steps. */
    private fun start(): DeviceTestingActivity {
        online()
        val activity = launch()
        val start = activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn)
        // The prepare checks finish asynchronously, and Start is enabled only after they complete.
        waitFor { start.isEnabled }
        start.performClick()
        idle()
        return activity
    }

    /** After the speed test, jumps to a step the way the pages do, with known speeds for the result page. */
    private fun DeviceTestingActivity.goTo(step: TestStep) {
        // Waits for the real speed test to finish first, so a late result cannot replace the fixed
        // speeds set next.
        waitFor { viewModel().downloadSpeed.value != null }
        // The fixed 12.0 and 40.0 Mbps let the result page be checked against known text, such as
        // "12.0 Mbps".
        viewModel().uploadSpeed.value = 12.0f
        viewModel().downloadSpeed.value = 40.0f
        // setTestStep is how the pages move between steps, so this skips straight to the requested
        // page.
        viewModel().setTestStep(step)
        idle()
    }

    @Test
    fun launchOpensPreparePage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeviceTestingActivity.launch(host)
        // DeviceTestingActivity.launch only starts an intent, which is captured here and then
        // launched through Robolectric.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DeviceTestingActivity::class.java.name, intent.component!!.className)
        val activity = launch(intent)
        assertNotNull(activity.shown<DeviceTestingPrepareFragment>())
    }

    @Test
    fun denyingPhoneStateClosesActivity() {
        // Built with no permissions granted, so the activity's first request is for
        // READ_PHONE_STATE.
        controller = Robolectric.buildActivity(DeviceTestingActivity::class.java).setup()
        val activity = controller!!.get()
        assertEquals(
            Manifest.permission.READ_PHONE_STATE,
            shadowOf(activity).lastRequestedPermission.requestedPermissions[0]
        )
        // Denying that permission is expected to finish the activity right away.
        activity.onRequestPermissionsResult(
            0, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun prepareChecksPermissionsAndNetworkThenStarts() {
        online()
        val activity = launch()
        val start = activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn)
        waitFor { start.isEnabled }
        assertEquals(activity.getString(R.string.bjy_base_device_testing_start), start.text.toString())
        for (id in listOf(R.id.bjy_base_fragment_device_testing_net_check_result_iv,
                R.id.bjy_base_fragment_device_testing_camera_check_result_iv,
                R.id.bjy_base_fragment_device_testing_mic_check_result_iv)) {
            // Each prepare check shows its result icon as enabled when it passes.
            assertTrue(activity.findViewById<ImageView>(id).isEnabled)
        }
        start.performClick()
        idle()
        assertNotNull(activity.shown<DeviceTestingFragment>())
        assertNotNull(activity.shown<DeviceTestingNetFragment>())
    }

    @Test
    fun noNetworkFailsPrepareCheck() {
        // A null active network makes the prepare check fail; the button still becomes enabled,
        // now with the retry label.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = launch()
        val button = activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_positive_btn)
        waitFor { button.isEnabled }
        assertEquals(
            activity.getString(R.string.bjy_base_device_testing_net_fail),
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_progress_description_tv).text.toString()
        )
        assertEquals(activity.getString(R.string.bjy_base_window_loading_retry), button.text.toString())
        assertFalse(activity.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_net_check_result_iv).isEnabled)
    }

    @Test
    fun backAsksToContinueOrQuit() {
        val activity = launch()
        activity.onBackPressed()
        idle()
        // Back opens the confirmation dialog, tagged with DeviceTestingDialogFragment's simple
        // name.
        val dialog = activity.dialog(DeviceTestingDialogFragment::class.java.simpleName)
        assertEquals(
            activity.getString(R.string.bjy_base_device_testing_quit_give_up),
            dialog.requireView().findViewById<TextView>(R.id.bjy_base_device_testing_dialog_title_tv).text.toString()
        )
        // The positive button keeps testing, so the activity stays open; the negative button on
        // the second back press quits.
        dialog.click(R.id.bjy_base_device_testing_dialog_positive_btn)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        idle()
        dialog.click(R.id.bjy_base_device_testing_dialog_negative_btn)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun speedTestMeasuresRealTransfer() {
        val activity = start()
        val viewModel = activity.viewModel()
        // The connectivity-change broadcast makes the page read the network type and label it as
        // Wi-Fi.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idle()
        assertEquals(
            activity.getString(R.string.bjy_base_device_testing_net_wifi),
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_name_tv).text.toString()
        )
        val download = activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_download_speed_tv)
        // The speed text ends in "Mbps" only once a speed has been computed, so the wait also
        // covers the upload.
        waitFor { download.text.endsWith("Mbps") }
        // The server-side counts show the transfer sizes: a 10 MiB upload and a 25 MiB download.
        assertEquals(10L * 1024 * 1024, uploadedBytes)
        assertEquals(25L * 1024 * 1024, downloadedBytes)
        // The IP comes from the upload reply; the loopback client sees itself as 127.0.0.1.
        assertEquals("127.0.0.1", viewModel.netIp.value)
        assertEquals(
            "${viewModel.uploadSpeed.value} Mbps",
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_net_upload_speed_tv).text.toString()
        )
        assertEquals("${viewModel.downloadSpeed.value} Mbps", download.text.toString())
        assertTrue(viewModel.netResult)
    }

    @Test
    fun wifiOnlyDeviceShowsWifi() {
        online()
        // No cellular radio: there is no mobile network info at all.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        val activity = launch()
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idle()
        assertEquals(DeviceTestingViewModel.NetState.Wifi, activity.viewModel().netState.value)
    }

    @Test
    fun failedDownloadDoesNotCrash() {
        val errors = mutableListOf<Throwable>()
        // Collects errors that would go to RxJava's global handler, so an unhandled failure shows
        // up in the assertion instead of crashing.
        RxJavaPlugins.setErrorHandler { errors += it }
        // The trampoline scheduler runs the download on the calling thread, so it has finished
        // when downloadTest returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Port 1 on loopback refuses the connection, so the download fails.
        System.setProperty(LPWebServer.PROPERTY_BASE_URL, "http://127.0.0.1:1")
        try {
            DeviceTestingViewModel().apply { setContext(app) }
                .downloadTest(File(app.cacheDir, "device_testing_download").absolutePath)
            idle()
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // The base URL and the Rx hooks are shared by the whole class, so both are restored
            // even when the test fails.
            System.setProperty(LPWebServer.PROPERTY_BASE_URL, "http://127.0.0.1:${server.address.port}")
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun startWalksTheStepsInOrder() {
        val activity = start()
        val next = activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_net_positive_btn)
        // The network step's Next button appears only after the speed test finishes.
        waitFor { next.visibility == View.VISIBLE }
        // Each positive click advances one step: network, camera, speaker, mic, then result.
        next.performClick()
        idle()
        assertNotNull(activity.shown<DeviceTestingCameraFragment>())
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_positive_btn).performClick()
        idle()
        assertNotNull(activity.shown<DeviceTestingSpeakerFragment>())
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_positive_btn).performClick()
        idle()
        assertNotNull(activity.shown<DeviceTestingMicFragment>())
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_positive_btn).performClick()
        idle()
        assertNotNull(activity.shown<DeviceTestingResultFragment>())
    }

    @Test
    fun cameraNoIsConfirmedFirst() {
        val cameraManager = app.getSystemService(CameraManager::class.java)
        // Adds one camera so the camera page has a device to preview.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val activity = start()
        activity.goTo(TestStep.TestCamera)
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_camera_negative_btn).performClick()
        idle()
        // "No" does not record a failure directly; the camera dialog's negative button confirms
        // it, and then the speaker page follows.
        activity.dialog("camera").click(R.id.bjy_base_device_testing_dialog_negative_btn)
        assertFalse(activity.viewModel().cameraResult)
        assertNotNull(activity.shown<DeviceTestingSpeakerFragment>())
    }

    @Test
    fun cameraAndMicAnswersShowAfterPauseAndResume() {
        val activity = start()
        // The same pause-and-resume check runs for the camera and mic steps, each with its own yes
        // button.
        for ((step, yesId) in listOf(TestStep.TestCamera to R.id.bjy_base_fragment_device_testing_camera_positive_btn,
                TestStep.TestMic to R.id.bjy_base_fragment_device_testing_mic_positive_btn)) {
            activity.goTo(step)
            // Paused before the 2 s reveal, e.g. by a system prompt.
            controller!!.pause()
            controller!!.resume()
            val yes = activity.findViewById<Button>(yesId)
            // The yes button must still appear after the resume, so the delayed reveal survives
            // the pause.
            waitFor { yes.visibility == View.VISIBLE }
        }
    }

    /** Ids of the camera devices the app has open (Robolectric keeps every device it made). */
    private fun openCameras(): Set<String> =
        ReflectionHelpers.getStaticField<Set<CameraDevice>>(ShadowCameraManager::class.java, "createdCameras")
            .filter { !ReflectionHelpers.getField<Boolean>(Shadow.extract(it), "closed") }.map { it.id }.toSet()

    @Test
    fun cameraPreviewOpensChosenCamera() {
        val cameraManager = app.getSystemService(CameraManager::class.java)
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(cameraManager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        val activity = start()
        activity.goTo(TestStep.TestCamera)
        // No camera is opened before the preview has a surface.
        assertEquals(emptySet<String>(), openCameras())
        // The preview starts once the view's surface is there.
        val preview = activity.findViewById<TextureView>(R.id.bjy_base_fragment_device_testing_camera_preview)
        val surface = SurfaceTexture(false)
        preview.setSurfaceTexture(surface)
        // Robolectric creates no real surface, so the listener is called by hand to start the
        // preview.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 320, 240)
        idle()
        // The first added camera, "0", is the one opened by default.
        assertEquals(setOf("0"), openCameras())
        // A working camera shows no "not connected" mark, and a tap on the current camera opens the choice.
        assertFalse(activity.findViewById<View>(R.id.bjy_base_fragment_device_testing_camera_not_connect).isShown)
        activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current).performClick()
        // Tapping the current camera shows the choice of the other camera.
        assertTrue(activity.findViewById<View>(R.id.bjy_base_fragment_device_testing_camera_another).isShown)
        activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_another).performClick()
        idle()
        // Switching closes camera "0" and opens "1", so exactly one camera stays open.
        assertEquals(setOf("1"), openCameras())
        assertEquals(
            activity.getString(R.string.bjy_base_device_testing_camera_front),
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_current).text.toString()
        )
    }

    @Test
    fun noCameraShowsNotFound() {
        // No camera was added, so the description shows the not-found text.
        val activity = start()
        activity.goTo(TestStep.TestCamera)
        assertEquals(
            activity.getString(R.string.bjy_base_device_testing_camera_not_found),
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_camera_description_tv).text.toString()
        )
    }

    @Test
    fun speakerPlaysAndNoIsConfirmedFirst() {
        val activity = start()
        activity.goTo(TestStep.TestSpeaker)
        activity.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).performClick()
        // Tapping play switches the description to the playing text at once.
        assertEquals(
            activity.getString(R.string.bjy_base_device_testing_speaker_is_playing),
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_play_description).text.toString()
        )
        val no = activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_speaker_negative_btn)
        // The speaker's no button appears only after the delayed reveal.
        waitFor { no.visibility == View.VISIBLE }
        no.performClick()
        idle()
        // The speaker dialog's negative button confirms "no", which clears speakerResult and moves
        // to the mic page.
        activity.dialog("speaker").click(R.id.bjy_base_device_testing_dialog_negative_btn)
        assertFalse(activity.viewModel().speakerResult)
        assertNotNull(activity.shown<DeviceTestingMicFragment>())
    }

    @Test
    fun speakerLeftBeforeRevealDoesNotCrash() {
        val activity = start()
        activity.goTo(TestStep.TestSpeaker)
        activity.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_play_iv).performClick()
        // Leaves the speaker step before its reveal fires.
        activity.viewModel().setTestStep(TestStep.TestMic)
        idle()
        // Moves the clock 3 s, past the pending reveal, which then runs after its page has left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotNull(activity.shown<DeviceTestingMicFragment>())
    }

    @Test
    fun noBluetoothHardwareMeansNoEarphone() {
        // With Bluetooth unsupported, getEarphoneStatus reports no earphone.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        val viewModel = DeviceTestingViewModel()
        viewModel.getEarphoneStatus(app)
        assertEquals(false, viewModel.earphoneState.value)
    }

    @Test
    fun micMeterShowsLevelAndNoIsConfirmedFirst() {
        // Every sample at 1000: 10 * log10(1000000) - 30 = 30, so 30 / 5 = 6 blocks.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                data.fill(1000, offset, offset + size)
                return size
            }
        })
        val activity = start()
        activity.goTo(TestStep.TestMic)
        val meter = activity.findViewById<LinearLayout>(R.id.bjy_base_fragment_device_testing_mic_volume_container)
        // A block counts as lit when its background came from the enabled volume drawable.
        val lit = { (0 until meter.childCount).count { shadowOf(meter.getChildAt(it).background).createdFromResId ==
            R.drawable.bjy_base_fragment_device_testing_bg_volume_enable } }
        // More than 6 blocks must exist and exactly 6 be lit, so the meter shows a level and not a
        // full bar.
        waitFor { meter.childCount > 6 && lit() == 6 }
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_negative_btn).performClick()
        idle()
        // The mic dialog's negative button confirms "no", clearing micResult and opening the
        // result page.
        activity.dialog("mic").click(R.id.bjy_base_device_testing_dialog_negative_btn)
        assertFalse(activity.viewModel().micResult)
        assertNotNull(activity.shown<DeviceTestingResultFragment>())
    }

    @Test
    fun resultFinishStoresResults() {
        val activity = start()
        // Set directly so the stored ip can be checked.
        activity.viewModel().netIp.value = "127.0.0.1"
        activity.goTo(TestStep.TestEnd)
        assertEquals(
            "12.0 Mbps",
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_upload_speed_tv).text.toString()
        )
        // With every step passed, finishing saves the results and closes the activity without
        // asking.
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_result_positive_btn).performClick()
        // Results are saved in the "device_testing" MMKV store as camera_status, mic_status and
        // ip.
        val kv = MMKV.mmkvWithID("device_testing")
        assertTrue(kv.decodeBool("camera_status", false))
        assertTrue(kv.decodeBool("mic_status", false))
        assertEquals("127.0.0.1", kv.decodeString("ip"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedStepMakesFinishAskFirst() {
        val activity = start()
        activity.viewModel().cameraResult = false
        activity.goTo(TestStep.TestEnd)
        assertEquals(
            activity.getString(R.string.bjy_base_device_testing_camera_no_look),
            activity.findViewById<TextView>(R.id.bjy_base_fragment_device_testing_result_camera_tv).text.toString()
        )
        // A failed camera step makes finish ask first, so the activity stays open until the result
        // dialog answers.
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_result_positive_btn).performClick()
        idle()
        assertFalse(activity.isFinishing)
        activity.dialog("result").click(R.id.bjy_base_device_testing_dialog_negative_btn)
        // Reading with a default of true shows that false was actually written.
        assertFalse(MMKV.mmkvWithID("device_testing").decodeBool("camera_status", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun retryGoesBackToStartInRepeatMode() {
        val activity = start()
        activity.goTo(TestStep.TestEnd)
        // The result page's negative button is retry, which switches on repeat mode and goes back
        // to the testing page.
        activity.findViewById<Button>(R.id.bjy_base_fragment_device_testing_result_negative_btn).performClick()
        idle()
        assertTrue(activity.viewModel().isRepeatCheck)
        assertNotNull(activity.shown<DeviceTestingFragment>())
        // In repeat mode every step icon can be tapped.
        activity.findViewById<ImageView>(R.id.bjy_base_fragment_device_testing_speaker_check_iv).performClick()
        idle()
        assertNotNull(activity.shown<DeviceTestingSpeakerFragment>())
    }
}
