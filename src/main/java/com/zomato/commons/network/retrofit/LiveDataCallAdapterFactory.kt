/*
 * Lets Retrofit service methods return LiveData<Resource<T>>. It declines any other return type
 * and rejects LiveData of anything but a parameterized Resource. Otherwise it builds a
 * LiveDataCallAdapter whose response type is T.
 */
package com.zomato.commons.network.retrofit

import androidx.lifecycle.LiveData
import com.zomato.commons.network.ForceRefresh
import com.zomato.commons.network.NetworkConfigHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory constructor(private val tag: String) : CallAdapter.Factory() {

  override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    // Returning null makes Retrofit try the next registered factory.
    if (getRawType(type) != LiveData::class.java) {
      return null
    }
    val observableType = getParameterUpperBound(0, type as ParameterizedType)
    val rawObservableType = getRawType(observableType)
    if (rawObservableType != Resource::class.java) {
      throw IllegalArgumentException("type must be a resource")
    }
    if (observableType !is ParameterizedType) {
      throw IllegalArgumentException("resource must be parameterized")
    }
    val bodyType = getParameterUpperBound(0, observableType)

    // Force refresh is on only when the method carries the ForceRefresh annotation and retry is
    // enabled. A null communicator counts as retry disabled.
    val forceRefresh = when {
      ApiCallAdapterFactory.getCheckForceRefresh(annotations, ForceRefresh::class.java) &&
          NetworkConfigHolder.communicator?.isRetryEnabled() ?: false -> true
      else -> false
    }

    return LiveDataCallAdapter<Any>(tag = tag, responseType = bodyType, forceRefresh = forceRefresh)
  }
}
