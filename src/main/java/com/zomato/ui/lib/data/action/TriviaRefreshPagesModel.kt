/*
 * Serializable model that Gson maps from JSON, carrying a page type and both a post body and
 * postback parameters as raw strings.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TriviaRefreshPagesModel(
    @SerializedName("page_type") @Expose val pageType: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null
) : Serializable
