/*
 * Shows the user's grades grouped by stage in a four-column grid and lets the user pick one. The
 * rows alternate: a stage-name label, then a nested two-column grid of that stage's grades.
 * `getStageList` builds the row list in that alternating order, and the span lookup depends on it.
 * Tapping a grade stores it in `mGradeBean` and reruns `initView` so the selection highlight is
 * redrawn. It then calls `onGradeSelected`.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.databinding.ItemCourseLabelBinding
import com.valberix.project.databinding.ItemGradeLevelBinding
import com.valberix.project.databinding.ItemStageBinding
import com.valberix.project.profile.CourseStage
import com.valberix.project.profile.UserConfig
import com.valberix.project.ux.decorations.GradeItemDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import kotlinx.android.synthetic.main.fragment_course_stage.view.*

class GradeFragment : FragmentBase() {
    // Read only inside `initView`, so it must be set before the view is created. It shows the
    // close button and stops back presses from being intercepted.
    var closeEnable = false
    // Set to null in `onDestroy`, so a callback passed in is not kept after the fragment is
    // destroyed.
    var onGradeSelected: ((FragmentBase, GradeBean) -> Unit)? = null

    override fun getLayoutRes() = R.layout.fragment_course_stage

    //当前年级
    var mGradeBean = GradeBean()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // Returns true while `closeEnable` is false.
    override fun onInterceptBackPressEvent(): Boolean {
        return !closeEnable
    }

    override fun onDestroy() {
        super.onDestroy()
        onGradeSelected = null
    }

    private fun initView() {
        // This line only ever makes the button visible. It stays at its layout default when
        // `closeEnable` is false.
        if (closeEnable) requireView().tvClose.visibility = View.VISIBLE

        requireView().tvClose.throttleClick {
            finish()
        }

        val adapter = createDataBingAdapter()

        val manager = GridLayoutManager(activity, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Even positions are stage labels and take 1 of the 4 columns; odd positions
                    // are grade grids and take 3. For example, position 0 is a label and position
                    // 1 is its grades.
                    return if (position % 2 == 0) {
                        1
                    } else {
                        3
                    }
                }
            }
        }
        requireView().rvStage.layoutManager = manager
        requireView().rvStage.adapter = adapter

        // Read again on every `initView`, including the reruns after each selection.
        val stageList = getStageList()
        adapter.onBind {
            for (obj in stageList) {
                //阶段
                if (obj is String) {
                    adapter.bindData(R.layout.item_grade_level, null, { viewDataBinding, _, data: String ->
                        (viewDataBinding as ItemGradeLevelBinding).level = data
                    }, obj)
                }

                //对应的年级
                if (obj is CourseStage) {
                    adapter.bindData(R.layout.item_stage, null, { viewDataBinding, _, data: CourseStage ->
                        initStage(viewDataBinding as ItemStageBinding, data.gradeList)
                    }, obj)
                }
            }
        }

    }

    //加载此阶段中的年级列表
    private fun initStage(itemStageBinding: ItemStageBinding, gradeList: List<GradeBean>) {
        itemStageBinding.rvStage.layoutManager = GridLayoutManager(activity, 2)
        // `initStage` runs on every bind, so without this check a reused row would gain one more
        // decoration each time.
        if (itemStageBinding.rvStage.itemDecorationCount == 0) {
            itemStageBinding.rvStage.addItemDecoration(GradeItemDecoration())
        }
        val adapter = createDataBingAdapter()
        itemStageBinding.rvStage.adapter = adapter
        adapter.bindData(R.layout.item_course_label, {
            if (it is ItemCourseLabelBinding) {
                // Every grade label gets the same fixed width of 100 dp.
                it.tvLabel.layoutParams.width = 100.dpToPx()
            }
        }, { viewDataBinding, _, data: GradeBean ->
            if (viewDataBinding is ItemCourseLabelBinding) {
                viewDataBinding.tvLabel.isSelected = foo(data)
                viewDataBinding.name = data.name
                viewDataBinding.tvLabel.throttleClick {
                    // `initView` rebuilds both adapters, so each grade's `isSelected` is computed
                    // again against the new `mGradeBean`.
                    mGradeBean = data
                    //年级改变，刷新（选中）
                    this@GradeFragment.initView()
                    //年级选择回调
                    onGradeSelected?.invoke(this@GradeFragment, data)
                }
            }
        }, *gradeList.toTypedArray())
    }

    // Whether the given grade is the currently selected one (same grade and name)
    private fun foo(data: GradeBean): Boolean {
        return data.grade == mGradeBean.grade && data.name == mGradeBean.name
    }

    //获取课程-阶段列表
    private fun getStageList(): List<Any> {
        val metaData = UserConfig.getInstance().metaData
        val list = mutableListOf<Any>()
        var entry: MutableList<GradeBean> = mutableListOf()
        var index = 0
        metaData.grade.forEach {
            // Starts a new group whenever the level differs from the previous grade's level.
            // Grades with levels 1, 1, 2 give [name of level 1, stage with two grades, name of
            // level 2, stage with one grade]. A level that comes back later, after a different
            // one, starts a separate group.
            if (index == 0 || index != it.level) {
                entry = mutableListOf()
                list.add(metaData.getLevelName(it))
                list.add(CourseStage(entry))
            }
            // `entry` is the same list object held by the most recent `CourseStage`, so adding
            // here fills that stage.
            entry.add(it)
            index = it.level
        }
        return list
    }

}
