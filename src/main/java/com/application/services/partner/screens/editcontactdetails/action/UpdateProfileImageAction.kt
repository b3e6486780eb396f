/*
 * Puts a picked image into the profile image field. The uri becomes a local ImageData with base
 * margins, and a copy of the field at index, carrying a LocalUri payload, replaces the old one in
 * formElements. The uri is also stored in editedItems. The private extension at the end makes that
 * last write in place, on a copy built by reduce.
 */
package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.uikit.snippet.ImageInputData
import com.application.services.uikit.snippet.ImageSource
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData

class UpdateProfileImageAction(
    private val uri: String,
    private val data: ImageInputData,
    private val index: Int
) : Action2, Reducer<State2> {
    override fun reduce(state: State2, action: Action2): State2? {
        val newValue = ImageData(url = uri, localUri = true).apply {
            layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
        }

        // The cast throws for any State2 that is not an EditContactDetailsState.
        val state = state as EditContactDetailsState? ?: return null
        val updatedList = state.formElements.toMutableList()
        val newData = data.copy(
            data = newValue
        )

        newData.payload = ImageSource.LocalUri(
            id = data.id,
            uri = newValue
        )

        updatedList[index] = newData


        // Picking an image always allows saving, with no check on the uri.
        val isSaveEnabled = true
        // Example: with editedItems {a: {x: 1}}, extraData a and key photo, the result is {a: {x:
        // 1, photo: uri}}; without a String extraData and a key the old map is reused.
        val updatedEdits: Map<String, Map<String, String>> = if (
            data.extraData is String
            && data.key != null
        ) {
            // Changes a copy of the current state's editedItems map, so the previous state keeps
            // its own entries.
            state.editedItems.mapValuesTo(mutableMapOf<String, MutableMap<String, String>>()) {
                it.value.toMutableMap()
            }.updateEditedItems(
                data.extraData,
                data.key,
                uri
            )
        } else {
            state.editedItems
        }

        return state.copy(
            formElements = updatedList,
            isSaveEnabled = isSaveEnabled,
            editedItems = updatedEdits,
        )

    }
}

// Updates the receiver in place and returns it.
private fun MutableMap<String, MutableMap<String, String>>.updateEditedItems(
    key: String,
    itemKey: String,
    value: String
): MutableMap<String, MutableMap<String, String>> {
    val currentEditedValues = getOrDefaultNonNull(key, mutableMapOf())
    currentEditedValues[itemKey] = value
    // Writing the inner map back keeps it in the receiver also when it came from the default
    // rather than from the map.
    this[key] = currentEditedValues
    return this
}
