package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Pairs an optional toggle button state with the carousel position it belongs to. Data may be null
 * while the position is always required.
 */
data class CarouselDataNotifier(
    val data: ToggleButtonData? = null,
    val position: Int,
)
