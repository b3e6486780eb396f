package com.zomato.commons.network.retrofit

import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit call of a tag. Callbacks run on the callback executor when one is given; with
 * forceRefresh, a failed call is sent once more before the failure is reported.
 */
class ApiCall<T>(
  val tag: String,
  private val okHttpCall: Call<T>,
  val cacheConfig: Any?,
  val forceRefresh: Boolean,
  private val callbackExecutor: Executor? = null
) : Call<T> {

  override fun enqueue(callback: Callback<T>) {
    enqueue(okHttpCall, callback, forceRefresh)
  }

  private fun enqueue(call: Call<T>, callback: Callback<T>, retry: Boolean) {
    call.enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>) {
        dispatch { callback.onResponse(call, response) }
      }

      override fun onFailure(call: Call<T>, t: Throwable) {
        if (retry && !call.isCanceled) {
          enqueue(call.clone(), callback, false)
        } else {
          dispatch { callback.onFailure(call, t) }
        }
      }
    })
  }

  private fun dispatch(block: () -> Unit) {
    callbackExecutor?.execute { block() } ?: block()
  }

  override fun execute(): Response<T> = okHttpCall.execute()

  override fun isExecuted(): Boolean = okHttpCall.isExecuted

  override fun cancel() = okHttpCall.cancel()

  override fun isCanceled(): Boolean = okHttpCall.isCanceled

  override fun clone(): Call<T> = ApiCall(tag, okHttpCall.clone(), cacheConfig, forceRefresh, callbackExecutor)

  override fun request(): Request = okHttpCall.request()

  override fun timeout(): Timeout = okHttpCall.timeout()
}
