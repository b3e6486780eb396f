package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the category add/update call: the category (with its sub-categories), new catalogue
 * items placed in it, and the menu version and menu type it was edited against.
 */
class AddUpdateCategoryRequest(
    @Expose
    @SerializedName("catalogues")
    val catalogues: List<CatalogueRequest>? = null,
    @Expose
    @SerializedName("category")
    val category: CategoryRequest? = null,
    @Expose
    @SerializedName("versionId")
    val versionId: String? = null,
    @Expose
    @SerializedName("flag")
    val flag: String? = null,
)
