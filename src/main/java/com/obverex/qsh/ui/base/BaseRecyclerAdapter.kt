package com.obverex.qsh.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter whose item layout is VB (inflated from the type argument) and whose items
 * are T. T is `out` so an adapter of T fits where an adapter of T? is asked for (RefreshHelper).
 */
abstract class BaseRecyclerAdapter<VB : ViewBinding, out T> : BaseDataAdapter<@UnsafeVariance T>() {

    private var onClickAdapterListener: ((View, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(BindingInflater.inflate<VB>(javaClass, LayoutInflater.from(parent.context), parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        onBindViewHolder(holder.vb as VB, getItem(position), position)
    }

    /**
     * Binds bean, the item at position, to its row.
     */
    abstract fun onBindViewHolder(vb: VB, bean: @UnsafeVariance T, position: Int)

    fun getItem(position: Int): T = datas[position]

    fun clear() {
        datas.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<@UnsafeVariance T>) {
        val start = datas.size
        datas.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Rows after position are rebound too, so their clicks report their new positions.
     */
    open fun remove(position: Int) {
        datas.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, datas.size - position)
    }

    /**
     * A click on any of views reaches subOnClickAdapter and the listener with this position.
     */
    fun setViewClick(position: Int, vararg views: View) {
        views.forEach { view ->
            view.setOnClickListener {
                subOnClickAdapter(it, position)
                onClickAdapterListener?.invoke(it, position)
            }
        }
    }

    /**
     * Tags views with value, so a shared listener can tell which list a click came from.
     */
    fun setViewClickValue(value: Any?, vararg views: View) {
        views.forEach { it.tag = value }
    }

    /**
     * Item clicks, for subclasses.
     */
    open fun subOnClickAdapter(view: View, position: Int) {
    }

    /**
     * Item clicks, for the screen holding the adapter.
     */
    fun setOnClickAdapterListenter(listener: (View, Int) -> Unit) {
        onClickAdapterListener = listener
    }
}
