package com.sj.arch.app.easyadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose rows are data-binding layouts. Rows come in three sections, in
 * this order: heads, data, feet. Each bindX call adds one row per item, all of one layout;
 * the view type is the layout, so a shared [recyclerViewPool] serves every adapter that uses it.
 */
class DataBindingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class Row(val disposable: ViewDisposable<Any?>, val index: Int, val item: Any?)

    /**
     * Handed to nested lists (e.g. the teachers of each course card) so their rows are recycled
     * together.
     */
    val recyclerViewPool = RecyclerView.RecycledViewPool()

    private val mHeads = mutableListOf<Row>()
    private val mData = mutableListOf<Row>()
    private val mFeet = mutableListOf<Row>()

    /** The row at [position] of heads, then data, then feet, without joining the lists. */
    private fun row(position: Int): Row = when {
        position < mHeads.size -> mHeads[position]
        position < mHeads.size + mData.size -> mData[position - mHeads.size]
        else -> mFeet[position - mHeads.size - mData.size]
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> MutableList<Row>.addRows(
        layoutRes: Int, onCreate: ((ViewDataBinding) -> Unit)?, onBind: ((ViewDataBinding, Int, T) -> Unit)?, items: Array<out T>
    ) {
        val disposable = ViewDisposable(layoutRes, onCreate, onBind) as ViewDisposable<Any?>
        items.forEachIndexed { index, item -> add(Row(disposable, index, item)) }
    }

    /**
     * Adds one data row of [layoutRes] per item; [onBind] gets the item's index among these items.
     */
    fun <T> bindData(
        layoutRes: Int, onCreate: ((ViewDataBinding) -> Unit)? = null,
        onBind: ((ViewDataBinding, Int, T) -> Unit)? = null, vararg items: T
    ) = mData.addRows(layoutRes, onCreate, onBind, items)

    @JvmName("bindDataOfLayout")
    fun <T> Int.bindData(
        onCreate: ((ViewDataBinding) -> Unit)? = null, onBind: ((ViewDataBinding, Int, T) -> Unit)? = null, vararg items: T
    ) = bindData(this, onCreate, onBind, *items)

    fun <T> bindHead(
        layoutRes: Int, onCreate: ((ViewDataBinding) -> Unit)? = null,
        onBind: ((ViewDataBinding, Int, T) -> Unit)? = null, vararg viewDataType: T
    ) = mHeads.addRows(layoutRes, onCreate, onBind, viewDataType)

    fun <T> bindFeet(
        layoutRes: Int, onCreate: ((ViewDataBinding) -> Unit)? = null,
        onBind: ((ViewDataBinding, Int, T) -> Unit)? = null, vararg items: T
    ) = mFeet.addRows(layoutRes, onCreate, onBind, items)

    fun removeHead() = mHeads.clear()

    fun removeFeet() = mFeet.clear()

    /**
     * Drops the heads and the data; the feet stay.
     */
    fun resetDataSource() {
        mHeads.clear()
        mData.clear()
    }

    fun clear() {
        resetDataSource()
        mFeet.clear()
    }

    /** The lists that show this adapter, so that a rebuild can let go of their rows. */
    private val recyclerViews = mutableSetOf<RecyclerView>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViews += recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViews -= recyclerView
    }

    /**
     * After a rebuild no holder of the dropped rows serves a new row, so each row is set up by its
     * own build's create callback: the rows on screen are let go at the next layout (and the lists
     * inside them drop their adapters, which may outlive them), and the pools are emptied.
     */
    internal fun dropHolders() = recyclerViews.forEach { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.forEach {
            it.setIsRecyclable(false)
            it.itemView.releaseLists()
        }
        list.recycledViewPool.clear()
    }

    private fun View.releaseLists() {
        if (this is RecyclerView) adapter = null
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).releaseLists() }
    }

    override fun getItemCount() = mHeads.size + mData.size + mFeet.size

    override fun getItemViewType(position: Int) = row(position).disposable.layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // The first row of this layout decides how its views are set up.
        sequenceOf(mHeads, mData, mFeet).flatten().firstOrNull { it.disposable.layout == viewType }?.disposable?.onCreate?.invoke(binding)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = row(position)
        holder as BindingHolder
        row.disposable.onBind?.invoke(holder.binding, row.index, row.item)
        holder.binding.executePendingBindings()
    }
}

fun createDataBingAdapter() = DataBindingAdapter()

/**
 * Rebuilds the adapter: every row is dropped, [body] binds the new ones, then the list redraws
 * with new holders.
 */
infix fun DataBindingAdapter.onBind(body: DataBindingAdapter.() -> Unit) {
    clear()
    body()
    notifyDataSetChanged()
    dropHolders()
}

@JvmName("onBindAdapter")
fun onBind(mAdapter: DataBindingAdapter, body: DataBindingAdapter.(DataBindingAdapter) -> Unit) = mAdapter.onBind { body(mAdapter) }
