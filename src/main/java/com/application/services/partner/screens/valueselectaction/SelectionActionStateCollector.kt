/*
 * Draws each emitted selection state onto the bottom sheet. It submits the list to the adapter,
 * shows the footer only when the title is not blank, binds both buttons and applies an optional
 * background colour. Each view step runs only while the sheet's binding or footer binding exists,
 * so an emission that arrives after the views are gone leaves them untouched.
 */
package com.application.services.partner.screens.valueselectaction

import android.view.View
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import kotlinx.coroutines.flow.FlowCollector

class SelectionActionStateCollector(
    private val sheet: SelectionActionBottomSheet,
) : FlowCollector<SelectionActionState> {
    override suspend fun emit(value: SelectionActionState) {
        // The adapter gets the list even when neither binding is present.
        sheet.adapter.submitList(value.uiList)

        sheet.footerBinding?.let { binding ->
            binding.root.visibility =
                if (value.pageTitle?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            bindTextView(
                textView = binding.tvTitle,
                textData = value.pageTitle,
            )
        }

        sheet.binding?.buttonPrimary?.let { button ->
            bindButton(
                button = button,
                buttonData = value.primaryButton,
            )
        }

        sheet.binding?.secondaryButton?.let { button ->
            bindButton(
                button = button,
                buttonData = value.secondaryButton,
            )
        }

        // Taps on the primary button follow the validation result that setNewListJob computes.
        sheet.binding?.buttonPrimary?.isClickable = value.isActionButtonEnabled
        value.backgroundColor?.let { backgroundColor ->
            sheet.binding?.root?.setBackgroundColor(backgroundColor)
        }
    }
}
