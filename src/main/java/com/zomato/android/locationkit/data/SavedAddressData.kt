/*
 * Wraps the saved addresses list with the number of them to show at first.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both properties may be null when the JSON omits them.
 */
data class SavedAddressData(
    @Expose
    @SerializedName("no_of_addr_shown_initially")
    private val noOfAddrShownInitially: Int? = null,
    @Expose
    @SerializedName("addresses")
    private val addresses: List<UserAddress.Container>? = null
) : Serializable
