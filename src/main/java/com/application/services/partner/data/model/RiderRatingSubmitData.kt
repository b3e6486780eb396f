/*
 * Pairs a tab id, read from the "tab_id" key, with optional rider rating data, and gives both
 * value-based equality, hashing and text.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.RiderRatingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RiderRatingSubmitData(

    @Expose
    @SerializedName("tab_id")
    val id: String,
    @Expose
    @SerializedName("rider_rating_data")
    val riderData: RiderRatingData?,
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiderRatingSubmitData) return false

        if (id != other.id) return false
        if (riderData != other.riderData) return false

        return true
    }

    /**
     * id is non-null, so its hash is used directly; a null riderData adds 0, so riderData null
     * gives 31 * id.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (riderData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RiderRatingSubmitData(id=$id, riderData=$riderData)"
    }
}
