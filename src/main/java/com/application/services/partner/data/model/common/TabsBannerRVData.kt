/*
 * Pairs an optional id with a replaceable, nullable list of integer banner ids.
 */
package com.application.services.partner.data.model.common

data class TabsBannerRVData(
    val id: String?,
    var bannerIds: List<Int>?
)
