/*
 * Carries the text, colours and URL for two banner buttons, grouped under the cta1 and cta2
 * prefixes.
 */
package com.application.services.partner.data.model.common.banners

/**
 * Every field defaults to null when it is not passed.
 */
data class BannerButtonInfo(
    val cta1Text: String? = null,
    val cta1textColor: String? = null,
    val cta1tButtonColor: String? = null,
    val cta1Url: String? = null,

    val cta2Text: String? = null,
    val cta2textColor: String? = null,
    val cta2tButtonColor: String? = null,
    val cta2Url: String? = null,
)
