package com.application.services.partner.menu.catalogue.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a dish can travel through a Bundle or saved state.
 */
@Parcelize
data class DishInfo(
    val dishItemId : String? = null,
    val dishName : String? = null,
    val dishPrice : String? = null,
    val dishDesc: String? = null,
    val dishFoodType : Int? = null
) : Parcelable {
    /** The dish of a menu item, as the photo screens build it: its id and name (the group, image and POS ids are not kept). */
    constructor(itemId: String?, itemName: String?, groupId: String?, imageUrl: String?, posId: String?) :
        this(dishItemId = itemId, dishName = itemName)
}
