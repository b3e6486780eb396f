package com.zomato.commons.network.utils

/**
 * Url helpers of the web view screens.
 */
object UrlUtil {

    /** The url with an https scheme when it names none (a bare host and path). */
    @JvmStatic
    fun formatUrl(url: String): String =
        if (url.isBlank() || url.contains("://")) url else "https://" + url.trimStart('/')
}
