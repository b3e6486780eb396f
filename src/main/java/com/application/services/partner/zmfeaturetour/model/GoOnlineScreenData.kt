/*
 * Holds optional text fields and an image URL for one screen; every property defaults to null.
 */
package com.application.services.partner.zmfeaturetour.model

data class GoOnlineScreenData(
    val pageTitle: String? = null,
    val header: String? = null,
    val buttonText: String? = null,
    val subHeader: String? = null,
    val imageUrl: String? = null,
)
