package com.zomato.android.locationkit.fetcher

/**
 * The outcome of a location request as its observers get it: a value, or the error that stopped it.
 */
class Observable<T, E>(val value: T? = null, val error: E? = null)
