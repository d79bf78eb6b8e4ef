/*
 * Base for dialogs that inflate their own layout. It picks a normal or full-screen theme in
 * onCreate and sizes the window once the activity is created. Subclasses supply getLayoutRes and
 * may override withFullScreen. The dismiss listener is called from onDismiss through the
 * overridable notifyDismiss. start lets a dialog push a FragmentBase onto its host activity's
 * fragment stack.
 */
package com.sj.arch.app.fragmentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sj.arch.R
import com.sj.arch.app.ActivityBase

abstract class DialogFragmentBase : DialogFragment() {

    private var mOnDismissListener: OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or the chosen theme is not
        // applied.
        setStyle(STYLE_NORMAL, getStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureDialog()
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            // The instance hash code is used as the tag, so each dialog instance gets its own tag.
            show(fragmentManager, hashCode().toString())
        } catch (e: Exception) {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismiss(mOnDismissListener)
    }

    /**
     * Passing nothing clears the listener; it returns this so the call can be chained after
     * construction.
     */
    fun setDismissListener(onDismissListener: OnDismissListener? = null): DialogFragmentBase {
        mOnDismissListener = onDismissListener
        return this
    }

    fun setGravity(gravity: Int) {
        dialog?.window?.run {
            // Reassigning the whole attributes object makes the window apply the change; this does
            // nothing while no dialog exists yet.
            attributes = attributes.apply {
                this.gravity = gravity
            }
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    fun setDimAmount(dimAmount: Float) {
        dialog?.window?.run {
            attributes = attributes.apply {
                this.dimAmount = dimAmount
            }
            // Without this flag the dim amount set above has no visible effect.
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * This does nothing when the host is not an ActivityBase or has no fragmentDelegate; the
     * current top fragment becomes the one the target opens from.
     */
    fun start(tartFragment: FragmentBase) {
        (activity as? ActivityBase)?.run {
            fragmentDelegate?.start(
                supportFragmentManager,
                FragmentStackHelper.getTopFragment(supportFragmentManager),
                tartFragment
            )
        }
    }

    open fun notifyDismiss(dismissListener: OnDismissListener?) {
        dismissListener?.onDismiss()
    }

    private fun getStyle() = if (withFullScreen()) R.style.fullScreen else R.style.dialog

    @LayoutRes
    abstract fun getLayoutRes(): Int

    open fun withFullScreen() = false

    private fun configureDialog() {
        dialog?.window?.run {
            // 初始化布局params
            if (!withFullScreen()) {
                // The width fills the screen and the height wraps the content; full-screen dialogs
                // keep their theme's size instead.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // 设置背景色透明
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    interface OnDismissListener {

        fun onDismiss()
    }
}
