/*
 * Suspending Retrofit GET that loads a GenericFormResponse from a URL and query map the caller
 * supplies.
 */
package com.zomato.android.zcommons.genericForm

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BaseGenericFormService {
    @GET
    suspend fun getData(
        @Url url: String,
        @QueryMap map: Map<String, @JvmSuppressWildcards String?>?
    ): GenericFormResponse?
}
