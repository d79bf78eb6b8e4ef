/*
 * Factories for a fresh private store or the process-wide, lazily created singleton.
 */
package com.sj.arch.redux

fun createNewStore() : IStore = Store()

fun createSharedStore() : IStore = Store.instance
