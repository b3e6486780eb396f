/*
 * A subcategory as Gson reads it: an id, a name, an order number, the Entity list from the JSON
 * key "entities" and an isEditable flag from the key "editable". Every field is nullable, so
 * readers must handle absent values.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubCategory(
    @Expose
    @SerializedName("subCategoryId")
    val subCategoryId: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("order")
    val order: Int?,
    @Expose
    @SerializedName("entities")
    val entitiesList: List<Entity>?,
    @Expose
    @SerializedName("editable")
    val isEditable: Boolean?
)
