/*
 * Contract for a keyed state store: an action dispatched under a type updates that type's Item,
 * which callers read directly or observe as lifecycle-bound LiveData.
 */
package com.sj.arch.redux

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface IStore : LifecycleObserver {
    fun notifyStateChanged(type: String)
    fun dispatch(action: Action)
    fun <T> getValue(type: String): T?
    fun <T> subscribe(type: String, viewOwner: LifecycleOwner, observer: Observer<T>)
    fun getState(type: String): Item
    fun getObservable(type: String): LiveData<Item>
    fun removeState(type: String)
    fun removeAllState()
}
