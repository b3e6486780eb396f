/*
 * Checks a phone field as it is typed. It decides whether saving is allowed from the number and,
 * when the STD code is shown, from the code as well. Both values are recorded in editedItems under
 * the field's extraData, and formElements is left as it is.
 */
package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.uikit.snippet.PhoneInputData
import io.perfmark.k0

class ValidatePhoneFieldAction(private val data: PhoneInputData) : Action2, Reducer<State2> {
    override fun reduce(state: State2, action: Action2): State2? {
        // The cast throws for any State2 that is not an EditContactDetailsState.
        val state = state as EditContactDetailsState? ?: return null
        // Length must be between 7 and maxDigits inclusive; if maxDigits is below 7 no number
        // passes.
        // The item's values are read once, so the checks below all see the same ones.
        val phoneValue = data.phoneValue
        val codeValue = data.codeValue
        val isPhoneValid =
            phoneValue != null && phoneValue.k0() && phoneValue.length in 7..data.maxDigits
        // A hidden STD code always passes. A shown one fails when blank, non-numeric or zero: "0"
        // or "abc" fail, "022" passes. A landline code longer than five characters also fails.
        val isCodeValid = when {
            data.isStdVisible.not() -> true
            data.codeValue.isNullOrBlank() -> false
            (data.codeValue?.toIntOrNull() ?: 0) == 0 -> false
            data.type == "landline" && data.codeValue == null -> true
            data.type == "landline" && (data.codeValue?.length ?: 0) > 5 -> false
            else -> true
        }

        val isSaveEnabled = isPhoneValid && isCodeValid

        // Unless extraData is a String and both keys and both values are present, editedItems is
        // kept as it was.
        val updatedEdits = if (
            data.extraData is String
            && data.phoneKey != null
            && phoneValue != null
            && data.codeKey != null
            && codeValue != null
        ) {
            state.updateEditedItems(
                data.extraData,
                mapOf(
                    data.phoneKey to phoneValue,
                    data.codeKey to codeValue,
                )
            )
        } else {
            null
        }

        return state.copy(
            isSaveEnabled = isSaveEnabled,
            editedItems = updatedEdits ?: state.editedItems,
        )

    }
}
