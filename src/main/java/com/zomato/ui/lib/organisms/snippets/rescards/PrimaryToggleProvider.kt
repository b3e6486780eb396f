package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Non-null toggle that every implementer must always supply.
 */
interface PrimaryToggleProvider {
    val primaryToggle: ToggleButtonData
}
