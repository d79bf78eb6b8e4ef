/*
 * Base fragment that sets up a subclass-supplied RecyclerView and adapter once its view is
 * created. It keeps the list position across view recreation: onPause saves the layout manager
 * state, and setupRecyclerView restores it into a fresh vertical or horizontal LinearLayoutManager
 * before refreshing the adapter. One RecycledViewPool per fragment instance is handed to every
 * recreated RecyclerView.
 */
package com.sj.arch.app.fragmentation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewFragment : FragmentBase() {

    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    /**
     * Saving and restoring use the same key, this instance's hashCode, so the map holds at most
     * one entry.
     */
    private val recyclerViewState = hashMapOf<String, Parcelable?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    abstract fun getRecyclerView(): RecyclerView?

    open val orientation: Int = RecyclerView.VERTICAL

    override fun onPause() {
        super.onPause()
        val state = getRecyclerView()?.layoutManager?.onSaveInstanceState()
        onSaveRecyclerViewState(state)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the destroyed view hierarchy from holding it.
        getRecyclerView()?.adapter = null
    }

    abstract fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>?

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, orientation, false)
        val adapter = getAdapter()
        val recyclerView = getRecyclerView()
        layoutManager.setRecycleChildrenOnDetach(true)
        recyclerView?.setRecycledViewPool(recyclerViewPool)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // On first creation nothing has been saved yet, so null is passed. The restore happens
        // before notifyDataSetChanged so the new layout starts at the saved position.
        onRestoreRecyclerViewState(layoutManager)
        adapter?.notifyDataSetChanged()
    }

    private fun onSaveRecyclerViewState(parcelable: Parcelable?) {
        recyclerViewState[hashCode().toString()] = parcelable
    }

    private fun onRestoreRecyclerViewState(layoutManager: RecyclerView.LayoutManager) {
        layoutManager.onRestoreInstanceState(recyclerViewState[hashCode().toString()])
    }

}
