package com.application.services.partner.order.models

/** A scheduled order hit by an out-of-stock item: [ScheduledOrderOOSModel]. */
typealias ScheduledOrderOosModel = ScheduledOrderOOSModel
