/*
 * Turns a nullable filter config into a row of filter chips. Each non-null rail filter becomes a
 * FilterRVData whose title text is resolved with the given markdown parser, whose margin and
 * padding are merged into one layout config, and whose icon resources are both set to 0.
 * CurateSnippetsCoroutine wraps that call as a suspend function of CoroutineScope and takes the
 * parser from its SnippetCurator.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.FilterInfoConfig
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersRowData
import kotlinx.coroutines.CoroutineScope

suspend fun FilterInfoConfig?.curateSnippets(
    markdownParser: MarkdownParser?,
): FiltersRowData? {
    // A null config gives a null row, not an empty one.
    if (this == null) return null
    val list = ArrayList<FilterRVData>()
    // Null railFilters and null entries are skipped, so the returned row can hold zero chips.
    railFilters?.filterNotNull()?.forEach { filterItem ->
        list.add(
            FilterRVData(
                text = filterItem.title?.resolveText(markdownParser),
                isApplied = filterItem.isApplied == true,
                key = filterItem.key,
                startIconRes = 0,
                layoutConfigData =
                    ZMInsetConfig.combineLayoutConfigs(
                        margin = filterItem.margin,
                        padding = filterItem.padding,
                    ),
                filterData = filterItem,
                clickAction = filterItem.clickAction,
                showCross = filterItem.showCrossIcon == true,
                textColor = filterItem.title?.textColorConfig?.resolveColor(),
                bgConfig = filterItem.buildBgConfig(null),
                isFilterChip = true,
                endIconRes = 0,
            ),
        )
    }
    return FiltersRowData(list, "filter_rv_data")
}

/**
 * curateSnippets as a coroutine block (withContext(dispatcher, CurateSnippetsCoroutine(...))): the
 * filter row of the config, its texts parsed with the curator's markdown parser.
 */
class CurateSnippetsCoroutine(
    private val filterInfo: FilterInfoConfig?,
    private val snippetCurator: SnippetCurator,
) : suspend (CoroutineScope) -> FiltersRowData? {
    /**
     * The scope is unused, and textParser is read from the curator only when the block runs.
     */
    override suspend fun invoke(scope: CoroutineScope): FiltersRowData? =
        filterInfo.curateSnippets(snippetCurator.textParser)
}
