/*
 * Sets up and fills a horizontal RecyclerView of teacher cards, where tapping a card opens that
 * teacher's detail page. create configures the list and installs a data-binding adapter, and bind
 * then feeds it teachers. bind only works after create, because it reaches the adapter through a
 * cast that silently does nothing otherwise.
 */
package com.valberix.project.ux.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.view.View

import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.R
import com.valberix.project.backend.beans.TeacherBean
import com.valberix.project.databinding.ItemTeacherBinding
import com.valberix.project.router.startTeacherDetail
import com.valberix.project.ux.decorations.SpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick

/**
 * hiddenPosition is a list-size threshold: once more teachers than this are bound, names are
 * hidden.
 */
class CourseTeachersComponent(private val hiddenPosition: Int = 1) {
    companion object {
        /**
         * Passing this as hiddenPosition keeps names visible regardless of list size.
         */
        const val NO_HIDDEN = -1
    }

    /**
     * Call once per RecyclerView before bind; a shared pool lets several teacher lists reuse item
     * views.
     */
    fun create(teacherList: RecyclerView, recycledViewPool: RecyclerView.RecycledViewPool? = null) {
        teacherList.overScrollMode = View.OVER_SCROLL_NEVER
        if (recycledViewPool != null) teacherList.setRecycledViewPool(recycledViewPool)
        teacherList.addItemDecoration(SpaceDecoration(0, 10.dpToPx()))
        teacherList.layoutManager = LinearLayoutManager(teacherList.context, RecyclerView.HORIZONTAL, false)
                .also {
                    // Detached children go back to the pool, which matters when the pool is shared
                    // between lists.
                    it.recycleChildrenOnDetach = true
                }
        teacherList.isNestedScrollingEnabled = true
        teacherList.adapter = createDataBingAdapter()

    }

    fun bind(fragment: FragmentBase, teachers: List<TeacherBean>, teacherList: RecyclerView) {
        // Show at most the first four teachers
        executeBindingActions(fragment, teacherList, teachers.subList(0, Math.min(4, teachers.size)))
    }

    /**
     * Registers one item_teacher row per teacher; if the adapter is not a DataBindingAdapter,
     * nothing is bound.
     */
    private fun executeBindingActions(fragment: FragmentBase, teacherList: RecyclerView, teachers: List<TeacherBean>) {
        (teacherList.adapter as? DataBindingAdapter)?.onBind {
            bindData<TeacherBean>(R.layout.item_teacher, null,
                    { binding, index, data ->
                        if (binding is ItemTeacherBinding) {
                            binding.teacher = data
                            // The rule checks the list size, not the row index, so it applies to
                            // every row alike; with the default of 1, a single teacher shows its
                            // name, while two or more hide all names.
                            binding.isNameShown = hiddenPosition == NO_HIDDEN || teachers.size <= hiddenPosition
                        }

                        binding.root.apply {
                            // Rapid repeat taps are throttled so one tap opens the detail page
                            // once.
                            throttleClick {
                                fragment.startTeacherDetail(data.id)
                            }
                        }
                    }, *teachers.toTypedArray())
        }
    }
}
