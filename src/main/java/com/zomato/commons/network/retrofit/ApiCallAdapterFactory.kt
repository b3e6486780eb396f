package com.zomato.commons.network.retrofit

import com.zomato.commons.network.ForceRefresh
import com.zomato.commons.network.NetworkConfigHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps the Call of every service method of a tag in an ApiCall, whose callbacks run on the given
 * executor.
 */
class ApiCallAdapterFactory(private val tag: String, private val callbackExecutor: Executor?) : CallAdapter.Factory() {

  override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    // Returning null lets Retrofit try the next factory for return types that are not Call.
    if (getRawType(returnType) != Call::class.java) {
      return null
    }
    if (returnType !is ParameterizedType) {
      throw IllegalArgumentException("Call return type must be parameterized as Call<Foo>")
    }
    val responseType = getParameterUpperBound(0, returnType)
    val forceRefresh = getCheckForceRefresh(annotations, ForceRefresh::class.java) &&
        NetworkConfigHolder.communicator?.isRetryEnabled() ?: false
    return object : CallAdapter<Any, Call<Any>> {
      override fun responseType(): Type = responseType

      override fun adapt(call: Call<Any>): Call<Any> = ApiCall(
          tag = tag,
          okHttpCall = call,
          cacheConfig = null,
          forceRefresh = forceRefresh,
          callbackExecutor = callbackExecutor
      )
    }
  }

  companion object {

    /**
     * True when the service method carries the given annotation.
     */
    @JvmStatic
    fun getCheckForceRefresh(annotations: Array<out Annotation>, annotationClass: Class<out Annotation>): Boolean =
        annotations.any { annotationClass.isInstance(it) }
  }
}
