package com.zomato.ui.atomiclib.data.zbutton

/**
 * Partial-update payload for a list holding a collapse button: [title] is the title of the
 * button's click action, used to find the matching [ZCollapsibleButtonRendererData] row.
 */
data class ZCollapsibleButtonPayload(
    val title: String?,
)
