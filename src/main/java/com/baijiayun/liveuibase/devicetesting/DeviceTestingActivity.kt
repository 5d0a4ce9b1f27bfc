/*
 * Hosts the device-check flow: it shows a prepare screen once the phone-state permission is
 * granted, then swaps in the testing and result screens as the shared view model reports test
 * steps. Two inner broadcast receivers are registered in onCreate and unregistered in onDestroy.
 * They turn connectivity and headset broadcasts into the view model's netState and earphoneState
 * values. Leaving goes through one reusable confirmation dialog, opened by both the on-screen
 * give-up text and the back key. The view model must be assigned before the receivers are
 * registered and before initAction runs, since both read it.
 */
package com.baijiayun.liveuibase.devicetesting

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livebase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseScreenActivity
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel.NetState
import com.baijiayun.liveuibase.devicetesting.DeviceTestingViewModel.TestStep
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingDialogFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingPrepareFragment
import com.baijiayun.liveuibase.devicetesting.fragment.DeviceTestingResultFragment

/**
 * 设备检测的启动 Activity
 */
class DeviceTestingActivity : BaseScreenActivity() {

    companion object {
        /**
         * Starts the activity with a plain explicit intent, passing no extras and a null options
         * bundle.
         */
        fun launch(context: Context) {
            ContextCompat.startActivity(context, Intent(context, DeviceTestingActivity::class.java), null)
        }
    }

    // 设备检测的准备页面
    private val prepareFragment: DeviceTestingPrepareFragment by lazy {
        return@lazy DeviceTestingPrepareFragment()
    }

    // 放弃检测的 Dialog
    private val giveUpDialog: DeviceTestingDialogFragment by lazy {
        return@lazy DeviceTestingDialogFragment()
    }

    // 设备检测的进行页面
    private val testingFragment: DeviceTestingFragment by lazy {
        return@lazy DeviceTestingFragment()
    }

    // 设备检测的结果页面
    private val testingResultFragment: DeviceTestingResultFragment by lazy {
        return@lazy DeviceTestingResultFragment()
    }

    /**
     * Both receivers are inner classes, so they write straight into this activity's view model.
     */
    private val netWorkStateReceiver: NetWorkStateReceiver = NetWorkStateReceiver()
    private val earphoneStateReceiver = EarphoneStateReceiver()

