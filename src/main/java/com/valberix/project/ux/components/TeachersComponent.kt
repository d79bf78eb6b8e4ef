/*
 * Builds a teacher section of a list by registering row types on a DataBindingAdapter: an optional
 * recommended block handled by RecommendBasicComponent, then one subtitle row, then one card per
 * teacher. All rows are registered inside a single adapter.onBind block, so their order on screen
 * follows the order of the calls below. The isSelect flag picks which subtitle layout is used.
 * Card taps go through the passed fragment, which opens either a consultation dialog or the
 * teacher detail screen.
 */
package com.valberix.project.ux.components

import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.TeacherBean
import com.valberix.project.databinding.ItemExtraSubtitleBinding
import com.valberix.project.databinding.ItemSubTitleBinding
import com.valberix.project.databinding.ItemTeacherCardBinding
import com.valberix.project.router.startTeacherDetail
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.getString
import com.valberix.project.ux.extensions.throttleClick

class TeachersComponent {

    /**
     * One instance per TeachersComponent, shared by every bindTeachers call on it.
     */
    private val mBasicComponent = RecommendBasicComponent(4)

    fun bindTeachers(
        fragmentBase: FragmentBase,
        adapter: DataBindingAdapter,
        homeTeacher: Flavor.HomeTeacher,
        isSelect: Boolean
    ) {
        adapter.onBind {
            // When the basic data is empty, no recommended block is registered and the section
            // starts at the subtitle.
            if (homeTeacher.isBasicNotEmpty()) {
                mBasicComponent.bindBasic(
                    fragmentBase,
                    adapter,
                    homeTeacher.basic.advertises,
                    homeTeacher.basic.recommendedTeachers
                )
            }
            // The margin is computed once here and captured by whichever onCreate lambda runs
            // below. It checks recommendedTeachers alone, not isBasicNotEmpty.
            val subTitleMargin = if (homeTeacher.basic.recommendedTeachers.isNotEmpty()) {
                //存在推荐老师列表时,subTitle设置20dp的上间距
                dpToPx(20)
            } else {
                dpToPx(30)
            }
            if (isSelect) {
                // A single Any() placeholder item gives exactly one subtitle row. Margins are set
                // in onCreate, so they apply when the row view is created rather than on each
                // bind.
                bindData(
                    R.layout.item_sub_title,
                    onCreate = {
                        val lp = it.root.layoutParams as RecyclerView.LayoutParams
                        lp.leftMargin = dpToPx(15)
                        lp.topMargin = subTitleMargin
                    },
                    onBind = { binding, _, _ ->
                        binding as ItemSubTitleBinding
                        binding.subTitle = getString(R.string.teacher_sub_title)
                    },
                    Any()
                )
            } else {
                bindData(
                    R.layout.item_extra_subtitle,
                    onCreate = {
                        val lp = it.root.layoutParams as RecyclerView.LayoutParams
                        lp.leftMargin = dpToPx(15)
                        lp.topMargin = subTitleMargin
                    },
                    onBind = { binding, _, _ ->
                        binding as ItemExtraSubtitleBinding
                        binding.subTitle = getString(R.string.teacher_sub_title)
                        homeTeacher.selectTeachersInfo?.let {
                            // When selectTeachersInfo is null, extraSubTitle is not assigned here.
                            binding.extraSubTitle = it
                        }
                    },
                    Any()
                )
            }
            if (homeTeacher.teachers.isNotEmpty()) {
                // Spreading the array as varargs makes each teacher one card row. An empty list
                // registers no card rows at all.
                val teachers = homeTeacher.teachers.toTypedArray()
                bindData(
                    R.layout.item_teacher_card,
                    onCreate = null,
                    onBind = { binding, _, teacher: TeacherBean ->
                        if (binding is ItemTeacherCardBinding) {
                            binding.teacher = teacher
                            binding.llTag.setLabels(teacher.tags)
                            binding.ivConsultation.throttleClick {
                                // The dialog is shown on the fragment's child fragment manager, so
                                // it belongs to that fragment.
                                CoursesServiceDialog()
                                    .setQrCodeByUrl("http://static.qrhost.example/images/qrcodes/consultant/teacher.png")
                                    .show(fragmentBase.childFragmentManager)
                            }
                            binding.root.throttleClick {
                                fragmentBase.startTeacherDetail(teacher.id)
                            }

                            // This opens the same detail screen as a root tap, but with the
                            // "?type=course" suffix passed along.
                            binding.tvTeacherCourse.throttleClick {
                                fragmentBase.startTeacherDetail(
                                    teacher.id,
                                    "?type=course"
                                )
                            }
                        }
                    },
                    *teachers
                )
            }
        }
    }
}
