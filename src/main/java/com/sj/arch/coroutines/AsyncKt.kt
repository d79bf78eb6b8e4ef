/*
 * Runs suspend tasks on the Default dispatcher, either awaited by the caller or launched
 * fire-and-forget from a new Main-bound scope.
 */
package com.sj.arch.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <T> async(
    task: suspend () -> T
): T {
    return withContext(Dispatchers.Default) {
        task()
    }
}

fun <T> executeAsync(
    task: suspend () -> T
): Job {
    // Each call makes its own scope, so the returned Job is the only handle for cancelling the
    // task, and the task's result is discarded.
    return CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
        com.sj.arch.coroutines.async {
            task()
        }
    }
}
