/*
 * Serializable visibility settings for a section keyed by identifier: whether to hide it, whether
 * to cache that choice locally or globally, and its top and bottom corner radii.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalSectionVisibility(
    @Expose @SerializedName("identifier") val identifier: String? = null,
    @Expose @SerializedName("should_hide") var shouldHide: Boolean? = null,
    @Expose @SerializedName("should_cache_visibility_locally") val shouldCacheVisibilityLocally: Boolean? = false,
    @Expose @SerializedName("should_cache_visibility_globally") val shouldCacheVisibilityGlobally: Boolean? = false,
    @Expose @SerializedName("bottom_radius") val bottomRadius: Float? = null,
    @Expose @SerializedName("top_radius") val topRadius: Float? = null
) : Serializable
