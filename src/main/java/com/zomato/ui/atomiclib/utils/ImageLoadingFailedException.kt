package com.zomato.ui.atomiclib.utils

/**
 * The failure reported to an image loading listener when an image cannot be loaded, for example
 * when its url is null or blank.
 */
class ImageLoadingFailedException(message: String?, cause: Throwable?) : Exception(message, cause)
