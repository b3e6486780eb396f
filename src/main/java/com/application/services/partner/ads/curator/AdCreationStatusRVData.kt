/*
 * Immutable data for one ad-creation status entry in a list: a title with its text, background and
 * stroke colors, optional subtitle items, an icon with its font color, and optional buttons and
 * confirmation reasons.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.data.model.common.AdsConfirmationReason
import com.application.services.partner.data.model.common.IconFontInfo
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The title colors, icon and fontColor have no defaults, so every caller must pass them, even a
 * null icon; the list fields default to null.
 */
data class AdCreationStatusRVData(
    val title: String? = null,
    val titleTextColor: Int,
    val titleBgColor: Int,
    val titleStrokeColor: Int,

    val subtitles: List<ListItem>? = null,

    val icon: IconFontInfo?,
    val fontColor: Int,

    val statusButtons: List<SushiButtonConfigs>? = null,
    val confirmationReasons: List<AdsConfirmationReason>? = null
)
