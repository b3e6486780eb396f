package com.application.services.partner.order.ui.fragments.reviews

/**
 * State of a request on the review screen: in flight, done with content, done with nothing to
 * show, or failed.
 */
sealed class ZResource<out T> {
    object Loading : ZResource<Nothing>()
    data class Content<out T>(val data: T) : ZResource<T>()
    object Empty : ZResource<Nothing>()
    data class Error(val throwable: Throwable? = null) : ZResource<Nothing>()
}
