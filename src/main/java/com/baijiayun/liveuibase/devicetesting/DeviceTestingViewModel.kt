/*
 * Device-test ViewModel that measures upload and download speed against a speed-test server
 * through LPWebServer, tracks which test step the UI is on, and reports whether earphones are
 * connected. setContext must run before either network test, because it builds the lateinit
 * webServer. Results go out through LiveData: speeds and the upload reply are posted from the
 * network callbacks, while step and earphone state are set directly and need the main thread. The
 * per-check result flags are plain vars that callers read and write.
 */
package com.baijiayun.liveuibase.devicetesting

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.network.LPWebServer
import com.baijiayun.liveuibase.base.BaseViewModel
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.math.BigDecimal
import okio.buffer
import okio.sink

class DeviceTestingViewModel : BaseViewModel(){


    private val baseUrl = "http://www.speedtest.example"
    private lateinit var webServer: LPWebServer
    private var context: Context? = null

    val uploadSpeed: MutableLiveData<Float> by lazy {  MutableLiveData<Float>()}
    val downloadSpeed: MutableLiveData<Float> by lazy {  MutableLiveData<Float>()}
    private val testStep:MutableLiveData<TestStep> by lazy {  MutableLiveData<TestStep>()}
    val netState :MutableLiveData<NetState> by lazy {  MutableLiveData<NetState>()}
    val netIp: MutableLiveData<String> by  lazy {  MutableLiveData<String>()}
    val earphoneState : MutableLiveData<Boolean> by lazy {  MutableLiveData<Boolean>() }
    var netResult = true
    var cameraResult = true
    var speakerResult = true
    var micResult = true
    var netType: String = ""
    var isRepeatCheck: Boolean = false
    fun setContext(context: Context) {
        this.context = context
        // Any network test called before this line throws, since webServer is lateinit.
        webServer = LPWebServer(context,baseUrl)
    }
    fun getTestStepChange(): MutableLiveData<TestStep> {
        return testStep
    }
    fun setTestStep(step: TestStep) {
        testStep.value = step
    }
    @SuppressLint("CheckResult", "AutoDispose")
    fun uploadNetTest(filePath: String)  {
        // Timing starts before the file is generated, so on a first run the measured upload time
        // includes writing the file.
        var startTime = System.currentTimeMillis()
        val observable = Observable.create<File> { e ->
            val file = File(filePath)
            // The file is generated only when missing and reused later. It is filled with
            // 8192-byte zero blocks until 10 MB: 1280 writes, 10,485,760 bytes, which matches the
            // size 10 passed to getSpeed.
            if (!file.exists()) {
                val bufferSink = file.sink().buffer()
                val buff = ByteArray(8 * 1024)
                val size = 10 * 1024 * 1024
                var i = 0
                while (i < size) {
                    bufferSink.write(buff)
                    i += buff.size
                }
                bufferSink.close()
            }
            e.onNext(file)
        }
        val observable1 =
            observable.flatMap { webServer.testUploadNetSpeed(it) }.`as`(AutoDispose.autoDisposable(this))
        observable1.subscribe({
            var endTime = System.currentTimeMillis()
            uploadSpeed.postValue(getSpeed(startTime, endTime,10))
            // The string emitted by testUploadNetSpeed is what gets published as netIp.
            netIp.postValue(it)
        }, { it.printStackTrace() })
    }

    @SuppressLint("CheckResult", "AutoDispose")
    fun downloadTest(filePath: String) {
        // 进行下载之前  删除 之前下载好的文件
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        // Asks for 25 * 1024 * 1024 = 26,214,400 bytes, matching the size 25 given to getSpeed.
        val url = baseUrl + "/appapi/detection/download?size=" + 25 * 1024 * 1024
        val startTime = System.currentTimeMillis()
        webServer.downloadFile(url,file).observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Only the emission marked complete yields a speed; other emissions are ignored.
                if (it.isComplete) {
                    var endTime = System.currentTimeMillis()
                    downloadSpeed.postValue(getSpeed(startTime, endTime,25))

                }
            }, { it.printStackTrace() })
    }
    /**
     * 计算网速（Mbps）：size 为 MB，耗时按整秒计算且至少为 1 秒
     */
    private fun getSpeed(startTime: Long, endTime: Long, size: Int): Float {
        // Integer division truncates to whole seconds, so 12,600 ms counts as 12 s and anything
        // under 1 s counts as 1 s.
        val sumTime = ((endTime - startTime) / 1000).coerceAtLeast(1L)
        // Size in bits; for 25 MB this is 209,715,200, which still fits in Int.
        val totle = size * 1024 * 1024 * 8
        // Long division truncates to whole Mbps before the BigDecimal is built. Example:
        // 209,715,200 / 12 = 17,476,266, then / 1,000,000 = 17, so 17.00. Because the value is
        // whole, setScale(2) never has to round.
        val bigDecimal = BigDecimal(totle / sumTime / 1000000)
        return bigDecimal.setScale(2).toFloat()
    }
    enum class TestStep(){
        Start,
        TestCamera,
        TestSpeaker,
        TestMic,
        TestEnd
    }
    public enum class NetState{
        None,
        Wifi,
        Mobile
    }

    /**
     * Wired headsets take priority. Otherwise a connection on A2DP, HEADSET or HEALTH counts, but
     * only while the adapter exists and is enabled. Any other case yields false.
     */
    fun getEarphoneStatus(context: Context) {
        //耳机插拔状态判断
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.isWiredHeadsetOn) {
            earphoneState.value = true
            return
        }
        //判断蓝牙是否开启 并且连接状态
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter != null && adapter.isEnabled()) { //判断蓝牙是否开启
            val a2dp = adapter.getProfileConnectionState(BluetoothProfile.A2DP)
            val headset = adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            val health = adapter.getProfileConnectionState(BluetoothProfile.HEALTH)
            // Only the test against -1 matters; which profile connected is not reported.
            var result = -1
            if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                result = a2dp
            } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                result = headset
            } else if (health == BluetoothProfile.STATE_CONNECTED) {
                result = health
            }
            if (result != -1) {
                //蓝牙耳机已连接
                earphoneState.value = true
                return
            }
        }
        earphoneState.value = false

    }

}
