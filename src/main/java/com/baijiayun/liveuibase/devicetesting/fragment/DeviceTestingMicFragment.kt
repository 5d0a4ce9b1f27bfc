/*
 * Runs a microphone check: while the fragment is resumed, a background thread records 16-bit mono
 * PCM at 8000 Hz and turns each buffer into a coarse level. It sends that level through a
 * main-thread Handler, which lights that many blocks in a row of views; the row is built once its
 * container has a width. After two seconds a timer shows the description and the yes/no buttons,
 * which store the result in the activity-scoped view model and move it to the end step. onResume
 * starts the thread, and onPause clears isRun so the loop ends within about 200 ms and releases
 * the recorder.
 */
package com.baijiayun.liveuibase.devicetesting.fragment

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.bjyutils.kt.dp
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.log10

class DeviceTestingMicFragment : Fragment() {

    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so any other fragment of that
     * activity asking for the same class gets this instance.
     */
    lateinit var viewModel: DeviceTestingViewModel

    private var disposableOfTime: Disposable? = null

    /**
     * Stays 0 until the posted layout callback in initMicVolumeView runs, and updateMicVolumeView
     * does nothing while it is 0.
     */
    private var volumeBlockNum: Int = 0  //麦克风音量显示块数量

    private val SAMPLE_RATE_IN_HZ = 8000 // 采样率。

    private var bufferSize: Int = 0
    private var audioRecord: AudioRecord? = null // 音频对象。
    /**
     * Written on the main thread and read by the record thread on every pass, so volatile is
     * needed for the false set in onPause to be seen by the loop.
     */
    @Volatile
    private var isRun: Boolean = false
    /**
     * Monitor the record thread waits on, so it pauses about 200 ms between reads.
     */
    private val mLock = Object()
    /**
     * Created with no looper argument, so it binds to the thread that constructs the fragment.
     * Message what 1 carries the number of blocks to light as an Int.
     */
    private var mHandler: Handler = Handler(Handler.Callback { msg: Message ->
        if (msg.what == 1) {
            updateMicVolumeView(msg.obj as Int)
        }
        return@Callback true
    })
    private var recordThread: Thread? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bjy_base_fragment_device_testing_mic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(DeviceTestingViewModel::class.java)

