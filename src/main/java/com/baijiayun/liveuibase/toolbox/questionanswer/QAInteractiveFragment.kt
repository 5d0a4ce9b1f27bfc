/*
 * Shows a question-and-answer window as this fragment's content, creating the window lazily when
 * the view is first requested and then handing it the router view model with touch disabled.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.liveuibase.base.BasePadFragment
import kotlin.jvm.JvmStatic

class QAInteractiveFragment : BasePadFragment() {

    /**
     * Built on first access in onCreateView, when the fragment is attached; the cast throws if the
     * host activity is not an AppCompatActivity.
     */
    private val window by lazy {
        QAInteractiveWindow(contextReference, childFragmentManager, activity as AppCompatActivity, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): QAInteractiveFragment {
            return QAInteractiveFragment()
        }
    }

    /**
     * No layout is inflated, because onCreateView returns the window's view instead.
     */
    override fun getLayoutId() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return window.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        window.setViewMode(getRouterViewModel())
        window.setAllowTouch(false)
    }
}
