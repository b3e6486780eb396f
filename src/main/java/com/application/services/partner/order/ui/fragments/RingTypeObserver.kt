/*
 * Plays the notification sound for the given ring type when the observed flag is true. False and
 * null play nothing.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.utils.NotificationSoundPlayer
import kotlin.jvm.internal.Lambda

class RingTypeObserver(private val fragment: OrderFragment) : Lambda<Unit>(1),
    Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        val shouldPlayRing = value
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        if (shouldPlayRing == true) NotificationSoundPlayer.playNotificationSound2(
            fragment.requireContext(),
            "RING_TYPE_AEROBAR"
        )
    }
}
