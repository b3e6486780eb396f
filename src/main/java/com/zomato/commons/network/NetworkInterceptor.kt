/*
 * Singleton OkHttp interceptor that passes each request on unchanged and hands the received
 * response to every registered listener before returning it. Listeners sit in a
 * CopyOnWriteArrayList, so adding one while a request iterates the list is allowed.
 */
package com.zomato.commons.network

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.Response

object NetworkInterceptor : Interceptor {

    @JvmField
    val listeners: CopyOnWriteArrayList<NetworkInterceptorInterface> = CopyOnWriteArrayList(ArrayList())

    fun setNetworkInterceptorListener(networkInterceptorInterface: NetworkInterceptorInterface) {
        listeners.add(networkInterceptorInterface)
    }

    /**
     * Null entries are dropped. Nothing checks for duplicates, so a listener added twice is
     * notified twice per response.
     */
    fun setNetworkInterceptorInterface(networkInterceptorInterfaceList: MutableList<NetworkInterceptorInterface?>) {
        listeners.addAll(networkInterceptorInterfaceList.filterNotNull())
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // If proceed throws, the exception propagates and no listener is called.
        val response = chain.proceed(chain.request())
        listeners.forEach { it.onRequestResponse(response) }
        return response
    }
}
