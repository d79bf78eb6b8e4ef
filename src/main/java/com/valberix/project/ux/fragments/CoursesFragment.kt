/*
 * Shows a pull-to-refresh list of courses for one category and lets a logged-in user sign up for a
 * course from it. The arguments read in onCreate pick the category and the SELECT or OTHER
 * variant, and that choice sets the data key ("SELECT_DATA" or this fragment's hashCode) that
 * refresh, load-more and observation all use. onViewCreated gets the shared ViewModels and starts
 * observing, and onResume builds the CoursesComponent and then fetches. Each finished state from
 * the CoursesViewModel passes through disposeResult into the component, which fills the adapter.
 * Sign-up orders go through an activity-scoped OrderViewModel.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.sj.arch.app.MessageEvent
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CategoryBean
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.router.getActivityHost
import com.valberix.project.ux.components.CoursesComponent
import com.valberix.project.ux.dialogs.CourseSignUpDialog
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.vm.CoursesViewModel
import com.valberix.project.vm.OrderViewModel

import kotlinx.android.synthetic.main.layout_pull_to_refresh.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoursesFragment : RecyclerViewFragment() {

    /**
     * The two values mType can take; a value matching neither makes bindData and
     * lazyLoadDataSource do nothing.
     */
    companion object {
        const val SELECT = 1
        const val OTHER = 2
    }

    /**
     * Null until onViewCreated, and stays null without a parent fragment, in which case every
     * loading call is skipped by the safe calls.
     */
    private var mViewModel: CoursesViewModel? = null

    private var mCourseComponent: CoursesComponent? = null

    /**
     * Created once with the fragment, handed to the base class through getAdapter and filled by
     * CoursesComponent.bindCourses.
     */
    private val mAdapter: DataBindingAdapter = createDataBingAdapter()

    private var mType = SELECT
    private var categoryBean: CategoryBean = CategoryBean()

    private var mILoginController: ILoginController? = null
    private var mOrderViewModel: OrderViewModel? = null

    /**
     * Runs on the main thread because withEventBus returns true; a "MESSAGE_REFRESH_EXPANDLIST"
     * event registers the observer again through bindData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.key) {
            "MESSAGE_REFRESH_EXPANDLIST" -> bindData()
        }
    }

    override fun getName(): String {
        return categoryBean.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mILoginController = getActivityHost()?.loginController
        // Bundle.getInt yields 0 for a missing key, so the SELECT fallback only covers a null
        // arguments bundle.
        mType = arguments?.getInt("ARGUMENT_COURSE_TYPE") ?: SELECT
        categoryBean =
            arguments?.getParcelable("ARGUMENT_CATEGORY") ?: CategoryBean()
    }

    override fun onStart() {
        super.onStart()
        // Music stops before refreshing, and the key matches the one bindData observes, so the
        // refreshed data reaches the live observer.
        srlController.setOnRefreshListener {
            stopMusic()
            val currentCategory = categoryBean
            mViewModel?.refreshHomeCourses(
                key = if (mType == SELECT) "SELECT_DATA" else hashCode().toString(),
                categoryId = currentCategory.id
            )
        }
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's hashCode is the key, so every fragment in the same activity gets the same
        // OrderViewModel.
        mOrderViewModel = activity?.let {
            ViewModelProviders.of(it, null as ViewModelProvider.Factory?)
                .get(it.hashCode().toString(), OrderViewModel::class.java)
        }

        // Scoped to and keyed by the parent fragment, so sibling CoursesFragments share one
        // CoursesViewModel and are kept apart only by their data keys.
        mViewModel = parentFragment?.let {
            ViewModelProviders.of(it, null as ViewModelProvider.Factory?)
                .get(it.hashCode().toString(), CoursesViewModel::class.java)
        }
        rvContent.setOnLoadMore {
            val currentCategory = categoryBean
            mViewModel?.loadMoreHomeCourses(
                key = if (mType == SELECT) "SELECT_DATA" else hashCode().toString(),
                categoryId = currentCategory.id
            )
        }
        // Observation needs viewLifecycleOwner, which exists only once the view has been created.
        bindData()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume. With no user the login is shown; activeStatus 0 opens
        // BindPhoneFragment; otherwise one order holding the course's single skuId is submitted,
        // with progress shown until succeed or failed.
        mCourseComponent = CoursesComponent(operation = { course ->
            UserManager.getInstance().user?.also { preCreateOrderUser ->
                if (preCreateOrderUser.activeStatus == 0) {
                    this.start(BindPhoneFragment())
                } else {
                    showProgress()
                    mOrderViewModel?.submitOrder(
                        id = preCreateOrderUser.id,
                        skuIds = mutableListOf(course.skuId),
                        succeed = {
                            hideProgress()
                            CourseSignUpDialog().show(childFragmentManager)
                        }, failed = {
                            hideProgress()
                            showError(it)
                        }
                    )
                }
            } ?: mILoginController?.showLogin()
        })
        // The fetch runs after the component exists, so results arriving from it can be bound.
        lazyLoadDataSource()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The component is released with the view; onResume makes a new one.
        mCourseComponent?.onDestroy()
    }

    override fun enableLog(): Boolean {
        return true
    }

    override fun getRecyclerView(): RecyclerView {
        return rvContent
    }

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return mAdapter
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_pull_to_refresh
    }

    override fun withEventBus(): Boolean {
        return true
    }

    @Suppress("UsePropertyAccessSyntax")
    private fun bindData() {
        // Both branches register the same observer and differ only in the key.
        when (mType) {
            SELECT -> {
                mViewModel?.observe("SELECT_DATA", viewLifecycleOwner,
                    object : Observer<Flavor.HomeCourses?> {
                        override fun onStateChanged(
                            state: State,
                            data: Flavor.HomeCourses?,
                            throwable: Throwable?
                        ) {
                            // Loading shows the full indicator and Refreshing the swipe spinner;
                            // any other state clears both, then null data puts the list into its
                            // error state.
                            when (state) {
                                State.Loading -> showLoading()
                                State.Refreshing -> srlController.isRefreshing = true
                                else -> {
                                    removeIndicator()
                                    if (data == null) {
                                        rvContent.withError()
                                    } else {
                                        disposeResult(data)
                                    }
                                }
                            }
                        }
                    }
                )
            }
            OTHER -> {
                mViewModel?.observe(hashCode().toString(), viewLifecycleOwner,
                    object : Observer<Flavor.HomeCourses?> {
                        override fun onStateChanged(
                            state: State,
                            data: Flavor.HomeCourses?,
                            throwable: Throwable?
                        ) {
                            when (state) {
                                State.Loading -> showLoading()
                                State.Refreshing -> srlController.isRefreshing = true
                                else -> {
                                    removeIndicator()
                                    if (data == null) {
                                        rvContent.withError()
                                    } else {
                                        disposeResult(data)
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    private fun lazyLoadDataSource() {
        if (mType == SELECT) {
            // SELECT passes no key, while OTHER passes this fragment's hashCode to match its
            // observer.
            mViewModel?.fetchHomeCourses(categoryId = categoryBean.id)
        } else if (mType == OTHER) {
            mViewModel?.fetchHomeCourses(
                key = hashCode().toString(),
                categoryId = categoryBean.id
            )
        }
    }

    private fun disposeResult(homeCourses: Flavor.HomeCourses) {
        bindDataSource(homeCourses)
        // Load-more is set from hasMore only when the list has items; an empty list shows
        // item_course_empty instead.
        if (homeCourses.selectList.isNotEmpty()) {
            rvContent.withLoadMore(homeCourses.hasMore())
        }
        if (homeCourses.selectList.isEmpty()) {
            rvContent.withAnyEmpty(R.layout.item_course_empty)
        }
    }

    private fun bindDataSource(homeCourses: Flavor.HomeCourses) {
        // The last argument tells the component whether this is the SELECT variant.
        mCourseComponent?.bindCourses(this, mAdapter, homeCourses, mType == SELECT)
    }

    override fun onPause() {
        super.onPause()
        // Music started from this page stops once the fragment leaves the foreground.
        stopMusic()
    }

    private fun stopMusic() {
        getActivityHost()?.musicManager?.stop()
    }

    private fun removeIndicator() {
        hideLoading()
        // Ends a swipe refresh that the Refreshing state switched on.
        srlController.isRefreshing = false
    }
}
