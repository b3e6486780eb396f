/*
 * Gson-mapped payload pairing an entity id with its new collection state string, both private and
 * null by default.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsStateActionData(
    @Expose @SerializedName("entity_id") private val entityId: String? = null,
    @Expose @SerializedName("state") private val state: String? = null
) : Serializable {
    /**
     * The empty companion object gives extension members a Companion to attach to.
     */
    companion object
}
