/*
 * Carries optional billing list rows, an optional colored text and a nullable error toast string.
 */
package com.application.services.partner.ads.models

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BillingInfoData(
    val billingList: List<ListItem>? = null,
    val adsColorText: AdsColoredText? = null,
    val errorToast: String?
)
