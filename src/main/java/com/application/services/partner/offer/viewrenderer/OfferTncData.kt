/*
 * Terms-and-conditions row, parsed from JSON and parcelable, with text, an optional link, an extra
 * line, a checkbox state and an error toast message. It also carries local view state: a collapse
 * flag that starts true, an optional layout config, an action type and a key.
 */
package com.application.services.partner.offer.viewrenderer

import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferTncData(
    @Expose @SerializedName("text")
    val text: String?,

    @Expose @SerializedName("link_text")
    val linkText: String?,

    @Expose @SerializedName("link_url")
    val linkUrl: String?,

    @Expose @SerializedName("extra_text")
    val extraText: String?,

    @Expose @SerializedName("is_checked")
    var isChecked: Boolean?,

    @Expose @SerializedName("error_toast")
    val errorToast: String?,

    var isCollapsed: Boolean = true,

    var layoutConfigData: LayoutConfigData? = null,

    var actionType: Int = 0,

    override val key: String? = null
) : ListItem, KeyedListItem, Parcelable {

    /**
     * Falls back to hashCode when text is null. Because isChecked and isCollapsed are constructor
     * vars, toggling either one changes that fallback key.
     */
    override fun getStableKey() = text ?: hashCode().toString()
    override fun getTrackingParams() = emptyList<Pair<String, String>>()
    override fun getAnalyticsParams() = emptyList<Pair<String, String>>()
    /**
     * Every instance reports itself as required, whatever its fields hold.
     */
    override fun isRequired() = true

    /**
     * A null isChecked counts as unchecked.
     */
    fun isSelected(): Boolean {
        return isChecked == true
    }

    companion object
}
