/*
 * Detaches a Boolean observer from CommonLiveEvents when invoked as a no-argument function.
 */
package com.application.services.partner.utils.aerobar

import androidx.lifecycle.Observer
import com.application.services.partner.utils.CommonLiveEvents
import kotlin.jvm.internal.Ref

class RemoveLiveDataObserverLambda (private val dataRef: Ref.ObjectRef<Observer<Boolean>?>) : Function0<Unit> {
    override fun invoke() {
        // The reference is read at call time; a null element does nothing.
        dataRef.element?.let { CommonLiveEvents.removeObserver(it) }
    }
}
