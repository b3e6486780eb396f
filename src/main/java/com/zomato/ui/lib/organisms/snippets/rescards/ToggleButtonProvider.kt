/*
 * Lets a data class expose an optional toggle button, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

interface ToggleButtonProvider {
    val toggleButton: ToggleButtonData?
}
