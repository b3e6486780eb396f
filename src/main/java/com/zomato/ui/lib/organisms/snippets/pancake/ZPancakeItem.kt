/*
 * Resolved pancake circle whose background color is required, as a ColorResolver.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.atomiclib.data.text.ColorResolver
import java.io.Serializable

data class ZPancakeItem(
    val bgColor: ColorResolver
) : Serializable {
    companion object
}
