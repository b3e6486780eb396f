package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/**
 * Partial update of a bound type 69 snippet: its stepper now holds [changedQuantity].
 */
data class ImageTextV2Type69ClickPayload(val changedQuantity: Int)
