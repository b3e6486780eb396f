package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observes LiveData and wires MediatorLiveData sources. Note removeSource takes the source first.
 */
object LiveDataUtils {

    /**
     * Observes liveData for the lifetime of owner; a null liveData is ignored.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData?.observe(owner, observer)
    }

    @JvmStatic
    fun <T> observeForever(liveData: LiveData<T>?, observer: Observer<in T>) {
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

    @JvmStatic
    fun <S> removeSource(source: LiveData<S>, mediator: MediatorLiveData<*>) {
        mediator.removeSource(source)
    }
}
