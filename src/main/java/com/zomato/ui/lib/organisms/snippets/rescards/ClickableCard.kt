package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * A card whose subtitles may come as a vertical list; null when the card has none.
 */
interface ClickableCard {
    val verticalSubtitles: List<VerticalSubtitleListingData>?
}
