package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the page's raw results into the list items the screen shows; ReferralScratchCardCurator
 * implements it and the view model hands each response's results to it.
 */
interface ReferralScratchCardViewModelFactory {
    fun curate(items: List<SnippetResponseData>?): List<SnippetItem>
}
