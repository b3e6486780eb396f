/*
 * Holds a single photo URL read by Gson from the "url" key. The URL is null when the key is
 * absent.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactDetailPhoto(@Expose @SerializedName("url") val url: String?) {
    override fun toString(): String {
        return "ContactDetailPhoto(url=$url)"
    }
}
