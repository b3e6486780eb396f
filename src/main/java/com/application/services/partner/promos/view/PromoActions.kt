package com.application.services.partner.promos.view

/**
 * Interface for handling promo-related actions
 */
interface PromoActions {
    /**
     * promoId and growthKey may be null (every screen takes them nullable); callers may pass an
     * empty promoId.
     */
    fun onPromoSelected(
        promoType: Int,
        promoIndex: Int,
        promoId: String?,
        growthKey: String?,
    )

    /**
     * Gets the reason selector data for a promotion
     * @param promoType The type of promo
     * @param promoIndex The index of the promo item in the list
     * @return Data for the reason selection UI
     */
    fun getReasonSelectorData(
        promoType: Int,
        promoIndex: Int,
    ): ReasonSelectorData?
}
