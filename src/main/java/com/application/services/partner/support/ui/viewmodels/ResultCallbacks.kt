package com.application.services.partner.support.ui.viewmodels

/** Runs [block] with the value of a successful result. */
internal inline fun <T> Result<T>.mapSuccess(block: (T) -> Unit) {
    getOrNull()?.let(block)
}

/** Runs [block] with the failure's message when the result failed. */
internal inline fun <T> Result<T>.mapError(block: (String?) -> Unit) {
    exceptionOrNull()?.let { block(it.message) }
}
