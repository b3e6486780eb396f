/*
 * Maps a toggle carousel footer from JSON: a title and a hide flag.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * shouldHide is nullable, so a missing key gives null, not false.
 */
data class ToggleCarouselFooterData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("should_hide") val shouldHide: Boolean? = null
) : Serializable
