package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observes LiveData on behalf of a LifecycleOwner.
 */
object LifecycleObserverHelper {

    /**
     * Observes liveData for the lifetime of owner; a null liveData is ignored.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData?.observe(owner, observer)
    }
}
