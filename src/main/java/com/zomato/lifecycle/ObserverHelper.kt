package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Adds sources to a MediatorLiveData.
 */
object ObserverHelper {

    @JvmStatic
    fun <S> addSource(mediator: MediatorLiveData<*>, source: LiveData<S>, observer: Observer<in S>) {
        mediator.addSource(source, observer)
    }
}
