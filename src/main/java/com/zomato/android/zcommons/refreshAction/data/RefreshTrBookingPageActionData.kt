/*
 * Gson fills this booking page refresh payload from snake_case JSON keys.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key load_indexes maps to loaderIndexes, and because it is a Set, duplicate index
 * strings collapse into one entry.
 */
data class RefreshTrBookingPageActionData(
    @SerializedName("form_key") @Expose val formKey: String? = null,
    @SerializedName("form_value") @Expose val formValue: String? = null,
    @SerializedName("root_key") @Expose val rootKey: String? = null,
    @SerializedName("should_piggyback_request") @Expose val shouldPiggyBackRequest: Boolean? = null,
    @SerializedName("load_indexes") @Expose val loaderIndexes: Set<String>? = null
) : Serializable
