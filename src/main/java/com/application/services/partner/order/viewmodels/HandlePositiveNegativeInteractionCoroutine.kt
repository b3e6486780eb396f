/*
 * Applies a positive or negative tap to the view model's list. Every PositiveNegativeSnippetData
 * whose id matches the tapped data gets the tapped icon marked selected and the other icon
 * unselected. The choice is stored in snippetsById, and the copied list goes to setNewList.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.viewrenderers.PositiveNegativeSnippetData
import com.application.services.partner.ui.viewrenderers.PositiveNegativeTapType
import com.application.services.partner.ui.viewrenderers.TwoStateIconData

class HandlePositiveNegativeInteractionCoroutine(
    private val viewModel: OrderInstructionViewModel,
    private val data: PositiveNegativeSnippetData
) {
    suspend fun run() {
        // Works on a copy, so the state's current list is not changed in place before setNewList.
        val newList = viewModel.mutableState.value.uiList.toMutableList()
        newList.indices.forEach { index ->
            val item = newList[index]
            if (item is PositiveNegativeSnippetData && item.getId() == data.getId()) {
                val updatedItem = when (data.tapType) {
                    PositiveNegativeTapType.POSITIVE_TAPPED -> {
                        // Stored as the text "true" or "false", only when the identity id is
                        // non-null, once for each matching item.
                        data.identityConfig?.id?.let { viewModel.snippetsById[it] = "true" }
                        item.copy(
                            positiveIcon = item.positiveIcon?.let { TwoStateIconData(it.selectedIcon, it.unselectedIcon, true) },
                            negativeIcon = item.negativeIcon?.let { TwoStateIconData(it.selectedIcon, it.unselectedIcon, false) }
                        )
                    }
                    PositiveNegativeTapType.NEGATIVE_TAPPED -> {
                        data.identityConfig?.id?.let { viewModel.snippetsById[it] = "false" }
                        item.copy(
                            positiveIcon = item.positiveIcon?.let { TwoStateIconData(it.selectedIcon, it.unselectedIcon, false) },
                            negativeIcon = item.negativeIcon?.let { TwoStateIconData(it.selectedIcon, it.unselectedIcon, true) }
                        )
                    }
                    else -> item
                }
                newList[index] = updatedItem
            }
        }
        // Called even when no item matched, with an unchanged copy of the list.
        viewModel.setNewList(newList)
    }
}
