/*
 * Shows a three-column grid of category labels that the user picks from, either one at a time or
 * several at once. In single mode the list is the stored course or teacher categories, chosen by
 * the "ARGUMENT_CATEGORIES_TYPE" argument read in onCreate, and a tap reports the row position
 * through onChanged. In multi mode the configured course and teacher categories are merged, ids
 * the current user already has in interested are preselected, and the save button hands mSelection
 * to onConfirm. isRegistration and multiSelection are read once in initView, so callers must set
 * them before the view is created.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.backend.beans.CategoryBean
import com.valberix.project.databinding.ItemCourseLabelBinding
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.decorations.GridSpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick

class InterestedCourseFragment : FragmentBase() {
    var isRegistration = false
    var multiSelection = false
    var onChanged: ((FragmentBase, Int) -> Unit)? = null
    var onConfirm: ((FragmentBase, List<Long>) -> Unit)? = null

    /**
     * Holds the chosen ids in multi mode; onConfirm receives this same list, not a snapshot.
     */
    val mSelection = mutableListOf<Long>()
    /**
     * Ids whose preselection from the user's interests has already run, so rebinding a recycled
     * row cannot re-add an id the user has since deselected.
     */
    private val mSeeded = mutableSetOf<Long>()
    /**
     * 2 selects course categories in single mode; any other value selects teacher categories.
     */
    private var mType = 2

    override fun getLayoutRes(): Int = R.layout.fragment_interested_course

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mType = arguments?.getInt("ARGUMENT_CATEGORIES_TYPE") ?: 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<SKLTextView>(R.id.tvSkip).text =
            if (isRegistration) getString(R.string.skip) else getString(R.string.close)

        val mData: MutableList<CategoryBean>
        if (multiSelection) {
            requireView().findViewById<SKLTextView>(R.id.tvSave).visibility = View.VISIBLE

            // Merge course and teacher categories, skipping duplicate names and ids below 1
            mData = mutableListOf()
            // Deduplication is by name: a teacher category sharing a name with a course category
            // is dropped even if its id differs, because course entries are added first.
            val tempData = mutableSetOf<String>()
            UserConfig.getInstance().metaData.coursesConfig
                .forEach {
                    if (!tempData.contains(it.name) && it.id >= 1) {
                        mData.add(it)
                        tempData.add(it.name)
                    }
                }
            UserConfig.getInstance().metaData.teacherCatalog
                .forEach {
                    if (!tempData.contains(it.name) && it.id >= 1) {
                        mData.add(it)
                        tempData.add(it.name)
                    }
                }
        } else {
            requireView().findViewById<SKLTextView>(R.id.tvSave).visibility = View.GONE

            // For example, an argument of 2 or a missing argument shows course categories, while 1
            // shows teacher categories.
            mData = if (mType == 2) {
                UserPreference.getInstance().getCourseCategories()
            } else {
                UserPreference.getInstance().getTeacherCategories()
            }
        }

        requireView().findViewById<SKLTextView>(R.id.tvSave).throttleClick {
            onConfirm?.invoke(this@InterestedCourseFragment, mSelection)
        }

        // Both the skip and close wordings simply finish the fragment; nothing is saved here.
        requireView().findViewById<SKLTextView>(R.id.tvSkip).throttleClick {
            finish()
        }

        val spaceDecoration = GridSpaceDecoration()
        spaceDecoration.setColumnCount(3)
        spaceDecoration.setHorizontalSpace(20.dpToPx())
        spaceDecoration.setVerticalSpace(8.dpToPx())

        createDataBingAdapter().also {
            requireView().findViewById<RecyclerView>(R.id.rvInterestedCourse)
                .also { v ->
                    v.layoutManager = GridLayoutManager(activity, 3)
                    v.adapter = it
                }
            requireView().findViewById<RecyclerView>(R.id.rvInterestedCourse)
                .addItemDecoration(spaceDecoration)
        }.onBind {
            bindData(R.layout.item_course_label,
                null, { binding: ViewDataBinding, position: Int, data: CategoryBean ->
                    val user = UserManager.getInstance().user

                    if (binding is ItemCourseLabelBinding) {
                        if (multiSelection && user != null) {
                            // add returns true only on the first bind of an id, and the && stops
                            // the interest check after that, so seeding happens once per id.
                            if (mSeeded.add(data.id) && user.interested.contains(data.id)) {
                                mSelection.add(data.id)
                            }
                            // Reset on every bind because recycled views keep the selected state
                            // of the row they last showed.
                            binding.tvLabel.isSelected = mSelection.contains(data.id)
                        }

                        binding.name = data.name
                        binding.tvLabel.throttleClick {
                            if (multiSelection) {
                                // The view's selected state and mSelection are flipped together,
                                // so the highlight matches what onConfirm will receive.
                                it.isSelected = !it.isSelected
                                if (it.isSelected) {
                                    mSelection.add(data.id)
                                } else {
                                    mSelection.remove(data.id)
                                }
                            } else {
                                // position is the index in mData at bind time, so callers map it
                                // back through the same category list.
                                onChanged?.invoke(this@InterestedCourseFragment, position)
                            }
                        }
                    }
                }, *mData.toTypedArray())
        }
    }
}
