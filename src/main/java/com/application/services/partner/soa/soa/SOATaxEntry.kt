package com.application.services.partner.soa.soa

import androidx.annotation.DrawableRes

/** One tax summary row: its key, the formatted amount, the badge background and the icon. */
data class SOATaxEntry(
    val key: String,
    val value: String,
    @DrawableRes val badge: Int,
    @DrawableRes val icon: Int,
)
