/*
 * Defines a row with a title, a subtitle and optional call-to-action text, also reachable under
 * the alias TitleSubtitleSnippetData.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The bgConfigData from the constructor overrides the one in BgConfigHolder, since a member the
 * class declares takes precedence over the delegate's.
 */
data class TwoTextVerticalWithCTAData(
    val title: TextData?,
    val subTitle: TextData?,
    val ctaText: String? = null,
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem,
    LayoutConfigurable by ConfigHolder(),
    BackgroundConfigurable by BgConfigHolder() {
    /**
     * The id comes from the data-class hashCode over title, subTitle, ctaText and bgConfigData, so
     * equal rows share an id.
     */
    val id: String get() = this.hashCode().toString()
}

/** The same row model under the name its delegate uses. */
typealias TitleSubtitleSnippetData = TwoTextVerticalWithCTAData
