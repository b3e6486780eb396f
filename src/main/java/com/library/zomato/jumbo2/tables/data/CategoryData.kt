/*
 * Top level of a category tree parsed by Gson: each category carries its id, name and rank plus a
 * list of subcategories, which in turn hold catalogues.
 */
package com.library.zomato.jumbo2.tables.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryData(
        @Expose
        @SerializedName("category_id")
        val categoryId: String? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("rank")
        val rank: String? = null,

        @Expose
        @SerializedName("subcategory_data")
        val subcategoryListData: ArrayList<SubcategoryData>? = null
) : Serializable
