/*
 * Gson-mapped description of one banner: image link, deep link, close-button flag, entity type and
 * id, and an acknowledge flag.
 */
package com.application.services.partner.data.model.promobanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven fields are private, so no outside code can read them as properties, though the
 * generated equals, hashCode and toString still include every one.
 */
data class GenericBannerResponse(
    @Expose
    @SerializedName("id")
    private val id: Int?,
    @Expose
    @SerializedName("fullImgUrl")
    private val fullImgUrl: String?,
    @Expose
    @SerializedName("fullImgDeepLink")
    private val fullImgDeepLink: String?,
    @Expose
    @SerializedName("hasCloseButton")
    private val hasCloseButton: Boolean?,
    @Expose
    @SerializedName("entity_type")
    private val entityType: String?,
    @Expose
    @SerializedName("entity_id")
    private val entityId: String?,
    @Expose
    @SerializedName("acknowledge")
    private val acknowledge: Boolean?,
)
