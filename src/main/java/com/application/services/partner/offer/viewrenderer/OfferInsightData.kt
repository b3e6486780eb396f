/*
 * Gson-parsed, parcelable insight shown as a list row: a text, an optional background gradient and
 * a color string.
 */
package com.application.services.partner.offer.viewrenderer

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferInsightData(
    @Expose @SerializedName("text")
    val text: String?,

    @Expose @SerializedName("bg_gradient")
    val gradientConfig: GradientConfig?,

    @Expose @SerializedName("color")
    val color: String?
) : ListItem, Parcelable {
    /**
     * The key is built from the text alone, so two insights with equal text produce the same key.
     */
    override fun getStableKey() = ListUtils2.safeString(text)
}
