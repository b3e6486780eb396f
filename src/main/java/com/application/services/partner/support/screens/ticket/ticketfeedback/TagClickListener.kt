/*
 * Toggles one feedback tag, found by its index, in the TicketFeedbackViewModel state. A tap that
 * would select more than tagCount tags changes nothing but the toast, which gets a one-shot limit
 * message. Any other tap writes back a copied list and recomputes whether saving is allowed.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder

class TagClickListener(
    private val fragment: TicketFeedbackFragment,
    private val tagIndex: Int
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val state = fragment.viewModel.state.value
        val selectedCount = state.tagList.count { it.isSelected }
        // An index outside the current list leaves the state untouched.
        val changedTag = state.tagList.getOrNull(tagIndex) ?: return
        val updatedTag = changedTag.copy(isSelected = !changedTag.isSelected)
        val delta = if (updatedTag.isSelected) 1 else -1

        val maxCount = state.tagCount

        // selection limit reached: show a message instead of selecting another tag
        if (delta > 0 && selectedCount == maxCount) {
            // Text from the tag data wins, and the string resource formatted with maxCount is the
            // fallback.
            val message = state.tagsData?.maxSelectionLimitText
                ?: AppContextHolder.mContext.resources.getString(R.string.max_tag_select, maxCount)

            fragment.viewModel.mutableState.value = state.copy(
                toast = OneShotValue(message)
            )
            return
        }

        val newList = state.tagList.toMutableList()
        newList[tagIndex] = updatedTag

        val newCount = selectedCount + delta
        // Save is enabled only with between 1 and tagCount tags selected. For example, with
        // tagCount 2 and one tag selected, deselecting it gives 0, which disables save.
        val isSaveButtonEnabled = newCount in 1..maxCount

        fragment.viewModel.mutableState.value = state.copy(
            tagList = newList,
            isSaveButtonEnabled = isSaveButtonEnabled
        )
    }
}
