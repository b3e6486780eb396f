package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observes LiveData and wires MediatorLiveData sources.
 */
object LifecycleUtils {

    /**
     * Observes liveData for the lifetime of owner; a null liveData is ignored.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData?.observe(owner, observer)
    }

    /**
     * Observes liveData with no owner, until removeObserver is called; a null liveData is ignored.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, observer: Observer<in T>) {
        liveData?.observeForever(observer)
    }

    @JvmStatic
    fun <T> removeObserver(liveData: LiveData<T>?, observer: Observer<in T>) {
        liveData?.removeObserver(observer)
    }

    @JvmStatic
    fun <S> addSource(mediator: MediatorLiveData<*>, source: LiveData<S>, observer: Observer<in S>) {
        mediator.addSource(source, observer)
    }

    /**
     * Takes source off target (source first, as LiveDataUtils.removeSource), so that a new source
     * can be added in its place; a source that target does not have is ignored.
     */
    @JvmStatic
    fun <T> connect(source: LiveData<T>, target: MediatorLiveData<T>) {
        target.removeSource(source)
    }
}
