/*
 * Lets a data class expose a single optional color, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData

interface ColorProvider {
    val color: ColorData?
}
