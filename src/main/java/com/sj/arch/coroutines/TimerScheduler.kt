package com.sj.arch.coroutines

import kotlinx.coroutines.Job

class TimerScheduler {

    private var mJob: Job? = null

    fun start(task: () -> Unit, interval: Long) {
        // Cancels any pending run so only one chain is active.
        mJob?.cancel()
        execute(task, interval)
    }

    fun stop() {
        mJob?.cancel()
    }

    // Runs the task after the interval, then schedules the next run.
    private fun execute(task: () -> Unit, interval: Long) {
        mJob = schedule({
            task()
            // Rescheduled only after task returns, so each period is interval plus task time.
            if (mJob?.isActive == true) execute(task, interval)
        }, interval)
    }
}
