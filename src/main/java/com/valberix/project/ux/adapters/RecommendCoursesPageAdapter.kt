/*
 * Creates one CoursesFragment per category tab, titling the tab with the category name and handing
 * the category and a course type to the fragment through its arguments Bundle.
 */
package com.valberix.project.ux.adapters

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.valberix.project.backend.beans.CategoryBean
import com.valberix.project.ux.fragments.CoursesFragment

class RecommendCoursesPageAdapter(fm: FragmentManager, tabs: List<CategoryBean>)
        : FragmentsPageAdapter<CoursesFragment, CategoryBean>(fm, tabs) {
    override fun getTitle(data: CategoryBean) = data.name

    override fun onCreateFragment(position: Int, data: CategoryBean) = CoursesFragment().apply {
        arguments = Bundle().also {
            // Only the tab at position 0 gets type 1; every later tab gets 2.
            it.putInt("ARGUMENT_COURSE_TYPE",
                    if (position == 0) 1 else 2)
            it.putParcelable("ARGUMENT_CATEGORY", data)
        }
    }
}
