/*
 * Holds one shortcut's slug, label, image URL and icon code from JSON. It overrides no equals, so
 * two instances are equal only when they are the same object.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeShortcut(
    @SerializedName("slug")
    @Expose
    val slug:String?,
    @SerializedName("displayText")
    @Expose
    val displayText:String?,
    @SerializedName("imageUrl")
    @Expose
    val imageUrl:String?,
    @SerializedName("iconCode")
    @Expose
    val iconCode:String?
) {
}
