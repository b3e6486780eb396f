/*
 * Turns a Retrofit call into LiveData that sends the request once, when the LiveData first gains
 * an active observer. The outcome is published as a Resource. LiveDataCallAdapter creates it and
 * passes itself in, so its tag and force-refresh flag reach the ApiCall.
 */
package com.zomato.commons.network.retrofit

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Response

/**
 * Liveadata wrapper over Call
 */
internal class CallLiveData(
  private val adapter: LiveDataCallAdapter<Any>,
  private val call: retrofit2.Call<Any>
) : LiveData<Resource<Any>>() {

  companion object {
    const val DEFAULT_ID = 0
  }

  /**
   * Guards against sending the request again. onActive runs every time observers become active,
   * but only the first run flips this from false to true.
   */
  private val started = AtomicBoolean(false)

  public override fun onActive() {
    if (started.compareAndSet(false, true)) {
      val apiCall = ApiCall(
          tag = adapter.tag,
          okHttpCall = call,
          cacheConfig = null,
          forceRefresh = adapter.forceRefresh
      )
      apiCall.enqueue(
          object : APICallback<Any>() {
            override fun onResponseImpl(call: retrofit2.Call<Any>, response: Response<Any>) {
              // Success and failure each end as exactly one posted Resource. postValue may be
              // called from any thread, so this does not depend on where the callback runs.
              val data = Resource(response)
              postValue(data)
            }

            override fun onFailureImpl(call: retrofit2.Call<Any>, t: Throwable) {
              val data = Resource<Any>(t = t)
              postValue(data)
            }
          }
      )
    }
  }
}
