package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/**
 * Partial update of a bound type 69 snippet: its stepper may now go up to [maxCount].
 */
data class ImageTextV2Type69MaxCountPayload(val maxCount: Int)
