package com.elsavo.app.v2.utilities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.application.services.partner.ui.fragments.RushModeOrLiveEventObserver

/**
 * A LiveData that delivers each value once to every observer: a set value marks all observers
 * pending, and each observer's wrapper (RushModeOrLiveEventObserver) forwards it only while its mark is set.
 */
open class MutableLiveEvent<T> : MediatorLiveData<T>() {

    val pendingObservers: HashMap<Int, Boolean> = HashMap()

    /** Each observer's wrapper, so that removing the observer removes what was registered. */
    private val wrappers: HashMap<Observer<*>, RushModeOrLiveEventObserver> = HashMap()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        pendingObservers[observer.hashCode()] = false
        val wrapper = RushModeOrLiveEventObserver(1, this, observer)
        wrappers[observer] = wrapper
        @Suppress("UNCHECKED_CAST")
        super.observe(owner, wrapper as Observer<in T>)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val target = (observer as? RushModeOrLiveEventObserver)?.target ?: observer
        pendingObservers.remove(target.hashCode())
        @Suppress("UNCHECKED_CAST")
        super.removeObserver((wrappers.remove(target) ?: observer) as Observer<in T>)
    }

    override fun setValue(value: T?) {
        for (key in pendingObservers.keys) {
            pendingObservers[key] = true
        }
        super.setValue(value)
    }
}
