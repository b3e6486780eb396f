/*
 * Holds the screen texts, cuisine list and maximum selection count that Gson fills from a
 * cuisine-selection response. Every property is nullable with a null default, so any key missing
 * from the JSON leaves its property null. The screen reads the error text through the error
 * getter, which only returns errorMsg.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectCuisineScreenData(
    @SerializedName("button_text")
    @Expose
    val buttonText: String? = null,
    @SerializedName("cuisines")
    @Expose
    val cuisines: List<Cuisine>? = null,
    @SerializedName("error_msg")
    @Expose
    val errorMsg: String? = null,
    @SerializedName("page_title")
    @Expose
    val pageTitle: String? = null,
    @SerializedName("search_hint")
    @Expose
    val searchHint: String? = null,
    @SerializedName("search_not_found_subtitle")
    @Expose
    val searchNotFoundSubtitle: String? = null,
    @SerializedName("search_not_found_title")
    @Expose
    val searchNotFoundTitle: String? = null,
    @SerializedName("max_cuisines_limit")
    @Expose
    val maxLimit: Int? = null
) {
    /** The error message under the name the cuisine screen reads. */
    val error: String?
        get() = errorMsg
}
