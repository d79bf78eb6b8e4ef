/*
 * Holds one lazily built EventBusManager around the default EventBus, which the free functions use
 * to post, register and unregister. When a lifecycle observes it, its destroy event drops all
 * sticky events and clears the EventBus caches.
 */
package com.sj.arch.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import kotlin.LazyThreadSafetyMode

import org.greenrobot.eventbus.EventBus

/**
 * 事件总线管理
 */
class EventBusManager(val eventBus: EventBus = EventBus.getDefault()) : LifecycleObserver {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventBusManager() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        eventBus.removeAllStickyEvents()
        EventBus.clearCaches()
    }
}

/**
 * 发送消息
 */
fun sendMessage(key: String, param: Any? = null, isSticky: Boolean = false) {
    val event = MessageEvent(key, param)
    if (isSticky) {
        // EventBus keeps one sticky event per class, so a sticky post replaces the earlier sticky
        // MessageEvent whatever its key.
        EventBusManager.instance.eventBus.postSticky(event)
    } else {
        EventBusManager.instance.eventBus.post(event)
    }
}

/**
 * 注册
 */
fun registerEventBus(o: Any) {
    // The check makes a second registration a no-op instead of an EventBus error.
    if (!EventBusManager.instance.eventBus.isRegistered(o)) {
        EventBusManager.instance.eventBus.register(o)
    }
}

/**
 * 移除指定的消息
 */
fun removeStickyEvent(event: MessageEvent) {
    // Matches by data class equality, so both key and message must equal the stored event.
    EventBusManager.instance.eventBus.removeStickyEvent(event)
}

/**
 * 解绑接收的事件
 */
fun unregisterEventBus(o: Any) {
    if (EventBusManager.instance.eventBus.isRegistered(o)) {
        EventBusManager.instance.eventBus.unregister(o)
    }
}
