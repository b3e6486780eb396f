/*
 * Carries a shimmer action parsed by Gson: a state string, plus a list that maps each parent id to
 * its child ids.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowShimmerActionData(
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("mapping") val parentChildMapper: List<ParentChildMapper>? = null
) : Serializable {
    /**
     * One mapping entry: the JSON key "id" is stored in parentId, and a null childIds is not the
     * same as an empty list.
     */
    data class ParentChildMapper(
        @Expose @SerializedName("id") val parentId: String? = null,
        @Expose @SerializedName("child_ids") val childIds: List<String>? = null
    ) : Serializable
}
