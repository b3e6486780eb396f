/*
 * Holds a previous rating and a checkbox state kept as text; both are private, so outside code can
 * build and serialize it but not read them.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackDeltaData(
    @SerializedName("previous_rating")
    @Expose
    private var previousRating: Int? = null,

    @SerializedName("is_checkbox_checked")
    @Expose
    private var isCheckboxChecked: String? = null
) : Serializable
