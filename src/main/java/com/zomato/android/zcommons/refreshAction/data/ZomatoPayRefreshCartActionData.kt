/*
 * Gson fills this cart refresh payload, and its piggyback and debounce flags are integers, not
 * booleans.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZomatoPayRefreshCartActionData(
    @Expose @SerializedName("should_piggyback_request") val piggyBackRequest: Int? = null,
    @Expose @SerializedName("form_key") val formKey: String? = null,
    @Expose @SerializedName("form_value") val formValue: String? = null,
    @Expose @SerializedName("loader_type") val loaderType: LoaderType? = null,
    @Expose @SerializedName("load_indexes") val loaderIndexes: Set<String>? = null,
    @Expose @SerializedName("debounce") val shouldDebounce: Int? = null,
    val reqMap: HashMap<String, String>? = null
): Serializable
