/*
 * Runs the token renewal check before each request that passes through, holding the request until
 * any renewal finishes, then forwards it unchanged.
 */
package com.application.services.partner.network.oauth

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

class RenewTokenInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val ic = chain as RealInterceptorChain

        RenewTokenHelper.renewTokenIfNeeded()

        return ic.proceed(ic.request())
    }

}
