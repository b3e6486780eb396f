/*
 * Builds the snippet items for a multi-line text table as a suspend block that takes a coroutine
 * scope and returns a list. When outsideContainer is true, the items from curator.getTableItems
 * are returned directly, with background and inset config applied to them. Otherwise the items are
 * built without that config and wrapped in one CardContainerData, which carries the title,
 * elevation, background and margin instead. Item building runs on Dispatchers.Default in both
 * branches.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.MultiLineTextTableSnippetType1Data
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend block of SnippetCurator.getTableSnippetType1.
 * Outside a container the table items are returned as they are,
 * otherwise they are wrapped in a single card container.
 */
class GetTableSnippetType1Lambda(
    private val tableData: MultiLineTextTableSnippetType1Data,
    private val curator: SnippetCurator
) : suspend (CoroutineScope) -> List<Any> {

    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        // outsideContainer is nullable, so both null and false take the card path below.
        if (tableData.outsideContainer == true) {
            // The default layout config is used only when margin and padding are both null; if
            // either one is set, the two are combined.
            val margin = if (tableData.margin == null && tableData.padding == null) {
                curator.helper.getDefaultLayoutConfig()
            } else {
                ZMInsetConfig.combineLayoutConfigs(tableData.margin, tableData.padding)
            }
            val bgConfig = tableData.buildBgConfig(null)

            return withContext(Dispatchers.Default) {
                curator.getTableItems(tableData, bgConfig, margin)
            }
        }

        // The title stays null when topContainer or its title is missing.
        val titleStr = tableData.topContainer?.title?.value

        // Background and margin are passed as null because the card container below holds them.
        val list = withContext(Dispatchers.Default) {
            curator.getTableItems(tableData, null, null)
        }

        // The card path always returns a one-element list that holds the card.
        return CardContainerData(
            title = titleStr,
            items = list,
            elevation = tableData.elevation
                ?: AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            bgConfigData = tableData.buildBgConfig(null).copy(
                cornerRadius = R.dimen.sushi_spacing_macro,
                paddingBottom = R.dimen.sushi_spacing_micro
            ),
            margin = if (tableData.margin == null && tableData.padding == null) {
                curator.helper.getDefaultLayoutConfig()
            } else {
                ZMInsetConfig.combineLayoutConfigs(tableData.margin, tableData.padding)
            },
            headerBgConfigData = BgConfigData(
                bgColor = tableData.bgColor?.resolveColor()
                    ?: AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                cornerRadius = tableData.borderRadius
            )
        ).let { listOf(it) }
    }
}
