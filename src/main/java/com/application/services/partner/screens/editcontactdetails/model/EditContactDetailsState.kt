/*
 * Holds the edit-contact screen's state: the form rows, whether saving is enabled, edited values
 * grouped by item key, and the status of the update request.
 */
package com.application.services.partner.screens.editcontactdetails.model

import com.application.services.partner.data.Resource
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class EditContactDetailsState constructor(
    val formElements: List<ListItem>,
    val isSaveEnabled: Boolean,
    val editedItems: Map<String, Map<String , String>>,
    val requestState: Resource<UpdateContactDetailsResponse?>?,
) : State2 {

    // Merges the new values into the existing entry for the key, modifying editedItems in place
    @Suppress("UNCHECKED_CAST")
    fun updateEditedItems(
        key: String,
        newValues: Map<String, String>
    ): Map<String, Map<String , String>>
    {
        return (editedItems as MutableMap<String, Map<String, String>>).apply {
            // A key seen for the first time starts from an empty map, and later values overwrite
            // earlier ones, so {a=1} merged with {a=2, b=3} becomes {a=2, b=3}. The returned map
            // is the same instance as editedItems.
            val oldValuesForKey = getOrDefaultNonNull(key, mutableMapOf()) as MutableMap<String, String>
            oldValuesForKey.putAll(newValues)
            put(key, oldValuesForKey)
        }
    }

    companion object

}
