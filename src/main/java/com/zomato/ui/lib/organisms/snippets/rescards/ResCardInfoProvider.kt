package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * The info title and rating size a res card carries alongside its other provider data.
 */
interface ResCardInfoProvider {
    val infoTitle: TextData2?
    val ratingSize: String
}
