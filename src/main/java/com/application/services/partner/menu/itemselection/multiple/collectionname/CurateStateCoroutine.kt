/*
 * Builds the whole sheet state from the selected action and the result bundle. The selected item
 * names become one secondary-styled text built on the default dispatcher. The button's enabled
 * flag checks the sanitized input against the same limits that are stored as minCount and
 * maxCount.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine; an action minChar or maxChar that is null or 0 falls back to
 * the current state's count, so maxChar 0 keeps a maxCount of 30.
 */
internal suspend fun CollectionNameInputViewModel.curateState(
    inputText: String,
) {
    // update is inline, so withContext may suspend inside it; if the flow changes before the
    // compare-and-set, the whole block runs again.
    this._state.update { state ->

        state.copy(
            pageTitle = selectedAction?.header?.title?.value,
            title = selectedAction?.title?.toTextData(markdownParser),
            itemText = withContext(Dispatchers.Default) {
                // A missing bundle or selected_item_names list leaves itemText null; for Tea and
                // Coffee it reads the two-item plural text followed by " - Tea, Coffee".
                resultBundle?.getStringArrayList("selected_item_names")?.let {
                    TextData(
                        text = AppContextHolder.getQuantityString(
                            com.application.services.partner.R.plurals.selected_items_n,
                            it.size,
                            it.size
                        ) + " - ${
                            it.joinToString()
                        }",
                        textColorId = AppContextHolder.getColor(com.application.services.partner.R.color.textColorSecondary),
                        textSizeId = AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_300),
                        fontWeight = 500,
                        layoutConfigData = layoutConfigData {
                            // Assigns dimension resource ids, whereas the text size and colour
                            // above are already resolved values.
                            marginStart = com.application.services.partner.R.dimen.sushi_spacing_base
                            marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base
                            marginBottom = com.application.services.partner.R.dimen.sushi_spacing_base
                        }
                    )
                }
            },
            minCount = selectedAction?.minChar?.takeIf { it > 0 } ?: state.minCount,
            maxCount = selectedAction?.maxChar?.takeIf { it > 0 } ?: state.maxCount,
            footerText = selectedAction?.footerText?.toTextData(markdownParser),
            isActionButtonEnabled = StringUtils.sanitize(inputText).let { text ->
                text.isNotBlank()
                        && text.length in ((selectedAction?.minChar?.takeIf { it > 0 } ?: state.minCount)..(selectedAction?.maxChar?.takeIf { it > 0 } ?: state.maxCount))
            },
            placeholderText = selectedAction?.placeholderText?.value,
            actionButton = selectedAction?.primaryButton?.toButtonData()
        )

    }
}

/** A text in [textColorId] (a colour value) of [textSizeId] px. */
private fun TextData(text: CharSequence, textColorId: Int, textSizeId: Float, fontWeight: Int, layoutConfigData: LayoutConfigData) =
    TextData(text = text, textSize = textSizeId, textColor = textColorId, fontWeight = fontWeight, layoutConfigData = layoutConfigData)
