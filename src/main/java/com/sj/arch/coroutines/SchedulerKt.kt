/*
 * Runs a block once on the Main dispatcher after timeMillis; cancelling the returned Job during
 * the delay skips the block.
 */
package com.sj.arch.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun schedule(
    block: suspend () -> Unit,
    timeMillis: Long
): Job {
    return CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
        delay(timeMillis)
        block()
    }
}
