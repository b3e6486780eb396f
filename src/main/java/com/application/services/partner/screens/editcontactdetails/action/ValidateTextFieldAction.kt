/*
 * Checks a text field after an edit. The field's type picks the rule that decides whether saving
 * is allowed. The new value is recorded in editedItems under the field's extraData and key, and
 * only isSaveEnabled and editedItems change in the returned state.
 */
package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.snippet.TextInputType
import io.perfmark.j0
import io.perfmark.k0

class ValidateTextFieldAction(
    private val data: TextInputData
) : Action2, Reducer<State2> {

    override fun reduce(state: State2, action: Action2): State2? {
        return (state as EditContactDetailsState?)?.let {
            val newValue = data.newValue

            // A non-null result from the type's validator blocks saving, as does a value equal to
            // the initial one. Phone and number types also block a value contained in the initial
            // one, e.g. initial "9876543210" and new "98765". Types not listed never allow saving.
            val isSaveEnabled = when (data.type) {
                is TextInputType.Text -> !(newValue.isNullOrBlank() ||
                        data.initialValue.orEmpty() == newValue ||
                        data.type.validator?.convert(newValue) != null)

                TextInputType.Email -> !(newValue == null ||
                        !newValue.j0() ||
                        data.initialValue.orEmpty() == newValue)

                TextInputType.PhoneNumber -> !(newValue == null ||
                        !newValue.k0() ||
                        data.initialValue.orEmpty().contains(newValue))

                TextInputType.Number,
                TextInputType.NumberDecimal,
                TextInputType.SignedNumber,
                TextInputType.SignedNumberDecimal -> !(newValue == null ||
                        data.initialValue.orEmpty().contains(newValue) ||
                        data.type.validator?.convert(newValue) != null)

                else -> false
            }

            // The value is stored even when saving stays disabled, so editedItems can hold an
            // invalid or unchanged entry.
            val updatedEdits = if (
                data.extraData is String
                && data.key != null
            ) {
                it.updateEditedItems(
                    data.extraData,
                    mapOf(
                        data.key to data.newValue.nullToEmpty(),
                    )
                )
            } else {
                null
            }
            it.copy(
                isSaveEnabled = isSaveEnabled,
                editedItems = updatedEdits ?: it.editedItems,
            )
        }
    }
}
