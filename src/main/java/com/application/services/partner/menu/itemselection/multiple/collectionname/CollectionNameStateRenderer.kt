/*
 * Draws each emitted CollectionNameInputState onto the bottom sheet's views: titles, the
 * selected-items text with read-more, the name field's filters, helper text and counter, the
 * footer and the action button. Every view is reached through the nullable binding, so an emission
 * after the views are gone changes nothing.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import android.text.InputFilter
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.fragment.DelayedFragmentRunnable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.PatternInputFilter
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setTextWithReadMore
import kotlinx.coroutines.flow.FlowCollector

class CollectionNameStateRenderer<T>(
    private val bottomSheet: CollectionNameInputBottomSheet
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // Whatever T is, the emitted value must be a CollectionNameInputState or this cast throws.
        val state = value as CollectionNameInputState

        bottomSheet.binding?.pageTitleText?.text = state.pageTitle

        bottomSheet.binding?.titleText?.bindTextView(state.title)

        bottomSheet.binding?.itemText?.let { tv ->
            tv.bindTextView(state.itemText)
            tv.setTextWithReadMore(state.itemText?.text, InputStateRenderer(bottomSheet, state))
        }

        bottomSheet.binding?.collectionNameInput?.apply {
            hint = state.placeholderText

            // Caps input at maxCount characters and passes it through a pattern filter for ASCII
            // letters and spaces.
            editText?.filters = arrayOf(
                InputFilter.LengthFilter(state.maxCount),
                PatternInputFilter("^[a-zA-Z ]+$")
            )

            // Shown only for a minimum above one; with minCount 3 the min_characters plural is
            // formatted with 3.
            helperText = if (state.minCount > 1) {
                AppContextHolder.mContext.resources.getQuantityString(
                    R.plurals.min_characters,
                    state.minCount,
                    state.minCount
                )
            } else null

            // -1 leaves the counter without a maximum
            counterMaxLength = if (state.maxCount > 1 && state.maxCount > state.minCount && state.maxCount != Int.MAX_VALUE) {
                state.maxCount
            } else {
                -1
            }
            // Int.MAX_VALUE means no upper limit, so the counter is hidden entirely.
            isCounterEnabled = state.maxCount != Int.MAX_VALUE
        }

        bottomSheet.binding?.footerText?.bindTextView(state.footerText)

        bottomSheet.binding?.actionButton?.apply {
            bindButton(state.actionButton)
            setButtonState(state.isActionButtonEnabled)
        }

        // Posted to the container's queue, so it runs after this emit returns rather than inline.
        bottomSheet.binding?.container?.post(
            DelayedFragmentRunnable(
                bottomSheet,
                3
            )
        )

    }

}
