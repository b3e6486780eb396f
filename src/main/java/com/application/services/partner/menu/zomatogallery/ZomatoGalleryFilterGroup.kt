/*
 * Gson model for one gallery filter: its label, the key that chips and content select by, the
 * count shown in the chip label, and its media list, which may be absent.
 */
package com.application.services.partner.menu.zomatogallery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoGalleryFilterGroup(
    @Expose
    @SerializedName("filter_text")
    val filterText: String,
    @Expose
    @SerializedName("filter_type")
    val filterType: String,
    @Expose
    @SerializedName("count")
    val count: Int,
    @Expose
    @SerializedName("media")
    val media: List<ZomatoGalleryMedia>?
)
