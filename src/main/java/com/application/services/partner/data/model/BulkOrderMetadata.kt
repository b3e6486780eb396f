package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults to null, so a missing buddy_rider_banner key leaves it null.
 */
data class BulkOrderMetadata(@Expose @SerializedName("buddy_rider_banner")
                             val buddyRiderBanner: String? = null){
    /** The buddy rider banner's image url (the extra rider sheet shows it). */
    val imageUrl: String?
        get() = buddyRiderBanner
}
