/*
 * Applies a country chosen for a phone field. The country's ISD code goes into a copy of the field
 * at index in formElements, and the action recomputes whether saving is allowed. It then records
 * the number and code in editedItems under the field's extraData. The list is copied before the
 * item is replaced, so the previous state keeps its own list.
 */
package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.data.model.login.Country
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.uikit.snippet.ChooserSnippetData
import com.application.services.uikit.snippet.PhoneInputData
import io.perfmark.k0

class UpdatePhoneFieldAction(
    private val country: Country,
    private val data: PhoneInputData,
    private val index: Int
) : Action2, Reducer<State2> {
    override fun reduce(state: State2, action: Action2): State2? {
        // The state must be an EditContactDetailsState; the cast throws for any other State2 type.
        val state = state as EditContactDetailsState? ?: return null

        // Country code update karein
        val countryIsd = "+${country.countryIsdCode}"

        val updatedList = state.formElements.toMutableList()
        val newData =
            data.copy(codeValue = countryIsd)
        // Sets the payload on the new copy, so whatever reads its payload sees the chosen country
        // code.
        newData.payload = ChooserSnippetData.CountryChooser(
            id = data.id,
            countryCode = countryIsd
        )
        // index must lie within formElements, or this throws.
        updatedList[index] = newData

        // +91 numbers are limited to 10 digits, all others to 15
        val phoneValue = data.phoneValue
        val isSaveEnabled = phoneValue != null
                && phoneValue.k0()
                && phoneValue.length in 7..if (countryIsd == "+91") 10 else 15

        val updatedEdits = if (
            data.extraData is String
            && data.phoneKey != null
            && data.codeKey != null
            && phoneValue != null
        ) {
            state.updateEditedItems(
                data.extraData,
                mapOf(
                    data.phoneKey to phoneValue,
                    data.codeKey to countryIsd,
                )
            )
        } else {
            // Unless extraData is a String and both keys and the number are present, editedItems
            // is kept as it was.
            null
        }

        return state.copy(
            formElements = updatedList,
            isSaveEnabled = isSaveEnabled,
            editedItems = updatedEdits ?: state.editedItems,
        )

    }
}
