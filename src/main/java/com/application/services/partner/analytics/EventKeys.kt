package com.application.services.partner.analytics

/**
 * Keys of the values that analytics events carry.
 */
object EventKeys {
    const val WEBSITE_ID = "website_id"
}
