package com.application.services.partner.utils

/**
 * A one-shot event stream for a view model: SingleLiveEvent, which hands each value to one observer
 * once.
 */
typealias LiveEvent<T> = SingleLiveEvent<T>
