/*
 * Gson-parsed gallery response holding a nullable list of filter groups under the "data" key.
 */
package com.application.services.partner.menu.zomatogallery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZomatoGalleryResponse(
    @SerializedName("data")
    @Expose
    val data: List<ZomatoGalleryFilterGroup>?,

    )
