/*
 * Turns a primary selector config into a flat list of list items off the main thread, and recurses
 * into a selected nested selector so its items follow the parent's in the same list. One
 * background config is derived once and reused: both separators get copies of it, and the title
 * and selector builders receive it. The first item's id tags both spacers.
 */
package com.application.services.partner.ui.snippet.model.formelements

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the snippets of a primary selector: a spacer, the top separator, the title, the selector,
 * the bottom separator and another spacer, followed by the snippets of the nested selector of the
 * first selected item that has one.
 */
suspend fun FormElementHorizontalSingleSelectorType1PrimarySelectorConfig.collectSnippetVR(
    helper: SnippetCuratorHelper,
    baseConfig: BaseSnippetConfig,
    parser: MarkdownParser
): List<ListItem>? = withContext(Dispatchers.Default) {
    val config = this@collectSnippetVR
    buildList<ListItem> {
        // The id is taken from the first item even when that item is not the selected one.
        val id = StringUtils.toSafeString(config.items?.firstOrNull()?.identityConfig?.id)
        // Keeps the left and right insets (indexes 0 and 2, defaulting to 0 when absent), sets the
        // top to the femto spacing and zeroes the bottom; for example, [8, 4, 8, 4] becomes [8,
        // femto, 8, 0].
        val bgConfig = helper.getBgConfigData(config, baseConfig, false)
            .let { it.copy(insets = listOf(it.insets.getOrElse(0) { 0 }, AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_femto), it.insets.getOrElse(2) { 0 }, 0)) }
        add(DummyViewData2(id))
        config.snippetItemConfig?.topSeparator?.let { separator ->
            val data = separator.toLineSeparatorData()
            // Each separator gets its own copy, so later changes to one do not reach the other
            // separator or the shared config.
            data.bgConfig = bgConfig.copy()
            add(data)
        }
        config.getTitleData(parser, bgConfig, config.title)?.let { add(it) }
        config.getSelectorData(parser, bgConfig, baseConfig)?.let { add(it) }
        config.snippetItemConfig?.bottomSeparator?.let { separator ->
            val data = separator.toLineSeparatorData()
            data.bgConfig = bgConfig.copy()
            add(data)
        }
        add(DummyViewData2(id))
        // Only the first item that is selected and has a nested selector is expanded, and any
        // later ones are skipped. Recursion stops when no such item exists, and a null result adds
        // nothing.
        config.items
            ?.firstOrNull { it != null && it.isSelected && it.nestedSelector != null }
            ?.nestedSelector
            ?.let { nested ->
                nested.collectSnippetVR(helper, baseConfig, parser)?.let { addAll(it) }
            }
    }
}
