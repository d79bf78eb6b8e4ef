/*
 * Builds one CommentListFragment per tab string and uses the string itself as the tab title.
 */
package com.valberix.project.ux.adapters

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.valberix.project.ux.fragments.CommentListFragment

class CommentListPageAdapter(fm: FragmentManager, tabs: List<String>)
    : FragmentsPageAdapter<CommentListFragment, String>(fm, tabs) {
    override fun onCreateFragment(position: Int, data: String): CommentListFragment {
        return CommentListFragment().apply {
            arguments = Bundle().apply {
                // Only the second tab gets true; with tabs A, B, C, only B's fragment receives
                // true for ARGUMENT_COMMENT_TYPE.
                putBoolean("ARGUMENT_COMMENT_TYPE", position == 1)
            }
        }
    }

    override fun getTitle(data: String): String {
        return data
    }
}
