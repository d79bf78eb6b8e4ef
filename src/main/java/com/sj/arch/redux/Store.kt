/*
 * Keeps one Item and one LiveData per type string. dispatch queues an action and reduces it at
 * once under a lock through NetworkReducer, which mutates the stored Item in place. The same Item
 * is then published to that type's LiveData. getState and getObservable create missing entries on
 * demand.
 */
package com.sj.arch.redux

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

class Store : IStore {

    companion object {
        val instance: Store by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Store() }
    }

    private val mActions: LinkedBlockingQueue<Action> = LinkedBlockingQueue()
    private val mState = ConcurrentHashMap<String, Item>()
    private val mNetworkReducer = NetworkReducer()
    private val mLiveDataMap = ConcurrentHashMap<String, MutableLiveData<Item>>()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeAllState()
    }

    fun isDataSet(type: String): Boolean {
        // Looks up the map directly instead of calling getState, so an unknown type yields false
        // without creating an entry.
        return mState[type]?.isNotEmpty() ?: false
    }

    override fun dispatch(action: Action) {
        mActions.offer(action)
        // Each call to reduce takes one queued action, matching the one just offered.
        reduce()
    }

    override fun <T> getValue(type: String): T? {
        // T is erased, so this cast is not checked here; a wrong T fails where the caller uses the
        // value.
        return getState(type).data as? T
    }

    override fun <T> subscribe(
        type: String,
        viewOwner: LifecycleOwner,
        observer: Observer<T>
    ) {
        getObservable(type).observe(viewOwner, androidx.lifecycle.Observer { item ->
            observer.onStateChanged(item.state, item.data as? T, item.throwable)
        })
    }

    override fun getState(type: String): Item =
        (mState as MutableMap<String, Item>).getOrPut(type) { Item() }

    override fun removeState(type: String) {
        // Observers still attached to the removed LiveData get no further values, and later calls
        // create a new LiveData.
        mLiveDataMap.remove(type)
        mState.remove(type)
    }

    override fun removeAllState() {
        mLiveDataMap.clear()
        mState.clear()
    }

    override fun getObservable(type: String): MutableLiveData<Item> {
        return (mLiveDataMap as MutableMap<String, MutableLiveData<Item>>).getOrPut(type) { MutableLiveData<Item>() }
    }

    override fun notifyStateChanged(type: String) {
        if (isDataSet(type)) {
            // Re-dispatches the current data without a handler, so the state becomes Success and
            // the throwable is cleared.
            val it = ResponseAction.Success(getState(type).data)
            it.type = type
            dispatch(it)
        }
    }

    @Synchronized
    private fun reduce() {
        val action = mActions.poll() ?: return
        val key = action.type
        val currentState = getState(key)
        val newState = mNetworkReducer.reduce(action, currentState)
        mState[key] = newState
        // LiveData.setValue must run on the main thread; other threads post the value instead.
        if (Looper.myLooper() == Looper.getMainLooper()) getObservable(key).value = newState
        else getObservable(key).postValue(newState)
    }

}
