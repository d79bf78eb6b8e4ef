package com.sj.arch.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.sj.arch.redux.Action
import com.sj.arch.redux.IStore
import com.sj.arch.redux.ItemHandler
import com.sj.arch.redux.Observer
import com.sj.arch.redux.RequestAction
import com.sj.arch.redux.ResponseAction
import com.sj.arch.redux.createNewStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class SharedViewModel : ViewModel() {

    /**
     * 缓存型状态仓库
     */
    private val mStore: IStore by lazy { createNewStore() }

    open val store: IStore get() = mStore

    private val mJobs: ArrayList<Job> by lazy { arrayListOf() }

    /**
     * 缓存并加载数据请求
     * @param key 请求唯一键值
     * @param task 请求任务
     * @param itemHandler 列表项处理器
     */
    fun fetchSource(
        key: String, task: suspend CoroutineScope.() -> ResponseAction,
        itemHandler: ItemHandler? = null
    ) {
        // An empty state means nothing is cached for this key, so it loads; otherwise cached state
        // is resumed with no new task.
        if (store.getState(key).isEmpty()) {
            dispatch(key, RequestAction.Load)
            execute(key, task, itemHandler)
        } else {
            dispatch(key, RequestAction.Resume, itemHandler)
        }
    }

    /**
     * 普通请求
     * @param key 请求唯一键值
     * @param task 请求任务
     * @param itemHandler 列表项处理器
     */
    fun request(
        key: String, task: suspend CoroutineScope.() -> ResponseAction,
        itemHandler: ItemHandler? = null
    ) {
        dispatch(key, RequestAction.Request)
        execute(key, task, itemHandler)
    }

    /**
     * 数据刷新
     * @param key 请求唯一键值
     * @param task 请求任务
     * @param itemHandler 列表项处理器
     */
    fun refreshSource(
        key: String, task: suspend CoroutineScope.() -> ResponseAction,
        itemHandler: ItemHandler? = null
    ) {
        dispatch(key, RequestAction.Refresh)
        execute(key, task, itemHandler)
    }

    /**
     * 加载更多
     * @param key 请求唯一键值
     * @param task 请求任务
     * @param itemHandler 列表项处理器
     */
    fun loadMoreSource(
        key: String, task: suspend CoroutineScope.() -> ResponseAction,
        itemHandler: ItemHandler? = null
    ) {
        dispatch(key, RequestAction.LoadMore)
        execute(key, task, itemHandler)
    }

    /**
     * The task given as a trailing lambda: without these, a trailing lambda would be taken for the
     * item handler, the last parameter.
     */
    fun fetchSource(key: String, task: suspend CoroutineScope.() -> ResponseAction) = fetchSource(key, task, null)

    fun request(key: String, task: suspend CoroutineScope.() -> ResponseAction) = request(key, task, null)

    fun refreshSource(key: String, task: suspend CoroutineScope.() -> ResponseAction) = refreshSource(key, task, null)

    /**
     * 简单请求（数据不缓存）
     * @param task 请求任务
     * @param succeed 任务成功回调
     * @param failed 任务失败回调
     */
    fun <T> request(
        task: suspend CoroutineScope.() -> ResponseAction,
        succeed: ((T) -> Unit)? = null, failed: ((Throwable) -> Unit)? = null
    ) {
        mJobs.add(viewModelScope.launch {
            // Exceptions thrown by succeed itself are also caught here and passed to failed.
            try {
                val action = task()
                if (action is ResponseAction.Success) {
                    @Suppress("UNCHECKED_CAST")
                    succeed?.invoke(action.data as T)
                } else if (action is ResponseAction.Error) {
                    failed?.invoke(action.t)
                }
            } catch (e: Throwable) {
                failed?.invoke(e)
                Logger.e(String.format("%s", e))
            }
        })
    }

    /**
     * 手动通知状态变更
     * @param type 订阅类型
     */
    fun notifyStateChanged(type: String) {
        store.notifyStateChanged(type)
    }

    /**
     * 订阅状态
     * @param key 请求唯一键值
     * @param viewOwner 视图拥有者
     * @param observer 状态订阅者
     */
    fun <T> observe(key: String, viewOwner: LifecycleOwner, observer: Observer<T>) {
        store.subscribe(key, viewOwner, observer)
    }

    /**
     * 延时任务
     * @param schedule 调度任务
     * @param timeMillis 等待时长
     */
    fun delay(schedule: () -> Unit, timeMillis: Long) {
        mJobs.add(viewModelScope.launch {
            // Resolves to the coroutine delay, because this class's delay takes two arguments.
            delay(timeMillis)
            schedule()
        })
    }

    override fun onCleared() {
        super.onCleared()
        clearCache()
    }

    /**
     * 清除缓存, 默认 ViewModel 销毁时会自动清除
     */
    open fun clearCache() {
        // Jobs are cancelled before the state is removed.
        mJobs.forEach { it.cancel() }
        mJobs.clear()
        // Uses mStore, not the overridable store, so the built-in cache is cleared even when a
        // subclass replaces store.
        mStore.removeAllState()
    }

    private fun execute(
        key: String, task: suspend CoroutineScope.() -> Action,
        itemHandler: ItemHandler? = null
    ) {
        mJobs.add(viewModelScope.launch {
            try {
                val action = task()
                // Only a Success carries the item handler; any other action is dispatched with a
                // null handler.
                if (action is ResponseAction.Success) {
                    dispatch(key, action, itemHandler)
                } else {
                    dispatch(key, action)
                }
            } catch (e: Throwable) {
                dispatch(key, ResponseAction.Error(e))
            }
        })
    }

    private fun dispatch(
        key: String, action: Action, itemHandler: ItemHandler? = null
    ) {
        // The key becomes the action's type, which is how the store routes it to that key's
        // subscribers; the handler is overwritten on every call and is null unless passed.
        action.type = key
        action.handler = itemHandler
        store.dispatch(action)
    }

}
