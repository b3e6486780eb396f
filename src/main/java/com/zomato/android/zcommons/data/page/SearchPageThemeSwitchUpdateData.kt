/*
 * A Gson model that carries one optional post body string, read from the "post_body" key.
 */
package com.zomato.android.zcommons.data.page

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchPageThemeSwitchUpdateData(
    @SerializedName("post_body") @Expose val postBody: String? = null,
): Serializable
