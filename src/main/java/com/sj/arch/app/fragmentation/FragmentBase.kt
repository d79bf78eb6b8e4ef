/*
 * Base fragment used by the fragmentation delegates. It logs each lifecycle callback when
 * enableLog is true, using getName as the label. It registers with EventBus only while resumed,
 * and only when withEventBus is true. It keeps a data binding that is unbound with the view. Two
 * fields are shared with the transaction classes: attachedContainer chooses where the fragment is
 * added, and mLock is reported by isTransitionLock.
 */
package com.sj.arch.app.fragmentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.orhanobut.logger.Logger
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.registerEventBus
import com.sj.arch.app.unregisterEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FragmentBase : Fragment() {

    private var mDataBinding: ViewDataBinding? = null

    /**
     * This class never writes the lock; it only reports it through isTransitionLock.
     */
    var mLock = false

    /**
     * -1 means unset; AddTransactions then replaces it with its own container id before adding.
     */
    var attachedContainer = -1

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return createAnimation(transit, enter, nextAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printLifecycle("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        printLifecycle("onCreateView")
        return initBaseUI(
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        printLifecycle("onViewCreated")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        printLifecycle("onActivityCreated")
    }

    override fun onStart() {
        super.onStart()
        printLifecycle("onStart")
        // A clickable root consumes touches on its empty areas, so they do not fall through to
        // fragments stacked beneath it.
        view?.isClickable = true
    }

    override fun onResume() {
        super.onResume()
        printLifecycle("onResume")
        // Registering in onResume and unregistering in onPause keeps the two calls paired, so only
        // a resumed fragment gets events.
        if (withEventBus()) {
            registerEventBus(this)
        }
    }

    override fun onPause() {
        super.onPause()
        printLifecycle("onPause")
        if (withEventBus()) {
            unregisterEventBus(this)
        }
    }

    override fun onStop() {
        super.onStop()
        printLifecycle("onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the binding stored by setDataBinding; the field itself keeps the
        // reference.
        mDataBinding?.unbind()
        printLifecycle("onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        printLifecycle("onDestroy")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        printLifecycle("onAttach")
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        printLifecycle("onAttachFragment")
    }

    override fun onDetach() {
        super.onDetach()
        printLifecycle("onDetach")
    }

    /**
     * @return fragment名称（用于标记fragment的Tag）
     */
    open fun getName(): String = hashCode().toString()

    /**
     * 动画开始的时机
     */
    open fun onBeginViewTransactions() {}

    /**
     * @return 返回值=true：拦截此事件
     */
    open fun onInterceptBackPressEvent(): Boolean = false

    fun setDataBinding(viewDataBinding: ViewDataBinding) {
        mDataBinding = viewDataBinding
    }

    fun getViewDataBinding() = mDataBinding

    fun getOwner() = activity as? ActivityBase

    /**
     * 判断动画是否已经开始了，防止多次transaction
     */
    fun isTransitionLock() = mLock

    @LayoutRes
    abstract fun getLayoutRes(): Int

    private fun printLifecycle(info: String) {
        // The default name is the hash code, so log lines tell instances apart but not their
        // classes.
        if (enableLog()) Logger.d(getName() + " Lifecycle: " + info)
    }

    open fun enableLog() = false

    open fun withEventBus() = false

    /**
     * Events are delivered on the main thread, and only while the fragment is registered between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
    }

}
