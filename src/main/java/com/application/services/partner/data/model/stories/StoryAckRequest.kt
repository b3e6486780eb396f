package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the acknowledge calls: which story asset of which entity was seen, and how far (1-based
 * story index).
 */
data class StoryAckRequest(
    @SerializedName("action_id")
    @Expose
    val actionID: Long?,
    @SerializedName("entity_id")
    @Expose
    val entityId: Long?,
    @SerializedName("entity_type")
    @Expose
    val entityType: String?,
    @SerializedName("story_index")
    @Expose
    val storyIndex: Int,
)
