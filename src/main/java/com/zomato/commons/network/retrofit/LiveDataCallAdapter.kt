/*
 * Retrofit call adapter that wraps each call in a CallLiveData. It carries the tag and
 * force-refresh flag that CallLiveData reads when it sends the request.
 */
package com.zomato.commons.network.retrofit

import java.lang.reflect.Type
import retrofit2.CallAdapter

class LiveDataCallAdapter<R>(
  val tag: String,
  private val responseType: Type,
  val forceRefresh: Boolean
) : CallAdapter<R, Any> {

  override fun responseType() = responseType

  @Suppress("UNCHECKED_CAST")
  override fun adapt(call: retrofit2.Call<R>): Any = CallLiveData(
      adapter = this as LiveDataCallAdapter<Any>,
      call = call as retrofit2.Call<Any>
  )
}
