/*
 * Interceptor that reads the NetworkEventTag id from the request and then proceeds with that same
 * request unchanged, whether or not an id is present.
 */
package com.zomato.commons.network.metrics.interceptors

import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

class NetworkEventFirstInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(interceptorChain: Interceptor.Chain): Response {

        // The cast throws ClassCastException if OkHttp passes a chain of any other type.
        val chain = interceptorChain as RealInterceptorChain

        val flags = NetworkEventTag.DEFAULT_FLAGS

        // Null when no NetworkEventTag was attached, such as for requests that did not go through
        // TaggedCallFactory.
        val networkEventId = chain.request().tag(NetworkEventTag::class.java)?.id
        if (networkEventId.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }

        return chain.proceed(chain.request())
    }
}
