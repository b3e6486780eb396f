package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Update payload for a carousel: the new state of the toggle button on the page at [position]
 * (an index among the pager's laid-out pages).
 */
class CarouselPayload(
    val position: Int,
    val toggleButtonData: ToggleButtonData?
)
