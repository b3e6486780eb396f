package com.application.services.partner.utils

import android.net.Uri

/**
 * The first path segment of a deep link, which picks the screen within its host; for example
 * "offer-config" for partnerapp://offers/offer-config. Null when the link has no path.
 */
fun Uri.getDeeplinkPath(): String? = pathSegments.firstOrNull()
