/*
 * Pairs a graph's colour config with its data points as ZBarEntry values, filled by Gson from the
 * config and items keys. items is a var, so its points can be replaced after parsing, while
 * graphConfig simply re-exposes config.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.data.model.ZBarEntry
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LineGraphSnippetType3GraphData(
    @SerializedName("config")
    @Expose
    val config: LineGraphSnippetType3GraphConfigData?,

    @SerializedName("items")
    @Expose
    var items: List<ZBarEntry>?

) : Parcelable {
    /** The line and fill colours (config). */
    val graphConfig: LineGraphSnippetType3GraphConfigData? get() = config
}
