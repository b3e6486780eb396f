package com.elsavo.app.v2.utilities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.services.partner.ui.fragments.RushModeObserver2

/**
 * A LiveData that delivers each value once to every observer: a set value marks all observers
 * pending, and each observer's wrapper (RushModeObserver2) forwards it only while its mark is set.
 */
class MutableLiveEvent<T> : MutableLiveData<T>() {

    val pendingObservers: HashMap<Int, Boolean> = HashMap()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        pendingObservers[observer.hashCode()] = false
        @Suppress("UNCHECKED_CAST")
        super.observe(owner, RushModeObserver2(1, this, observer) as Observer<in T>)
    }

    override fun setValue(value: T) {
        for (key in pendingObservers.keys) {
            pendingObservers[key] = true
        }
        super.setValue(value)
    }
}
