package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Shorthands to observe LiveData and to add MediatorLiveData sources.
 */

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

fun <T> observeInLifecycle(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

fun <T> observeOnLifecycle(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

fun <T> LiveData<T>.observeData(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { onChanged(it) }
}

/**
 * The same as [LiveData.observeData], with the LiveData passed first and an Observer.
 */
fun <T> observeData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { onChanged(it) }
}

/**
 * The same, for callers that hand over an Observer (or an event observer) instead of a function.
 */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { onChanged(it) }
}

/**
 * The same as [LiveData.observeLiveData], with the LiveData passed first.
 */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observeLiveData(owner, onChanged)
}

/**
 * Observes forever; detachObserver removes the same observer.
 */
fun <T> LiveData<T>.attachObserver(observer: Observer<in T>) {
    observeForever(observer)
}

fun <T> LiveData<T>.detachObserver(observer: Observer<in T>) {
    removeObserver(observer)
}

fun <S, T> MediatorLiveData<T>.addSource(source: LiveData<S>, observer: Observer<in S>) {
    addSource(source, observer)
}

fun <S> MediatorLiveData<*>.addLDSrc(source: LiveData<S>, onChanged: (S) -> Unit) {
    addSource(source) { onChanged(it) }
}

/**
 * Removes source first, so adding the same source twice does not throw.
 */
fun <S> MediatorLiveData<*>.addSourceSafely(source: LiveData<S>, observer: Observer<in S>) {
    removeSource(source)
    addSource(source, observer)
}
