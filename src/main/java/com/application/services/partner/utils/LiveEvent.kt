package com.application.services.partner.utils

import com.elsavo.app.v2.utilities.MutableLiveEvent

/**
 * A one-shot event stream for a view model: MutableLiveEvent, which hands each value once to every
 * observer.
 */
typealias LiveEvent<T> = MutableLiveEvent<T>
