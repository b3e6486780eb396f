/*
 * Serializable contract that exposes only whether a carousel flag is enabled.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import java.io.Serializable

interface CarouselFlagState : Serializable {
    val isEnabled: Boolean
}
