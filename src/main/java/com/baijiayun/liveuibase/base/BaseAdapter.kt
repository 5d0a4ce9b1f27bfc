/*
 * Keeps its own copy of the rows, so changes to the caller's list show only after setNewData
 * replaces the copy and notifies the list. getView reuses a recycled row when the row's tag is a
 * ViewHolder and otherwise inflates the item layout. It then lets convert bind the item at that
 * position.
 */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * ListView adapter that inflates one item layout and hands each row to [convert].
 */
abstract class BaseAdapter<T>(context: Context?, @LayoutRes private val layoutId: Int, data: List<T>?) : android.widget.BaseAdapter() {
    /**
     * This is null without a context; getView then inflates with the parent's context.
     */
    private val inflater: LayoutInflater? = context?.let { LayoutInflater.from(it) }
    private val data = ArrayList<T>()

    init {
        data?.let { this.data.addAll(it) }
    }

    abstract fun convert(helper: ViewHolder, item: T, position: Int)

    /**
     * Replaces the rows; null leaves the list empty.
     */
    fun setNewData(data: List<T>?) {
        this.data.clear()
        data?.let { this.data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): T = data[position]

    /**
     * A row's id is its position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = convertView?.tag as? ViewHolder
                ?: ViewHolder((inflater ?: LayoutInflater.from(parent.context)).inflate(layoutId, parent, false))
        convert(holder, getItem(position), position)
        return holder.convertView
    }
}
