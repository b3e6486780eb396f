/*
 * Lets a data class expose an optional accent color, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData

interface AccentColorProvider {
    val accentColor: ColorData?
}
