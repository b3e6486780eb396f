package com.zomato.android.locationkit.fetcher

/**
 * Why a location request failed.
 */
class GenericError(val message: String?, val throwable: Throwable? = null)
