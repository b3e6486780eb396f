package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A menu tag as the secondary info lists it per order type and tag group. foodType is set on the
 * veg / non-veg / egg tags (FoodTypeView.FoodType.type) and null on the others.
 */
data class TagItemDetails(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("slug")
    val slug: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("foodType")
    val foodType: Int? = null,
    @Expose
    @SerializedName("group")
    val group: Group? = null,
) : Serializable {

    /**
     * The tag group: whether several of its tags may be chosen, and its code ("EDIT" where the
     * partner may change the choice).
     */
    data class Group(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("slug")
        val slug: String? = null,
        @Expose
        @SerializedName("code")
        val code: String? = null,
        @Expose
        @SerializedName("isMultiSelect")
        val isMultiSelect: Boolean? = null,
    ) : Serializable
}
