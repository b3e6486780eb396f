/*
 * Lets a data class expose optional text strip data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.TextStripData

interface TextStripProvider {
    val textStrip: TextStripData?
}
