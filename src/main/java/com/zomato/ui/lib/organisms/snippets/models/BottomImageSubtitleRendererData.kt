/*
 * Wraps a list of ResBottomContainer entries as a scrollable list item that also carries switcher
 * animation state and spacing. The list passes through bottomContainers unchanged.
 * setSwitcherState overwrites baseAnimData, and switcherConfig then returns it, so readers see
 * only the last state set. Each edge spacing is delegated to SpacingWrapper.SpacingHelper with
 * this object, while getSpacingData returns spacingConfiguration as given.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfig
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfigHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState

/**
 * Padding defaults to base spacing on the top, bottom and end, and to the smaller mini spacing
 * only at the start.
 */
data class BottomImageSubtitleRendererData(
    val bottomImageSubtitle: List<ResBottomContainer>?,
    var baseAnimData: SwitcherConfig? = null,
    val spacingConfiguration: Spacing? = null,
    val currentItemIndex: Int = 0,
    val paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingTop = R.dimen.sushi_spacing_base,
        paddingBottom = R.dimen.sushi_spacing_base,
        paddingStart = R.dimen.sushi_spacing_mini,
        paddingEnd = R.dimen.sushi_spacing_base
    ),
    override val id: String? = null) : BottomContainersProvider, SnippetItem, ScrollDataMarker,
    SwitcherConfigHolder, RvDataMarker, SpacingWrapper, Identifiable {
    override val bottomContainers: List<ResBottomContainer>? get() {
        return bottomImageSubtitle
    }

    /**
     * This assignment compiles only because SwitcherState is a SwitcherConfig. Since baseAnimData
     * is a constructor var of a data class, changing it here also changes the results of equals,
     * hashCode and copy for this item.
     */
    override fun setSwitcherState(state: SwitcherState<*>) {
        baseAnimData = state
    }

    override val switcherConfig: SwitcherConfig? get() = baseAnimData

    override val bottomSpacing get() = SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)

    override val leftSpacing get() = SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)

    override val rightSpacing get() = SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)

    override val topSpacing get() = SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)

    override fun getSpacingData(): Spacing? = spacingConfiguration
}
