/*
 * Gson-mapped payload carrying collection metadata as one raw string, left null when
 * "collection_metadata" is absent.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsMetaDataActionData(
    @Expose @SerializedName("collection_metadata") val bookmarkMetaData: String? = null
) : Serializable
