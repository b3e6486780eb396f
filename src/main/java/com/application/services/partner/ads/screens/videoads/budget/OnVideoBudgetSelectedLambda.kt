/*
 * Builds a new budget state in which the tapped card is the only selected one, rebuilding each
 * card snippet through the curator. Tapping a card that is already selected returns the input
 * state unchanged.
 */
package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.ads.models.snippet.AdCardSelectorItem
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData

/**
 * Marks the given budget card as selected and rebuilds every card snippet of the state.
 */
internal class OnVideoBudgetSelectedLambda(
    private val state: VideoAdsBudgetState,
    private val item: AdsCardSelectorData,
    private val snippetUseCases: VideoAdsBudgetSnippetCurator,
) {

    suspend operator fun invoke(): VideoAdsBudgetState {
        // The copy keeps the original state's list untouched.
        val listCopy = state.dataList.toMutableList()
        
        for (i in listCopy.indices) {
            // Items that are not card selectors keep their position and content.
            val existing = listCopy.getOrNull(i) as? AdsCardSelectorData ?: continue
            
            if (existing.itemId == item.itemId && item.isSelected) {
                return state
            }
            
            // Example: for cards with distinct ids A, B and C, tapping B gives false, true and
            // false.
            val isSelected = existing.itemId == item.itemId
            listCopy[i] = snippetUseCases.createBenefitSnippet(
                (existing.extraData as? AdCardSelectorItem)?.withSelected(isSelected),
                isSelected,
                true,
            )
        }
        
        // The selected code comes from the tapped item's id.
        return state.copy(
            dataList = listCopy,
            selectedSubscriptionTypeCode = item.itemId,
        )
    }
}
