package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In-process event bus. Observers subscribe per EventKey and are called on the main thread, in
 * subscription order, for every event posted with that key. An observer subscribed twice is called
 * once.
 */
object EventBus {

    private val observers = ConcurrentHashMap<String, CopyOnWriteArrayList<Observer<*>>>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    val instance: EventBus
        get() = this

    @JvmStatic
    fun subscribe(key: EventKey, observer: Observer<*>) {
        val list = observers.getOrPut(key.getKey()) { CopyOnWriteArrayList() }
        list.addIfAbsent(observer)
    }

    @JvmStatic
    fun unsubscribe(key: EventKey, observer: Observer<*>) {
        observers[key.getKey()]?.remove(observer)
    }

    @JvmStatic
    fun register(key: EventKey, observer: Observer<*>) = subscribe(key, observer)

    @JvmStatic
    fun unregister(key: EventKey, observer: Observer<*>) = unsubscribe(key, observer)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun post(event: Event) {
        val list = observers[event.key.getKey()] ?: return
        val dispatch = Runnable { list.forEach { (it as Observer<Event>).onChanged(event) } }
        if (Looper.myLooper() == Looper.getMainLooper()) dispatch.run() else mainHandler.post(dispatch)
    }

    @JvmStatic
    fun publish(event: Event) = post(event)
}
