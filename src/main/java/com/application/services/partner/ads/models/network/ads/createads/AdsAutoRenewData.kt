/*
 * Model for an auto-renew toggle row: its label, whether it is switched on, whether it can be
 * changed, and offer info, parsed by Gson and shown as a ListItem.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.models.network.ads.OfferInfoData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsAutoRenewData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("is_checked")
    @Expose
    val isAutoRenewChecked: Boolean? = null,

    @SerializedName("is_enabled")
    @Expose
    val isAutoRenewEnabled: Boolean = true,

    @SerializedName("offers_info_data")
    @Expose
    val offersInfoData: OfferInfoData? = null

) : ListItem{

    /** Whether the switch is on ("is_checked") under the name the auto-renew rows read. */
    val autoRenewChecked: Boolean?
        get() = isAutoRenewChecked

    /**
     * Uses the title as the key; with no title it falls back to hashCode, which depends on every
     * field, so two untitled rows with equal fields share one key.
     */
    fun getUniqueKey(): String {
        return title ?: this.hashCode().toString()
    }
}
