/*
 * Creates one TeachersFragment per category tab and titles each tab with the category's name. Each
 * fragment's arguments carry the category and a course type picked from the tab position.
 */
package com.valberix.project.ux.adapters

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.valberix.project.backend.beans.CategoryBean
import com.valberix.project.ux.fragments.TeachersFragment

class TeachersPageAdapter(fm: FragmentManager, tabsList: List<CategoryBean>) :
        FragmentsPageAdapter<TeachersFragment, CategoryBean>(fm, tabsList) {

    override fun getTitle(data: CategoryBean) = data.name

    override fun onCreateFragment(position: Int, data: CategoryBean) = TeachersFragment().apply {
        arguments = Bundle().also {
            it.putInt("ARGUMENT_COURSE_TYPE",
                    when (position) {
                        0 -> 1
                        else -> 2
                    })
            it.putParcelable("ARGUMENT_CATEGORY", data)
        }
    }
}
