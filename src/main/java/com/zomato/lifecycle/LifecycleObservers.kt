package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observes LiveData, bound to a LifecycleOwner or forever.
 */
object LifecycleObservers {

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
}
