/*
 * Collects value-selection states and draws them into the bottom sheet. The item list always goes
 * to the adapter. The apply button, secondary button, checkbox and disclaimer are set from the
 * state only when the sheet's binding exists. Each emitted value must be a ValueSelectionState, or
 * the cast fails.
 */
package com.application.services.partner.screens.valueselection

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setTextOrHide
import kotlinx.coroutines.flow.FlowCollector

class ValueSelectionRenderer<T>(private val sheet: ValueSelectBottomSheet) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as ValueSelectionState
        val oldListSize = sheet.adapter?.currentList?.size
        val newListSize = state.uiList.size
        // True only when the new list has as many items as the adapter's current one, e.g. 5 to 5.
        // Going from 5 to 7, or having no adapter at all (null size), gives false.
        val shouldScrollToTop = oldListSize == newListSize

        sheet.adapter?.submitList(state.uiList, ActionRunnable(shouldScrollToTop, sheet))

        sheet.binding?.apply {
            btnApply.apply {
                val isButtonEnabled =
                    state.isActionButtonEnabled && (state.primaryButton == null || !(state.primaryButton?.isEnabled == false))
                setButtonState(isButtonEnabled)
                // The sheet's own bottom text, when set, overrides the state's text.
                val buttonText = sheet.bottomButtonText ?: state.actionButtonText
                setTextOrHide(this, buttonText)
                setButtonType(state.primaryButton?.buttonType ?: 0)
                setButtonColor(
                    state.primaryButton?.buttonColor
                        ?: AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        )
                )
                // Without a primary button text color, the button keeps its current one.
                setTextColor(state.primaryButton?.buttonTextColor ?: currentTextColor)
            }
            // The secondary button follows only the state's action flag, and its type defaults to
            // 1, against 0 for the primary.
            val isSecondaryButtonEnabled = state.isActionButtonEnabled

            secondaryButton.apply {
                setTextOrHide(this, state.secondaryButton?.text)
                setButtonState(isSecondaryButtonEnabled)
                setButtonType(state.secondaryButton?.buttonType ?: 1)
            }

            checkbox.apply {
                isChecked = state.isCheckboxChecked
                visibility = if (state.showLeftCheckbox) View.VISIBLE else View.GONE
            }
            disclaimerTv.bindTextView(state.disclaimerTextData)
        }
    }
}
