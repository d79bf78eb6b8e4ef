/*
 * Queues dialog fragments and shows them one at a time through a FragmentManager. post enqueues a
 * dialog unless one of the same class is already waiting, then polls. poll shows the queue head
 * only when nothing is showing and lock has not paused polling, and its dismiss listener removes
 * the head and shows the next. startPoll resumes polling after lock and shows the head at once.
 */
package com.valberix.project.router

import androidx.fragment.app.FragmentManager

import com.sj.arch.app.fragmentation.DialogFragmentBase

import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.withLock

class DialogManager {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogManager() }
        // The function form callers also use; a JVM name apart from the getter of instance.
        @JvmName("obtainInstance") fun getInstance() = instance
    }

    private val mLock = ReentrantLock()

    private val dialogQueue = LinkedList<DialogFragmentBase>()
    private var mDialogShown = false
    /**
     * Starts as STARTED, so dialogs show without an initial startPoll call.
     */
    private var pendingStatus = POLLING_STATUS_STARTED

    fun lock() {
        mLock.withLock {
            pendingStatus = POLLING_STATUS_PENDING
        }
    }

    fun startPoll(fragmentManager: FragmentManager) {
        mLock.withLock {
            pendingStatus = POLLING_STATUS_STARTED
            poll(fragmentManager)
        }
    }

    fun post(dialog: DialogFragmentBase, fragmentManager: FragmentManager, priority: Int? = null) {
        // Duplicates are judged by class: a second dialog of a queued type is dropped, though poll
        // still runs.
        if (!dialogQueue.any { it.javaClass == dialog.javaClass }) {
            when {
                priority == null -> dialogQueue.add(dialog)
                priority >= dialogQueue.size -> dialogQueue.add(dialog)
                else -> {
                    if (mDialogShown) {
                        when {
                            priority > dialogQueue.size - 1 -> {
                                dialogQueue.add(dialog)
                            }
                            else -> {
                                // While a dialog shows, it sits at index 0, so inserting at 1 puts
                                // the new dialog next without displacing it; for example, priority
                                // 0 on [A showing, B] gives [A, C, B].
                                dialogQueue.add(1, dialog)
                            }
                        }
                    } else {
                        dialogQueue.add(priority, dialog)
                    }
                }
            }
        }
        poll(fragmentManager)
    }

    private fun poll(fragmentManager: FragmentManager) {
        val dialog = dialogQueue.peekFirst()
        if (!mDialogShown && dialog != null && pendingStatus == POLLING_STATUS_STARTED) {
            dialog.setDismissListener(object : DialogFragmentBase.OnDismissListener {
                override fun onDismiss() {
                    mDialogShown = false
                    // The dismissed dialog is the head, because insertions made while it showed go
                    // to index 1 or later.
                    dialogQueue.removeFirst()
                    if (dialogQueue.peekFirst() != null) {
                        poll(fragmentManager)
                    }
                }
            })
            mDialogShown = true
            dialog.show(fragmentManager)
        }
    }


}

private const val POLLING_STATUS_STARTED = 0
private const val POLLING_STATUS_PENDING = 1