        initView()
        initAction()
    }

    private fun initView() {
        initMicVolumeView()

        // The description and answer buttons stay hidden until the two-second timer in
        // startMicTesting shows them.
        requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_mic_description_tv).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_positive_btn).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_negative_btn).visibility = View.INVISIBLE

        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_positive_btn).setOnClickListener {
            viewModel.micResult = true
            viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestEnd)
        }
        requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_negative_btn).setOnClickListener {
            //这里需要显示另一个dialogfragment进行询问
            DeviceTestingDialogFragment().apply {
                setTitle(this@DeviceTestingMicFragment.getString(R.string.bjy_base_device_testing_mic_confirm_question))
                setContent(this@DeviceTestingMicFragment.getString(R.string.bjy_base_device_testing_mic_confirm_tip))
                setNegativeButtonText(this@DeviceTestingMicFragment.getString(R.string.bjy_base_device_testing_mic_no))
                setPositiveButtonText(this@DeviceTestingMicFragment.getString(R.string.bjy_base_device_testing_mic_yes))
                setButtonClickedListener(object : DeviceTestingDialogFragment.OnButtonClickedListener {
                    override fun onPositive() {
                        viewModel.micResult = true
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestEnd)
                        dismissAllowingStateLoss()
                    }

                    override fun onNegative() {
                        viewModel.micResult = false
                        viewModel.setTestStep(DeviceTestingViewModel.TestStep.TestEnd)
                        dismissAllowingStateLoss()
                    }

                })
            }.run {
                // The dialog is shown on the activity's fragment manager with the tag "mic".
                show(this@DeviceTestingMicFragment.activity!!.supportFragmentManager, "mic")
            }

        }
    }

    private fun startMicTesting() {
        // Waits for any earlier record thread to release the microphone.
        recordThread?.join()
        // Disposes the timer from an earlier resume, so only one two-second reveal is pending at a
        // time.
        RxUtils.dispose(disposableOfTime)
        disposableOfTime = Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_mic_description_tv).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_positive_btn).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.bjy_base_fragment_device_testing_mic_negative_btn).visibility = View.VISIBLE
                // Lights the first 10 blocks when the buttons appear; the next level message from
                // the record thread overwrites this.
                updateMicVolumeView(10)
            }

        recordThread = Thread {
            bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT)
            audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
            audioRecord?.startRecording() // 开始录制。
            // 定义缓冲区。
            val buffer = ShortArray(bufferSize)
            // Each pass reads one buffer, computes a level, posts it and sleeps, until onPause
            // sets isRun to false.
            while (isRun) {
                // 从MIC保存数据到缓冲区。
                val bufferReadResult = audioRecord?.read(buffer, 0, buffer.size)
                var sumVolume = 0L
                var avgVolume = 0.0
                var volume = 0

                // 录制的音量总和
                for (i in buffer.indices) {
                    // Squares the samples to get signal energy; the total is kept in a Long so
                    // summing many squared shorts cannot overflow.
                    sumVolume += buffer[i] * buffer[i]
                }
                avgVolume = (sumVolume / bufferReadResult!!).toDouble()
                // Converts mean energy to decibels, drops 30, then divides by 5 to get a block
                // count. For example, a mean of 10000 gives 40 - 30 = 10, so 2 blocks; a mean of
                // 1000000 gives 60 - 30 = 30, so 6 blocks. Means up to 1000 give zero or a
                // negative count and light no block.
                volume = if (avgVolume > 0) (10 * log10(avgVolume)).toInt() - 30 else 0
                volume /= 5
                val message = Message()
                message.what = 1
                message.obj = volume
                mHandler.sendMessage(message)

                synchronized(mLock) {
                    //每200毫秒刷新
                    try {
                        // The timed wait sets the refresh rate to about five updates a second; an
                        // interrupt only prints the trace and the loop goes on.
                        mLock.wait(200)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            // Runs on the record thread after the loop exits, so the microphone is released before
            // the next startMicTesting's join returns.
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
        }
        // Set before start so the new thread's first loop check sees true.
        isRun = true
        recordThread?.start()

    }

    private fun initAction() {
        // Observed with the fragment as lifecycle owner, so label updates stop when the fragment
        // is destroyed.
        viewModel.earphoneState.observe(this, Observer { isEarphone ->
            requireView().findViewById<TextView>(R.id.bjy_base_fragment_device_testing_mic_name_tv).run {
                text = if (isEarphone) {
                    getString(R.string.bjy_base_device_testing_mic_other)
                } else {
                    getString(R.string.bjy_base_device_testing_mic_default)
                }
            }
        })
    }

    private fun initMicVolumeView() {

        //等到获取到容器宽度后再动态添加音量显示块
        requireView().findViewById<LinearLayout>(R.id.bjy_base_fragment_device_testing_mic_volume_container).post {
            val containerWidth = requireView().findViewById<LinearLayout>(R.id.bjy_base_fragment_device_testing_mic_volume_container).width
            // Each block takes 8 dp of width plus a 4 dp end margin, 12 dp in all; a 300 dp wide
            // container gives 25 blocks.
            volumeBlockNum = (containerWidth / 12f.dp).toInt()
            for (i in 0 until volumeBlockNum) {
                View(requireContext()).run {
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.bjy_base_fragment_device_testing_bg_volume_normal)
                    layoutParams = LinearLayout.LayoutParams(8.dp, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        marginEnd = 4.dp
                    }
                    requireView().findViewById<LinearLayout>(R.id.bjy_base_fragment_device_testing_mic_volume_container).addView(this@run, i)
                }
            }
        }
    }

    private fun updateMicVolumeView(enableNum: Int) {
        // Level messages and the timer can arrive after the view is gone or before the blocks
        // exist, so both cases return early.
        if (volumeBlockNum == 0 || view == null) return
        // Blocks below enableNum get the enabled drawable and all others get the normal one, so a
        // falling level turns earlier blocks back off.
        for (i in 0 until volumeBlockNum) {
            if (i < enableNum) {
                requireView().findViewById<LinearLayout>(R.id.bjy_base_fragment_device_testing_mic_volume_container)?.getChildAt(i)?.run {
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.bjy_base_fragment_device_testing_bg_volume_enable)
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.bjy_base_fragment_device_testing_mic_volume_container)?.getChildAt(i)?.run {
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.bjy_base_fragment_device_testing_bg_volume_normal)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startMicTesting()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending reveal and signals the record thread to stop; the recorder is released
        // on that thread, not here.
        RxUtils.dispose(disposableOfTime)
        isRun = false
    }


}
