/*
 * Shows a bottom-anchored list of text options, with an optional header row and a cancel button,
 * and reports the tapped option to a listener. Callers chain setTitle, addItem or addItems and
 * setOnItemClickListener, then call build. All of this must happen before the view exists, because
 * onViewCreated reads the title and the items only once, when it declares the adapter rows.
 */
package com.valberix.project.ux.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.databinding.ItemMoreBinding
import com.valberix.project.databinding.ItemMoreHeadBinding
import com.valberix.project.ux.decorations.SpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import kotlinx.android.synthetic.main.dialog_operation_more.*

class SimpleMoreDialog : DialogFragmentBase() {

    // Created together with the fragment; its rows are declared later, in onViewCreated.
    private val mAdapter = createDataBingAdapter()

    private var mTitleMenu: MenuItem? = null

    // Cleared in onDestroyView, so a dialog whose view is recreated shows no options unless items
    // are added again; mTitleMenu is not cleared and keeps its header.
    private var mDataSource = mutableListOf<MenuItem>()

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Set on the Dialog object as soon as it is built, so the window style is in place
            // before the dialog is shown.
            window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setGravity(Gravity.BOTTOM)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_operation_more

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvMore.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        rvMore.addItemDecoration(SpaceDecoration(space = 1.dpToPx()))
        tvCancel.throttleClick {
            dismiss()
        }
        mAdapter.onBind {
            // A header row is declared only when setTitle has been called; with mTitleMenu null,
            // the list holds just the options.
            mTitleMenu?.let { bindHead(R.layout.item_more_head, null, { t, _, data -> if (t is ItemMoreHeadBinding) t.menuItem = data }, it) }
            // The spread passes a copy of the list taken at this moment, so items added after the
            // view is created never reach the adapter.
            bindData(R.layout.item_more, null, { t, position, data ->
                if (t is ItemMoreBinding) {
                    t.menu = data
                    t.root.throttleClick {
                        // The listener runs first and the dialog then dismisses itself, so callers
                        // need not dismiss it in onItemClick.
                        mOnItemClickListener?.onItemClick(data, position)
                        dismiss()
                    }
                }
            }, *mDataSource.toTypedArray())
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): SimpleMoreDialog {
        this.mOnItemClickListener = onItemClickListener
        return this
    }

    // extra defaults to a fresh Any, so it is never null. Callers can attach any payload here and
    // read it back from the MenuItem in onItemClick.
    fun addItem(title: String, extra: Any = Any()): SimpleMoreDialog {
        this.mDataSource.add(MenuItem(title, extra))
        return this
    }

    fun addItems(items: List<MenuItem>): SimpleMoreDialog {
        this.mDataSource.addAll(items)
        return this
    }

    fun setTitle(title: String, extra: Any = Any()): SimpleMoreDialog {
        this.mTitleMenu = MenuItem(title, extra)
        return this
    }

    // Only shows the dialog, so every builder call must come before it.
    fun build(fragmentManager: FragmentManager) {
        show(fragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.mOnItemClickListener = null
        this.mDataSource.clear()
    }

    // Equality includes extra, so two items both named "Copy" with default extras are unequal:
    // each default Any is a distinct object.
    data class MenuItem(
            val name: String,
            val extra: Any = Any()
    )

    interface OnItemClickListener {
        fun onItemClick(menuItem: MenuItem, position: Int)
    }
}
