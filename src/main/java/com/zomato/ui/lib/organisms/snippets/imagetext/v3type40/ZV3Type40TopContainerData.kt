/*
 * Describes the strip above the card: its title text, and a gradient whose presence makes the view
 * show the strip.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class ZV3Type40TopContainerData(
    val title: TextData3? = null,
    val bgGradient: GradientColorData? = null,
    val separator: SnippetConfigSeparator? = null,
) : Serializable {
    companion object
}
