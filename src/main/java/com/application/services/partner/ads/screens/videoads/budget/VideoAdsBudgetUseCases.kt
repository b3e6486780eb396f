/*
 * Turns a video ads response into a new screen state. Snippets are deserialized and curated into
 * list items, and the first selected card gives the chosen code. The title, dialog and optional
 * button header are copied into the state. When a header exists, its markdown text and background
 * color are resolved first.
 */
package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsSnippetDeserializer
import com.application.services.partner.ads.models.network.ads.VideoAdsResponseData
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils

class VideoAdsBudgetUseCases(
    private val markdownParser: MarkdownParser,
) {

    suspend fun curateState(
        currentState: VideoAdsBudgetState,
        responseData: VideoAdsResponseData?,
        deserializer: AdsSnippetDeserializer,
        snippetUseCases: VideoAdsBudgetSnippetCurator,
    ): VideoAdsBudgetState {
        // A null response returns the current state as is, so isLoading keeps its earlier value.
        val data = responseData ?: return currentState
        // Missing snippets are passed on as an empty list.
        val deserializedSnippets = deserializer.deserialize(data.snippets.orEmpty())
        val curatedSnippets = snippetUseCases.buildSnippets(deserializedSnippets)
        // If several cards report selected, only the first counts. If none does, the code is null.
        val selectedCardCode = curatedSnippets
            .firstOrNull { it is AdsCardSelectorData && it.isSelected }
            ?.itemId
        
        val cleanedDataLists = curatedSnippets
        val title = data.pageTitle.nullToEmpty()
        // A new one-shot wrapper is created on every curation, even when dialogData is null,
        // replacing any earlier event.
        val dialogLocalEvent = OneShotValue(data.dialogData)
        val buttonHeader = data.buttonInfo?.header
        
        if (buttonHeader == null) {
            return currentState.copy(
                isLoading = false,
                dataList = cleanedDataLists,
                pageTitle = title,
                selectedSubscriptionTypeCode = selectedCardCode,
                dialogEvent = dialogLocalEvent,
                actionHeader = null,
            )
        }
        
        // The header from the response is changed in place, so the parsed text and color travel
        // with the same instance stored in the state.
        buttonHeader.parsedText = markdownParser.parse(buttonHeader.text, 1)
        val bgColor = buttonHeader.bgColor
        // The theme's primary color is read through the global context holder and passed to
        // applyColor together with the header's own bgColor.
        val baseColor = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
        buttonHeader.parsedBgColor = ColorUtils.applyColor(baseColor, bgColor)
        
        // This branch matches the no-header branch, except that actionHeader carries the resolved
        // header.
        return currentState.copy(
            isLoading = false,
            dataList = cleanedDataLists,
            pageTitle = title,
            selectedSubscriptionTypeCode = selectedCardCode,
            dialogEvent = dialogLocalEvent,
            actionHeader = buttonHeader,
        )
    }
}
