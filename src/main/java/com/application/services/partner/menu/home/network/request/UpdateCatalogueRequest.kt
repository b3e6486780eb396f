package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the catalogue update: the item, the categories it sits in, the image moderation of its
 * variants, and the menu version and menu type it was edited against.
 */
class UpdateCatalogueRequest(
    @Expose
    @SerializedName("catalogue")
    val catalogue: CatalogueRequest?,
    @Expose
    @SerializedName("categoryIds")
    val categoryIds: Array<String>?,
    @Expose
    @SerializedName("variantModeration")
    val variantModerationRequest: VariantModerationRequest?,
    @Expose
    @SerializedName("versionId")
    val versionId: String?,
    @Expose
    @SerializedName("flag")
    val flag: String?,
)
