package com.baijiayun.liveuibase.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.baijiayun.bjyutils.toast.ToastCompat

/**
 * Full-screen activity base: sets the layout of [getLayoutId] and keeps the fragment helpers.
 */
abstract class BaseScreenActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    /**
     * true keeps the screen in portrait; an activity that sets its own orientation returns false.
     */
    open fun isDefaultOrientation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDefaultOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(getLayoutId())
    }

    fun addFragment(container_id: Int, fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction().add(container_id, fragment, tag).commitAllowingStateLoss()
    }

    fun replaceFragment(container_id: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(container_id, fragment).commitAllowingStateLoss()
    }

    fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    fun removeAllFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Centered short toast; an empty message or a finishing activity shows nothing.
     */
    fun showToastMessage(message: String) {
        if (message.isEmpty() || isFinishing) return
        ToastCompat.showToastCenter(applicationContext, message, Toast.LENGTH_SHORT)
    }

    fun showToastMessage(resId: Int) = showToastMessage(getString(resId))
}
