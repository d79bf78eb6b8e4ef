/*
 * Reads the next page number of a stored collection, falling back to 1.
 */
package com.valberix.project.vm.extensions

import com.sj.arch.app.SharedViewModel
import com.valberix.project.backend.Flavor

fun <T : SharedViewModel> T.getNextPage(key: String): Int =
    (store.getValue(key) as Flavor.Collection<*>?)?.nextPage ?: 1
