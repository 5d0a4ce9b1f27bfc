package com.baijiayun.liveuibase.base

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes

/**
 * Row holder of [BaseAdapter]; it keeps itself as the row's tag and caches the views it finds.
 */
class ViewHolder(val convertView: View) {
    private val views = SparseArray<View>()

    init {
        convertView.tag = this
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> getView(@IdRes viewId: Int): V {
        var view = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as V
    }

    fun setText(@IdRes viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }
}
