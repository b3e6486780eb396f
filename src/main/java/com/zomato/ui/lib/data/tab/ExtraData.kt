/*
 * Extra settings for a tab, read from JSON: a web view URL, a navigation bar type, a title and a
 * tracking id.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraData(
    @SerializedName("webview_url") @Expose
    private val webviewUrl: String? = null,

    @SerializedName("navigation_bar_type") @Expose
    private val navigationBarType: String? = "opaque",

    @SerializedName("title") @Expose
    private val title: String? = null,

    @SerializedName("track_id") @Expose
    private val trackId: String? = null
) : Serializable {

    companion object
}
