package com.elsavo.app.v2.cartv2

/**
 * A redirection a popup hands back to its host: how it is made ([type], e.g.
 * [com.elsavo.app.v2.utilities.AppModeFlags.RedirectType.ActivityRedirection]), what it opens
 * ([redirectionData], e.g. an Intent) and the request code to open it for.
 */
data class RedirectionData(
    val type: Any? = null,
    val redirectionData: Any? = null,
    val requestCode: Int? = null
)
