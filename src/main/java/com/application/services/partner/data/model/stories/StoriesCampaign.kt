/*
 * One story campaign as parsed by Gson. It carries the page content under ui_object, a read index,
 * asset and entity ids, an entity type, and a non-nullable acknowledge flag.
 */
package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoriesCampaign(
    @SerializedName("ui_object")
    @Expose
    val stories: StoriesResponse?,
    @SerializedName("read_index")
    @Expose
    val readIndex: Int?,
    @SerializedName("asset_id")
    @Expose
    val assetID:Long?,
    @SerializedName("entity_id")
    @Expose
    val entityID:Long?,
    @SerializedName("entity_type")
    @Expose
    val entityType :String?,
    @SerializedName("acknowledge")
    @Expose
    val acknowledge: Boolean,
)
