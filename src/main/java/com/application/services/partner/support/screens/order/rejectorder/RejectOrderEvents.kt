package com.application.services.partner.support.screens.order.rejectorder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the order's action result (a one-shot event) for the sheet's view lifecycle. */
internal fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}
