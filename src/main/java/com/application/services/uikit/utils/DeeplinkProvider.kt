package com.application.services.uikit.utils

/**
 * An item that opens a deeplink when tapped; null or blank means there is nothing to open.
 */
interface DeeplinkProvider {
    val deeplink: String?
}
