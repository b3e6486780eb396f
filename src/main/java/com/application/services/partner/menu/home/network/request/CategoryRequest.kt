package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A category as sent to the add/update call. An item is placed either in a category
 * (categoryId) or in a bottom category (bottomCategoryId).
 */
class CategoryRequest(
    @Expose
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @Expose
    @SerializedName("bottomCategoryId")
    val bottomCategoryId: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("subCategories")
    val subCategories: List<SubCategoryRequest>? = null,
)
