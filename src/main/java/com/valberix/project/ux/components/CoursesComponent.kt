/*
 * Builds the course section of a home list by adding rows to a DataBindingAdapter inside its
 * onBind block: an optional basic recommendation block, an experience heading with course cards
 * and an expand row, then a featured heading with featured course cards. Both card groups share
 * one CourseTeachersComponent, which sets up each card's teacher list when the card view is
 * created and fills it when a bean is bound. Tapping a card opens course detail by skuId, and
 * tapping its operation view passes the bean to the operation callback. After onDestroy clears
 * that callback, operation taps do nothing.
 */
package com.valberix.project.ux.components

import android.graphics.Paint
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.sendMessage
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.databinding.ItemCourseCardBinding
import com.valberix.project.databinding.ItemExtraSubtitleBinding
import com.valberix.project.databinding.ItemSubTitleBinding
import com.valberix.project.router.startCourseDetail
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.getString
import com.valberix.project.ux.extensions.throttleClick

/**
 * Nullable callback that gets the CourseBean of the card whose operation view was tapped.
 */
class CoursesComponent(
    private var operation: ((CourseBean) -> Unit)? = null
) {


    private val mCourseTeachersComponent = CourseTeachersComponent()

    private val mRecommendBasic = RecommendBasicComponent(2)

    fun bindCourses(
        fragmentBase: FragmentBase,
        adapter: DataBindingAdapter,
        homeCourses: Flavor.HomeCourses,
        isSelect: Boolean
    ) {
        adapter.onBind {
            if (homeCourses.isBasicNotEmpty) {

                mRecommendBasic.bindBasicV2(
                    fragmentBase,
                    adapter,
                    homeCourses.basic.basic,
                    homeCourses.basic.advertises.data,
                    homeCourses.basic.recommendedTeachers.data,
                    isSelect
                )

            }
            //体验课
            val experienceList = if (homeCourses.isExperienceListExpand) {
                homeCourses.experienceCourses
            } else {
                // When collapsed, only the first three experience courses are shown: five courses
                // give subList(0, 3), and two courses give subList(0, 2), so a short list never
                // goes out of range.
                homeCourses.experienceCourses.subList(
                    0,
                    if (homeCourses.experienceCourses.size > 3) 3 else homeCourses.experienceCourses.size
                )
            }
            if (experienceList.isNotEmpty()) {
                // The experience heading gets 10dp of top padding when the basic block sits above
                // it, and 20dp when it is the first row.
                val experienceMarginTop = if (homeCourses.isBasicNotEmpty) {
                    dpToPx(10)
                } else {
                    dpToPx(20)
                }
                // The heading is bound with a single Any() item, so exactly one heading row
                // appears.
                bindData(R.layout.item_sub_title, {
                    it.root.setPadding(dpToPx(15), experienceMarginTop, 0, 0)

                },
                    { viewDataBinding, _, _ ->
                        (viewDataBinding as ItemSubTitleBinding).setSubTitle(getString(R.string.course_experience))
                    },
                    Any()
                )
                bindData(
                    R.layout.item_course_card, {
                        if (it is ItemCourseCardBinding) {
                            it.tvOriginal.paint.apply {
                                isAntiAlias = true
                                // strike-through price, keeping anti-aliasing
                                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            }
                            // The teacher list is set up once per card view, using the adapter's
                            // recyclerViewPool, while bindCourse fills it for each bean.
                            mCourseTeachersComponent.create(it.rvTeachers, recyclerViewPool)
                        }
                    }, { viewDataBinding, _, bean ->
                        bindCourse(fragmentBase, viewDataBinding as ItemCourseCardBinding, bean)
                    }, *experienceList.toTypedArray()
                )
                // The expand row appears only while the list is collapsed and has more than three
                // courses. Its click sets the flag, so the next bind uses the full list, then
                // sends MESSAGE_REFRESH_EXPANDLIST.
                if (!homeCourses.isExperienceListExpand && homeCourses.experienceCourses.size > 3) {
                    bindData(
                        R.layout.item_more_select_course, {
                            it.root.throttleClick {
                                homeCourses.isExperienceListExpand = true
                                sendMessage("MESSAGE_REFRESH_EXPANDLIST")
                            }
                        }, null,
                        Any()
                    )
                }
            }
            //精选课
            val extraMarginTop = if (homeCourses.experienceCourses.isNotEmpty()) {
                // The featured heading's padding follows the row above it: with five collapsed
                // experience courses the expand row is shown and the padding is 20dp, while an
                // expanded list or one of three or fewer gives 10dp.
                if (homeCourses.isExperienceListExpand || homeCourses.experienceCourses.size <= 3) {
                    dpToPx(10)
                } else {
                    dpToPx(20)
                }
            } else {
                // With no experience courses, the padding is 10dp only when the basic block has
                // recommended teachers, and 20dp otherwise.
                if (homeCourses.isBasicNotEmpty && homeCourses.basic.recommendedTeachers.data.isNotEmpty()) {
                    dpToPx(10)
                } else {
                    dpToPx(20)
                }
            }
            // isSelect picks the plain heading. Otherwise the extra-subtitle heading also shows
            // selectCourseInfo, but only when that value is non-null.
            if (isSelect) {
                bindData(R.layout.item_sub_title, {
                    it.root.setPadding(dpToPx(15), extraMarginTop, 0, 0)
                }, { viewDataBinding, _, _ ->
                    (viewDataBinding as ItemSubTitleBinding).setSubTitle(getString(R.string.course_select))
                }, Any())
            } else {
                bindData(R.layout.item_extra_subtitle, {
                    it.root.setPadding(dpToPx(15), extraMarginTop, 0, 0)
                }, { viewDataBinding, _, _ ->
                    (viewDataBinding as ItemExtraSubtitleBinding).apply {
                        setSubTitle(getString(R.string.course_select))
                        homeCourses.selectCourseInfo?.let {
                            setExtraSubTitle(it)
                        }
                    }

                }, Any())
            }
            // The featured heading above is added even when this list is empty; only the cards are
            // skipped.
            if (homeCourses.selectList.isNotEmpty()) {
                bindData(R.layout.item_course_card, {
                    if (it is ItemCourseCardBinding) {
                        // Assigning flags replaces every paint flag, so anti-aliasing is set again
                        // alongside strike-through.
                        it.tvOriginal.paint.apply {
                            isAntiAlias = true
                            flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        }
                        mCourseTeachersComponent.create(it.rvTeachers, recyclerViewPool)
                    }

                }, { viewDataBinding, _, bean ->
                    bindCourse(fragmentBase, viewDataBinding as ItemCourseCardBinding, bean)
                }, *homeCourses.selectList.toTypedArray())
            }
        }
    }

    /**
     * The click listeners are set again on every bind, so a recycled card view always acts on the
     * bean it currently shows.
     */
    private fun bindCourse(
        fragmentBase: FragmentBase,
        itemCourseBinding: ItemCourseCardBinding,
        data: CourseBean
    ) {
        itemCourseBinding.root.throttleClick {
            fragmentBase.startCourseDetail(data.skuId)
        }
        mCourseTeachersComponent.bind(fragmentBase, data.teachersInfo, itemCourseBinding.rvTeachers)
        itemCourseBinding.bean = data
        itemCourseBinding.tvOperation.throttleClick {
            operation?.invoke(data)
        }
    }

    /**
     * Dropping the callback stops later operation taps from reaching the holder of operation.
     */
    fun onDestroy() {
        operation = null
    }
}
