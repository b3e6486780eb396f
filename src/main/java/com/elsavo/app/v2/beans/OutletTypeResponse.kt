package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/**
 * The outlet's type as the personal details page shows it: the type's tag, the page's two
 * titles and the name and e-mail already on record.
 */
data class OutletTypeResponse(
    @SerializedName("Tag") val tag: Tag? = null,
    @SerializedName("RestaurantTitle") val restaurantTitle: String? = null,
    @SerializedName("PersonalDetailsTitle") val personalDetailsTitle: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Email") val email: String? = null
)
