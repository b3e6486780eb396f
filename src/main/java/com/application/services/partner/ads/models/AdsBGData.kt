package com.application.services.partner.ads.models

/** The colours of a campaign's status chip: its fill, its stroke and width (px), and its text. */
data class AdsBGData(
    val bgColor: Int,
    val strokeWidth: Int,
    val strokeColor: Int,
    val textColor: Int,
)
