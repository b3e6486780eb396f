/*
 * Parameters for a dining crystal refresh. The piggyback and debounce flags arrive as Ints, not
 * Booleans, and the indexes to load are kept as a Set, so repeated entries collapse into one.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiningCrystalRefreshActionData(
    @SerializedName("should_piggyback_request")
    @Expose
    val shouldPiggyBackRequest: Int? = null,
    @SerializedName("form_key")
    @Expose
    val formKey: String? = null,
    @SerializedName("form_value")
    @Expose
    val formValue: String? = null,
    @SerializedName("loader_type")
    @Expose
    val loaderType: LoaderType? = null,
    @SerializedName("load_indexes")
    @Expose
    val loaderIndexes: Set<String>? = null,
    @SerializedName("debounce")
    @Expose
    val shouldDebounce: Int? = null
) : Serializable
