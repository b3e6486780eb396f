/*
 * Holds one menu catalogue entry: id, name, rank and rating details, all nullable with null
 * defaults so absent JSON keys stay null; SubcategoryData nests lists of it.
 */
package com.library.zomato.jumbo2.tables.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CatalogueData(
        @Expose
        @SerializedName("catalogue_id")
        val catalogueId: String? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("rank")
        val rank: String? = null,

        @Expose
        @SerializedName("rating_details")
        val ratingDetails: MenuRatingDetails? = null
) : Serializable
