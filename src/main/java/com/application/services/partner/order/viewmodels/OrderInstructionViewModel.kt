/*
 * Keeps the order-instruction sheet's UI state in a StateFlow holding an item list and a generic
 * footer built from footerConfig. Publishing a list recomputes the footer state from the
 * positive/negative snippets in it, then swaps list and footer into the state in one atomic
 * update. Snippet loading and positive/negative taps each run in viewModelScope through a helper
 * that receives this view model.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.FooterStateConfig
import com.application.services.partner.order.repos.OrderInstructionRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.PositiveNegativeSnippetData
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OrderInstructionViewModel(
    val repo: OrderInstructionRepo,
    initialState: OrderInstructionState,
    val snippetCurator: SnippetCurator,

    ) : BaseViewModel() {
    /**
     * A linked map, so iteration follows insertion order.
     */
    val snippetsById = linkedMapOf<String, String>()

    val mutableState = MutableStateFlow(initialState)
    val state = mutableState.asStateFlow()

    var footerConfig: FooterStateConfig? = null
    var apiCallAction: ApiCallActionData? = null

    /**
     * Retries until compareAndSet succeeds, so a concurrent change to other state fields between
     * the read and the write is not overwritten; the footer is rebuilt on each attempt.
     */
    private suspend fun refreshFooterState(list: java.util.ArrayList<ListItem>) {
        while (true) {
            val currentState = mutableState.value
            // With no footerConfig the footer becomes null; a created snippet that is not a
            // SectionRenderer also yields null.
            val newFooter = footerConfig?.let {
                val footerState = computeFooterState(list)
                it.createFooterSnippet(footerState, snippetCurator) as? SectionRenderer<*>
            }

            if (mutableState.compareAndSet(
                    currentState, currentState.copy(
                        uiList = list, genericFooter = newFooter
                    )
                )
            ) {
                break
            }
        }
    }

    // Neutral until every snippet has one of its two options selected;
    // negative if a selected negative option asks for it, positive otherwise.
    fun computeFooterState(list: List<ListItem>): FooterStateConfig.FooterState {
        // Example: one snippet with positive selected and one with negative selected but its
        // negative footer disabled gives POSITIVE_STATE. Any snippet with nothing selected returns
        // NEUTRAL_STATE at once, even after an earlier negative. A list without such snippets
        // gives POSITIVE_STATE.
        var hasNegative = false
        for (item in list) {
            if (item !is PositiveNegativeSnippetData) continue
            if (item.negativeIconData?.isSelected != true && item.positiveIconData?.isSelected != true) {
                return FooterStateConfig.FooterState.NEUTRAL_STATE
            }
            if (item.negativeIconData?.isSelected == true && item.isNegativeFooterEnabled) {
                hasNegative = true
            }
        }
        return if (hasNegative) {
            FooterStateConfig.FooterState.NEGATIVE_STATE
        } else {
            FooterStateConfig.FooterState.POSITIVE_STATE
        }
    }

    /** Loads the sheet's snippets from apiCallAction's url (GetSnippetsCoroutine). */
    fun getSnippets() {
        viewModelScope.launch { getSnippetsBody(this@OrderInstructionViewModel) }
    }

    /** Records a positive/negative choice and updates its snippet (HandlePositiveNegativeInteractionCoroutine). */
    fun handlePositiveNegativeInteraction(item: PositiveNegativeSnippetData) {
        viewModelScope.launch { HandlePositiveNegativeInteractionCoroutine(this@OrderInstructionViewModel, item).run() }
    }

    /** Publishes [list] with the footer recomputed for it. */
    suspend fun setNewList(list: List<ListItem>) = refreshFooterState(ArrayList(list))

    companion object

}
