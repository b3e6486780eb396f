/*
 * Extends the shared snippet curator so bottom-sheet radio and checkbox snippets become single-key
 * and multi-key filter items. curateBottomSheetSnippets walks each snippet, resolves its type and
 * layout config, and sends it through parseSnippet, which appends into the same list being built.
 * Snippets that neither the base curator nor this class recognise add nothing.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.clickaction.BottomSheetSnippet
import com.application.services.partner.ui.snippet.model.clickaction.CheckboxSnippetType1
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValueSelectionCurator(
    markdownParser: MarkdownParser,
    snippetCuratorHelper: SnippetCuratorHelper
) : SnippetCurator(markdownParser, snippetCuratorHelper) {
    /**
     * Returns true when the snippet type was handled, even if nothing was added, and false only
     * for types neither this class nor the base class knows.
     */
    override suspend fun parseSnippet(
        data: Any?,
        snippetType: String?,
        snippets: MutableList<ListItem>,
        layoutConfigData: SnippetLayoutConfigData?
    ): Boolean {
        // The base curator gets the first pass, so only types it declines reach the cases below.
        if (super.parseSnippet(data, snippetType, snippets, layoutConfigData)) {
            return true
        }
        when (snippetType) {
            "radio_snippet_type_1" -> {
                // Data of the wrong class ends handling without adding an item and without falling
                // through to false.
                val radio = data as? RadioSnippetType1 ?: return true
                // Radio items use the fixed key "single", and the title text doubles as the filter
                // value, becoming an empty string when absent.
                val item = FilterTypeItem.FilterRadioItem(
                    title = radio.title?.value,
                    key = "single",
                    filterValue = radio.title?.value.orEmpty(),
                    checked = radio.isSelected ?: false,
                    subTitle = radio.subtitle?.toTextData(),
                    identityConfig = radio.identity,
                    itemIdentityConfig = radio.identity,
                    titleExtraText = radio.extraText?.value,
                    clickAction = radio.clickAction
                )
                // Gives the radio item a transparent background colour resolved against the app
                // theme, and passes the corner radius as a dimen resource id.
                item.bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.mContext.resources.getColor(
                        R.color.color_transparent,
                        AppContextHolder.mContext.theme
                    ),
                    cornerRadius = R.dimen.sushi_spacing_femto
                )
                snippets.add(item)
                return true
            }
            "checkbox_snippet_type_1" -> {
                val checkBox = data as? CheckboxSnippetType1 ?: return true
                // Checkbox items use the fixed key "multi" and take their filter value from the
                // identity's identityValue.
                val item = FilterTypeItem.FilterCheckBoxItem(
                    title = checkBox.title?.toMarkdownText(markdownParser),
                    key = "multi",
                    filterValue = checkBox.identity?.identityValue.nullToEmpty(),
                    checked = checkBox.isSelected,
                    identityConfig = checkBox.identity,
                    subTitle = checkBox.subtitle?.toTextData(markdownParser)
                )
                snippets.add(item)
                return true
            }
        }
        // The caller ignores this result, so unknown types are simply left out of the list.
        return false
    }

    /**
     * A null list yields an empty result, and items keep the order of the input snippets.
     */
    suspend fun curateBottomSheetSnippets(
        bottomSheetSnippets: MutableList<BottomSheetSnippet>?
    ): List<ListItem> = withContext(Dispatchers.Default) {
        buildList {
            bottomSheetSnippets?.forEach {
                parseSnippet(
                    data = it.extraData,
                    snippetType = it.snippetType ?: it.snippetLayoutConfig?.snippetType,
                    snippets = this,
                    layoutConfigData = it.snippetLayoutConfig ?: SnippetLayoutConfigData(snippetType = it.snippetType)
                )
            }
        }
    }
}
