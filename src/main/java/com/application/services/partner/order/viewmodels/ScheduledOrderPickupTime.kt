package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.viewmodels.OrderItemViewModel

/**
 * When the order is to be picked up (epoch millis): the time it was placed plus the preparation
 * (handover) time the restaurant set; null when the placed time is unknown.
 */
val OrderItemViewModel.pickupTime: Long?
    get() = placedAtMillis?.let { it + prepTime }
