/*
 * Before every request it calls renewToken on the shared CommonsHolder callback, then proceeds
 * with the request unchanged. If no callback is set, the request proceeds without any renewal.
 */
package com.zomato.commons.network.interceptors

import com.zomato.commons.common.CommonsHolder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

class RenewTokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        CommonsHolder
            .getInstance()
            .callback
            ?.renewToken()
        return realChain.proceed(realChain.request())
    }
}
