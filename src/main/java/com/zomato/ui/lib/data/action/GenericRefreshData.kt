/*
 * Gson model of refresh parameters: a post body and postback params, both kept as raw strings, and
 * a scroll-to-top flag, all private and nullable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericRefreshData(
    @Expose
    @SerializedName("post_body")
    private val postBody: String? = null,

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = null,

    @Expose
    @SerializedName("should_scroll_to_top")
    private val shouldScrollToTop: Boolean? = null
) : Serializable
