package com.zomato.android.zcommons.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.uitracking.TrackingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Opens [url] (an app deeplink or a web link) through a view intent, with [params] as its extras
 * when given.
 */
fun LegacyUtils.openDeeplink(context: Context, url: String, params: Bundle?) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
    params?.let { intent.putExtras(it) }
    startActivitySafely(context, intent)
}

/**
 * Shares [text] through the system chooser. [imageUrl] is only warmed in the image cache by the
 * callers (its link is part of the text); the item's [trackingData] is sent as a tap.
 */
fun LegacyUtils.share(context: Context, text: String?, imageUrl: String?, trackingData: List<TrackingData>?) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivitySafely(context, Intent.createChooser(intent, null))
    trackingData?.also {
        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
    }
}
