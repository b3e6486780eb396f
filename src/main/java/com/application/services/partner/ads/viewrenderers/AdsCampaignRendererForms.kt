package com.application.services.partner.ads.viewrenderers


/** The campaign list's callbacks (the renderer's [AdsCampaignRenderer.interactionListener]). */
val AdsCampaignRenderer.actions: AdsBannerActions
    get() = interactionListener

/** The status icon: the icon-font glyph [iconFont] of [textSize] px in [color]. */
internal fun IconData(iconFont: String?, textSize: Int, color: Int): com.application.services.uikit.utils.IconData =
    com.application.services.uikit.utils.IconData(iconChar = iconFont, iconSize = textSize, iconColor = color)
