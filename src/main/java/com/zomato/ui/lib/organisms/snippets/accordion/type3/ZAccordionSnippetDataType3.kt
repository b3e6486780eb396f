/*
 * Holds the view-ready form of the type-3 accordion snippet that AccordionSnippetView binds.
 * fromNetworkData builds it from the Gson model: it turns the texts into TextData3 with fixed text
 * types, the icon into IconTextData and the numeric expanded flag into a Boolean, then copies the
 * base tracking data. expanded and curatedExpandedSnippets are var, so code holding the instance
 * can change them after it is created.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZAccordionSnippetDataType3(
    val title: TextData3? = null,
    val subtitle: TextData3? = null,
    val icon: IconTextData? = null,
    var expanded: Boolean = false,
    var curatedExpandedSnippets: List<SnippetItem>? = null,
    val paddingLayoutConfig: LayoutConfigData = LayoutConfigData(
        marginTop = R.dimen.snippets_between_spacing,
        marginBottom = R.dimen.snippets_between_spacing,
        paddingStart = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_base
    )
) : BaseSnippetData(), SnippetItem {

    companion object {
        fun fromNetworkData(networkData: AccordionSnippetDataType3): ZAccordionSnippetDataType3 {
            // The first argument is the text type
            val title = TextData3.fromTextModel(
                25,
                networkData.title
            )

            val subtitle = TextData3.fromTextModel(
                13,
                networkData.subtitle,
                textColorId = R.color.sushi_grey_500
            )

            val icon = IconTextData.create(networkData.icon)
            // Only exactly 1 counts as expanded, so null, 0 or 2 all give false.
            val isExpanded = networkData.expanded == 1

            // curatedExpandedSnippets stays null and paddingLayoutConfig keeps its default here.
            return ZAccordionSnippetDataType3(title, subtitle, icon, isExpanded).apply {
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }

    /**
     * Returns true for every instance, whatever its content.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    override fun toString(): String {
        return "ZAccordionSnippetDataType3(title=$title, subtitle=$subtitle, icon=$icon, expanded=$expanded, curatedExpandedSnippets=$curatedExpandedSnippets, paddingLayoutConfig=$paddingLayoutConfig)"
    }
}
