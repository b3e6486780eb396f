/*
 * Carries a tag-selection field parsed from JSON: its title, an optional flag, error text, the Tag
 * entries and their state config.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The property options is filled from the JSON key "tags". Every property is nullable, so a
 * missing key leaves it null.
 */
data class LocationTag(
        @Expose
        @SerializedName("title")
        val title: TextData2? = null,

        @Expose
        @SerializedName("is_optional")
        val isOptional: Boolean? = null,

        @Expose
        @SerializedName("error_text")
        val errorText: TextData2? = null,

        @Expose
        @SerializedName("tags")
        val options: ArrayList<Tag>? = null,

        @Expose
        @SerializedName("tags_state_config")
        val tagsStateConfig: TagStateConfig? = null
): Serializable
