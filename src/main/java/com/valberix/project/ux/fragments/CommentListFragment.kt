/*
 * Shows the signed-in user's course comments, or the courses still waiting for a comment, in a
 * pull-to-refresh list; a boolean fragment argument picks which. The view model comes from the
 * parent fragment. Both lists are fed by one "ACTION_USER_COMMENTS" observer, whose data is
 * requested on every resume and on each swipe-refresh. The observer maps loading states to the
 * spinner and refresh indicator. On a result it rebinds the adapter with one item layout, or shows
 * an error or an empty placeholder. Rows open CommentFragment with Parcelable course data, plus
 * the existing comment when one is being modified.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CommentBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.databinding.ItemCommentBinding
import com.valberix.project.databinding.ItemEvaluateEmptyBinding
import com.valberix.project.databinding.ItemToBeCommentedBinding
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.components.CourseTeachersComponent
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.vm.CommentsViewModel
import kotlinx.android.synthetic.main.layout_pull_to_refresh.*
import kotlin.math.round

class CommentListFragment : RecyclerViewFragment() {
    /**
     * Set once in onCreate. It picks the comment list over the to-be-commented list, and the
     * empty-state text.
     */
    private var isCommentList = false
    private var mViewModel: CommentsViewModel? = null
    private val mAdapter = createDataBingAdapter()
    /**
     * Read once when the fragment is constructed. With no current user a default UserBean is used,
     * and its id goes to every fetch and refresh.
     */
    private val userBean: UserBean = UserManager.getInstance().user ?: UserBean()
    /**
     * One instance serves both item layouts, creating and binding the nested teacher list in each
     * row.
     */
    internal val mCourseTeachersComponent = CourseTeachersComponent(-1)

    override fun getLayoutRes(): Int {
        return R.layout.layout_pull_to_refresh
    }

    override fun getRecyclerView(): RecyclerView {
        return rvContent
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The shared adapter is cast so it fits the base class's ViewHolder-typed signature.
        return mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key fall back to false, the to-be-commented mode.
        isCommentList = arguments?.getBoolean("ARGUMENT_COMMENT_TYPE") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calls through mViewModel?, so swipe-refresh does nothing if no parent fragment supplied
        // a view model.
        srlController.setOnRefreshListener {
            mViewModel?.refreshUserComments(userBean.id)
        }
        // the view model is shared with the parent fragment, keyed by its hash code
        mViewModel = parentFragment?.let {
            // The key is the parent's hash code, so every child of the same parent gets the same
            // CommentsViewModel instance and its state.
            ViewModelProviders.of(it, null).get(it.hashCode().toString(), CommentsViewModel::class.java)
        }
        // Tied to viewLifecycleOwner, so delivery follows the view's lifetime rather than the
        // fragment's.
        mViewModel?.observe("ACTION_USER_COMMENTS", viewLifecycleOwner, object : Observer<Flavor.UserCommentsInfo?> {
            override fun onStateChanged(state: State, data: Flavor.UserCommentsInfo?, throwable: Throwable?) {
                if (state == State.Loading) {
                    showLoading()
                } else if (state == State.Refreshing) {
                    srlController.isRefreshing = true
                } else {
                    hideLoading()
                    srlController.isRefreshing = false
                    if (data == null) {
                        rvContent.withError()
                    } else if (isCommentList) {
                        // bindComments binds nothing for an empty list, so showEmpty supplies the
                        // placeholder instead.
                        bindComments(data.comments)
                        if (data.comments.isEmpty()) {
                            showEmpty()
                        }
                    } else {
                        val toBeCommentedList = data.toBeCommentedList
                        bindCourses(toBeCommentedList)
                        if (toBeCommentedList.isEmpty()) {
                            showEmpty()
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from CommentFragment.
        mViewModel?.fetchUserComments(userBean.id)
    }

    private fun bindComments(dataSource: List<CommentBean>) {
        if (dataSource.isNotEmpty()) {
            mAdapter.onBind {
                bindData<CommentBean>(R.layout.item_comment,
                        onCreate = {
                            if (it is ItemCommentBinding) {
                                // Runs once per created row view. It sets up the teacher list with
                                // the adapter's shared view pool.
                                mCourseTeachersComponent.create(it.rvTeachers, recyclerViewPool)
                            }
                        },
                        onBind = { viewDataBinding, i, data ->
                            if (viewDataBinding is ItemCommentBinding) {
                                viewDataBinding.evaluate = data
                                // Runs on every bind, because recycled rows must show the new
                                // course's teachers.
                                mCourseTeachersComponent.bind(this@CommentListFragment, data.courseInfo.teachersInfo, viewDataBinding.rvTeachers)
                                viewDataBinding.ratingBar.run {
                                    // The rate is halved, then rounded half-to-even. For example,
                                    // 7 gives 3.5, which becomes 4 stars, and 5 gives 2.5, which
                                    // becomes 2.
                                    rating = round(data.rate / 2f)
                                }
                                viewDataBinding.ivModifyEvaluation.throttleClick {
                                    CommentFragment().let {
                                        it.arguments = Bundle().apply {
                                            // Both the course and the existing comment are passed,
                                            // so CommentFragment receives the comment being
                                            // modified.
                                            putParcelable("ARGUMENT_COURSE", data.courseInfo)
                                            putParcelable("ARGUMENT_COMMENT", data)
                                        }
                                        this@CommentListFragment.start(it)
                                    }
                                }
                            }
                        }
                        , items = *dataSource.toTypedArray()
                )
            }
        }
    }

    private fun bindCourses(dataSource: List<CourseBean>) {
        if (dataSource.isNotEmpty()) {
            mAdapter.onBind {
                bindData<CourseBean>(R.layout.item_to_be_commented,
                        onCreate = {
                            if (it is ItemToBeCommentedBinding) {
                                mCourseTeachersComponent.create(it.rvTeachers, recyclerViewPool)
                            }
                        },
                        onBind = { viewDataBinding, i, data ->
                            if (viewDataBinding is ItemToBeCommentedBinding) {
                                viewDataBinding.course = data
                                mCourseTeachersComponent.bind(this@CommentListFragment, data.teachersInfo, viewDataBinding.rvTeachers)
                                viewDataBinding.tvComment.throttleClick {
                                    CommentFragment().let {
                                        it.arguments = Bundle().apply {
                                            // Only the course is passed, because no comment exists
                                            // yet for this row.
                                            putParcelable("ARGUMENT_COURSE", data)
                                        }
                                        this@CommentListFragment.start(it)
                                    }
                                }
                            }
                        }
                        , items = *dataSource.toTypedArray()
                )
            }
        }
    }

    private fun showEmpty() {
        // The placeholder text follows the mode, either an empty comment list or nothing left to
        // comment.
        rvContent.withAnyEmpty(R.layout.item_evaluate_empty) {
            if (it is ItemEvaluateEmptyBinding) {
                it.tvDetail.text = getString(if (isCommentList) R.string.empty_is_commented else R.string.empty_to_be_comment)
            }
        }
    }
}
