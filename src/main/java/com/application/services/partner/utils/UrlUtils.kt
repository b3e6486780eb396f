package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

object UrlUtils {

    fun parse(url: String?): Uri = Uri.parse(url.orEmpty())

    /** Trims the url; null gives an empty string. */
    fun sanitize(url: String?): String = url?.trim().orEmpty()

    fun startActivitySafely(context: Context, intent: Intent) {
        com.zomato.android.zcommons.utils.startActivitySafely(context, intent)
    }

    /** Opens [url] (an app deeplink or a web link) through a view intent, with [extras] when given. */
    fun openDeeplink(context: Context, url: String, extras: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW, parse(sanitize(url)))
        extras?.let { intent.putExtras(it) }
        startActivitySafely(context, intent)
    }
}
