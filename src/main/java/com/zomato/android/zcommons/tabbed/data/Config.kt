/*
 * Holds display settings read from JSON: a sub-tab visibility list, a persistent-media flag, a
 * position string, a visibility duration and a swipe-to-dismiss flag, each null when its key is
 * absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Config(
    @Expose @SerializedName("subtab_visibility") private val subTabVisibilityList: List<String?>? = null,
    @Expose @SerializedName("persistent_media") private var persistentMedia: Boolean? = null,
    @Expose @SerializedName("position") private var position: String? = null,

    @Expose @SerializedName("visibility_duration") private var visibilityDuration: Long? = null,

    @Expose @SerializedName("should_allow_swipe_to_dismiss") private var shouldAllowSwipeToDismiss: Boolean? = null

) : Serializable
