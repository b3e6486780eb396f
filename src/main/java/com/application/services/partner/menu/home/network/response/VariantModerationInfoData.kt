/*
 * Reads the texts for variant price moderation: a tip banner, a trust banner string, a
 * confirm-price header and a list of StylisedText pieces for the review time. Each key is declared
 * with its annotations on one line. All four values drive equality, hash and text form.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.menu.home.network.model.StylisedText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VariantModerationInfoData(
	@Expose @SerializedName("tipBanner") val tipBanner: TipBanner?,
	@Expose @SerializedName("trustBanner") val trustBanner: String?,
	@Expose @SerializedName("confirmPriceHeader") val confirmPriceHeader: String?,
	@Expose @SerializedName("priceReviewTime") val priceReviewTime: List<StylisedText>?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariantModerationInfoData) return false

        if (tipBanner != other.tipBanner) return false
        if (trustBanner != other.trustBanner) return false
        if (confirmPriceHeader != other.confirmPriceHeader) return false
        // The StylisedText list compares element by element in order, and tipBanner compares
        // through TipBanner's own equals, so both types help decide whether two instances match.
        if (priceReviewTime != other.priceReviewTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tipBanner?.hashCode() ?: 0
        result = 31 * result + (trustBanner?.hashCode() ?: 0)
        result = 31 * result + (confirmPriceHeader?.hashCode() ?: 0)
        result = 31 * result + (priceReviewTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VariantModerationInfoData(tipBanner=$tipBanner, trustBanner=$trustBanner, confirmPriceHeader=$confirmPriceHeader, priceReviewTime=$priceReviewTime)"
    }
}
