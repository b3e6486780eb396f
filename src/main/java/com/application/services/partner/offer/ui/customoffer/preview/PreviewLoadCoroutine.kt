/*
 * Builds the preview list from snippets and form values, then publishes it to the view model.
 * Items from the curator are mapped one by one. CustomOfferPreviewData gets its card title and
 * subtitle filled through buildPlaceholderText. Each OfferDetailsData bullet title gets its
 * "{key}" tokens replaced from data. All other items pass through unchanged.
 */
package com.application.services.partner.offer.ui.customoffer.preview

import android.text.SpannableStringBuilder
import com.application.services.partner.offer.viewrenderer.CustomOfferPreviewData
import com.application.services.partner.offer.viewrenderer.OfferDetailsData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.TitleData

internal suspend fun PreviewLoadCoroutine(
    viewModel: CustomOfferPreviewViewModel,
    items: List<SnippetData>,
    data: Map<String, String?>
) {
    val curatedList = viewModel.growthSnippetCurator.curate(items)
    val copiedCuratedList = curatedList.toMutableList().mapIndexed { index, updatedItem ->
        when (val item = updatedItem) {
            is CustomOfferPreviewData -> {
                // When buildPlaceholderText returns null because there is no TextConfig, the
                // original text is kept; a null cardTitle stays null.
                val updatedByColor = item.cardTitle?.copy(
                    text = CustomOfferPreviewViewModel.buildPlaceholderText(item.cardTitle, data) ?: item.cardTitle.text
                )
                val updatedBySubtitle = item.cardSubtitle?.copy(
                    text = CustomOfferPreviewViewModel.buildPlaceholderText(item.cardSubtitle, data) ?: item.cardSubtitle.text
                )

                item.copy(cardTitle = updatedByColor, cardSubtitle = updatedBySubtitle)
            }
            is OfferDetailsData -> {
                // This copies the list so the bullet titles can be swapped by index; a null
                // bulletPoints becomes an empty list.
                val bulletPoints = mutableListOf<TitleData>()
                bulletPoints.addAll(item.bulletPoints?.toMutableList() ?: mutableListOf())
                // Setting an element by index does not change the list's size, so assigning into
                // bulletPoints while iterating with withIndex is allowed.
                for ((currentIndex, titleData) in bulletPoints.withIndex()) {
                    // A null title yields an empty span, and title?.copy below keeps a null title
                    // null.
                    val titleSpan = SpannableStringBuilder(titleData.title?.text ?: "")

                    // Replaces the first "{key}" placeholder of every entry with its value
                    data.forEach { (key, value) ->
                        val currentKey = key.nullToEmpty().let {"{$it}"}
                        val currentValue = value.nullToEmpty()
                        // For example, the title "Save {amount} today" with data {"amount" → "50"}
                        // becomes "Save 50 today". Keys are applied in the map's iteration order.
                        val replacedText = titleSpan.indexOf(currentKey, startIndex = 0, ignoreCase = false)

                        if (replacedText >= 0) {
                            titleSpan.replace(replacedText, replacedText + currentKey.length, currentValue)
                        }
                    }
                    val updatedTitleData = titleData.copy(
                        title = titleData.title?.copy(text = titleSpan)
                    )
                    bulletPoints[currentIndex] = updatedTitleData
                }
                // Unlike the branch above, this assigns to the curated item itself rather than to
                // a copy.
                item.bulletPoints = bulletPoints
                item
            }
            else -> item
        }
    }.toMutableList()
    // Assigning LiveData.value must happen on the main thread, so this coroutine has to run there.
    viewModel.mutableItems.value = copiedCuratedList
}
