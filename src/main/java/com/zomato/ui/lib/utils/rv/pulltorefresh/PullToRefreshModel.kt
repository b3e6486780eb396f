/*
 * Holds a pull-to-refresh entry's type and parsed data; the JsonAdapter annotation makes Gson
 * build it through PullToRefreshDeserializer rather than by reflection.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(value = PullToRefreshDeserializer::class)
class PullToRefreshModel(
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("data") val data: Any? = null
) {
    companion object
}
