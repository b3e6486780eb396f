/*
 * Holds a banner header's text, its icon and their colours; every field defaults to null.
 */
package com.application.services.partner.data.model.common.banners

data class BannerHeaderInfo(
    val header: String? = null,
    val headerIconColor: String? = null,
    val headerIconBckColor: String? = null,
    val headerIcon: String? = null,
    val headerTextColor: String? = null
)
