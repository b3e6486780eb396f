package com.application.services.partner.promos.viewmodels

/** The promo list's retry (its empty state's button): loads the promos again. */
fun DeliveryPromoVM?.promoListCtaRefCallback() {
    this?.loadDeliveryPromos()
}
