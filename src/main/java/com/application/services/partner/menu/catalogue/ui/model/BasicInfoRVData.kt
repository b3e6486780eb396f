/*
 * Row model for a list that carries a catalogue item's basic details, its editability flags and
 * the input limiters for its name and description.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BasicInfoRVData(
    val catalogueName : String?,
    var catalogueDescription: String?,
    val catalogueId : String? = null,
    var isVegPreparation : Boolean? = null,
    val sourceScreen : String? = null,
    val price : Double?,
    val currencySymbol : String? = null,
    val isCustomizableItem : Boolean = false,
    val nonEditableMessage : String? = null,
    val isItemNameEditable : Boolean = true,
    val isItemDescEditable : Boolean = true,
    val itemNameInputDataLimiter: InputDataLimiter?,
    val itemDescInputDataLimiter : InputDataLimiter?
) : ListItem {

    /**
     * The ID falls back from catalogue ID to name to the data-class hash. For example, a null ID
     * with the name "Soup" returns "Soup". The hash includes the mutable description and veg flag.
     */
    override fun getItemId(): String = catalogueId ?: catalogueName ?: hashCode().toString()

}
