package com.application.services.partner.ads.viewmodels

/** One tab of the budget step, in the server's order: its title and the budget type it shows. */
data class AdsTabInfoType2(
    val title: String?,
    val tabId: String?
)
