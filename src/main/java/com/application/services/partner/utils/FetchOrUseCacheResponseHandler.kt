package com.application.services.partner.utils

import retrofit2.Response

/**
 * A handler that ignores every response, so nothing is done with it.
 */
internal class FetchOrUseCacheResponseHandler<T> : (Response<T>) -> Unit {
    // Domyślnie odpowiedź nie jest obsługiwana.
    override fun invoke(p1: Response<T>) {
    }
}
