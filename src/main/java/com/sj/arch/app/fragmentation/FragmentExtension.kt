/*
 * Extension functions on FragmentBase that build a fragment's root view, choose its transition
 * animations and hand navigation to the hosting ActivityBase's fragmentDelegate. Animation choice
 * reads the delegate's current op, and a fragment with no animation gets onBeginViewTransactions
 * called directly. Navigation calls first resolve the outermost fragment with getFrom, so
 * fragments nested as children navigate as their top-level ancestor. View models are fetched per
 * activity, fragment or parent fragment, keyed by that owner's hashCode string.
 */
package com.sj.arch.app.fragmentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.SharedViewModel

/**
 * The returned root is always a new FrameLayout wrapping the inflated layout. Data-binding
 * inflation is tried first, and if it throws, the same layout resource is inflated plainly.
 */
fun FragmentBase.initBaseUI(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(inflater.context)
        val view = try {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(layoutInflater, getLayoutRes(), container, false)
            // The binding is stored only when data-binding inflation succeeds.
            setDataBinding(binding)
            binding.root
        } catch (e: Exception) {
            inflater.inflate(getLayoutRes(), container, false)
        }
        layout.addView(view)
        return layout
    }

/**
 * With no configured animation, an entering open or untransitioned fragment calls onBeginViewTransactions
 * immediately and fakeAnimation is returned.
 */
fun FragmentBase.createAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val anim = getTransitionAnimation()
        if (anim == null) {
            if ((transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN || transit == 0) && enter) {
                onBeginViewTransactions()
            }
            return TransitionHelper.getFakeAnimation()
        }

        // With a configured animation, the transit picks one of its four resources: opening uses
        // enter for the incoming fragment and popExit for the outgoing one, and closing uses
        // popEnter and exit.
        return when (transit) {
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN -> if (enter) {
                val _anim = TransitionHelper.getEnterAnimation(context, anim.enter)
                val model = (this as Fragment).getViewModel<SharedViewModel>()
                // onBeginViewTransactions is postponed until the enter animation ends, for example
                // 250 ms for a 250 ms animation, or 300 ms when no animation was loaded. If the
                // expression on the left of the elvis is null, it runs at once instead.
                model?.delay({ onBeginViewTransactions() }, _anim?.duration ?: 300L) ?: onBeginViewTransactions()
                _anim
            } else {
                TransitionHelper.getPopExitAnimation(context, anim.popExit)
            }
            FragmentTransaction.TRANSIT_FRAGMENT_CLOSE -> if (enter) {
                TransitionHelper.getPopEnterAnimation(context, anim.popEnter)
            } else {
                TransitionHelper.getExitAnimation(context, anim.exit)
            }

            // Transit 0 means no transition was set, so an entering fragment starts at once and
            // null lets the platform play no animation.
            0 -> {
                if (enter) {
                    onBeginViewTransactions()
                }
                null
            }
            else -> null
        }
    }

/**
 * Does nothing when the activity is not an ActivityBase or has no fragmentDelegate.
 */
fun FragmentBase.showChildFragment(target: Fragment, containerId: Int) {
        (activity as? ActivityBase)?.fragmentDelegate?.startChild(
            parent = this as Fragment,
            child = target,
            container = containerId
        )
    }

/**
 * A hook returning true consumes the navigation and nothing else happens. Otherwise the delegate
 * starts the target from the outermost fragment and pops it.
 */
fun FragmentBase.startWithPop(targetFragment: Fragment, fragmentAnimation: FragmentAnimation? = null, withAnimation:Boolean =true, transitionHook: TransitionHook?= null) {
        if (transitionHook?.onHooked(activity?.supportFragmentManager) == true) {
            return
        }
        (activity as? ActivityBase)?.fragmentDelegate?.startWithPop(
            activity?.supportFragmentManager!!,
            from = getFrom(this as Fragment),
            target = targetFragment,
            fragmentAnimation = fragmentAnimation,
            withAnimation = withAnimation
        )
    }

/**
 * Same flow as startWithPop, but the delegate's start keeps the outermost fragment in place.
 */
fun FragmentBase.start(targetFragment: Fragment, fragmentAnimation: FragmentAnimation? = null, withAnimation:Boolean=true, transitionHook: TransitionHook?= null) {
        if (transitionHook?.onHooked(activity?.supportFragmentManager) == true) {
            return
        }
        (activity as? ActivityBase)?.fragmentDelegate?.start(
            activity?.supportFragmentManager!!,
            from = getFrom(this as Fragment),
            target = targetFragment,
            fragmentAnimation = fragmentAnimation,
            withAnimation = withAnimation
        )
    }

/**
 * Finishing acts on the outermost fragment, so calling it from a nested child closes its top-level
 * ancestor.
 */
fun FragmentBase.finish(withAnimation:Boolean=true) {
        (activity as? ActivityBase)?.fragmentDelegate?.finish(
            activity?.supportFragmentManager!!,
            fragment = getFrom(this as Fragment),
            withAnimation
        )
    }

// Walks up the parent chain and returns the outermost fragment.
fun FragmentBase.getFrom(fragment: Fragment): Fragment {
        // Example: child C inside B inside A returns A, while a fragment with no parent returns
        // itself.
        return fragment.parentFragment?.let { getFrom(it) } ?: fragment
    }

/**
 * Yields an animation only when the delegate reports withAnimation() as true. A null result sends
 * createAnimation down its no-animation path.
 */
fun FragmentBase.getTransitionAnimation(): FragmentAnimation? {
        return if ((activity as? ActivityBase)?.fragmentDelegate?.withAnimation() == true) {
            (activity as? ActivityBase)?.fragmentDelegate?.getOp()?.fragmentAnimation
        } else {
            null
        }
    }

/**
 * Returns null when no binding was stored or it is of another binding type.
 */
inline fun <reified T: ViewDataBinding> FragmentBase.getDataBinding(): T?{
        return getViewDataBinding() as? T
    }

/**
 * Scoped to the activity and keyed by the activity's hashCode, so every fragment of that activity
 * asking for the same type gets one shared instance. Returns null when the fragment is not
 * attached.
 */
inline fun <reified T: SharedViewModel> Fragment.getSharedViewModel(viewModelFactory: ViewModelProvider.Factory? = null): T? {
        if (activity != null) {
            return ViewModelProviders.of(activity!!, viewModelFactory).get(activity.hashCode().toString(), T::class.java)
        }
        return null
    }

/**
 * Scoped to this fragment alone, keyed by its own hashCode.
 */
inline fun <reified T: SharedViewModel>  Fragment.getViewModel(viewModelFactory: ViewModelProvider.Factory? = null): T{
        return ViewModelProviders.of(this, viewModelFactory).get(hashCode().toString(), T::class.java)
    }

/**
 * Returns null for a fragment with no parent. Otherwise it reads the instance the parent would get
 * from its own getViewModel.
 */
inline fun <reified T: SharedViewModel>  Fragment.getParentViewModel(viewModelFactory: ViewModelProvider.Factory? = null): T? {
        if (parentFragment != null) {
            return ViewModelProviders.of(parentFragment!!, viewModelFactory).get(parentFragment.hashCode().toString(), T::class.java)
        }
        return null
    }
