package com.elsavo.app.v2.utilities

/**
 * The ordering module's one-shot LiveData is the shared one of the commons module.
 */
typealias SingleLiveEvent<T> = com.zomato.commons.common.SingleLiveEvent<T>
