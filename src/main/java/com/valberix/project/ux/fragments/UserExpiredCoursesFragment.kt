/*
 * Lists the user's expired courses: it loads the user's courses through a ProfileViewModel, keeps
 * only those with courseStatus 4 and shows them newest end date first. The view model is looked up
 * from the hosting activity. An observer on "ACTION_USER_COURSES" turns each state into UI:
 * Loading shows the overlay indicator, Refreshing shows the pull-to-refresh spinner, and any other
 * state clears both and then shows either the list, an empty layout or an error view. A fetch
 * starts in onBeginViewTransactions, and a refresh starts when the user pulls down the list.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.databinding.ItemExpireCourseBinding
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLSwipeRefreshLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.vm.ProfileViewModel

class UserExpiredCoursesFragment : RecyclerViewFragment() {

    /**
     * Stays null when there is no hosting activity, and then every mViewModel?. call in this class
     * does nothing.
     */
    private var mViewModel: ProfileViewModel? = null
    /**
     * The same adapter instance is handed to the base class by getAdapter and refilled by
     * bindCourses on each successful result.
     */
    private val mAdapter: DataBindingAdapter = DataBindingAdapter()


    override fun getLayoutRes(): Int {
        return R.layout.fragment_pull_to_refresh
    }

    override fun getRecyclerView(): RecyclerView {
        return requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = getString(R.string.course_records)
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick { finish() }

        // View model shared with the hosting activity, keyed by its hash code
        mViewModel = activity?.run {
            ViewModelProviders.of(this).get(this.hashCode().toString(), ProfileViewModel::class.java)
        }

        // 滑动刷新设置
        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).setOnRefreshListener {
            // Only starts the refresh; the observer in bindData receives the result and turns the
            // spinner off.
            mViewModel?.refreshUserCourses()
        }

        bindData()
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        // The initial load; its Loading state shows the overlay indicator until a final state
        // arrives.
        mViewModel?.fetchUserCourses()
    }

    private fun bindData() {
        // The observer is registered against viewLifecycleOwner rather than the fragment, so it is
        // tied to this view instance.
        mViewModel?.observe("ACTION_USER_COURSES", viewLifecycleOwner, object : Observer<MutableList<CourseBean>> {
            override fun onStateChanged(state: State, data: MutableList<CourseBean>?, throwable: Throwable?) {
                when {
                    state == State.Loading -> {
                        showLoading(this@UserExpiredCoursesFragment, dpToPx(51))
                    }

                    state == State.Refreshing -> {
                        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).isRefreshing = true
                    }

                    else -> {
                        // Reached for every state other than Loading and Refreshing, so both
                        // indicators are cleared before any content or error is shown.
                        hideLoading(this@UserExpiredCoursesFragment)
                        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).isRefreshing = false
                        when {
                            data != null -> {
                                bindCourses(data)
                            }

                            else -> {
                                // A null list shows the error view, but an empty list goes on to
                                // bindCourses and shows the empty layout.
                                requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent).withError()
                            }
                        }
                    }
                }
            }

        })
    }

    private fun bindCourses(data: MutableList<CourseBean>) {
        if (data.size > 1) {
            // Sorts the received list in place, latest endDate first; lists with zero or one item
            // are left as they are.
            data.sortByDescending { it.endDate }
        }
        val result = data.filter {
            // For example, statuses [4, 1, 4] after sorting give two rows, still in end-date
            // order.
            it.courseStatus == 4
        }

        when {
            result.isEmpty() -> {
                requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent).withAnyEmpty(R.layout.item_course_record_empty)
            }
            else -> {
                // Each kept course becomes one item_expire_course row, and its bean is set only
                // when the binding is an ItemExpireCourseBinding.
                mAdapter.onBind {
                    bindData(R.layout.item_expire_course, null, { viewDataBinding, _, bean ->
                        if (viewDataBinding is ItemExpireCourseBinding) {
                            viewDataBinding.bean = bean
                        }
                    }, *result.toTypedArray())
                }
                requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent).withLoadMore(false)
            }
        }

    }
}
