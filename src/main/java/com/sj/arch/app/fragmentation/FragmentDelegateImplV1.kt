/*
 * Serializes fragment navigation requests onto the main thread. Each public operation wraps its
 * work in a Runnable and appends it to a deque, and executeTransactions drains the deque under a
 * lock, posting every runnable to a main-looper Handler in the order it was queued. Inside those
 * runnables a FragmentStack of FragmentOp records tracks the fragment back stack: start pushes an
 * op, while finish and popToExpected pop ops and reload mFragmentOp from the new top so getOp can
 * report it. Actual add and remove work goes to the injected FragmentTransactions, and most
 * operations end by telling the optional ActiveFragmentListener which fragment class is now
 * active.
 */
package com.sj.arch.app.fragmentation

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import com.sj.arch.app.SharedViewModel

import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.locks.ReentrantLock

/**
 * FragmentDelegate的实现
 *
 */
class FragmentDelegateImplV1(
    private val mFragmentTransactions: FragmentTransactions,
    private val mFragmentAnimation: FragmentAnimation? = null
) : FragmentDelegate {

    /**
     * Op record kept beside the real back stack; its top is read back into mFragmentOp after pops,
     * so pushes and pops here must stay paired with the fragment transactions.
     */
    private val mStack: FragmentStack = FragmentStack()
    /**
     * Set by start, finish and popToExpected, and read back only through getOp.
     */
    private var mFragmentOp: FragmentOp? = null
    private var mActiveFragmentListener: ActiveFragmentListener? = null
    /**
     * Changed only through setAnimation; popToExpected sets it to false, and nothing in this class
     * sets it back to true.
     */
    private var mWithAnimation = true

    private val mLock = ReentrantLock(false)
    /**
     * Every queued runnable runs on the main thread, which is where FragmentManager transactions
     * are executed.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mTransactionsQueue: BlockingDeque<Runnable> = LinkedBlockingDeque()

    override fun startWithPop(
        fragmentManager: FragmentManager,
        from: Fragment,
        target: Fragment,
        fragmentAnimation: FragmentAnimation?,
        withAnimation: Boolean
    ) {
        // finish queues its work, which is posted after this runnable returns; start is posted
        // behind it, so the pop is applied first and the push starts from the new top fragment.
        mTransactionsQueue.add(Runnable {
            finish(fragmentManager, from, false)
            mHandler.post(Runnable {
                start(
                    fragmentManager,
                    FragmentStackHelper.getTopFragment(fragmentManager),
                    target,
                    fragmentAnimation,
                    withAnimation
                )
            })
        })
        executeTransactions()
    }

    override fun popToExpected(fragmentManager: FragmentManager, expectedTag: String) {
        mTransactionsQueue.add(Runnable {
            setAnimation(false)
            // Example: fragments [A, B, C, D] with the tag equal to B's class name gives
            // expectedIndex 1 and popFragmentList [C, D]; C and D are removed, two ops are popped,
            // and B becomes the top and is resumed.
            val fragments: List<Fragment> = FragmentStackHelper.getFragmentList(fragmentManager)
            // last index whose class name matches the tag, 0 if none matches
            var expectedIndex = 0
            fragments.forEachIndexed { index, fragment ->
                if (fragment.javaClass.name == expectedTag) expectedIndex = index
            }
            val popFragmentList: List<Fragment> = fragments.filterIndexed { index, _ ->
                index > expectedIndex
            }

            if (popFragmentList.isNotEmpty()) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                for (fragment in popFragmentList) {
                    fragmentTransaction.remove(fragment)
                    mStack.popOp()
                }
                // Relies on back-stack entries being named by fragment class name; popping the
                // first entry above the target inclusively drops it and every later entry, which
                // matches the fragments removed above.
                val popToFragmentName: String = fragments[expectedIndex + 1].javaClass.name
                fragmentManager.popBackStack(
                    popToFragmentName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                fragmentTransaction.commitAllowingStateLoss()
                // Forces the pending removal to finish synchronously, so peekOp and the onResume
                // call below see the final stack.
                fragmentManager.executePendingTransactions()

                mFragmentOp = mStack.peekOp()

                fragments[expectedIndex].onResume()
            }

            // The listener fires even when nothing was popped, reporting the current op's name,
            // which may be null.
            mActiveFragmentListener?.onActiveFragmentChanged(mFragmentOp?.fragmentName)
        })

        executeTransactions()
    }

    override fun start(
        fragmentManager: FragmentManager,
        from: Fragment?,
        target: Fragment,
        fragmentAnimation: FragmentAnimation?,
        withAnimation: Boolean
    ) {
        mTransactionsQueue.add(Runnable {

            // With animation, an animation passed to this call takes precedence over the
            // delegate's default; without animation, the op carries only the class name.
            mFragmentOp = if (withAnimation) {
                //入栈动画
                FragmentOp(
                    target.javaClass.name,
                    fragmentAnimation ?: mFragmentAnimation
                )
            } else {
                FragmentOp(target.javaClass.name)
            }
            mStack.addOp(mFragmentOp!!)
            // The op is pushed before FragmentTransactions.start runs, so the stack already
            // includes the target during that call.
            mFragmentTransactions.start(fragmentManager, from, target)

            mActiveFragmentListener?.onActiveFragmentChanged(target.javaClass.name)
        })

        executeTransactions()
    }

    override fun startChild(parent: Fragment, child: Fragment, container: Int) {
        // Child fragments live in the parent's childFragmentManager and are not recorded in
        // mStack.
        mTransactionsQueue.add(Runnable {
            val childFragmentManager = parent.childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            val fragments = FragmentStackHelper.getFragmentList(childFragmentManager)

            // There are three cases: a new child is added, tagged with its canonical name; an
            // already added hidden child is resumed and shown; an added visible child is left as
            // is, and only its siblings are hidden.
            if (!child.isAdded && child.fragmentManager == null) {
                //使用限定名作为tag
                transaction.add(container, child, child.javaClass.canonicalName)
            } else if (child.isHidden) {
                child.onResume()
                transaction.show(child)
            }

            // Hides every other child except DialogFragmentBase instances, so only the chosen
            // child and any dialogs stay visible.
            for (fragment in fragments) {
                if (fragment != child &&
                    fragment !is DialogFragmentBase
                ) {
                    transaction.hide(fragment)
                }
            }
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()

            mActiveFragmentListener?.onActiveFragmentChanged(child.javaClass.name)
        })

        executeTransactions()
    }

    override fun setActiveFragmentChangedListener(activeFragmentListener: ActiveFragmentListener) {
        mActiveFragmentListener = activeFragmentListener
    }

    override fun finish(fragmentManager: FragmentManager, fragment: Fragment, withAnimation: Boolean) {
        mTransactionsQueue.add(Runnable {
            // When withAnimation is false, mFragmentOp describes the closing fragment with a null
            // animation while FragmentTransactions.finish runs, and is then replaced by the new
            // top op.
            mStack.popOp()

            if (!withAnimation) {
                mFragmentOp = FragmentOp(fragment.javaClass.name, null)
            }
            mFragmentTransactions.finish(fragmentManager, fragment)

            //取得出栈后栈顶的FragmentOp
            mFragmentOp = mStack.peekOp()
            val fragments: List<Fragment> = FragmentStackHelper.getFragmentList(fragmentManager)
            if (fragments.isNotEmpty()) {
                val topFragment = fragments[fragments.size - 1]
                val childFragmentManager = topFragment.childFragmentManager

                // The visible children of the fragment now on top are resumed by hand, along with
                // the top fragment itself below.
                val active = childFragmentManager.fragments
                for (f in active) {
                    if (!f.isHidden) {
                        f.onResume()
                    }
                }
                if (withAnimation) {
                    if (topFragment is FragmentBase) {
                        // Gets the SharedViewModel keyed by the top fragment's hashCode and delays
                        // the resume by 300 through it, so the top fragment resumes after that
                        // delay rather than immediately.
                        val sharedViewModel = ViewModelProviders.of(topFragment)[topFragment.hashCode().toString(),
                                SharedViewModel::class.java
                        ]
                        sharedViewModel?.delay({ topFragment.onResume() }, 300)
                            ?: topFragment.onResume()
                    } else {
                        topFragment.onResume()
                    }
                } else {
                    topFragment.onResume()
                }

                // The listener is notified only when the manager still holds at least one
                // fragment.
                mActiveFragmentListener?.onActiveFragmentChanged(mFragmentOp?.fragmentName)
            }
        })

        executeTransactions()
    }

    override fun getOp(): FragmentOp? {
        return mFragmentOp
    }

    override fun withAnimation(): Boolean {
        return mWithAnimation
    }

    override fun setAnimation(withAnimation: Boolean) {
        mWithAnimation = withAnimation
    }

    /**
     * handle transactions
     */
    private fun executeTransactions() {
        // The lock keeps concurrent callers from interleaving their drain loops. Because take runs
        // only on a non-empty deque, it does not block, and runnables are posted in removal order.
        // Work queued from inside a running runnable, as in startWithPop, is simply posted behind
        // it.
        mLock.lock()
        try {
            while (!mTransactionsQueue.isEmpty()) {
                mTransactionsQueue.take().also { runnable ->
                    mHandler.post(Runnable {
                        runnable.run()
                    })
                }
            }
        } finally {
            mLock.unlock()
        }
    }

}