    /**
     * Assigned in onCreate before anything reads it; because it is lateinit, any access before
     * that throws.
     */
    private lateinit var deviceTestingViewModel: DeviceTestingViewModel

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_activity_device_testing
    }

    /**
     * Needed because the activity's requestPermissions call exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)//去除半透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)//在状态栏绘制背景
        window.statusBarColor = (resources.getColor(R.color.base_white))//状态栏颜色

        // The factory lambda runs only when no instance exists yet; after a configuration change
        // the provider returns the view model already scoped to this activity.
        deviceTestingViewModel = ViewModelProvider(this, BaseViewModelFactory { DeviceTestingViewModel() })[DeviceTestingViewModel::class.java]
        deviceTestingViewModel.setContext(this)

        // 注册网络改变广播
        val netFilter = IntentFilter()
        // This string is the system connectivity-change action; the receiver ignores the intent
        // contents and re-queries the ConnectivityManager instead.
        netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(netWorkStateReceiver, netFilter)

        // 注册耳机状态的广播
        val earphoneFilter = IntentFilter()
        earphoneFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        // This string must match BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, which
        // EarphoneStateReceiver compares against; if the two differed, Bluetooth headset changes
        // would never be handled.
        earphoneFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
        registerReceiver(earphoneStateReceiver, earphoneFilter)

        // Runs after the view model is assigned, since initAction observes it.
        initAction()
        findViewById<TextView>(R.id.bjy_base_device_testing_give_up_tv).setOnClickListener {
            showGiveUpDialog()
        }
        // 判断权限，没有的话申请
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED) {
            // The prepare screen is added here only when the permission is already held; otherwise
            // it waits for onRequestPermissionsResult with request code 0.
            addFragment(container_id = R.id.bjy_base_device_testing_fragment_container,
                fragment = prepareFragment,
                tag = DeviceTestingPrepareFragment::class.java.simpleName)
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
        }
    }

    /**
     * 注册一些监听
     */
    private fun initAction() {
        // Each step update sets the give-up text's visibility: INVISIBLE at TestEnd keeps its
        // layout space, and VISIBLE otherwise. Only Start and TestEnd swap the container's
        // fragment, so any other step leaves the current fragment in place.
        deviceTestingViewModel.getTestStepChange().observe(this, {
            if (it == TestStep.TestEnd) {
                findViewById<TextView>(R.id.bjy_base_device_testing_give_up_tv).visibility = View.INVISIBLE
            } else {
                findViewById<TextView>(R.id.bjy_base_device_testing_give_up_tv).visibility = View.VISIBLE
            }
            when (it) {
                TestStep.Start -> replaceFragment(R.id.bjy_base_device_testing_fragment_container, testingFragment)
                TestStep.TestEnd -> replaceFragment(R.id.bjy_base_device_testing_fragment_container, testingResultFragment)
                else -> {}
            }
        })
    }

    /**
     * 不允许返回首页
     */
    override fun onBackPressed() {
        // super is not called, so the back key never closes the screen directly; in this class the
        // screen finishes only through the dialog's give-up button or a refused permission.
        showGiveUpDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the two registerReceiver calls in onCreate; skipping either would leave that
        // receiver registered against a destroyed activity.
        unregisterReceiver(netWorkStateReceiver)
        unregisterReceiver(earphoneStateReceiver)
    }

    /**
     * 展示放弃检测的 dialog
     */
    private fun showGiveUpDialog() {
        // The lazily created dialog is one instance reused on every call, so its texts and
        // listener are set again before each show. Negative means give up and finishes the
        // activity, while positive means continue and only dismisses.
        giveUpDialog.setTitle(getString(R.string.bjy_base_device_testing_quit_give_up))
        giveUpDialog.setContent(getString(R.string.bjy_base_device_testing_quit_tip))
        giveUpDialog.setNegativeButtonText(getString(R.string.bjy_base_device_testing_give_up))
        giveUpDialog.setPositiveButtonText(getString(R.string.bjy_base_device_testing_continue))
        giveUpDialog.setButtonClickedListener(object : DeviceTestingDialogFragment.OnButtonClickedListener {
            override fun onPositive() {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // activity has saved its state.
                giveUpDialog.dismissAllowingStateLoss()
            }

            override fun onNegative() {
                // 退出页面
                finish()
            }
        })
        giveUpDialog.show(supportFragmentManager, DeviceTestingDialogFragment::class.java.simpleName)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as from an interrupted request, fails the first test and falls to
        // the second branch, so the activity finishes just as on denial. Other request codes are
        // only passed to super.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addFragment(container_id = R.id.bjy_base_device_testing_fragment_container,
                fragment = prepareFragment,
                tag = DeviceTestingPrepareFragment::class.java.simpleName)
        } else if (requestCode == 0) {
            // 不同意权限，退出检测应用
            finish()
        }
    }

    /**
     * 监听网络状态变化的广播
     */
    inner class NetWorkStateReceiver : BroadcastReceiver() {

        /**
         * Suppresses warnings for the deprecated getNetworkInfo and TYPE_WIFI/TYPE_MOBILE APIs.
         */
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            // Each broadcast re-reads both networks rather than the intent extras, so netState
            // reflects the state at the moment of receipt.
            val connMgr = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifiNetworkInfo = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val dataNetworkInfo = connMgr
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

            // A null NetworkInfo counts as not connected. When both are connected, Wifi wins.
            if (wifiNetworkInfo?.isConnected == true) {
                // Setting value directly is allowed because receivers registered without a handler
                // run on the main thread.
                deviceTestingViewModel.netState.value = NetState.Wifi
            } else if (dataNetworkInfo?.isConnected == true) {
                deviceTestingViewModel.netState.value = NetState.Mobile
            } else {
                deviceTestingViewModel.netState.value = NetState.None
            }
        }
    }

    /**
     * 监听耳机状态的广播
     */
    inner class EarphoneStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                // 检查蓝牙耳机
                val adapter = BluetoothAdapter.getDefaultAdapter()
                val state = adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                // Only CONNECTED and DISCONNECTED change earphoneState; CONNECTING or
                // DISCONNECTING leave the last value in place.
                if (BluetoothProfile.STATE_CONNECTED == state) {
                    deviceTestingViewModel.earphoneState.value = true
                }
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    deviceTestingViewModel.earphoneState.value = false
                }
            } else if (Intent.ACTION_HEADSET_PLUG == action) {
                // Wired plug broadcasts carry an int "state" extra: 0 sets false, 1 sets true, and
                // any other value or a missing extra changes nothing. The default 0 given to
                // getIntExtra is reached only after hasExtra confirms the key.
                if (intent != null && intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        //拔出耳机
                        deviceTestingViewModel.earphoneState.value = false
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        //插入耳机
                        deviceTestingViewModel.earphoneState.value = true
                    }
                }
            }
        }
    }

}
