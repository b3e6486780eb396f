package com.application.services.partner.order.ui.viewholders

/** The rider feedback list's refresh after a new list is applied: the same runnable as at bind time. */
typealias AdapterNotifyRunnable = ListScrollRunnable
