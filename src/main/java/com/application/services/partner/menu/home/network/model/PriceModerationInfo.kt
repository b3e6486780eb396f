/*
 * Holds the moderation state of one variant price as read from JSON, with an optional nested
 * PriceRejectionDetail. The keys price, status and displayStatus map onto newPrice,
 * moderationStatus and moderationDisplayStatus, so renaming a Kotlin property leaves the JSON key
 * unchanged. equals and hashCode cover all six fields, the nested one through
 * PriceRejectionDetail's own methods.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceModerationInfo(
    @SerializedName("variantPriceId")
    @Expose
    val variantPriceId:String?,
    @SerializedName("price")
    @Expose
    val newPrice:Double?,
    @SerializedName("displayPrice")
    @Expose
    val displayPrice:String?,
    @SerializedName("status")
    @Expose
    val moderationStatus:String?,
    @SerializedName("displayStatus")
    @Expose
    val moderationDisplayStatus:String?,
    @SerializedName("rejectionDetails")
    @Expose
    var rejectionDetails: PriceRejectionDetail? = null
) {

    companion object {}

    /**
     * rejectionDetails is a var, so assigning it changes both equals and hashCode. Do not reassign
     * it while the instance sits in a HashSet or serves as a HashMap key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceModerationInfo) return false

        if (variantPriceId != other.variantPriceId) return false
        if (newPrice != other.newPrice) return false
        if (displayPrice != other.displayPrice) return false
        if (moderationStatus != other.moderationStatus) return false
        if (moderationDisplayStatus != other.moderationDisplayStatus) return false
        if (rejectionDetails != other.rejectionDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variantPriceId.hashCode()
        result = 31 * result + newPrice.hashCode()
        result = 31 * result + displayPrice.hashCode()
        result = 31 * result + moderationStatus.hashCode()
        result = 31 * result + moderationDisplayStatus.hashCode()
        // With rejectionDetails null this step adds 0, so a price without rejection details hashes
        // from the first five fields alone.
        result = 31 * result + rejectionDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriceModerationInfo(variantPriceId=$variantPriceId, newPrice=$newPrice, displayPrice=$displayPrice, moderationStatus=$moderationStatus, moderationDisplayStatus=$moderationDisplayStatus, rejectionDetails=$rejectionDetails)"
    }
}
