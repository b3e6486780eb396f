/*
 * Adds an HTTP Basic Authorization header to each outgoing request unless the request carries an
 * opt-out marker header, which is removed before the request continues down the OkHttp chain.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(
    username: String,
    password: String
) : Interceptor {
    /**
     * Encoded once at construction, so every authorized request reuses the same header value.
     */
    private val credentials = Credentials.basic(username, password)
    private val authorizableHeader = "isAuthorizable"
    private val authorizationHeader = "Authorization"

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The marker header is always stripped; a value of "false" opts the request out of auth
        val shouldAuthorize = originalRequest.headers[authorizableHeader] != "false"
        val builder = originalRequest.newBuilder().removeHeader(authorizableHeader)
        if (shouldAuthorize) {
            builder.header(authorizationHeader, credentials)
        }
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
