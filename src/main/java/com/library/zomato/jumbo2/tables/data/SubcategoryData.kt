/*
 * Middle level of the category tree: a subcategory with id, name and rank, holding the catalogue
 * entries under it; Gson maps each property from its snake_case JSON key.
 */
package com.library.zomato.jumbo2.tables.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubcategoryData(

        @Expose
        @SerializedName("subcategory_id")
        val subcategoryId: String? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("rank")
        val rank: String? = null,

        @Expose
        @SerializedName("catalogue_data")
        val catalogueListData: ArrayList<CatalogueData>? = null
) : Serializable
