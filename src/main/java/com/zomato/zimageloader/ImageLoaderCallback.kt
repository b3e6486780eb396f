package com.zomato.zimageloader

/**
 * The app's callback for image load failures: a failed load of a url with its exceptions, and an
 * error raised while loading.
 */
interface ImageLoaderCallback {

    fun onImageLoadFailed(url: String, exception: Exception?, exceptionList: ArrayList<Exception>?)

    fun onImageLoadError(throwable: Throwable)
}
