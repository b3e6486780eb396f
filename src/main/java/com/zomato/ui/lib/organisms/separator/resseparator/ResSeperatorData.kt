/*
 * Holds the settings that ResSeparatorView reads in setData: padding switches, an optional bottom
 * dimension resource, a height dimension resource, a View visibility constant and an optional
 * spacing configuration, which is also returned as the item's spacing data.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ResSeperatorData(
    val topPaddingEnabled: Boolean = true,
    val bottomPaddingEnabled: Boolean = true,
    val bottomCustomPadding: Int? = null,
    val customHeight: Int = R.dimen.sushi_spacing_pico,
    val visiblity: Int = View.VISIBLE,
    val spacingConfiguration: Spacing? = null
) : SpacingWrapper, SnippetItem {
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
