/*
 * Carries an asset catalogue id, an Asset, a flag from should_animation_once and a list of
 * AssetPosition entries; as a data class, equals and copy cover all four.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimationPathItem(
    @Expose
    @SerializedName("asset_catalogue_id")
    val assetCatalogueId: String? = null,
    @Expose
    @SerializedName("asset")
    val asset: Asset? = null,
    @Expose
    @SerializedName("should_animation_once")
    private val shouldAnimationOnce: Boolean? = null,
    @Expose
    @SerializedName("animation_path")
    val animationPath: List<AssetPosition>? = null
) : Serializable
