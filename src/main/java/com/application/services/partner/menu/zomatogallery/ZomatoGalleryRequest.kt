/*
 * Request body that Gson writes from the media list, service role and menu version, each under its
 * @SerializedName key; any of them may be null.
 */
package com.application.services.partner.menu.zomatogallery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomatoGalleryRequest(
    @SerializedName("media")
    @Expose
    private val media: List<ZomatoGalleryMedia>?,
    @SerializedName("serviceRole")
    @Expose
    private val serviceRole: String?,
    @SerializedName("menuVersion")
    @Expose
    private val menuVersion: String?
)
