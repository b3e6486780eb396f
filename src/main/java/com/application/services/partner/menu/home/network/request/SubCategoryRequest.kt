package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A sub-category of a category request, with the entities (catalogue items) placed in it.
 */
class SubCategoryRequest(
    @Expose
    @SerializedName("subCategoryId")
    var subCategoryId: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("entities")
    var entities: List<EntityRequest>? = null,
) {
    /** The sub-category's name ([name]), under the name the sub-category editor sets it by. */
    var type: String?
        get() = name
        set(value) {
            name = value
        }
}
