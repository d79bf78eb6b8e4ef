/*
 * Base class for fragment pagers that creates every fragment eagerly at construction, one per tab
 * through onCreateFragment, and serves them by position. Titles come from getTitle applied to the
 * matching tab item. Only the current fragment is resumed, because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package com.valberix.project.ux.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.orhanobut.logger.Logger
import com.sj.arch.app.fragmentation.FragmentBase

abstract class FragmentsPageAdapter<FRAGMENT : FragmentBase, T>(fm: FragmentManager, private val tabs: List<T>)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This initializer runs during base-class construction, before a subclass's own properties are
     * initialized, so onCreateFragment implementations must not depend on subclass fields.
     */
    private val mFragments = arrayListOf<FRAGMENT>().apply {
        tabs.forEachIndexed { index, tab ->
            this.add(onCreateFragment(index, tab))
        }
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return getTitle(tabs[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = mFragments[position]
        // A fragment that is already added or attached to a manager is returned as is instead of
        // passing through the base implementation again.
        return if (fragment.isAdded || fragment.fragmentManager != null) {
            fragment
        } else {
            super.instantiateItem(container, position)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // it's a hack way to prevent crash
        try {
            super.setPrimaryItem(container, position, `object`)
        } catch (e: Exception) {
            Logger.e("it's a hack way to prevent crash")
        }
    }

    abstract fun onCreateFragment(position: Int, data: T): FRAGMENT

    abstract fun getTitle(data: T): String

}
