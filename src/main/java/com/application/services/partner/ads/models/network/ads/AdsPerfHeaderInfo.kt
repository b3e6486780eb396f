/*
 * Gson model that holds a header title as a StylisedValue read from the "title" key. The title is
 * null when the key is missing.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.StylisedValue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsPerfHeaderInfo(
    @Expose
    @SerializedName("title")
    var titleInfo : StylisedValue?
)
