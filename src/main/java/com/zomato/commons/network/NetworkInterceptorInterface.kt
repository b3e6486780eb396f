package com.zomato.commons.network

import okhttp3.Response

/**
 * Told of every response that passes NetworkInterceptor.
 */
interface NetworkInterceptorInterface {
    fun onRequestResponse(response: Response)
}
