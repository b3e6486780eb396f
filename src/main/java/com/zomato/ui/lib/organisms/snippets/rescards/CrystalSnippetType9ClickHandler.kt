package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marker for res-card data whose views keep the saturation and alpha they already have:
 * ResCardHelper.bind skips the inactive greying for such data.
 */
interface CrystalSnippetType9ClickHandler
