package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The snippet's main toggle; null where it has none.
 */
interface PrimaryToggleProvider {
    val primaryToggle: ToggleButtonData?
}
