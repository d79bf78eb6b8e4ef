/*
 * Shows a pull-to-refresh, load-more list of teachers for one category, in one of two modes read
 * from the fragment arguments. The view model is taken from the parent fragment's store, so
 * fragments under the same parent share one instance. Each mode observes and pages under its own
 * key string, so results reach the matching observer. onResume starts the fetch, observer
 * callbacks switch the loading indicators and hand data to TeachersComponent, and music playback
 * is stopped on pause and on pull-to-refresh.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CategoryBean
import com.valberix.project.router.getActivityHost
import com.valberix.project.ux.components.TeachersComponent
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.vm.TeachersViewModel
import kotlinx.android.synthetic.main.layout_pull_to_refresh.view.*

class TeachersFragment : RecyclerViewFragment() {

    // Mode values; the literal 1 and 2 checks further down compare against these same numbers.
    companion object {
        const val SELECT = 1
        const val OTHER = 2
    }

    private val mAdapter: DataBindingAdapter = createDataBingAdapter()
    private val mTeachersComponent = TeachersComponent()

    // Defaults to SELECT when no argument is given; any other value makes bindData and onResume do
    // nothing, and a refresh only clears the spinner.
    private var mType: Int = SELECT
    private var mViewModel: TeachersViewModel? = null

    private var categoryBean = CategoryBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate, before onViewCreated uses mType and categoryBean.
        mType = arguments?.getInt("ARGUMENT_COURSE_TYPE") ?: SELECT
        categoryBean = arguments?.getParcelable<CategoryBean>("ARGUMENT_CATEGORY") ?: CategoryBean()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared through the parent fragment, keyed by its hash code
        val factory: ViewModelProvider.Factory? = null
        // Without a parent fragment mViewModel stays null and every later call on it is skipped.
        // The key is the parent's hash code, so each parent instance gets its own view model.
        mViewModel = parentFragment?.let {
            ViewModelProviders.of(it, factory).get(it.hashCode().toString(), TeachersViewModel::class.java)
        }
        // A swipe both reloads the list and stops any music playing.
        this.view!!.srlController.setOnRefreshListener {
            onTeachersRefresh()
            stopMusic()
        }
        // SELECT pages under "SELECT_DATA", the key its observer in bindData listens on; other
        // modes use the fragment hash code, the same value as key.
        this.view!!.rvContent.setOnLoadMore {
            if (mType == 1) {
                mViewModel?.loadMoreTeachers("SELECT_DATA", categoryBean.id)
            } else {
                mViewModel?.loadMoreTeachers(hashCode().toString(), categoryBean.id)
            }
        }
        bindData()
    }

    // Runs on every resume, not only the first, so the list is fetched again each time the
    // fragment returns to the foreground.
    override fun onResume() {
        super.onResume()
        if (mType == 1) {
            mViewModel?.fetchHomeTeachers(category = categoryBean.id)
        }
        if (mType == 2) {
            mViewModel?.fetchHomeTeachers(key, categoryBean.id)
        }
    }

    override fun getRecyclerView(): RecyclerView = view!!.rvContent
    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun getLayoutRes() = R.layout.layout_pull_to_refresh

    // Per-instance key; a recreated fragment gets a new hash code and so a new key.
    private val key get() = hashCode().toString()

    private fun bindData() {
        if (mType == 1) {
            // Loading shows the overlay and Refreshing shows the swipe spinner; any other state
            // clears both, then shows an error when data is null or binds the teachers otherwise.
            mViewModel?.observe(
                "SELECT_DATA", viewLifecycleOwner,
                object :
                    Observer<Flavor.HomeTeacher> {
                    override fun onStateChanged(
                        state: State,
                        data: Flavor.HomeTeacher?,
                        error: Throwable?
                    ) {
                        when (state) {
                            State.Loading -> showLoading()
                            State.Refreshing ->
                                view!!.srlController.isRefreshing = true
                            else -> {
                                removeIndicators()
                                if (data == null) {
                                    view!!.rvContent.withError()
                                } else {
                                    bindTeachers(data)
                                }
                            }
                        }
                    }
                }
            )
        }
        // Same state handling as above, but listening under this fragment's own key.
        if (mType == 2) {
            mViewModel?.observe(
                key, viewLifecycleOwner,
                object :
                    Observer<Flavor.HomeTeacher> {
                    override fun onStateChanged(
                        state: State,
                        data: Flavor.HomeTeacher?,
                        error: Throwable?
                    ) {
                        when (state) {
                            State.Loading -> showLoading()
                            State.Refreshing ->
                                view!!.srlController.isRefreshing = true
                            else -> {
                                removeIndicators()
                                if (data == null) {
                                    view!!.rvContent.withError()
                                } else {
                                    bindTeachers(data)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    private fun onTeachersRefresh() {
        when (mType) {
            SELECT -> {
                mViewModel?.refreshHomeTeachers(category = categoryBean.id)
            }
            OTHER -> {
                mViewModel?.refreshHomeTeachers(hashCode().toString(), categoryBean.id)
            }

            else -> {
                // The swipe has already shown the spinner, and no request is made for an unknown
                // mode, so it must be cleared here.
                view!!.srlController.isRefreshing = false
            }
        }
    }

    private fun bindTeachers(homeTeacher: Flavor.HomeTeacher) {
        // The flag tells the component whether the list is in SELECT mode.
        mTeachersComponent.bindTeachers(this, mAdapter, homeTeacher, mType == SELECT)
        // An empty list shows a mode-specific empty layout; otherwise load-more stays enabled only
        // while hasMore() is true.
        if (homeTeacher.teachers.isEmpty()) {
            if (mType == SELECT) {
                view!!.rvContent.withAnyEmpty(R.layout.item_select_teacher_empty)
            } else {
                view!!.rvContent.withAnyEmpty(R.layout.item_teacher_empty)
            }
        } else {
            view!!.rvContent.withLoadMore(homeTeacher.hasMore())
        }
    }

    override fun onPause() {
        super.onPause()
        stopMusic()
    }

    private fun stopMusic() {
        val musicManager = getActivityHost()?.musicManager
        // Calls stop only when a manager exists and is playing; in the null branch the safe call
        // does nothing.
        if (musicManager == null || musicManager.isPlaying()) {
            musicManager?.stop()
        }
    }

    // Clears both indicators, since a result may follow either a Loading or a Refreshing state.
    private fun removeIndicators() {
        view!!.srlController.isRefreshing = false
        hideLoading()
    }
}
