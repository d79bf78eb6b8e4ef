/*
 * Runs the given suspend functions one after another while blocking the calling thread, then logs
 * the total elapsed time in milliseconds.
 */
package com.sj.arch.coroutines

import com.orhanobut.logger.Logger
import kotlinx.coroutines.runBlocking

fun measureTimeMills(
    vararg functions: suspend () -> Unit
) {
    val start = System.currentTimeMillis()
    runBlocking {
        functions.forEach {
            it()
        }
    }
    val elapsedTime = System.currentTimeMillis() - start
    Logger.d("Sync Completed in: $elapsedTime ms")
}
