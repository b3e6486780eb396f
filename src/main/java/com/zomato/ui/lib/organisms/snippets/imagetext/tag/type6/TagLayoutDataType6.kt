/*
 * Holds the data for one tag snippet: the tag content, an optional layout config, a
 * haptic-feedback flag, background colour or gradient, border, top and bottom corner radii, an id
 * and spacing. The class implements several snippet interfaces so that list and background helpers
 * can read these values without knowing the concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

data class TagLayoutDataType6(
    val tagData: TagSnippetData? = null,

    val layoutConfigData: LayoutConfigData? = null,

    val shouldEnableHapticFeedback: Boolean = false,

    override var bgColor: ColorData? = null,

    val gradientColorData: GradientColorData? = null,

    override val id: String? = null,

    override var border: Border? = null,

    val spacingConfiguration: Spacing? = null,

    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider, Identifiable, SpacingWrapper {
    /**
     * Spacing is kept in its own field, and this getter is the only path through which the
     * SpacingWrapper contract reads it.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
