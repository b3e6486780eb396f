package com.application.services.partner.network

import androidx.lifecycle.MutableLiveData

/**
 * Order-screen signals besides the alert events of [LiveConnectionManager]: a delivery status
 * update (its code) that removes the delivery status alert, and a refresh request naming what
 * to refresh ("order").
 */
object AlertEventsManager {
    val deliveryStatusUpdates = MutableLiveData<Int?>()
    val refreshEvents = MutableLiveData<String?>()
}
