package com.zomato.commons.network.retrofit

import retrofit2.Response

/**
 * What a LiveData call hands out: the Retrofit response, or the throwable the call failed with.
 */
class Resource<T>(
  val response: Response<T>? = null,
  val t: Throwable? = null
)
