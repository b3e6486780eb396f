/*
 * Display-ready overlay built by OverLayConfig.getData, with curated list items on top; every
 * field defaults to null, so any part may be missing.
 */
package com.application.services.partner.order.models.orders

import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OverlayConfigData (
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val separatorData: LineSeparatorData? = null,
    val icon: IconData? = null,
    val topItems: List<ListItem>? = null,
    val blurAlpha: Float? = null
)
