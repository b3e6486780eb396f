/*
 * Row model for a list that holds a food type code, the chosen meat types and an editability flag.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class FoodTypeRVData(
    var foodType: Int?,
    var selectedMeatTypes: List<MeatTypeItemData>? = null,
    val isAllFieldsItemEditable: Boolean = true
) : ListItem {

    /**
     * The food type number is used as the ID, so 3 gives "3". When it is null, the data-class hash
     * of all three fields is used instead.
     */
    override fun getItemId(): String = foodType?.toString() ?: hashCode().toString()

}
