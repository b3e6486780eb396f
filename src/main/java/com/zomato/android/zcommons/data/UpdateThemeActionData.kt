/*
 * Action data read by Gson from snake_case keys. Its pageCustomData is parsed through
 * PageDataJsonDeserializer, so its payload is typed only for known page types.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateThemeActionData(
    @SerializedName("type")
    @Expose val type: String? = null,
    @SerializedName("should_refresh")
    @Expose val shouldRefresh: Boolean? = null,
    @SerializedName("flow_type")
    @Expose val flowType: String? = null,
    @SerializedName("page_custom_data")
    @Expose val pageCustomData: PageCustomData? = null
) : Serializable
