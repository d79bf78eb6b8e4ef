/*
 * Shows one course's detail screen: a header card for the course, then a subtitle row and a paged
 * list of its sections. onCreate reads the course id from the arguments and obtains a
 * CoursesViewModel scoped to this fragment and a ProfileViewModel scoped to the activity. initView
 * wires pull-to-refresh, load-more and the back button, and subscribes to the
 * "ACTION_COURSE_DETAIL" state. The first fetch is started later, in onBeginViewTransactions. Each
 * state other than loading or refreshing rebuilds the adapter through bindData, which numbers the
 * sections and copies the course expiry onto each one.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.SectionBean
import com.valberix.project.databinding.ItemCourseDetailBinding
import com.valberix.project.databinding.ItemCourseSectionBinding
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLSwipeRefreshLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.vm.CoursesViewModel
import com.valberix.project.vm.ProfileViewModel

class UserCourseDetailFragment : RecyclerViewFragment() {
    private val mAdapter = createDataBingAdapter()
    private var mProfileViewModel: ProfileViewModel? = null
    private var mViewModel: CoursesViewModel? = null
    /**
     * Set on every bind from the comment bean; read by the header's evaluate label and passed on
     * to the comment page.
     */
    private var isCommentAlready=false

    /**
     * Stays 0 when no course id argument was supplied.
     */
    private var skuId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 for a missing key, and a null arguments bundle falls back to 0L as
        // well.
        skuId = arguments?.getLong("ARGUMENT_COURSE_ID") ?: 0L
        // The store is keyed by this instance's hashCode, so each fragment instance gets its own
        // CoursesViewModel.
        mViewModel = ViewModelProviders.of(this, null).get(
            "${hashCode()}",
            CoursesViewModel::class.java
        )
        mProfileViewModel = activity?.let {
            ViewModelProviders.of(it, null).get(
                "${it.hashCode()}",
                ProfileViewModel::class.java
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun getRecyclerView(): RecyclerView =
        requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)

    override fun getLayoutRes(): Int = R.layout.fragment_pull_to_refresh

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        // Initial load only; refresh and load-more call separate view-model methods, which lets
        // the observer tell Loading apart from Refreshing.
        mViewModel?.fetchCourseSections(skuId)
    }

    private fun initView() {
        requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
            .setOnLoadMore { mViewModel?.loadMoreCourseSections(skuId) }

        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController)
            .setOnRefreshListener { mViewModel?.refreshCourseSections(skuId) }

        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }

        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = "课程详情"

        mViewModel?.observe(
            "ACTION_COURSE_DETAIL",
            viewLifecycleOwner,
            object : Observer<Flavor.CoursesDetail> {
                override fun onStateChanged(
                    state: State,
                    data: Flavor.CoursesDetail?,
                    throwable: Throwable?
                ) {
                    // Loading shows the overlay indicator 51dp down and Refreshing shows the swipe
                    // spinner. Any other state clears both and rebinds, even when data is null.
                    when (state) {
                        State.Loading -> this@UserCourseDetailFragment.showLoading(dpToPx(51))
                        State.Refreshing -> requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController)
                            .setRefreshing(true)
                        else -> {
                            this@UserCourseDetailFragment.hideLoading()
                            requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController)
                                .setRefreshing(false)

                            bindData(data)
                        }
                    }
                }
            }
        )
    }

    private fun bindData(data: Flavor.CoursesDetail?) {
        val courseDetail = data?.course
        val sectionList = data?.sections
        // True only when comment is exactly 0. For example, comment 0 gives true, comment 1 gives
        // false, and a missing bean or field also gives false.
        isCommentAlready= (data?.commentBean?.comment
            ?.let { it == 0 }) ?: false
        // Numbers the sections from 1, so the first item gets index 1. Each item is cast to
        // SectionBean. Expire becomes 0 when the course is absent.
        sectionList?.items?.forEachIndexed { index, item ->
            (item as SectionBean).index = index + 1
            item.expire = courseDetail?.expireTs ?: 0
        }
        // The header is added only when the course is non-null; otherwise only the section rows
        // are bound.
        mAdapter.onBind {
            courseDetail?.let { bindHead(R.layout.item_course_detail, null, { binding, position, data ->
                if (binding is ItemCourseDetailBinding) {
                    binding.bean = data
                    //监听是否评价
                    binding.tvEvaluate.text= if(isCommentAlready) "已评价" else "评价"
                    binding.tvEvaluate.throttleClick {
                        var fragment=CommentListPageFragment()
                        var bundle=Bundle()
                        // The comment page receives the current flag under "ARGUMENT_COMMENT".
                        bundle.putBoolean("ARGUMENT_COMMENT",isCommentAlready)
                        fragment.arguments=bundle
                        start(fragment)
                    }
                    binding.tvClassGroup.throttleClick {
                        // Builds a fresh dialog on each click and shows it through the child
                        // fragment manager.
                        var dialog = CoursesServiceDialog()
                            .setQrCodeByUrl("http://static.example/images/qrcodes/consultant/after_order.png")
                            .setHeadImg(R.drawable.icon_class).setTitle(getString(R.string.dialog_enter_class_group))
                            .setSecondTitle(getString(R.string.dialog_class_group_second_title))
                            .setBottomContent(getString(R.string.dialog_class_group_bottom_content))
                        dialog.show(childFragmentManager)
                    }
                }
            }, it) }
            // The subtitle row, the section rows and the load-more toggle are all skipped when
            // there are no sections.
            if (sectionList != null && sectionList.isNotEmpty()) {
                bindHead(R.layout.item_course_section_subtitle, null, null, Any())

                bindData(
                    R.layout.item_course_section, null, { binding, position, data ->
                        if (binding is ItemCourseSectionBinding) {
                            binding.schedule = data
                            // Marks the row whose position equals list.size - 1; with 5 sections,
                            // only position 4 gets isLast.
                            binding.isLast = position == sectionList.list.size - 1
                        }
                    }, *sectionList.list.toTypedArray()
                )

                // Turns load-more on or off from hasMore, so paging stops after the last page.
                requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                    .withLoadMore(sectionList.hasMore())
            }
        }
    }
}
